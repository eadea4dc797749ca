/*
 * Orders SDN nodes by how many more virtual nodes each can still host, largest first.
 */
package model.components.nodes.comparator;

import java.util.Comparator;

import model.components.nodes.node.sdn.SdnNode;

public class AvailableVirtualNodesNumberComparator implements Comparator<SdnNode> {
	@Override
	public int compare(SdnNode aSoftwareNode, SdnNode bSoftwareNode) {
		Integer aSoftwareNodeAvailableVirtualNodesNumber = aSoftwareNode.getAvailableVirtualNodesNumber();
		Integer bSoftwareNodeAvailableVirtualNodesNumber = bSoftwareNode.getAvailableVirtualNodesNumber();
		
		// Negating the ascending comparison reverses the order. For 5 free slots against 3,
		// compareTo gives 1, and the negation makes it -1, so the 5-slot node sorts first.
		return -aSoftwareNodeAvailableVirtualNodesNumber.compareTo(bSoftwareNodeAvailableVirtualNodesNumber);
	}
}
