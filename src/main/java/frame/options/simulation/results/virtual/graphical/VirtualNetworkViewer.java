/*
 * Sets up the graph view for one virtual network. Nodes get their icons and labels from the
 * virtual node transformers. Links are drawn as cubic curves, coloured by the link colour
 * transformer. Mouse input goes to a modal graph mouse that also carries a plugin bound to the
 * results frame.
 */
package frame.options.simulation.results.virtual.graphical;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import frame.options.simulation.results.ResultsFrame;

import model.components.links.link.Link;
import model.components.nodes.node.Node;

public class VirtualNetworkViewer extends VisualizationViewer<Node,Link> {

    // Constructor method
    public VirtualNetworkViewer(Layout<Node,Link> layout, ResultsFrame resultsFrame) {
        super(layout);
        setLayout(getLayout());
        getRenderContext().setVertexIconTransformer(new VirtualNodeIconTransformer());
        getRenderContext().setVertexLabelTransformer(new VirtualNodeLabelTransformer());
        getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.AUTO);
        getRenderContext().setEdgeShapeTransformer(new EdgeShape.CubicCurve<>());
        getRenderContext().setEdgeDrawPaintTransformer(new VirtualLinkColorTransformer());
        DefaultModalGraphMouse<Node, Link> defaultModalGraphMouse = new DefaultModalGraphMouse<>();
        // Starts in transforming mode, so dragging moves the view. The key listener added below
        // lets keystrokes switch the mouse mode.
        defaultModalGraphMouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
        defaultModalGraphMouse.add(new VirtualNetworkPlugin(resultsFrame));
        addKeyListener(defaultModalGraphMouse.getModeKeyListener());
        setGraphMouse(defaultModalGraphMouse);
    }
}
