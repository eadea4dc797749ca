/*
 * Models a virtual switch node. The constructor fixes the name prefix to the class name, the type
 * to "Switch" and the switch icon set. getCopy builds a new switch from the current dates, number,
 * OS and resources, then copies the remaining base state with setters.
 */
package model.components.nodes.node.virtual;

public class VirtualSwitch extends VirtualNode{

	public VirtualSwitch(String virtualNetworkName, int startingDate, int endingDate, int number, String os, int cpu, int ram) {
		super(virtualNetworkName, startingDate, endingDate, VirtualSwitch.class.getSimpleName(), number, "Switch", os, cpu, ram, "/icons/greySwitch.png", "/icons/greenSwitch.png", "/icons/yellowSwitch.png", "/icons/redSwitch.png");
		
	}
	
	@Override
	public VirtualSwitch getCopy() {
		// The lifetime is recomputed from the copied dates rather than copied.
		VirtualSwitch vsCopy = new VirtualSwitch(this.getNetworkName(), this.getStartingDate(), this.getEndingDate(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM());
		vsCopy.setInitialNumber(this.getInitialNumber());
		vsCopy.setNamePrefix(this.getNamePrefix());
		vsCopy.setType(this.getType());
		vsCopy.setTimeStamp(this.getTimeStamp());
		if(this.getSdnNode() != null) {
			// Uses a soft copy of the SDN node instead of the original reference, and only when
			// one is present.
			vsCopy.setSdnNode(this.getSdnNode().getSoftCopy());
		}
		vsCopy.setSelected(this.isSelected());

		vsCopy.setCPUprice(this.getCPUprice());
		vsCopy.setRAMprice(this.getRAMprice());
		return vsCopy;
	}

	
	

}
