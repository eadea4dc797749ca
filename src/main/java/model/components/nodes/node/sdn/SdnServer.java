/*
 * Builds an SDN node labelled as a server, with the server icon set and the class name as its name
 * prefix. Unlike the router and switch, it also carries disk storage. getCopy duplicates counters,
 * storage, flags and a copy of each hosted virtual node. getSoftCopy copies the same fields but
 * starts with an empty virtual-node list.
 */
package model.components.nodes.node.sdn;

import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualNode;

public class SdnServer extends SdnNode {
	public SdnServer(String nameNetwork, int number, String operatingSystem, int cpu, int memory, int diskSpace, int maxVirtualNodesNumber) {
		super(nameNetwork, SdnServer.class.getSimpleName(), number, Node.SERVER_TYPE, operatingSystem, cpu, memory, maxVirtualNodesNumber, 
				Node.GREY_SDN_SERVER, Node.GREEN_SDN_SERVER, Node.YELLOW_SDN_SERVER, Node.RED_SDN_SERVER);
		// Storage and available storage both start at the given disk space. Node's constructor
		// leaves them at 0, so these calls must follow super.
		this.setStorage(diskSpace);
		this.setAvailableStorage(diskSpace);
	}
	
	@Override
	public SdnServer getCopy() {
		// getStorage is passed as the disk space, so the copy's storage total matches the source.
		// The max slot count is restored below, as in the router.
		SdnServer sdnServer = new SdnServer(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getStorage(), this.getAvailableVirtualNodesNumber());
		
		// The constructor made initialNumber equal to the current number, so the source's starting
		// number is copied explicitly.
		sdnServer.setInitialNumber(this.getInitialNumber());
		sdnServer.setNamePrefix(this.getNamePrefix());
		sdnServer.setType(this.getType());
		sdnServer.setAvailableCPU(this.getAvailableCPU());
		sdnServer.setAvailableRAM(this.getAvailableRAM());
		// The constructor set available storage to the full disk space. This line restores how
		// much the source still has free, just as the two lines before it do for CPU and RAM.
		sdnServer.setAvailableStorage(this.getAvailableStorage());
		sdnServer.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnServer.setTimeStamp(this.getTimeStamp());
		sdnServer.setSelected(this.isSelected());
		
		// Each hosted virtual node is added to the copy through its own getCopy, keeping the
		// source's order.
		for (VirtualNode virtualNode : this.getVirtualNodes()) {
			sdnServer.add(virtualNode.getCopy());
		}
		
		return sdnServer;
	}
	
	@Override
	public SdnServer getSoftCopy() {
		// Copies the same fields as getCopy, storage included, but leaves the virtual-node list
		// empty.
		SdnServer sdnServer = new SdnServer(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getStorage(), this.getAvailableVirtualNodesNumber());
		
		sdnServer.setInitialNumber(this.getInitialNumber());
		sdnServer.setNamePrefix(this.getNamePrefix());
		sdnServer.setType(this.getType());
		sdnServer.setAvailableCPU(this.getAvailableCPU());
		sdnServer.setAvailableRAM(this.getAvailableRAM());
		sdnServer.setAvailableStorage(this.getAvailableStorage());
		sdnServer.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnServer.setTimeStamp(this.getTimeStamp());
		sdnServer.setSelected(this.isSelected());
		
		return sdnServer;
	}

	
}
