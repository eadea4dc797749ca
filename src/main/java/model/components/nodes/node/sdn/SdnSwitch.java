/*
 * Builds an SDN node labelled as a switch, with the switch icon set and the class name as its name
 * prefix. getCopy rebuilds the node and then overwrites the fields the constructor reset, and it
 * includes copies of each hosted virtual node. getSoftCopy does the same field work but adds no
 * virtual nodes.
 */
package model.components.nodes.node.sdn;

import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualNode;

public class SdnSwitch extends SdnNode {	
	public SdnSwitch(String networkName, int number, String os, int cpu, int ram, int maxVirtualNodesNumber) {
		super(networkName, SdnSwitch.class.getSimpleName(), number, Node.SWITCH_TYPE, os, cpu, ram, maxVirtualNodesNumber, 
				Node.GREY_SWITCH, Node.GREEN_SWITCH, Node.YELLOW_SWITCH, Node.RED_SWITCH);
	}
	
	@Override
	public SdnSwitch getCopy() {
		// The available count goes into the constructor's max parameter, so max and available both
		// start at it. setMaxVirtualNodesNumber below then puts the source's max back. For
		// instance, max 6 with 2 available becomes max 6 with 2 available.
		SdnSwitch sdnSwitch = new SdnSwitch(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getAvailableVirtualNodesNumber());
		
		// Needed because the constructor sets initialNumber from the current number, not from the
		// source's starting number.
		sdnSwitch.setInitialNumber(this.getInitialNumber());
		sdnSwitch.setNamePrefix(this.getNamePrefix());
		sdnSwitch.setType(this.getType());
		// Overwrites the constructor's full-capacity values with the source's remaining CPU and
		// RAM.
		sdnSwitch.setAvailableCPU(this.getAvailableCPU());
		sdnSwitch.setAvailableRAM(this.getAvailableRAM());
		sdnSwitch.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnSwitch.setTimeStamp(this.getTimeStamp());
		sdnSwitch.setSelected(this.isSelected());
		
		// Fills the copy's own list with each virtual node's getCopy result, in the source's
		// order.
		for (VirtualNode virtualNode : this.getVirtualNodes()) {
			sdnSwitch.add(virtualNode.getCopy());
		}
		
		return sdnSwitch;
	}
	
	@Override
	public SdnSwitch getSoftCopy() {
		// Identical field copying to getCopy. The only difference is that no virtual nodes are
		// carried over.
		SdnSwitch sdnSwitch = new SdnSwitch(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getAvailableVirtualNodesNumber());
		
		sdnSwitch.setInitialNumber(this.getInitialNumber());
		sdnSwitch.setNamePrefix(this.getNamePrefix());
		sdnSwitch.setType(this.getType());
		sdnSwitch.setAvailableCPU(this.getAvailableCPU());
		sdnSwitch.setAvailableRAM(this.getAvailableRAM());
		sdnSwitch.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnSwitch.setTimeStamp(this.getTimeStamp());
		sdnSwitch.setSelected(this.isSelected());
		
		return sdnSwitch;
	}
}
