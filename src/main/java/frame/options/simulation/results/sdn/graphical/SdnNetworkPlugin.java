/*
 * Handles right-clicks in the physical network view: a click over a node or link fills a popup
 * describing it and the virtual nodes or links it hosts, with used amounts in parentheses. The
 * node and link found under the cursor are kept in fields so that actionPerformed can read them
 * when an item is chosen later. Choosing an item first clears the selection flags in every
 * physical and virtual network of the results frame, then marks the clicked element. For a virtual
 * entry it also brings the matching virtual tab and snapshot forward and marks the corresponding
 * element there, and finally repaints both tab panes.
 */
package frame.options.simulation.results.sdn.graphical;

import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.AbstractPopupGraphMousePlugin;

import frame.options.simulation.results.ResultsFrame;
import frame.options.simulation.results.virtual.graphical.VirtualNetworkViewersPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import model.components.links.link.BWbackupFlag;
import model.components.links.link.Link;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.sdn.SdnServer;
import model.components.nodes.node.sdn.SdnSwitch;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualNode;
import model.components.nodes.node.virtual.VirtualRouter;
import model.components.nodes.node.virtual.VirtualSwitch;

public class SdnNetworkPlugin extends AbstractPopupGraphMousePlugin implements ActionListener {

    /**
     * Node found under the cursor at the last popup, or null; read by actionPerformed.
     */
    private SdnNode sdnNode;
    /**
     * One menu, reused: it is cleared and refilled on each popup over a node.
     */
    private JPopupMenu sdnNodePopupMenu;
    /**
     * Link found under the cursor at the last popup, or null; only used when no node was hit.
     */
    private SdnLink sdnLink;
    private JPopupMenu sdnLinkPopupMenu;
    private ResultsFrame resultsFrame;

    public SdnNode getSdnNode() {
        return sdnNode;
    }

    public void setSdnNode(SdnNode sdnNode) {
        this.sdnNode = sdnNode;
    }

    public JPopupMenu getSdnNodePopupMenu() {
        return sdnNodePopupMenu;
    }

    public void setSdnNodePopupMenu(JPopupMenu sdnNodePopupMenu) {
        this.sdnNodePopupMenu = sdnNodePopupMenu;
    }

    public SdnLink getSdnLink() {
        return sdnLink;
    }

    public void setSdnLink(SdnLink sdnLink) {
        this.sdnLink = sdnLink;
    }

    public JPopupMenu getSdnLinkPopupMenu() {
        return sdnLinkPopupMenu;
    }

    public void setSdnLinkPopupMenu(JPopupMenu sdnLinkPopupMenu) {
        this.sdnLinkPopupMenu = sdnLinkPopupMenu;
    }

    public ResultsFrame getResultsFrame() {
        return resultsFrame;
    }

    public void setResultsFrame(ResultsFrame resultsFrame) {
        this.resultsFrame = resultsFrame;
    }

    public SdnNetworkPlugin(ResultsFrame resultsFrame) {
        // BUTTON3_MASK makes the plugin react to the right mouse button.
        super(MouseEvent.BUTTON3_MASK);
        this.setResultsFrame(resultsFrame);
        this.setSdnNodePopupMenu(new JPopupMenu());
        this.setSdnLinkPopupMenu(new JPopupMenu());
    }

    @Override
    protected void handlePopup(MouseEvent e) {

        final VisualizationViewer<Node, Link> sdnNetworkViewer =
                (VisualizationViewer<Node, Link>) e.getSource();
        // Both a vertex and an edge are looked up at the click point, and both are stored even
        // when null, so a pick left from an earlier popup is overwritten.
        final SdnNode sdnNode = (SdnNode) (sdnNetworkViewer.getPickSupport().getVertex(sdnNetworkViewer.getGraphLayout(), e.getPoint().getX(), e.getPoint().getY()));
        this.setSdnNode(sdnNode);
        final SdnLink sdnLink = (SdnLink) (sdnNetworkViewer.getPickSupport().getEdge(sdnNetworkViewer.getGraphLayout(), e.getPoint().getX(), e.getPoint().getY()));
        this.setSdnLink(sdnLink);
        // A node hit takes precedence over a link hit; when neither is hit no menu appears, but
        // the fields are still reset to null.
        if (sdnNode != null) {
            this.updateSdnNodePopupMenu(sdnNode);
            this.getSdnNodePopupMenu().show(sdnNetworkViewer, e.getX(), e.getY());
        } else if (sdnLink != null) {
            this.updateSdnLinkPopupMenu(sdnLink);
            this.getSdnLinkPopupMenu().show(sdnNetworkViewer, e.getX(), e.getY());
        }
    }

