/*
 * Shows the cost table of one virtual network at a time, each in a scroll pane built up front,
 * with a slider selecting which one sits in the centre. It mirrors the graph viewers panel: slider
 * moves are forwarded to the viewers panel at the same tab index in the results frame, keeping the
 * table and the graph on the same network. Building the panes creates a VirtualNetworkTable for
 * every network, which also sets each network's cost.
 */
package frame.options.simulation.results.virtual.numerical;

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

import model.components.networks.virtual.VirtualNetwork;

public class VirtualNetworkTablesPanel extends JPanel implements ChangeListener {

    // Private attributes
    private List<VirtualNetwork> virtualNetworks;
    private ResultsFrame resultsFrame;
    /**
     * Parallel to virtualNetworks: the pane at index i holds the table for the network at index i.
     */
    private List<JScrollPane> virtualNetworkTablesScrollPanes;
    private JLabel label;
    private JSlider slider;
    /**
     * Index of the pane currently in the panel, used to remove it before the next one is added. It
     * starts at 0 to match the pane the constructor places.
     */
    private int sliderPreviousValue;

    // Get and set methods
    public List<VirtualNetwork> getVirtualNetworks() {
        return virtualNetworks;
    }

    public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks) {
        this.virtualNetworks = virtualNetworks;
    }

    public ResultsFrame getResultsFrame() {
        return resultsFrame;
    }

    public void setResultsFrame(ResultsFrame resultsFrame) {
        this.resultsFrame = resultsFrame;
    }

    public List<JScrollPane> getVirtualNetworkTablesScrollPanes() {
        return virtualNetworkTablesScrollPanes;
    }

    public void setVirtualNetworkTablesScrollPanes(List<JScrollPane> virtualNetworkTablesScrollPanes) {
        this.virtualNetworkTablesScrollPanes = virtualNetworkTablesScrollPanes;
    }

    public JLabel getLabel() {
        return label;
    }

    public void setLabel(JLabel label) {
        this.label = label;
    }

    public JSlider getSlider() {
        return slider;
    }

    public void setSlider(JSlider slider) {
        this.slider = slider;
    }

    public int getSliderPreviousValue() {
        return sliderPreviousValue;
    }

    public void setSliderPreviousValue(int sliderPreviousValue) {
        this.sliderPreviousValue = sliderPreviousValue;
    }

    // Constructor method
    public VirtualNetworkTablesPanel(List<VirtualNetwork> virtualNetworks, ResultsFrame resultsFrame) {
        setVirtualNetworks(virtualNetworks);
        setResultsFrame(resultsFrame);
        setVirtualNetworkTablesScrollPanes(virtualNetworkTablesScrollPanes(virtualNetworks));
        // Needs at least one network, because the label, the first pane and the slider range all
        // use index 0.
        setLabel(new JLabel(virtualNetworks.get(0).getName(), null, SwingConstants.CENTER));
        setSlider(createSlider(virtualNetworks.size()));
        setLayout(new BorderLayout());
        add(getLabel(), BorderLayout.NORTH);
        add(getVirtualNetworkTablesScrollPanes().get(0), BorderLayout.CENTER);
        add(getSlider(), BorderLayout.SOUTH);
    }

    // Initializing the table numbers for the network requests
    private List<JScrollPane> virtualNetworkTablesScrollPanes(List<VirtualNetwork> virtualNetworks) {
        List<JScrollPane> virtualNetworkTablesScrollPanes = new ArrayList<>();
        for (VirtualNetwork virtualNetwork : virtualNetworks)
            virtualNetworkTablesScrollPanes.add(new JScrollPane(new VirtualNetworkTable(virtualNetwork)));
        return virtualNetworkTablesScrollPanes;
    }

    // Creating the slider
    private JSlider createSlider(int virtualNetworksNumber) {
        JSlider slider = new JSlider();
        slider.setPaintTicks(true);
        slider.setSnapToTicks(true);
        slider.setPaintTrack(true);
        slider.setPaintLabels(true);
        slider.setMinimum(0);
        // Positions 0 to n - 1 line up with list indexes; 3 networks give positions 0, 1 and 2.
        slider.setMaximum(virtualNetworksNumber - 1);
        slider.setMinorTickSpacing(1);
        slider.setMajorTickSpacing(1);
        slider.setValue(0);
        // Registering the listener last keeps the setup calls above from triggering a swap during
        // construction.
        slider.addChangeListener(this);
        return slider;
    }

    // Method stateChanged(ChangeEvent) from the interface ChangeListener
    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        setSlidersValue(getSlider().getValue());
    }

    // Updating values for all sliders
    public void setSlidersValue(int i) {
        setSliderValue(i);
        // Reads the selected tables tab, selects the same tab among the viewers, and moves that
        // viewers panel through setSliderValue so the update goes no further. The echo back from
        // its slider stops, because an unchanged JSlider value fires no event.
        int selectedIndex = getResultsFrame().getVirtualNetworksTablesPanelsTabbedPane().getSelectedIndex();
        getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane().setSelectedIndex(selectedIndex);
        getResultsFrame().getVirtualNetworksViewersPanels().get(selectedIndex).setSliderValue(i);
    }

    // Updating a value for the slider
    public void setSliderValue(int valueSlider) {
        VirtualNetwork virtualNetwork = getVirtualNetworks().get(valueSlider);
        // A timestamp of -1 shows the network's name; any other value is shown as a time.
        if (virtualNetwork.getTimeStamp() == -1)
            getLabel().setText(virtualNetwork.getName());
        else
            getLabel().setText("Time: " + virtualNetwork.getTimeStamp());
        // The old pane must be removed before the stored index is overwritten.
        remove(getVirtualNetworkTablesScrollPanes().get(getSliderPreviousValue()));
        setSliderPreviousValue(valueSlider);
        add(getVirtualNetworkTablesScrollPanes().get(valueSlider), BorderLayout.CENTER);
        // Moves the slider when the call came from the viewers panel. A call from this slider's
        // own listener sets the same value and fires nothing.
        getSlider().setValue(valueSlider);
        revalidate();
        repaint();
    }
}
