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
import model.components.networks.sdn.SdnNetwork;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;

// The tabbed pane for the SDN Networks visualization
public class SdnVisualizationViewersTabbedPane extends JTabbedPane {
	// SDN VISUALIZATION VIEWERS CLASS VARIABLES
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
	
	// SDN VISUALIZATION VIEWERS TABBED PANE CONSTRUCTOR METHOD
	public SdnVisualizationViewersTabbedPane(SimulatorFrame simulatorFrame) {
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
		// Create an SDN network tab for each SDN network in the simulator.
        for (SdnNetwork sdnNetwork : this.getFrame().getSimulator().getSdnNetworks()) { 
        	// There is one tab per SDN network, in simulator list order, so tab indexes follow
        	// that order.
        	this.addSdnNetworkTab(sdnNetwork);
        }
	}
	
	// LAYOUT RELATED METHODS
	// Method to add a tab to the tabbed pane.
    public void addSdnNetworkTab(SdnNetwork sdnNetwork) {
    	// Create the layout for the sdn network.
        // It is a circle layout, with the nodes ordered by their number.
    	Layout<Node, Link> layout = new CircleLayout<Node, Link>(sdnNetwork.getGraph());
    	((CircleLayout<Node, Link>) layout).setVertexOrder(new NodeNumberComparator());
      
        // Create the visualization viewer for the network with the layout and the frame.
    	VisualizationViewer<Node, Link> networkVisualizationViewer = new NetworkVisualizationViewer(layout, this.getFrame());
        networkVisualizationViewer.setBackground(Color.WHITE);   
        
        // Create the panel where it is going to be located.
        JPanel networkViewerPanel = new JPanel(new BorderLayout());
        // With no constraint, BorderLayout places the viewer in the center, so it fills the tab.
        networkViewerPanel.add(networkVisualizationViewer);
 
        // set the tab info to the sdn network viewer.
        String tabName = sdnNetwork.getName();
        String tabTooltip = "SDN network " + sdnNetwork.getNumber();
        // The tab title is the network name and the tooltip uses its number. Two networks with the
        // same name get tabs with the same title.
        this.addTab(tabName, null, networkViewerPanel, tabTooltip);
    }
}