    private void updateSdnNodePopupMenu(SdnNode sdnNode) {
        // removeAll drops the items from the previous popup; the physical node item comes first,
        // then a separator and an item for each hosted virtual node.
        this.getSdnNodePopupMenu().removeAll();
        this.getSdnNodePopupMenu().add(this.sdnNodeMenuItem(sdnNode));
        for (VirtualNode virtualNode : sdnNode.getVirtualNodes()) {
            this.getSdnNodePopupMenu().addSeparator();
            this.getSdnNodePopupMenu().add(this.virtualNodeMenuItem(virtualNode));
        }
    }

    /**
     * Uses a green icon when the node is selected, yellow when it hosts at least one virtual node
     * and grey otherwise. The text shows capacity with the used amount, capacity minus available,
     * in parentheses: CPU 8 with 5 available shows 8(3). Servers also list storage, and any other
     * node type leaves the text null. No name is set, which is how actionPerformed tells this item
     * apart from virtual ones.
     */
    private JMenuItem sdnNodeMenuItem(SdnNode sdnNode) {

        Icon icon = null;
        if (sdnNode.isSelected()) {
            icon = sdnNode.getGreenIcon();
        } else if (sdnNode.getVirtualNodes().size() != 0) {
            icon = sdnNode.getYellowIcon();
        } else {
            icon = sdnNode.getGreyIcon();
        }
        String text = null;
        if (sdnNode instanceof SdnRouter || sdnNode instanceof SdnSwitch) {
            text = "<html><b>" + sdnNode.getNetworkName() + ": </b>" + sdnNode.getName() +
                    "<br><b>OS: </b>" + sdnNode.getOS() + "<br><b>CPU: </b>" + sdnNode.getCPU() +
                    "(" + (sdnNode.getCPU() - sdnNode.getAvailableCPU()) + ") <b>RAM: </b>" +
                    sdnNode.getRAM() + "(" + (sdnNode.getRAM() - sdnNode.getAvailableRAM()) +
                    ") </html>";
        } else if (sdnNode instanceof SdnServer) {
            text = "<html><b>" + sdnNode.getNetworkName() + ": </b>" + sdnNode.getName() +
                    "<br><b>OS: </b>" + sdnNode.getOS() + "<br><b>CPU: </b>" + sdnNode.getCPU() +
                    "(" + (sdnNode.getCPU() - sdnNode.getAvailableCPU()) + ") <b>RAM: </b>" +
                    sdnNode.getRAM() + "(" + (sdnNode.getRAM() - sdnNode.getAvailableRAM()) +
                    ")  <b>STORAGE: </b>" + sdnNode.getStorage() + "(" +
                    (sdnNode.getStorage() - sdnNode.getAvailableStorage()) + ")</html>";
        }

        final JMenuItem sdnNodeMenuItem = new JMenuItem();
        sdnNodeMenuItem.setIcon(icon);
        sdnNodeMenuItem.setText(text);
        // Every item, physical or virtual, reports to this same actionPerformed.
        sdnNodeMenuItem.addActionListener(this);

        return sdnNodeMenuItem;
    }

