/*
 * Orders nodes ascending by their current number, so nodes 4, 1, 9 sort to 1, 4, 9.
 */
package model.components.nodes.comparator;

import java.util.Comparator;

import model.components.nodes.node.Node;

public class NodeNumberComparator implements Comparator<Node> {
	@Override
	public int compare(Node aNode, Node bNode) {
		Integer aNodeNumber = aNode.getNumber();
		Integer bNodeNumber = bNode.getNumber();
		
		return aNodeNumber.compareTo(bNodeNumber);
	}
}
