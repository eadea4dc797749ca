/*
 * Shows one graph view per network snapshot and swaps which one fills the center as the slider
 * moves, with a label above giving the snapshot's name or time. All viewers are built in the
 * constructor, and the first one is shown. Slider moves and showGraphicalSnapshot both go through
 * setSlidersValue, which updates this panel and then moves the matching tables panel in the
 * results frame to the same index.
 */
package frame.options.simulation.results.sdn.graphical;

import edu.uci.ics.jung.algorithms.layout.CircleLayout;

import frame.options.simulation.results.ResultsFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.components.links.link.Link;
import model.components.networks.sdn.SdnNetwork;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;

public class SdnNetworkViewersPanel extends JPanel implements ChangeListener {
	
	private List<SdnNetwork> sdnNetworks;
	private ResultsFrame resultsFrame;
	private List<SdnNetworkViewer> sdnNetworkViewers;
	private JLabel label;
	private JSlider slider;
	/**
	 * Index of the viewer currently in the center. It starts at 0 to match the constructor, so
	 * setSliderValue can remove the right component before adding the next.
	 */
	private int sliderPreviousValue;
	
	public List<SdnNetwork> getSdnNetworks() {
		return sdnNetworks;
	}
	
	public void setSdnNetworks (List<SdnNetwork> sdnNetworks) {
		this.sdnNetworks = sdnNetworks;
	}
	
	public ResultsFrame getResultsFrame () {
		return resultsFrame;
	}
	
	public void setResultsFrame (ResultsFrame resultsFrame) {
		this.resultsFrame = resultsFrame;
	}
	
	public List<SdnNetworkViewer> getSdnNetworkViewers () {
		return sdnNetworkViewers;
	}
	
	public void setSdnNetworkViewers (List<SdnNetworkViewer> sdnNetworkViewers) {
		this.sdnNetworkViewers = sdnNetworkViewers;
	}
	
	public JLabel getLabel () {
		return label;
	}
	
	public void setLabel (JLabel label) {
		this.label = label;
	}
	
	public JSlider getSlider () {
		return slider;
	}
	
	public void setSlider (JSlider slider) {
		this.slider = slider;
	}
	
	public int getSliderPreviousValue () {
		return sliderPreviousValue;
	}
	
	public void setSliderPreviousValue (int sliderPreviousValue) {
		this.sliderPreviousValue = sliderPreviousValue;
	}
	
	/**
	 * The list must hold at least one network, since the label and the first view come from
	 * element 0. With one network, the slider range is 0 to 0.
	 */
	public SdnNetworkViewersPanel (List<SdnNetwork> sdnNetworks, ResultsFrame resultsFrame) {
		setSdnNetworks(sdnNetworks);
		setResultsFrame(resultsFrame);
		setSdnNetworkViewers(sdnNetworkViewers(sdnNetworks));
		setLabel(new JLabel(sdnNetworks.get(0).getName(), null, SwingConstants.CENTER));
		setSlider(slider(sdnNetworks.size()));
		setLayout(new BorderLayout());
		add(getLabel(), BorderLayout.NORTH);
		add(getSdnNetworkViewers().get(0), BorderLayout.CENTER);
		add(getSlider(), BorderLayout.SOUTH);
	}
	
	private List<SdnNetworkViewer> sdnNetworkViewers (List<SdnNetwork> sdnNetworks) {
		List<SdnNetworkViewer> sdnNetworkViewers = new ArrayList<SdnNetworkViewer> ();
		for (SdnNetwork sdnNetwork : sdnNetworks) {
			// Each network gets its own layout over its own graph, with vertices placed around the
			// circle in the node comparator's order.
			CircleLayout<Node, Link> circleLayout = new CircleLayout<Node, Link> (sdnNetwork.getGraph());
			circleLayout.setVertexOrder(new NodeNumberComparator());
			SdnNetworkViewer sdnNetworkViewer = new SdnNetworkViewer(circleLayout, getResultsFrame());
			sdnNetworkViewer.setBackground(Color.GRAY);
			sdnNetworkViewers.add(sdnNetworkViewer);
		}
		return sdnNetworkViewers;
	}
	
	private JSlider slider (int sdnNetworksNumber) {
		JSlider slider = new JSlider();
		slider.setPaintTicks(true);
		slider.setSnapToTicks(true);
		slider.setPaintTrack(true);
		slider.setPaintLabels(true);
		slider.setMinimum(0);
		// With tick spacing 1 and snapping, each slider stop is one list index. For 5 networks,
		// the stops are 0 to 4.
		slider.setMaximum(sdnNetworksNumber - 1);
		slider.setMinorTickSpacing(1);
		slider.setMajorTickSpacing(1);
		slider.setValue(0);
		// The listener is added after setMaximum and setValue(0). Clamping the default value of 50
		// therefore never reaches stateChanged while the panel is still being built.
		slider.addChangeListener(this);
		return slider;
	}
	
	@Override
	public void stateChanged (ChangeEvent changeEvent) {
		setSlidersValue(getSlider().getValue());
	}
	
	public void showGraphicalSnapshot (int index) {
		setSlidersValue(index);
		getResultsFrame().getSdnNetworksTabbedPane().setSelectedIndex(0);
	}
	
	/**
	 * Moves this panel first. Then it reads the selected viewer tab, selects the same tab index
	 * among the table tabs, and moves that tables panel to the same snapshot.
	 */
	private void setSlidersValue (int index) {
		setSliderValue(index);
		int selectedIndex = getResultsFrame().getSdnNetworksViewersPanelsTabbedPane().getSelectedIndex();
		getResultsFrame().getSdnNetworksTablesPanelsTabbedPane().setSelectedIndex(selectedIndex);
		getResultsFrame().getSdnNetworksTablesPanels().get(selectedIndex).setSliderValue(index);
	}
	
	public void setSliderValue (int index) {
		SdnNetwork sdnNetwork = getSdnNetworks().get(index);
		if (sdnNetwork.getTimeStamp() == -1) {
			getLabel().setText(sdnNetwork.getName());
		}
		else {
			getLabel().setText("Time: " + sdnNetwork.getTimeStamp());
		}
		// The old viewer is removed before sliderPreviousValue is overwritten. When index equals
		// the old value, the same viewer is removed and added back.
		remove(getSdnNetworkViewers().get(getSliderPreviousValue()));
		setSliderPreviousValue(index);
		add(getSdnNetworkViewers().get(index), BorderLayout.CENTER);
		// JSlider notifies listeners only when its value actually changes. Called from
		// stateChanged, the value is already set and nothing more fires. Called from the tables
		// panel, it fires this panel's stateChanged once, and that call ends because the other
		// slider already matches.
		getSlider().setValue(index);
		revalidate();
		repaint();
	}
	
}