    /**
     * Virtual node items use a green icon when selected and yellow otherwise; they list only the
     * node's own CPU, RAM and, for machines, storage, with no used amounts.
     */
    private JMenuItem virtualNodeMenuItem(VirtualNode virtualNode) {

        Icon icon = null;
        if (virtualNode.isSelected()) {
            icon = virtualNode.getGreenIcon();
        } else {
            icon = virtualNode.getYellowIcon();
        }
        String text = null;
        if (virtualNode instanceof VirtualRouter || virtualNode instanceof VirtualSwitch) {
            text = "<html><b>" + virtualNode.getNetworkName() + ": </b>" + virtualNode.getName() +
                    "<br><b>OS: </b>" + virtualNode.getOS() + "<br><b>CPU: </b>" +
                    virtualNode.getCPU() + " <b>RAM: </b>" + virtualNode.getRAM() + "</html>";
        } else if (virtualNode instanceof VirtualMachine) {
            text = "<html><b>" + virtualNode.getNetworkName() + ": </b>" + virtualNode.getName() +
                    "<br><b>OS: </b>" + virtualNode.getOS() + "<br><b>CPU: </b>" +
                    virtualNode.getCPU() + " <b>RAM: </b>" + virtualNode.getRAM() +
                    " <b>STORAGE: </b>" + virtualNode.getStorage() + "</html>";
        }

        final JMenuItem virtualNodeMenuItem = new JMenuItem();
        virtualNodeMenuItem.setName(virtualNode.getName() + "-" + virtualNode.getNetworkName()); // name-networkName, parsed in actionPerformed
        virtualNodeMenuItem.setIcon(icon);
        virtualNodeMenuItem.setText(text);
        virtualNodeMenuItem.addActionListener(this);

        return virtualNodeMenuItem;
    }

    private void updateSdnLinkPopupMenu(SdnLink sdnLink) {

        this.getSdnLinkPopupMenu().removeAll();
        this.getSdnLinkPopupMenu().add(this.sdnLinkMenuItem(sdnLink));

        // Each hosted virtual link gets its own item after a separator, in the map's iteration
        // order.
        if (sdnLink.getVirtualLinksBWbackupFlags().size() > 0) {
            for (Map.Entry<VirtualLink, BWbackupFlag> virtualLinkBWbackupFlag : sdnLink.getVirtualLinksBWbackupFlags().entrySet()) {
                this.getSdnLinkPopupMenu().addSeparator();
                this.getSdnLinkPopupMenu().add(this.virtualLinkMenuItem(virtualLinkBWbackupFlag));
            }
        }

    }

    /**
     * The text shows bandwidth with the used amount, for example BW 100 with 40 available shows
     * 100(60), followed by the endpoint names and distance. No name is set, so choosing this item
     * selects only the physical link and its endpoints.
     */
    private JMenuItem sdnLinkMenuItem(SdnLink sdnLink) {

        Node firstNode = sdnLink.getFirstNode();
        Node secondNode = sdnLink.getSecondNode();

        final JMenuItem sdnLinkMenuItem = new JMenuItem();
        String text = "<html><b>" + sdnLink.getNetworkName() + ": </b>" + sdnLink.getName() +
                " <b>BW: </b> " + sdnLink.getBW() + "(" +
                (sdnLink.getBW() - sdnLink.getAvailableBW()) + ")<br><b>Endpoints: </b>" +
                firstNode.getName() + "-" + secondNode.getName() + "<br><b>Distance: </b>" +
                sdnLink.getDistance() + "</html>";
        sdnLinkMenuItem.setText(text);
        sdnLinkMenuItem.setIcon(sdnLink.getIcon());
        sdnLinkMenuItem.addActionListener(this);

        return sdnLinkMenuItem;
    }

