/*
 * Builds an SDN node labelled as a router, with the router icon set and the class name as its name
 * prefix. It offers two copies. getCopy duplicates the counters and flags and adds a copy of each
 * hosted virtual node. getSoftCopy copies the same fields but leaves the virtual-node list empty.
 */
package model.components.nodes.node.sdn;

import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualNode;

public class SdnRouter extends SdnNode {
	public SdnRouter(String networkName, int number, String os, int cpu, int ram, int maxVirtualNodesNumber) {
		super(networkName, SdnRouter.class.getSimpleName(), number, Node.ROUTER_TYPE, os, cpu, ram, maxVirtualNodesNumber, 
				Node.GREY_ROUTER, Node.GREEN_ROUTER, Node.YELLOW_ROUTER, Node.RED_ROUTER);
	}
	
	@Override
	public SdnRouter getCopy() {
		// The constructor's last argument sets both the max and the available slot count, and here
		// it receives the available count. setMaxVirtualNodesNumber below then restores the max.
		// For example, a source with max 4 and 1 available first gives max 1 and available 1, then
		// max 4 and available 1.
		SdnRouter sdnRouter = new SdnRouter(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getAvailableVirtualNodesNumber());
		
		// The constructor set initialNumber to the current number, so the source's starting number
		// has to be copied across.
		sdnRouter.setInitialNumber(this.getInitialNumber());
		sdnRouter.setNamePrefix(this.getNamePrefix());
		sdnRouter.setType(this.getType());
		// The constructor reset available CPU and RAM to the totals. These lines restore what the
		// source has left.
		sdnRouter.setAvailableCPU(this.getAvailableCPU());
		sdnRouter.setAvailableRAM(this.getAvailableRAM());
		sdnRouter.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnRouter.setTimeStamp(this.getTimeStamp());
		sdnRouter.setSelected(this.isSelected());
		
		// Adds the result of each virtual node's getCopy to the new router's own list, in source
		// order.
		for (VirtualNode virtualNode : this.getVirtualNodes()) {
			sdnRouter.add(virtualNode.getCopy());
		}
		
		return sdnRouter;
	}
	
	@Override
	public SdnRouter getSoftCopy() {
		// Same field copying as getCopy, but without the virtual nodes, so the copy hosts nothing.
		SdnRouter sdnRouter = new SdnRouter(this.getNetworkName(), this.getNumber(), this.getOS(), this.getCPU(), this.getRAM(), 
				this.getAvailableVirtualNodesNumber());
		
		sdnRouter.setInitialNumber(this.getInitialNumber());
		sdnRouter.setNamePrefix(this.getNamePrefix());
		sdnRouter.setType(this.getType());
		sdnRouter.setAvailableCPU(this.getAvailableCPU());
		sdnRouter.setAvailableRAM(this.getAvailableRAM());
		sdnRouter.setMaxVirtualNodesNumber(this.getMaxVirtualNodesNumber());
		sdnRouter.setTimeStamp(this.getTimeStamp());
		sdnRouter.setSelected(this.isSelected());
		
		return sdnRouter;
	}
}
