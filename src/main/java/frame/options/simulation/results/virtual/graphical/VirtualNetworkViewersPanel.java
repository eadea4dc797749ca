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

/**
 * Shows one viewer at a time, out of one viewer per virtual network, chosen with a slider. It is
 * kept in step with the tables panel at the same tab index in the results frame.
 */
public class VirtualNetworkViewersPanel extends JPanel implements ChangeListener {

    // Private attributes
    private List<VirtualNetwork> networksRequest;
    private ResultsFrame frameResults;
    private List<VirtualNetworkViewer> visualizationViewersNetworkRequest;
    private JLabel label;
    private JSlider slider;
    /**
     * Index of the viewer currently in CENTER, so it can be removed before the next one is added.
     * It starts at 0 to match the viewer added by the constructor.
     */
    private int positionPrevious;

    // Get and set methods
    public List<VirtualNetwork> getVirtualNetworks() {
        return networksRequest;
    }

    public void setNetworksRequest(List<VirtualNetwork> networksRequest) {
        this.networksRequest = networksRequest;
    }

    public ResultsFrame getFrameResults() {
        return frameResults;
    }

    public void setFrameResults(ResultsFrame frameResults) {
        this.frameResults = frameResults;
    }

    public List<VirtualNetworkViewer> getVisualizationViewersNetworkRequest() {
        return visualizationViewersNetworkRequest;
    }

    public void setVisualizationViewersNetworkRequest(List<VirtualNetworkViewer> visualizationViewersNetworkRequest) {
        this.visualizationViewersNetworkRequest = visualizationViewersNetworkRequest;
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
    public VirtualNetworkViewersPanel(List<VirtualNetwork> virtualNetworks, ResultsFrame frameResults) {
        setNetworksRequest(virtualNetworks);
        setFrameResults(frameResults);
        setVisualizationViewersNetworkRequest(visualizationViewersNetworkRequest(virtualNetworks));
        // Requires at least one network, because get(0) on an empty list throws. The first label
        // always shows the name, even when that network has a time stamp.
        setLabel(new JLabel(virtualNetworks.get(0).getName(), null, SwingConstants.CENTER));
        // The slider range is 0 to size - 1, so every slider value is a valid list index. For
        // example, 4 networks give 0..3.
        setSlider(slider(virtualNetworks.size()));
        setLayout(new BorderLayout());
        add(getLabel(), BorderLayout.NORTH);
        add(getVisualizationViewersNetworkRequest().get(0), BorderLayout.CENTER);
        add(getSlider(), BorderLayout.SOUTH);
    }

    // Initializing VisualizationViewers for the network requests
    private List<VirtualNetworkViewer> visualizationViewersNetworkRequest(List<VirtualNetwork> virtualNetworks) {
        List<VirtualNetworkViewer> visualizationViewersNetworkRequest = new ArrayList<>();
        for (VirtualNetwork virtualNetwork : virtualNetworks) {
            CircleLayout<Node, Link> circleLayoutNetworkRequest = new CircleLayout<>(virtualNetwork.getGraph());
            circleLayoutNetworkRequest.setGraph(virtualNetwork.getGraph());
            // Places nodes on the circle in the network's own node order rather than the graph's
            // iteration order.
            circleLayoutNetworkRequest.setVertexOrder(virtualNetwork.getNodes());
            VirtualNetworkViewer visualizationViewerNetworkRequest = new VirtualNetworkViewer(circleLayoutNetworkRequest, getFrameResults());
            visualizationViewerNetworkRequest.setBackground(Color.GRAY);
            visualizationViewersNetworkRequest.add(visualizationViewerNetworkRequest);
        }
        return visualizationViewersNetworkRequest;
    }

    // Creating the slider
    private JSlider slider(int numberNetworksRequest) {
        JSlider slider = new JSlider();
        slider.setPaintTicks(true);
        slider.setSnapToTicks(true);
        slider.setPaintTrack(true);
        slider.setPaintLabels(true);
        slider.setMinimum(0);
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
        // This also fires when the paired tables panel sets this slider. The exchange stops
        // because JSlider fires no event when setValue passes the value it already holds.
        putValueSliders(getSlider().getValue());
    }

    // Updating values for all sliders and selecting the first tab
    public void putValueSliderss(int i) {
        putValueSliders(i);
        getFrameResults().getVirtualNetworksTabbedPane().setSelectedIndex(0);
    }

    // Updating values for all sliders
    public void putValueSliders(int i) {
        putValueSlider(i);
        // The selected viewers tab index is reused for the tables pane and panel list, so both
        // must hold panels in the same order.
        int selectedIndex = getFrameResults().getVirtualNetworksViewersPanelsTabbedPane().getSelectedIndex();
        getFrameResults().getVirtualNetworksTablesPanelsTabbedPane().setSelectedIndex(selectedIndex);
        getFrameResults().getVirtualNetworksTablesPanels().get(selectedIndex).putValueSlider(i);
    }

    // Updating a value for the slider
    public void putValueSlider(int i) {
        VirtualNetwork virtualNetwork = getVirtualNetworks().get(i);
        if (virtualNetwork.getTimeStamp() == -1)
            getLabel().setText(virtualNetwork.getName());
        else
            getLabel().setText("Time: " + virtualNetwork.getTimeStamp());
        // Removing the old viewer first keeps exactly one viewer in the panel. When i equals the
        // previous index, the same viewer is removed and added again.
        remove(getVisualizationViewersNetworkRequest().get(getPositionPrevious()));
        setPositionPrevious(i);
        add(getVisualizationViewersNetworkRequest().get(i), BorderLayout.CENTER);
        // Keeps the slider in step when called from the other panel; an unchanged value fires no
        // event.
        getSlider().setValue(i);
        revalidate();
        repaint();
    }
}
