package frame.networks.viewers.viewer;

import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.AbstractPopupGraphMousePlugin;

import frame.SimulatorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import model.components.links.link.Link;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.sdn.SdnServer;
import model.components.nodes.node.sdn.SdnSwitch;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualNode;
import model.components.nodes.node.virtual.VirtualRouter;
import model.components.nodes.node.virtual.VirtualSwitch;

// The pop up menu for every node and link
public class NetworkPopupGraphMousePlugin extends AbstractPopupGraphMousePlugin implements ActionListener {
	// NETWORK POPUP GRAPH MOUSE PLUGIN CLASS VARIABLES
	// The node selected and its popup menu.
	private Node node;
	/**
	 * One menu per plugin is reused; its single item is rebuilt on every popup.
	 */
	private JPopupMenu nodePopupMenu;
	// The link selected and its popup menu.
	private Link link;
	private JPopupMenu linkPopupMenu;
	// Reference to the frame.
	private SimulatorFrame simulatorFrame;

	// ACCESSORS AND MUTATORS
	// Accessors and mutators for the node and its popup menu.
	public Node getNode() 						{ return this.node; }
	public void setNode(Node node) 				{ this.node = node; }
	public JPopupMenu getNodePopupMenu() 		{ return this.nodePopupMenu; }
	public void setNodePopupMenu(JPopupMenu nodePopupMenu) { this.nodePopupMenu = nodePopupMenu; }

	// Accessors and mutators for the link and its popup menu.
	public Link getLink() 						{ return this.link; }
	public void setLink(Link link) 				{ this.link = link; }
	public JPopupMenu getLinkPopupMenu() 		{ return this.linkPopupMenu; }
	public void setLinkPopupMenu(JPopupMenu linkPopupMenu) { this.linkPopupMenu = linkPopupMenu; }

	// Accessors and mutators for the frame.
	public SimulatorFrame getFrame() 			    	{ return this.simulatorFrame; }
	public void setFrame(SimulatorFrame simulatorFrame) { this.simulatorFrame = simulatorFrame; }

	// NETWORK POPUP GRAPH MOUSE PLUGIN CONSTRUCTOR METHOD
	public NetworkPopupGraphMousePlugin(SimulatorFrame simulatorFrame) {
		// Popups react to the third (usually right) mouse button.
		super(InputEvent.BUTTON3_MASK);
		this.setFrame(simulatorFrame);
		this.setNodePopupMenu(new JPopupMenu());
		this.setLinkPopupMenu(new JPopupMenu());
	}

	// EVENT RELATED METHODS
	@Override
	@SuppressWarnings("unchecked")
	protected void handlePopup(MouseEvent mouseEvent) {
		// Get the visualization viewer, and see its node and link.
        final VisualizationViewer<Node, Link> visualizationViewer = ((VisualizationViewer<Node, Link>) mouseEvent.getSource());
        // The vertex and the edge are both picked at the clicked point. Both are stored even when
        // null, so actionPerformed acts on the latest click.
        Node node = visualizationViewer.getPickSupport().getVertex(visualizationViewer.getGraphLayout(), 
        		  mouseEvent.getPoint().getX(), mouseEvent.getPoint().getY());
        this.setNode(node);
        Link link = visualizationViewer.getPickSupport().getEdge(visualizationViewer.getGraphLayout(), 
        		  mouseEvent.getPoint().getX(), mouseEvent.getPoint().getY());
        this.setLink(link);
		
        // Create the pop up menu for the node or the link.
		if (node != null)
		{
			// A node takes priority when a node and a link are both under the pointer. When
			// neither is, no menu is shown.
			updateNodePopupMenu(node);
	        this.getNodePopupMenu().show(visualizationViewer, mouseEvent.getX(), mouseEvent.getY());
		}
		else if (link != null)
		{
			updateLinkPopupMenu(link);
	        this.getLinkPopupMenu().show(visualizationViewer, mouseEvent.getX(), mouseEvent.getY());
		}
    }

    // GRAPHICAL USER INTERFACE RELATED METHODS
    // Method to create the pop up menu for every node.
    private void updateNodePopupMenu(Node node) {
        // The menu is emptied first so it shows only the item for the current node.
        this.getNodePopupMenu().removeAll();
        this.getNodePopupMenu().add(this.nodeMenuItem(node));
    }
	
