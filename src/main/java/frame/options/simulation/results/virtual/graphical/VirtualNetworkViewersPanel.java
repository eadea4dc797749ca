/*
 * Shows one virtual network graph at a time, chosen by a slider whose positions are indexes into
 * the list of networks. A viewer is built for every network up front, and moving the slider swaps
 * which one sits in the centre of the panel. Each move is mirrored into the tables panel at the
 * same tab index in the results frame, so the graph and its numeric table stay on the same
 * network.
 */
package frame.options.simulation.results.virtual.graphical;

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
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;

public class VirtualNetworkViewersPanel extends JPanel implements ChangeListener {

    // Private attributes
    private List<VirtualNetwork> virtualNetworks;
    private ResultsFrame resultsFrame;
    /**
     * Parallel to virtualNetworks: the viewer at index i draws the network at index i.
     */
    private List<VirtualNetworkViewer> virtualNetworkViewers;
    private JLabel label;
    private JSlider slider;
    /**
     * Index of the viewer currently added to the panel, needed to remove it before the next one is
     * added. It starts at 0 to match the viewer the constructor places.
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

    public List<VirtualNetworkViewer> getVirtualNetworkViewers() {
        return virtualNetworkViewers;
    }

    public void setVirtualNetworkViewers(List<VirtualNetworkViewer> virtualNetworkViewers) {
        this.virtualNetworkViewers = virtualNetworkViewers;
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
    public VirtualNetworkViewersPanel(List<VirtualNetwork> virtualNetworks, ResultsFrame resultsFrame) {
        setVirtualNetworks(virtualNetworks);
        // The frame must be set before the viewers are built, since each viewer's plugin receives
        // it through the getter.
        setResultsFrame(resultsFrame);
        setVirtualNetworkViewers(virtualNetworkViewers(virtualNetworks));
        // The list must be non-empty: the label, the first viewer and the slider range all rely on
        // index 0.
        setLabel(new JLabel(virtualNetworks.get(0).getName(), null, SwingConstants.CENTER));
        setSlider(slider(virtualNetworks.size()));
        setLayout(new BorderLayout());
        add(getLabel(), BorderLayout.NORTH);
        add(getVirtualNetworkViewers().get(0), BorderLayout.CENTER);
        add(getSlider(), BorderLayout.SOUTH);
    }

    // Initializing VisualizationViewers for the network requests
    private List<VirtualNetworkViewer> virtualNetworkViewers(List<VirtualNetwork> virtualNetworks) {
        List<VirtualNetworkViewer> virtualNetworkViewers = new ArrayList<>();
        for (VirtualNetwork virtualNetwork : virtualNetworks) {
            CircleLayout<Node, Link> circleLayout = new CircleLayout<>(virtualNetwork.getGraph());
            circleLayout.setGraph(virtualNetwork.getGraph());
            // Nodes go around the circle in the order the network lists them.
            circleLayout.setVertexOrder(virtualNetwork.getNodes());
            VirtualNetworkViewer virtualNetworkViewer = new VirtualNetworkViewer(circleLayout, getResultsFrame());
            virtualNetworkViewer.setBackground(Color.GRAY);
            virtualNetworkViewers.add(virtualNetworkViewer);
        }
        return virtualNetworkViewers;
    }

    // Creating the slider
    private JSlider slider(int virtualNetworksNumber) {
        JSlider slider = new JSlider();
        slider.setPaintTicks(true);
        slider.setSnapToTicks(true);
        slider.setPaintTrack(true);
        slider.setPaintLabels(true);
        slider.setMinimum(0);
        // A range of 0 to n - 1 maps each slider position to a list index; with 4 networks the
        // slider runs from 0 to 3.
        slider.setMaximum(virtualNetworksNumber - 1);
        slider.setMinorTickSpacing(1);
        slider.setMajorTickSpacing(1);
        slider.setValue(0);
        // The listener is added last, so the range and value changes above do not call back into a
        // panel that is still being built.
        slider.addChangeListener(this);
        return slider;
    }

    // Method stateChanged(ChangeEvent) from the interface ChangeListener
    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        setSlidersValue(getSlider().getValue());
    }

    // Updating values for all sliders and selecting the first tab
    public void showGraphicalSnapshot(int i) {
        setSlidersValue(i);
        // After both panels move, selects the first tab of the frame's virtual networks tabbed
        // pane.
        getResultsFrame().getVirtualNetworksTabbedPane().setSelectedIndex(0);
    }

    // Updating values for all sliders
    public void setSlidersValue(int i) {
        setSliderValue(i);
        // Reads the selected viewers tab, selects the same tab among the tables, and moves that
        // tables panel to the same index. It calls setSliderValue rather than setSlidersValue. The
        // echo back through that panel's slider listener ends, because a JSlider fires only when
        // its value actually changes.
        int selectedIndex = getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane().getSelectedIndex();
        getResultsFrame().getVirtualNetworksTablesPanelsTabbedPane().setSelectedIndex(selectedIndex);
        getResultsFrame().getVirtualNetworksTablesPanels().get(selectedIndex).setSliderValue(i);
    }

    // Updating a value for the slider
    public void setSliderValue(int i) {
        VirtualNetwork virtualNetwork = getVirtualNetworks().get(i);
        if (virtualNetwork.getTimeStamp() == -1)
            getLabel().setText(virtualNetwork.getName());
        else
            getLabel().setText("Time: " + virtualNetwork.getTimeStamp());
        // The old viewer is removed before the new index is recorded; in the other order, the
        // wrong component would be removed.
        remove(getVirtualNetworkViewers().get(getSliderPreviousValue()));
        setSliderPreviousValue(i);
        add(getVirtualNetworkViewers().get(i), BorderLayout.CENTER);
        // Keeps the slider in step when the change came from the tables panel. When it came from
        // this slider, the value is unchanged and no new event fires.
        getSlider().setValue(i);
        // Swapping a child of a displayed container needs a fresh layout and a repaint before it
        // shows.
        revalidate();
        repaint();
    }
}
