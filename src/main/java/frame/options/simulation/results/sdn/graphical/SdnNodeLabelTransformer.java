/*
 * Labels a node with its name only while it is selected; every other node gets an empty label.
 */
package frame.options.simulation.results.sdn.graphical;

import model.components.nodes.node.Node;

import org.apache.commons.collections15.Transformer;

public class SdnNodeLabelTransformer implements Transformer<Node, String> {

	public String transform (Node node) {
		if (node.isSelected()) {
			return node.getName();
		}
		else {
			return "";
		}
	}
	
}