    /**
     * The entry's value holds the backup flag and the bandwidth shown after Backup; flag 0 is
     * labelled No and 1 Yes, and any other value leaves the item without text.
     */
    private JMenuItem virtualLinkMenuItem(Map.Entry<VirtualLink, BWbackupFlag> virtualLinkBWbackupFlag) {

        VirtualLink virtualLink = virtualLinkBWbackupFlag.getKey();

        Node firstVirtualNode = virtualLink.getFirstNode();
        Node secondVirtualNode = virtualLink.getSecondNode();

        JMenuItem virtualLinkMenuItem = new JMenuItem();
        virtualLinkMenuItem.setIcon(virtualLink.getIcon());
        // The name-networkName form lets actionPerformed find this virtual link again.
        virtualLinkMenuItem.setName(virtualLink.getName() + "-" + virtualLink.getNetworkName());
        String text = null;
        if (virtualLinkBWbackupFlag.getValue().getBackupFlag() == 0) {

            text = "<html><b>" + virtualLink.getNetworkName() + ": </b>" + virtualLink.getName() +
                    " <b>BW:</b> " + virtualLink.getBW() + "<br><b>Endpoints: </b>" +
                    firstVirtualNode.getName() + "-" + secondVirtualNode.getName() +
                    "<br><b>Backup: </b>No <b>BW: </b>" + virtualLinkBWbackupFlag.getValue().getBW() +
                    "</html>";
            virtualLinkMenuItem.setText(text);

        } else if (virtualLinkBWbackupFlag.getValue().getBackupFlag() == 1) {

            text = "<html><b>" + virtualLink.getNetworkName() + ": </b>" + virtualLink.getName() +
                    " <b>BW:</b> " + virtualLink.getBW() + "<br><b>Endpoints: </b>" +
                    firstVirtualNode.getName() + "-" + secondVirtualNode.getName() +
                    "<br><b>Backup: </b>Yes <b>BW: </b>" +
                    virtualLinkBWbackupFlag.getValue().getBW() + "</html>";
            virtualLinkMenuItem.setText(text);
        }
        virtualLinkMenuItem.addActionListener(this);

        return virtualLinkMenuItem;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Clearing every flag first means each choice replaces the previous highlight instead of
        // adding to it.
        this.deselectSdnNetworks();
        this.deselectVirtualNetworks();

        final SdnNode sdnNode = this.getSdnNode();
        final SdnLink sdnLink = this.getSdnLink();
        final JMenuItem sourceMenuItem = (JMenuItem) e.getSource();
        final String sourceMenuItemName = sourceMenuItem.getName();
        // The branch depends on what was picked at popup time; sourceMenuItemName is null for the
        // physical item and set only for virtual ones.
        if (sdnNode != null) {

            sdnNode.setSelected(true);
            // The physical node item has no name, so in that case only the node itself is marked.
            if (sourceMenuItemName != null) {

                VirtualNode virtualNodeToSelect = null;
                for (VirtualNode virtualNode : sdnNode.getVirtualNodes()) {
                    // The match works only if neither name contains a hyphen, since split("-")[0]
                    // and [1] are compared with the name and network name.
                    if (virtualNode.getName().equals(sourceMenuItemName.
                            split("-")[0]) && virtualNode.getNetworkName().
                            equals(sourceMenuItemName.split("-")[1])) {
                        virtualNodeToSelect = virtualNode;
                        break;
                    }
                }

                // This brings the virtual tab named after the network forward and shows the
                // snapshot with the node's timestamp, then searches that network by node number.
                VirtualNetwork virtualNetworkToMap = this.virtualNetwork(virtualNodeToSelect.getNetworkName(), virtualNodeToSelect.getTimeStamp());
                if (virtualNetworkToMap.getTimeStamp() == virtualNodeToSelect.getTimeStamp()) {
                    for (VirtualNode virtualNode : virtualNetworkToMap.getVirtualNodes()) {
                        if (virtualNode.getNumber() == virtualNodeToSelect.getNumber()) {
                            virtualNodeToSelect.setSelected(true);
                            // The hosted copy, the copy in the virtual network and the physical
                            // node that copy points to are all marked.
                            virtualNode.setSelected(true);
                            virtualNode.getSdnNode().setSelected(true);
                            break;
                        }
                    }
                }
            }

        } else if (sdnLink != null) {

            // Selecting a physical link also marks both of its endpoints.
            sdnLink.setSelected(true);
            sdnLink.getFirstNode().setSelected(true);
            sdnLink.getSecondNode().setSelected(true);
            if (sourceMenuItemName != null) {

                String virtualLinkNameToSelect = sourceMenuItemName.split("-")[0];
                String virtualLinkNetworkNameToSelect = sourceMenuItemName.split("-")[1];
                VirtualLink virtualLinkToSelect = null;
                // This entry is chosen by link and network name, as the menu item names it.
                for (Map.Entry<VirtualLink, BWbackupFlag> virtualLinkBWbackupFlag : sdnLink.getVirtualLinksBWbackupFlags().entrySet()) {
                    // The variable keeps the last key tried, so after the loop it holds the match,
                    // or the last entry when no entry matches.
                    virtualLinkToSelect = virtualLinkBWbackupFlag.getKey();
                    if (virtualLinkToSelect.getName().equals(virtualLinkNameToSelect) && virtualLinkToSelect.getNetworkName().equals(virtualLinkNetworkNameToSelect)) {
                        break;
                    }
                }

                // Only this link's network name and timestamp are used here; the link inside the
                // shown network is then found again by name, and it and both of its endpoints are
                // marked.
                VirtualNetwork virtualNetworkToMap = this.virtualNetwork(virtualLinkToSelect.getNetworkName(), virtualLinkToSelect.getTimeStamp());

                for (VirtualLink virtualLink : virtualNetworkToMap.getVirtualLinks()) {
                    if (virtualLink.getName().equals(virtualLinkNameToSelect) && virtualLink.getNetworkName().
                            equals(virtualLinkNetworkNameToSelect)) {
                        virtualLink.setSelected(true);
                        virtualLink.getFirstNode().setSelected(true);
                        virtualLink.getSecondNode().setSelected(true);
                        break;
                    }
                }
            }

        }

        // The repaint lets both views redraw with the new selection flags.
        this.getResultsFrame().getSdnNetworksViewersPanelsTabbedPane().repaint();
        this.getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane().repaint();
    }

