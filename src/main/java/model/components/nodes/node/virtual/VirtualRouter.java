/*
 * Models a virtual router node. The constructor fixes the name prefix to the class name, the type
 * to "Router" and the router icon set. getCopy builds a new router from the current dates, number,
 * OS and resources, then copies the remaining base state with setters.
 */
package model.components.nodes.node.virtual;

public class VirtualRouter extends VirtualNode {

	public VirtualRouter(String virtualNetworkName, int startingDate, int endingDate, int number, String os, int cpu, int ram) {
		super(virtualNetworkName, startingDate, endingDate, VirtualRouter.class.getSimpleName(), number, "Router", os, cpu, ram, "/icons/greyRouter.png", "/icons/greenRouter.png", "/icons/yellowRouter.png", "/icons/redRouter.png");
	}


	@Override
	public VirtualRouter getCopy() {
		// The lifetime is recomputed from the copied dates rather than copied.
		VirtualRouter vrCopy = new VirtualRouter(this.getNetworkName(), this.getStartingDate(), this.getEndingDate(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM());
		vrCopy.setInitialNumber(this.getInitialNumber());
		vrCopy.setNamePrefix(this.getNamePrefix());
		vrCopy.setType(this.getType());
		vrCopy.setTimeStamp(this.getTimeStamp());
		if(this.getSdnNode() != null) {
			// Uses a soft copy of the SDN node instead of the original reference, and only when
			// one is present.
			vrCopy.setSdnNode(this.getSdnNode().getSoftCopy());
		}
		vrCopy.setSelected(this.isSelected());

		vrCopy.setCPUprice(this.getCPUprice());
		vrCopy.setRAMprice(this.getRAMprice());
		return vrCopy;
	}
	

}
