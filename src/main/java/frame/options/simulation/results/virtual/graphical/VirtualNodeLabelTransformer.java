/*
 * Labels only selected nodes, with their name; returning null leaves every other node without a
 * label.
 */
package frame.options.simulation.results.virtual.graphical;

import model.components.nodes.node.Node;

import org.apache.commons.collections15.Transformer;

public class VirtualNodeLabelTransformer implements Transformer<Node, String> {

    // Method transform(Node) from the interface Transformer<Node, String>
    @Override
    public String transform(Node node) {
        if (node.isSelected())
            return node.getName();
        return null;
    }
}
