/*
 * Shows one resource and revenue table per network snapshot, each wrapped in a scroll pane, and
 * swaps which one fills the center as the slider moves. A label above gives the snapshot's name or
 * time. All tables are built in the constructor, which also sets each network's revenue. Slider
 * moves go through setSlidersValue, which updates this panel and then moves the viewers panel of
 * the matching tab to the same index, so the table and graph show the same snapshot.
 */
package frame.options.simulation.results.sdn.numerical;

import frame.options.simulation.results.ResultsFrame;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.components.networks.sdn.SdnNetwork;

public class SdnNetworkTablesPanel extends JPanel implements ChangeListener {

	private List<SdnNetwork> sdnNetworks;
	private ResultsFrame resultsFrame;
	private List<JScrollPane> sdnNetworkTablesScrollPanes;
	private JLabel label;
	private JSlider slider;
	/**
	 * Index of the scroll pane currently in the center. It starts at 0 to match the constructor
	 * and lets setSliderValue remove the old pane.
	 */
	private int sliderPreviousValue;

	public List<SdnNetwork> getSdnNetworks () {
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

	public List<JScrollPane> getSdnNetworkTablesScrollPanes () {
		return sdnNetworkTablesScrollPanes;
	}

	public void setSdnNetworkTablesScrollPanes (List<JScrollPane> sdnNetworkTablesScrollPanes) {
		this.sdnNetworkTablesScrollPanes = sdnNetworkTablesScrollPanes;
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
	 * Needs a non-empty list, since the first network's name and table are shown at start.
	 */
	public SdnNetworkTablesPanel (List<SdnNetwork> sdnNetworks, ResultsFrame resultsFrame) {
		setSdnNetworks(sdnNetworks);
		setResultsFrame(resultsFrame);
		setSdnNetworkTablesScrollPanes(sdnNetworkTablesScrollPanes(sdnNetworks));
		setLabel(new JLabel(sdnNetworks.get(0).getName(), null, SwingConstants.CENTER));
		setSlider(slider(sdnNetworks.size()));
		setLayout(new BorderLayout());
		add(getLabel(), BorderLayout.NORTH);
		add(getSdnNetworkTablesScrollPanes().get(0), BorderLayout.CENTER);
		add(getSlider(), BorderLayout.SOUTH);
	}

	private List<JScrollPane> sdnNetworkTablesScrollPanes (List<SdnNetwork> sdnNetworks) {
		List<JScrollPane> sdnNetworkTablesScrollPanes = new ArrayList<JScrollPane> ();
		for (SdnNetwork sdnNetwork : sdnNetworks) {
			sdnNetworkTablesScrollPanes.add(new JScrollPane(new SdnNetworkTable(sdnNetwork)));
		}
		return sdnNetworkTablesScrollPanes;
	}

	private JSlider slider (int sdnNetworksNumber) {
		JSlider slider = new JSlider();
		slider.setPaintTicks(true);
		slider.setSnapToTicks(true);
		slider.setPaintTrack(true);
		slider.setPaintLabels(true);
		slider.setMinimum(0);
		slider.setMaximum(sdnNetworksNumber - 1);
		slider.setMinorTickSpacing(1);
		slider.setMajorTickSpacing(1);
		slider.setValue(0);
		// The listener is added only after the range and value are set, so clamping the default
		// slider value does not reach stateChanged.
		slider.addChangeListener(this);
		return slider;
	}

	@Override
	public void stateChanged (ChangeEvent changeEvent) {
		setSlidersValue(getSlider().getValue());
	}

	/**
	 * Reads the selected table tab, selects the same index among the viewer tabs, and moves that
	 * viewers panel to the same snapshot.
	 */
	public void setSlidersValue (int valueSlider) {
		setSliderValue(valueSlider);
		int selectedIndex = getResultsFrame().getSdnNetworksTablesPanelsTabbedPane().getSelectedIndex();
		getResultsFrame().getSdnNetworksViewersPanelsTabbedPane().setSelectedIndex(selectedIndex);
		getResultsFrame().getSdnNetworksViewersPanels().get(selectedIndex).setSliderValue(valueSlider);
	}

	public void setSliderValue (int valueSlider) {
		SdnNetwork sdnNetwork = getSdnNetworks().get(valueSlider);
		// A time stamp of -1 shows the network's name. Any other value is shown as a time, for
		// example "Time: 5".
		if (sdnNetwork.getTimeStamp() == -1) {
			getLabel().setText(sdnNetwork.getName());
		}
		else {
			getLabel().setText("Time: " + sdnNetwork.getTimeStamp());
		}
		// The old pane is removed before sliderPreviousValue is overwritten. If valueSlider equals
		// it, the same pane is removed and added back.
		remove(getSdnNetworkTablesScrollPanes().get(getSliderPreviousValue()));
		setSliderPreviousValue(valueSlider);
		add(getSdnNetworkTablesScrollPanes().get(valueSlider), BorderLayout.CENTER);
		// Setting the slider to the value it already has fires no event, which ends the
		// back-and-forth calls with the viewers panel once both are on the same index.
		getSlider().setValue(valueSlider);
		revalidate();
		repaint();
	}

}
