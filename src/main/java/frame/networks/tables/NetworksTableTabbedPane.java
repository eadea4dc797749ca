/*
 * Holds the SDN and virtual network tables as two tabs and keeps the right side of the networks
 * panel's split pane in step with the chosen tab. Clicks on the tab strip and selection changes
 * both go to mouseClicked, which installs the viewer pane that matches the selected index. It
 * reaches that pane through the frame, so it only works once the frame's networks panel has been
 * set.
 */
package frame.networks.tables;

import frame.SimulatorFrame;
import frame.networks.tables.sdn.SdnTable;
import frame.networks.tables.virtual.VirtualTable;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

@SuppressWarnings("serial")
public class NetworksTableTabbedPane extends JTabbedPane implements MouseListener {

    private SimulatorFrame frame;
    private SdnTable sdnNetworksTable;
    private VirtualTable virtualNetworksTable;

    public SimulatorFrame getFrame() {
        return frame;
    }

    public void setFrame(SimulatorFrame frame) {
        this.frame = frame;
    }

    public SdnTable getSdnNetworksTable() {
        return sdnNetworksTable;
    }

    public void setSdnNetworksTable(SdnTable sdnNetworksTable) {
        this.sdnNetworksTable = sdnNetworksTable;
    }

    public VirtualTable getVirtualNetworksTable() {
        return virtualNetworksTable;
    }

    public void setVirtualNetworksTable(VirtualTable virtualNetworksTable) {
        this.virtualNetworksTable = virtualNetworksTable;
    }

    public NetworksTableTabbedPane(List<SdnNetwork> sdnNetworks, List<VirtualNetwork> virtualNetworks, SimulatorFrame frame) {
        this.setFrame(frame);
        this.setSdnNetworksTable(new SdnTable(sdnNetworks, this.getFrame()));
        this.setVirtualNetworksTable(new VirtualTable(virtualNetworks, this.getFrame()));
        this.setTabPlacement(JTabbedPane.TOP);
        this.setPreferredSize(new Dimension(200, 10));
        this.addTab("SDN", null, new JScrollPane(this.getSdnNetworksTable()), null);
        this.addTab("Virtual", null, new JScrollPane(this.getVirtualNetworksTable()), null);
        // Listeners are registered only after both tabs exist. The first addTab selects index 0
        // and fires a change event, which would otherwise call mouseClicked while
        // frame.getNetworksPanel() is still null, because the frame stores the panel only after
        // this constructor returns.
        this.addMouseListener(this);
        // A tab changed by the keyboard or by the program swaps the viewer too.
        this.addChangeListener(changeEvent -> this.mouseClicked(null));
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // The event argument is never read, so the change listener can pass null. Index 0 is the
        // SDN tab and 1 is the virtual tab, following the addTab order. Any other index, such as
        // -1 when nothing is selected, leaves the right side unchanged.
        JSplitPane splitPane = this.getFrame().getNetworksPanel().getSplitPane();
        if (this.getSelectedIndex() == 0) {
            splitPane.setRightComponent(this.getFrame().getNetworksPanel().getSdnNetworksViewersTabbedPane());
        } else if (this.getSelectedIndex() == 1) {
            splitPane.setRightComponent(this.getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane());
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

}
