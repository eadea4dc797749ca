package model.components.nodes.node.virtual;

public class VirtualSwitch extends VirtualNode{

	/**
	 * The port count and RAM latency fill the base cpu and ram slots, so getCPU() and getRAM()
	 * return them.
	 */
	public VirtualSwitch(String virtualNetworkName, int startingDate, int endingDate, int maxNumber, String switchMaxSpeed, int switchNumberOfPorts, int ramLatency) {
		super(virtualNetworkName, startingDate, endingDate, VirtualSwitch.class.getSimpleName(), maxNumber, "Switch", switchMaxSpeed, switchNumberOfPorts, ramLatency, "/icons/greySwitch.png", "/icons/greenSwitch.png", "/icons/yellowSwitch.png", "/icons/redSwitch.png");
		
	}
	
	@Override
	public VirtualSwitch getCopy() {
		// getCPU() and getRAM() give back the port count and latency, matching the constructor's
		// parameter order.
		VirtualSwitch vsCopy = new VirtualSwitch(this.getNetworkName(), this.getStartingDate(), this.getEndingDate(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM());
		vsCopy.setInitialNumber(this.getInitialNumber());
		vsCopy.setNamePrefix(this.getNamePrefix());
		vsCopy.setType(this.getType());
		vsCopy.setTimeStamp(this.getTimeStamp());
		if(this.getSdnNode() != null) {
			vsCopy.setSdnNode(this.getSdnNode().getSoftCopy());
		}
		vsCopy.setSelected(this.isSelected());

		// Storage price is not carried over, so the copy keeps zero there.
		vsCopy.setCPUprice(this.getCPUprice());
		vsCopy.setRAMprice(this.getRAMprice());
		return vsCopy;
	}

	
	

}
