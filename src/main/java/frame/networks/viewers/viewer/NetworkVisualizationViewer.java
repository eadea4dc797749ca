package frame.networks.viewers.viewer;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import frame.SimulatorFrame;

import model.components.links.link.Link;
import model.components.nodes.node.Node;

// The Visualization of the network.
public class NetworkVisualizationViewer extends VisualizationViewer<Node, Link> {
	// NETWORK VISUALIZATION VIEWER CLASS VARIABLES
	// The pop up menu plugin for the network.
	private NetworkPopupGraphMousePlugin networkPopupGraphMousePlugin;

	// ACCESSORS AND MUTATORS
	// Accessors and mutators for the pop up menu plugin.
	public NetworkPopupGraphMousePlugin getNetworkPopupGraphMousePlugin() {
		return this.networkPopupGraphMousePlugin;
	}

	public void setNetworkPopupGraphMousePlugin(NetworkPopupGraphMousePlugin networkPopupGraphMousePlugin) {
		this.networkPopupGraphMousePlugin = networkPopupGraphMousePlugin;
	}

	// NETWORK VISUALIZATION VIEWER CONSTRUCTOR METHOD
	public NetworkVisualizationViewer(Layout<Node, Link> layout, SimulatorFrame simulatorFrame) {
		// Initialize the network and the network popup graph mouse plugin.
		super(layout);
		// Each viewer gets its own plugin, so menus and the stored node and link are not shared
		// between tabs.
		this.setNetworkPopupGraphMousePlugin(new NetworkPopupGraphMousePlugin(simulatorFrame));

		// Set icons to the nodes.
		this.getRenderContext().setVertexIconTransformer(new NodeIconTransformer());
		// Set the labels to the nodes only when the node is selected.
		this.getRenderContext().setVertexLabelTransformer(new NodeLabelTransformer());
		// Set the shape of the edges.
		this.getRenderContext().setEdgeShapeTransformer(new EdgeShape.CubicCurve<Node, Link>());
		// Set the color of the link.
		this.getRenderContext().setEdgeDrawPaintTransformer(new LinkColorTransformer());

		// Set the position of the labels of the nodes.
		this.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.AUTO);

		// Add a graph mouse and the mode key listener.
		DefaultModalGraphMouse<Node, Link> graphMouse = new DefaultModalGraphMouse<Node, Link>();
		// The mode is TRANSFORMING because it is allow translate and scaling.
		graphMouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
		// The popup plugin joins the transforming plugins, so a right-click on a node or link
		// reaches handlePopup.
		graphMouse.add(this.getNetworkPopupGraphMousePlugin());
		// This listener lets the keyboard switch the graph mouse between modes while the viewer
		// has focus.
		this.addKeyListener(graphMouse.getModeKeyListener());
		// Installing the graph mouse hooks all its plugins to this viewer's mouse events.
		this.setGraphMouse(graphMouse);
	}
}