    /**
     * Goes through each physical network of each panel and clears its nodes, the virtual nodes
     * each one hosts, and its links.
     */
    private void deselectSdnNetworks() {
        List<SdnNetworkViewersPanel> sdnNetworkVisualizationViewersPanels =
                this.getResultsFrame().getSdnNetworksViewersPanels();
        for (int index = 0; index < sdnNetworkVisualizationViewersPanels.size(); index++) {
            List<SdnNetwork> sdnNetworks =
                    sdnNetworkVisualizationViewersPanels.get(index).getSdnNetworks();
            for (int i = 0; i < sdnNetworks.size(); i++) {
                SdnNetwork sdnNetwork = sdnNetworks.get(i);
                for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
                    sdnNode.setSelected(false);
                    for (VirtualNode virtualNode : sdnNode.getVirtualNodes()) {
                        virtualNode.setSelected(false);
                    }
                }
                for (SdnLink sdnLink : sdnNetwork.getSdnLinks()) {
                    sdnLink.setSelected(false);
                }
            }
        }
    }

    /**
     * Goes through each virtual network of each panel and clears its nodes and links.
     */
    private void deselectVirtualNetworks() {
        List<VirtualNetworkViewersPanel> virtualNetworkVisualizationViewersPanels =
                this.getResultsFrame().getVirtualNetworksViewersPanels();
        for (int index = 0; index < virtualNetworkVisualizationViewersPanels.size(); index++) {
            List<VirtualNetwork> virtualNetworks =
                    virtualNetworkVisualizationViewersPanels.get(index).getVirtualNetworks();
            for (int i = 0; i < virtualNetworks.size(); i++) {
                VirtualNetwork virtualNetwork = virtualNetworks.get(i);
                for (VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
                    virtualNode.setSelected(false);
                }
                for (VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {
                    virtualLink.setSelected(false);
                }
            }
        }

    }

    /**
     * Selects the tab whose title equals the network name and uses that tab index as the index
     * into the panels list, so tab order and list order must match. It then shows the first
     * snapshot whose timestamp equals the given one and returns that network, or null when none
     * matches.
     */
    private VirtualNetwork virtualNetwork(String networkNameToMap, int timestampToMap) {

        JTabbedPane virtualNetworksViewersPanelsTabbedPane =
                this.getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane();
        final int virtualNetworksViewersPanelsTabbedPaneIndex =
                virtualNetworksViewersPanelsTabbedPane.indexOfTab(networkNameToMap);
        virtualNetworksViewersPanelsTabbedPane.setSelectedIndex(
                virtualNetworksViewersPanelsTabbedPaneIndex);
        final VirtualNetworkViewersPanel virtualNetworkVisualizationViewersPanel =
                this.getResultsFrame().
                getVirtualNetworksViewersPanels().get(virtualNetworksViewersPanelsTabbedPaneIndex);
        final List<VirtualNetwork> virtualNetworks =
                virtualNetworkVisualizationViewersPanel.getVirtualNetworks();

        VirtualNetwork virtualNetworkToMap = null;
        for (int index = 0; index < virtualNetworks.size(); index++) {
            if (virtualNetworks.get(index).getTimeStamp() == timestampToMap) {
                virtualNetworkToMap = virtualNetworks.get(index);
                virtualNetworkVisualizationViewersPanel.showGraphicalSnapshot(index);
                break;
            }
        }
        return virtualNetworkToMap;
    }

}