    // Method to create the pop up menu item.
    private JMenuItem nodeMenuItem(Node node) {
		// Create the node icon.
    	Icon icon = null;
    	// The icon matches the selection state, as NodeIconTransformer does on the graph.
    	if (node.isSelected())
    	{
    		icon = node.getGreenIcon();
    	}else
    	{
    		icon = node.getGreyIcon();
    	}
    
		// Create the node text depending on the node type.
		String text = null;
		// Routers and switches show OS, CPU and RAM. Servers and virtual machines also show
		// storage. Any other node type leaves the text null.
		if (node instanceof SdnRouter|| node instanceof VirtualRouter ||
				node instanceof SdnSwitch|| node instanceof VirtualSwitch) {
			text = "<html><b>" + node.getNetworkName() + ": </b>" + node.getName() + 
					"<br><b>OS: </b>" + node.getOS() + "<br><b>CPU: </b>" + node.getCPU() + 
					" <b>RAM: </b>" + node.getRAM() + "</html>";
		}
		else if (node instanceof SdnServer || node instanceof VirtualMachine) {
			text = "<html><b>" + node.getNetworkName() + ": </b>" + node.getName() +
					"<br><b>OS: </b>" + node.getOS() + "<br><b>CPU: </b>" + node.getCPU() + 
					" <b>RAM: </b>" + node.getRAM() + " <b>STORAGE: </b>" + node.getStorage() + "</html>";
		}
		
		// Create the item with its icon, text and action listener.
		JMenuItem nodeMenuItem = new JMenuItem();
		nodeMenuItem.setIcon(icon);
		nodeMenuItem.setText(text);
		// Choosing the item runs actionPerformed, which marks the stored node or link as selected.
		nodeMenuItem.addActionListener(this);
		
		// Return the resulting item.
		return nodeMenuItem;
	}
    
    // Method to create the pop up menu for every link.
	private void updateLinkPopupMenu(Link link) {
		// The menu is emptied first so it shows only the item for the current link.
		this.getLinkPopupMenu().removeAll();
		this.getLinkPopupMenu().add(linkMenuItem(link));
	}

	// Method to create the pop up menu item.
	private JMenuItem linkMenuItem(Link link) {
		// Create the link icon.
		String iconResource = null;
		
		// Create the link text depending if the link is from an SDN network.
		String text = "";
		Node firstNode = link.getFirstNode();
		Node secondNode = link.getSecondNode();
		// Only SDN links show a distance. Other link types keep empty text and no icon path.
		if (link instanceof SdnLink) 
		{
            // The leading slash makes the path resolve from the classpath root, not from this
            // class's package.
            iconResource = "/icons/physicalLink.png";
            text = "<html><b>" + link.getNetworkName() + ": </b>" + link.getName() + " <b>BW: </b> " + link.getBW() + 
                    "<br><b>Endpoints: </b>" + firstNode.getName() + "-" + secondNode.getName() + 
                    "<br><b>Distance: </b>" + ((SdnLink) link).getDistance() + "</html>";
		}
		else if (link instanceof VirtualLink)
		{
			iconResource = "/icons/virtualLink.png";
			text = "<html><b>" + link.getNetworkName() + ": </b>" + link.getName() + " <b>BW: </b> " + link.getBW() + 
					"<br><b>Endpoints: </b>" + firstNode.getName() + "-" + secondNode.getName() + "</html>";	
		}
		
		// Create the item with its icon, text and action listener.
		JMenuItem linkMenuItem = new JMenuItem();
		linkMenuItem.setText(text);
		linkMenuItem.setIcon(new ImageIcon(this.getClass().getResource(iconResource)));
		linkMenuItem.addActionListener(this);
		
		// Return the resulting item.
		return linkMenuItem;
	}

	// Method that action listener that change the selected state.
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Change every node and link as not selected.
		setFalseSelectedSdnNetworks();
		// All flags in every network are cleared first, so afterwards only one node, or one link
		// with its two endpoints, is selected.
		setFalseSelectedVirtualNetworks();
		
		// Change the new selected node as selected.
		if (this.getNode() != null) {
			// A node is preferred over a link, in the same order as handlePopup.
			this.getNode().setSelected(true);
		}
		
		// Change the new selected link as selected.
		else if (this.getLink() != null) {
			this.getLink().setSelected(true);
			// The endpoints are also selected so they turn green and show their names along with
			// the link.
			this.getLink().getFirstNode().setSelected(true);
			this.getLink().getSecondNode().setSelected(true);
		}
		
		// Repaint the visual representation of the networks.
		this.getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane().repaint();
        // Both panes are repainted because flags were cleared in both SDN and virtual networks.
        this.getFrame().getNetworksPanel().getSdnNetworksViewersTabbedPane().repaint();
	}
	
	// Method to change every link and node as not selected of every SDN network.
	private void setFalseSelectedSdnNetworks() {
		List<SdnNetwork> sdnNetworks = this.getFrame().getSimulator().getSdnNetworks();
		for (int i = 0; i < sdnNetworks.size(); i++) {
			SdnNetwork sdnNetwork = sdnNetworks.get(i);
			// Set false for every node in the SDN network.
			for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
				sdnNode.setSelected(false);
			}
			// Set false for every link in the SDN network.
			for (SdnLink sdnLink : sdnNetwork.getSdnLinks()) {
				sdnLink.setSelected(false);
			}
		}
	}

	// Method to change every link and node as not selected of every Virtual Network.
	private void setFalseSelectedVirtualNetworks() {
		List<VirtualNetwork> virtualNetworks = this.getFrame().getSimulator().getVirtualNetworks();
		for (int i = 0; i < virtualNetworks.size(); i++) {
			VirtualNetwork virtualNetwork = virtualNetworks.get(i);
			// Set false for every node in the virtual network.
			for (VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
				virtualNode.setSelected(false);
			}
			// Set false for every link in the virtual network.
			for (VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {
				virtualLink.setSelected(false);
			}
		}
	}
}
