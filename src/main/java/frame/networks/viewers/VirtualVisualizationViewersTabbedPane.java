package frame.networks.viewers;

import edu.uci.ics.jung.algorithms.layout.CircleLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.VisualizationViewer;

import frame.SimulatorFrame;
import frame.networks.viewers.viewer.NetworkVisualizationViewer;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import model.components.links.link.Link;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;

// The tabbed pane for the Virtual Networks visualization
public class VirtualVisualizationViewersTabbedPane extends JTabbedPane {
	// VIRTUAL VISUALIZATION VIEWERS CLASS VARIABLES
    // Reference to the frame.
	private SimulatorFrame simulatorFrame;
	
	// ACCESSORS AND MUTATORS
	// Accessors and mutators for the frame.
	public SimulatorFrame getFrame() 			    	{ return this.simulatorFrame; }
	/**
	 * The frame must be set before any tab is added, because each viewer's popup plugin receives
	 * getFrame().
	 */
	public void setFrame(SimulatorFrame simulatorFrame) { this.simulatorFrame = simulatorFrame; }

	// VIRTUAL VISUALIZATION VIEWERS TABBED PANE CONSTRUCTOR METHOD
	public VirtualVisualizationViewersTabbedPane(SimulatorFrame simulatorFrame) {
        // Initialize the frame.
	    this.setFrame(simulatorFrame);
		this.setTabPlacement(JTabbedPane.TOP);
		
		this.resetTabs();
	}

	/**
	 * Removes every tab and adds them again from the simulator's current networks, which
	 * Simulator.reset() replaces with new copies.
	 */
	public void resetTabs() {
		this.removeAll();
		// Create a virtual network tab for each virtual network in the simulator.
        for (VirtualNetwork virtualNetwork : this.getFrame().getSimulator().getVirtualNetworks()) { 
        	// There is one tab per virtual network, in simulator list order, so tab indexes follow
        	// that order.
        	this.addVirtualNetworkTab(virtualNetwork);
        }
	}
	
	// LAYOUT RELATED METHODS
	// Method to add a tab to the tabbed pane.
    public void addVirtualNetworkTab(VirtualNetwork virtualNetwork) {
        // Create the layout for the virtual network.
        // It is a circle layout, with the nodes ordered by their number.
    	Layout<Node, Link> layout = new CircleLayout<Node, Link>(virtualNetwork.getGraph());
    	((CircleLayout<Node, Link>) layout).setVertexOrder(new NodeNumberComparator());
             
        // Create the visualization viewer for the network with the layout and the frame.
    	VisualizationViewer<Node, Link> networkVisualizationViewer = new NetworkVisualizationViewer(layout, this.getFrame());
    	networkVisualizationViewer.setBackground(Color.WHITE);
        
    	// Create the panel where it is going to be localized.
        JPanel networkViewPanel = new JPanel(new BorderLayout());
        // With no constraint, BorderLayout places the viewer in the center, so it fills the tab.
        networkViewPanel.add(networkVisualizationViewer);
  
        // Set the tab info for the virtual network viewer.
        String tabName = virtualNetwork.getName();
        // The title must equal the network name, because VirtualTable selects this tab with
        // indexOfTab(name). With duplicate names, the first tab is found.
        this.addTab(tabName, null, networkViewPanel, null);
    }
}
