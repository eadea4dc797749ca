/*
 * Builds the physical network graph view: nodes get icons and labels, edges are drawn as cubic
 * curves coloured by SdnLinkColorTransformer, and a modal mouse with the right-click popup plugin
 * handles input.
 */
package frame.options.simulation.results.sdn.graphical;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import frame.options.simulation.results.ResultsFrame;

import model.components.links.link.Link;
import model.components.nodes.node.Node;

public class SdnNetworkViewer extends VisualizationViewer<Node, Link> {
    public SdnNetworkViewer(Layout<Node, Link> layout,ResultsFrame resultsFrame) {
        super(layout);
        // Any exception during setup is caught and ignored, so the viewer keeps whatever settings
        // were applied before it was thrown.
        try {
            this.getRenderContext().setVertexIconTransformer(new SdnNodeIconTransformer());
            this.getRenderContext().setVertexLabelTransformer(new SdnNodeLabelTransformer());
            // AUTO lets the renderer choose where each node label goes.
            this.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.AUTO);
            this.getRenderContext().setEdgeShapeTransformer(new EdgeShape.CubicCurve<>());
            this.getRenderContext().setEdgeDrawPaintTransformer(new SdnLinkColorTransformer());
            final DefaultModalGraphMouse<Node, Link> defaultModalGraphMouse = new DefaultModalGraphMouse<>();
            // The mouse starts in transforming mode, and the mode key listener added below lets
            // the user switch modes from the keyboard.
            defaultModalGraphMouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
            defaultModalGraphMouse.add(new SdnNetworkPlugin(resultsFrame));
            this.addKeyListener(defaultModalGraphMouse.getModeKeyListener());
            this.setGraphMouse(defaultModalGraphMouse);

        } catch (Exception ex) {
        }
    }
}
