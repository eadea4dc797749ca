/*
 * Models a virtual server node. Unlike the router and switch kinds, it also sets a storage amount
 * at construction. Its constructor hands fixed naming, type and icon values to VirtualNode, and
 * getCopy rebuilds a separate instance from the current state.
 */
package model.components.nodes.node.virtual;

public class VirtualMachine extends VirtualNode {

	public VirtualMachine(String virtualNetworkName, int startingDate, int endingDate, int number, String os, int cpu, int ram, int storage) {
		// Passes the class's simple name as the name prefix and "Server" as the type. The four
		// icon paths go in grey, green, yellow, red order.
		super(virtualNetworkName, startingDate, endingDate, VirtualMachine.class.getSimpleName(), number, "Server", os, cpu, ram, "/icons/greyVirtualServer.png", "/icons/greenVirtualServer.png", "/icons/yellowVirtualServer.png", "/icons/redVirtualServer.png");
		this.setStorage(storage);
		
	}

	@Override
	public VirtualMachine getCopy() {
		// The constructor recomputes the lifetime from the copied dates. The setters below then
		// copy the state the constructor does not accept.
		VirtualMachine vmCopy = new VirtualMachine(this.getNetworkName(), this.getStartingDate(), this.getEndingDate(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), this.getStorage());
		vmCopy.setInitialNumber(this.getInitialNumber());
		vmCopy.setNamePrefix(this.getNamePrefix());
		vmCopy.setType(this.getType());
		vmCopy.setTimeStamp(this.getTimeStamp());
		vmCopy.setSelected(this.isSelected());
		if(this.getSdnNode() != null) {
			// Stores a soft copy of the SDN node rather than the same reference. A null SDN node
			// is skipped, so the copy keeps null.
			vmCopy.setSdnNode(this.getSdnNode().getSoftCopy());
		}
		vmCopy.setCPUprice(this.getCPUprice());
		vmCopy.setRAMprice(this.getRAMprice());
		vmCopy.setStoragePrice(this.getStoragePrice());
		return vmCopy;
		
	}

}
