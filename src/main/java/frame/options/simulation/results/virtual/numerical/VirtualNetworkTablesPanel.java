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

/**
 * Table counterpart of the viewers panel, holding one scrollable table per network chosen with a
 * slider. It is kept in step with the viewers panel at the same tab index.
 */
public class VirtualNetworkTablesPanel extends JPanel implements ChangeListener {

    // Private attributes
    private List<VirtualNetwork> virtualNetworks;
    private ResultsFrame frameResults;
    private List<JScrollPane> scrollPanesTablesNumbersNetworkRequest;
    private JLabel label;
    private JSlider slider;
    /**
     * Index of the scroll pane currently in CENTER, so it can be removed before the next one is
     * added. It starts at 0 to match the constructor.
     */
    private int positionPrevious;

    // Get and set methods
    public List<VirtualNetwork> getNetworksRequest() {
        return virtualNetworks;
    }

    public void setNetworksRequest(List<VirtualNetwork> virtualNetworks) {
        this.virtualNetworks = virtualNetworks;
    }

    public ResultsFrame getFrameResults() {
        return frameResults;
    }

    public void setFrameResults(ResultsFrame frameResults) {
        this.frameResults = frameResults;
    }

    public List<JScrollPane> getScrollPanesTablesNumbersNetworkRequest() {
        return scrollPanesTablesNumbersNetworkRequest;
    }

    public void setScrollPanesTablesNumbersNetworkRequest(List<JScrollPane> scrollPanesTablesNumbersNetworkRequest) {
        this.scrollPanesTablesNumbersNetworkRequest = scrollPanesTablesNumbersNetworkRequest;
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

    public int getPositionPrevious() {
        return positionPrevious;
    }

    public void setPositionPrevious(int positionPrevious) {
        this.positionPrevious = positionPrevious;
    }

    // Constructor method
    public VirtualNetworkTablesPanel(List<VirtualNetwork> networksRequest, ResultsFrame frameResults) {
        setNetworksRequest(networksRequest);
        setFrameResults(frameResults);
        // Building every table here computes and stores each network's cost up front.
        setScrollPanesTablesNumbersNetworkRequest(scrollPanesTablesNumbersNetworkRequest(networksRequest));
        // Requires at least one network, because get(0) on an empty list throws.
        setLabel(new JLabel(networksRequest.get(0).getName(), null, SwingConstants.CENTER));
        setSlider(createSlider(networksRequest.size()));
        setLayout(new BorderLayout());
        add(getLabel(), BorderLayout.NORTH);
        add(getScrollPanesTablesNumbersNetworkRequest().get(0), BorderLayout.CENTER);
        add(getSlider(), BorderLayout.SOUTH);
    }

    // Initializing the table numbers for the network requests
    private List<JScrollPane> scrollPanesTablesNumbersNetworkRequest(List<VirtualNetwork> networksRequest) {
        List<JScrollPane> scrollPanesTableNumbersNetworkRequest = new ArrayList<>();
        for (VirtualNetwork virtualNetwork : networksRequest)
            scrollPanesTableNumbersNetworkRequest.add(new JScrollPane(new VirtualNetworkTable(virtualNetwork)));
        return scrollPanesTableNumbersNetworkRequest;
    }

    // Creating the slider
    private JSlider createSlider(int numberNetworksRequest) {
        JSlider slider = new JSlider();
        slider.setPaintTicks(true);
        slider.setSnapToTicks(true);
        slider.setPaintTrack(true);
        slider.setPaintLabels(true);
        slider.setMinimum(0);
        // The range 0 to size - 1 maps each slider value to a list index.
        slider.setMaximum(numberNetworksRequest - 1);
        slider.setMinorTickSpacing(1);
        slider.setMajorTickSpacing(1);
        slider.setValue(0);
        slider.addChangeListener(this);
        return slider;
    }

    // Method stateChanged(ChangeEvent) from the interface ChangeListener
    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        // Setting the viewers slider from here fires its listener back once. This stops because
        // setValue with an unchanged value fires no event.
        putValueSliders(getSlider().getValue());
    }

    // Updating values for all sliders
    public void putValueSliders(int i) {
        putValueSlider(i);
        // Reuses the tables tab index for the viewers pane and panel list, so both tabbed panes
        // must keep the same order.
        int selectedIndex = getFrameResults().getVirtualNetworksTablesPanelsTabbedPane().getSelectedIndex();
        getFrameResults().getVirtualNetworksViewersPanelsTabbedPane().setSelectedIndex(selectedIndex);
        getFrameResults().getVirtualNetworksViewersPanels().get(selectedIndex).putValueSlider(i);
    }

    // Updating a value for the slider
    public void putValueSlider(int valueSlider) {
        VirtualNetwork virtualNetwork = getNetworksRequest().get(valueSlider);
        if (virtualNetwork.getTimeStamp() == -1)
            getLabel().setText(virtualNetwork.getName());
        else
            getLabel().setText("Time: " + virtualNetwork.getTimeStamp());
        // Removing the old table first keeps exactly one table in the panel. The same index
        // removes and re-adds one pane.
        remove(getScrollPanesTablesNumbersNetworkRequest().get(getPositionPrevious()));
        setPositionPrevious(valueSlider);
        add(getScrollPanesTablesNumbersNetworkRequest().get(valueSlider), BorderLayout.CENTER);
        // Syncs the slider when called from the viewers panel; an unchanged value fires no event.
        getSlider().setValue(valueSlider);
        revalidate();
        repaint();
    }
}
