/*
 * Lays out the networks view as a split pane, with the network tables on the left and a
 * visualization viewer pane on the right. Both viewer panes, one for SDN and one for virtual
 * networks, are created once here and kept in fields. The tables' tab pane can then swap which of
 * them sits on the right without rebuilding either one. The tables receive the lists returned by
 * the simulator's SDN and virtual network getters.
 */
package frame.networks;

import frame.SimulatorFrame;
import frame.networks.tables.NetworksTableTabbedPane;
import frame.networks.viewers.SdnVisualizationViewersTabbedPane;
import frame.networks.viewers.VirtualVisualizationViewersTabbedPane;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

@SuppressWarnings("serial")
public class NetworksPanel extends JPanel {

    private NetworksTableTabbedPane networksTableTabbedPane;
    private SdnVisualizationViewersTabbedPane sdnVisualizationViewersTabbedPane;
    private VirtualVisualizationViewersTabbedPane virtualVisualizationViewersTabbedPane;
    private JSplitPane splitPane;

    public NetworksTableTabbedPane getNetworksTablesTabbedPane() {
        return networksTableTabbedPane;
    }

    public void setNetworksTablesTabbedPane(NetworksTableTabbedPane networksTableTabbedPane) {
        this.networksTableTabbedPane = networksTableTabbedPane;
    }

    public SdnVisualizationViewersTabbedPane getSdnNetworksViewersTabbedPane() {
        return sdnVisualizationViewersTabbedPane;
    }

    public void setSdnNetworksViewersTabbedPane(SdnVisualizationViewersTabbedPane sdnVisualizationViewersTabbedPane) {
        this.sdnVisualizationViewersTabbedPane = sdnVisualizationViewersTabbedPane;
    }

    public VirtualVisualizationViewersTabbedPane getVirtualNetworksVisualizationViewersTabbedPane() {
        return virtualVisualizationViewersTabbedPane;
    }

    public void setVirtualNetworksVisualizationViewersTabbedPane(VirtualVisualizationViewersTabbedPane virtualVisualizationViewersTabbedPane) {
        this.virtualVisualizationViewersTabbedPane = virtualVisualizationViewersTabbedPane;
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }

    public void setSplitPane(JSplitPane splitPane) {
        this.splitPane = splitPane;
    }

    public NetworksPanel(SimulatorFrame frame) {
        // This reads the simulator through the frame, so the frame's simulator must already be set
        // or this throws a NullPointerException.
        this.setNetworksTablesTabbedPane(new NetworksTableTabbedPane(frame.getSimulator().getSdnNetworks(), frame.getSimulator().getVirtualNetworks(), frame));
        this.setSdnNetworksViewersTabbedPane(new SdnVisualizationViewersTabbedPane(frame));
        this.setVirtualNetworksVisualizationViewersTabbedPane(new VirtualVisualizationViewersTabbedPane(frame));
        this.setSplitPane(new JSplitPane());
        this.getSplitPane().setLeftComponent(this.getNetworksTablesTabbedPane());
        // The SDN viewers start on the right because the SDN tab is added first and is selected by
        // default. The virtual viewers stay detached until the virtual tab is chosen.
        this.getSplitPane().setRightComponent(this.getSdnNetworksViewersTabbedPane());

        this.setLayout(new BorderLayout());
        this.add(this.getSplitPane(), BorderLayout.CENTER);
    }

}
