/*
 * Shows a right-click popup on a JUNG graph of virtual nodes and links. The popup describes the
 * picked element and its hosting SDN node or the SDN links it is mapped onto, and choosing an item
 * highlights related elements across the virtual and SDN result views. handlePopup finds the
 * vertex or edge under the mouse, stores both in fields and rebuilds the matching menu. Every
 * actionable item registers this object as its listener. actionPerformed then reads the stored
 * picks and the chosen item's name, clears all selection flags held by the ResultsFrame panels,
 * sets new ones, switches tabs and snapshots by name and time stamp, and repaints both tabbed
 * panes. The stored picks must still belong to the popup the item came from, because
 * actionPerformed does not pick again.
 */
package frame.options.simulation.results.virtual.graphical;

import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.AbstractPopupGraphMousePlugin;

import frame.options.simulation.results.ResultsFrame;
import frame.options.simulation.results.sdn.graphical.SdnNetworkViewersPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import javax.swing.Icon;
import javax.swing.ImageIcon;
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

public class VirtualNetworkPlugin extends AbstractPopupGraphMousePlugin implements ActionListener{

    /**
     * Names given to menu items through setName, so that actionPerformed can tell which item fired
     * by comparing names. The network-wide ones also appear as the item's bold text, so changing a
     * string here changes both the label and the match.
     */
    public static final String ALL_VIRTUAL_LINK = "All Virtual Link";
    public static final String ALL_NO_BACKUP_VIRTUAL_LINK = "All No Backup Virtual Link";
    public static final String ALL_BACKUP_VIRTUAL_LINK = "All Backup Virtual Link";
    public static final String ALL_VIRTUAL_NETWORK = "All Virtual Network";
    public static final String ALL_NO_BACKUP_VIRTUAL_NETWORK = "All No Backup Virtual Network";
    public static final String ALL_BACKUP_VIRTUAL_NETWORK = "All Backup Virtual Network";
    
    /**
     * Vertex found under the mouse by the latest handlePopup, or null when there was none.
     * actionPerformed relies on it to know which node the chosen item refers to.
     */
    private VirtualNode virtualNode;
    /**
     * Created once in the constructor, then emptied and refilled on each popup over a node.
     */
    private JPopupMenu virtualNodePopupMenu;
    /**
     * Edge found under the mouse by the latest handlePopup, or null. It is overwritten together
     * with virtualNode on every popup, so at most the one just shown is remembered.
     */
    private VirtualLink virtualLink;
    private JPopupMenu virtualLinkPopupMenu;
    /**
     * Source of the viewer panels, network lists and tabbed panes that the selection and lookup
     * methods read and switch.
     */
    private ResultsFrame resultsFrame;
    
    public VirtualNode getVirtualNode(){
        return virtualNode;
    }

    public void setVirtualNode(VirtualNode virtualNode){
        this.virtualNode = virtualNode;
    }

    public JPopupMenu getVirtualNodePopupMenu(){
        return virtualNodePopupMenu;
    }

    public void setVirtualNodePopupMenu(JPopupMenu virtualNodePopupMenu){
        this.virtualNodePopupMenu = virtualNodePopupMenu;
    }

    public VirtualLink getVirtualLink(){
        return virtualLink;
    }

    public void setVirtualLink(VirtualLink virtualLink){
        this.virtualLink = virtualLink;
    }

    public JPopupMenu getVirtualLinkPopupMenu(){
        return virtualLinkPopupMenu;
    }

    public void setVirtualLinkPopupMenu(JPopupMenu virtualLinkPopupMenu){
        this.virtualLinkPopupMenu = virtualLinkPopupMenu;
    }

    public ResultsFrame getResultsFrame(){
        return resultsFrame;
    }

    public void setResultsFrame(ResultsFrame resultsFrame){
        this.resultsFrame = resultsFrame;
    }

    /**
     * Passes the right-button mask to the base plugin as its modifiers and creates the two
     * reusable menus, so that handlePopup never meets a null menu.
     */
    public VirtualNetworkPlugin(ResultsFrame resultsFrame){
        super(MouseEvent.BUTTON3_MASK);
        setResultsFrame(resultsFrame);
        setVirtualNodePopupMenu(new JPopupMenu());
        setVirtualLinkPopupMenu(new JPopupMenu());
    }

    @Override
    protected void handlePopup(MouseEvent mouseEvent){
        
        // The plugin must be attached to a VisualizationViewer over Node and Link. The cast is
        // unchecked, so a viewer with other type parameters is not caught here.
        VisualizationViewer<Node, Link> visualizationViewer = (VisualizationViewer<Node, Link>)mouseEvent.getSource();
        
        // Casting a null pick is harmless, but a vertex that is not a VirtualNode would throw
        // ClassCastException. The graph shown must therefore hold only virtual nodes.
        VirtualNode virtualNode = (VirtualNode)visualizationViewer.getPickSupport().getVertex(
                visualizationViewer.getGraphLayout(),
                        mouseEvent.getPoint().getX(),
                                mouseEvent.getPoint().getY());
        
        // Both picks are stored before either menu is shown, so a click on empty space resets both
        // fields to null and shows nothing.
        setVirtualNode(virtualNode);
        
        VirtualLink virtualLink = (VirtualLink)visualizationViewer.getPickSupport().getEdge(
                visualizationViewer.getGraphLayout(),
                        mouseEvent.getPoint().getX(),
                                mouseEvent.getPoint().getY());
        
        setVirtualLink(virtualLink);
        
        // A node wins when the point hits both a vertex and an edge, and in that case the link
        // menu is not built.
        if (virtualNode != null){
            updateVirtualNodePopupMenu(virtualNode);
            getVirtualNodePopupMenu().show(visualizationViewer, mouseEvent.getX(), mouseEvent.getY());
        }else if (virtualLink != null){
            updateVirtualLinkPopupMenu(virtualLink);
            getVirtualLinkPopupMenu().show(visualizationViewer, mouseEvent.getX(), mouseEvent.getY());
        }
    }
    
    private void updateVirtualNodePopupMenu(VirtualNode virtualNode){
        
        // The menu object is reused, so earlier items must be removed. Otherwise each popup would
        // append to the last one.
        getVirtualNodePopupMenu().removeAll();
        getVirtualNodePopupMenu().add(virtualNodeMenuItem(virtualNode));
        
        // Only a node mapped onto an SDN node gets the host description and the network-wide item.
        // An unmapped node's menu holds just its own line.
        if (virtualNode.getSdnNode() != null){
            
            getVirtualNodePopupMenu().addSeparator();
            getVirtualNodePopupMenu().add(sdnNodeMenuItem(virtualNode));
            
            getVirtualNodePopupMenu().addSeparator();
            getVirtualNodePopupMenu().add(allVirtualNetworkMenuItem(virtualNode));
        }
    }
    
    /**
     * Icon priority: a selected node is green, an unmapped one grey, and a mapped but unselected
     * one yellow. The item gets no name, so choosing it leads actionPerformed into the single-node
     * branch.
     */
    private JMenuItem virtualNodeMenuItem(VirtualNode virtualNode){
        
        Icon icon = null;
        
        if (virtualNode.isSelected()){
            icon = virtualNode.getGreenIcon();
        }else if (virtualNode.getSdnNode() != null){
            icon = virtualNode.getYellowIcon(); 
        }else{
            icon = virtualNode.getGreyIcon();
        }
        
        String text = null;
        
        // Routers and switches show OS, CPU and RAM, and machines add storage. For any other
        // subtype the text stays null and the item shows only its icon.
        if (virtualNode instanceof VirtualRouter || virtualNode instanceof VirtualSwitch){
            
            text = "<html><b>" + virtualNode.getNetworkName() + ": </b>" + virtualNode.getName() +
                    "<br><b>OS: </b>" + virtualNode.getOS() + "<br><b>CPU: </b>" +
                    virtualNode.getCPU() + " <b>RAM: </b>" + virtualNode.getRAM() + "</html>";
            
        }else if (virtualNode instanceof VirtualMachine){
            
            text = "<html><b>" + virtualNode.getNetworkName() + ": </b>" + virtualNode.getName() +
                    "<br><b>OS: </b>" + virtualNode.getOS() + "<br><b>CPU: </b>" +
                    virtualNode.getCPU() + " <b>RAM: </b>" + virtualNode.getRAM() +
                    " <b>STORAGE: </b>" + virtualNode.getStorage() + "</html>";
        }
        
        JMenuItem menuItem = new JMenuItem();
        menuItem.setIcon(icon);
        menuItem.setText(text);
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Called only when the node has an SDN host. The figures in parentheses are capacity minus
     * available, meaning the amount in use. For example, CPU 16 with 10 available prints as
     * "16(6)".
     */
    private JMenuItem sdnNodeMenuItem(VirtualNode virtualNode){
        
        Icon icon = null;
        SdnNode sdnNode = virtualNode.getSdnNode();
        
        // The host's icon follows the virtual node's selection flag, not the host's own, so it
        // turns green together with the virtual node line above it.
        if (virtualNode.isSelected()){
            icon = sdnNode.getGreenIcon();
        }else{
            icon = sdnNode.getYellowIcon();
        }
        
        String text = null;
        
        // Routers and switches show CPU and RAM use, and servers add storage use. Another SdnNode
        // subtype leaves the text null.
        if (sdnNode instanceof SdnRouter || sdnNode instanceof SdnSwitch){
            
            text = "<html><b>" + sdnNode.getNetworkName() + ": </b>" + sdnNode.getName() +
                    "<br><b>OS: </b>" + sdnNode.getOS() + "<br><b>CPU: </b>" + sdnNode.getCPU() +
                    "(" + (sdnNode.getCPU() - sdnNode.getAvailableCPU()) + ") <b>RAM: </b>" +
                    sdnNode.getRAM() + "(" + (sdnNode.getRAM() - sdnNode.getAvailableRAM()) +
                    ")</html>";
            
        }else if (sdnNode instanceof SdnServer){
            
            text = "<html><b>" + sdnNode.getNetworkName() + ": </b>" + sdnNode.getName() +
                    "<br><b>OS: </b>" + sdnNode.getOS() + "<br><b>CPU: </b>" + sdnNode.getCPU() +
                    "(" + (sdnNode.getCPU() - sdnNode.getAvailableCPU()) + ") <b>RAM: </b>" +
                    sdnNode.getRAM() + "(" + (sdnNode.getRAM() - sdnNode.getAvailableRAM()) +
                    ") <b>STORAGE: </b>" + sdnNode.getStorage() + "(" +
                    (sdnNode.getStorage() - sdnNode.getAvailableStorage()) + ")</html>";
        }
        
        JMenuItem menuItem = new JMenuItem();
        menuItem.setIcon(icon);
        menuItem.setText(text);
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Named ALL_VIRTUAL_NETWORK, so choosing it selects every element of this virtual network that
     * sits on the same SDN network as this node's host.
     */
    private JMenuItem allVirtualNetworkMenuItem(VirtualNode virtualNode){
        
        JMenuItem menuItem = new JMenuItem();
        menuItem.setName(ALL_VIRTUAL_NETWORK);
        menuItem.setIcon(virtualNode.getGreyIcon());
        menuItem.setText("<html><b>"+ALL_VIRTUAL_NETWORK+"</b></html>");
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Builds one of three layouts. A link with no SDN links and both endpoints hosted gets a
     * non-actionable note. A mapped link gets the network item and then a primary group and a
     * backup group. Any other link gets only its description.
     */
    private void updateVirtualLinkPopupMenu(VirtualLink virtualLink){
        
        // Both endpoints are cast to VirtualNode, and their hosts may be null when the nodes are
        // unmapped.
        VirtualNode firstVirtualNode = (VirtualNode)virtualLink.getFirstNode();
        VirtualNode secondVirtualNode = (VirtualNode)virtualLink.getSecondNode();
        SdnNode firstSdnNode = firstVirtualNode.getSdnNode();
        SdnNode secondSdnNode = secondVirtualNode.getSdnNode();
        
        getVirtualLinkPopupMenu().removeAll();
        getVirtualLinkPopupMenu().add(virtualLinkMenuItem(virtualLink));
        
        // The note built by sdnLinkMenuItem(null, ...) gets no listener and no name, so it only
        // informs and cannot be chosen.
        if (virtualLink.getSdnLinksBWbackupFlags().size() == 0 && firstSdnNode != null && secondSdnNode != null){
            
            getVirtualLinkPopupMenu().addSeparator();
            getVirtualLinkPopupMenu().add(sdnLinkMenuItem(null, virtualLink));
            
        }else if (virtualLink.getSdnLinksBWbackupFlags().size() != 0){
            
            LinkedHashMap<SdnLink, BWbackupFlag> sdnLinks = virtualLink.getSdnLinksBWbackupFlags();
            
            // Two ordered maps split the SDN links by backup flag. The LinkedHashMap keeps the
            // order of the link's own map, so menu items follow that order.
            LinkedHashMap<SdnLink, BWbackupFlag> noBackupSdnLinks = new LinkedHashMap<>();
            LinkedHashMap<SdnLink, BWbackupFlag> backupSdnLinks = new LinkedHashMap<>();
            
            getVirtualLinkPopupMenu().addSeparator();
            getVirtualLinkPopupMenu().add(allVirtualNetworkMenuItem(virtualLink));
            
            if (sdnLinks.size() != 0){
                
                for (Iterator<Entry<SdnLink, BWbackupFlag>> iterator 
                        = virtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext();){
                    
                    Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
                    
                    // Flag 0 marks a primary SDN link and flag 1 a backup one. Entries with any
                    // other flag go into neither group and are not listed.
                    if (anotherEntry.getValue().getBackupFlag() == 0){
                        noBackupSdnLinks.put(anotherEntry.getKey(), anotherEntry.getValue());
                    }else if (anotherEntry.getValue().getBackupFlag() == 1){
                        backupSdnLinks.put(anotherEntry.getKey(), anotherEntry.getValue());
                    }
                }
            }
            
            // Primary group: a header with the summed primary distance, one item per primary SDN
            // link, and then a primary network-wide item, each preceded by a separator.
            if (noBackupSdnLinks.size() != 0){
                
                getVirtualLinkPopupMenu().addSeparator();
                getVirtualLinkPopupMenu().add(normalVirtualLinkMenuItem(virtualLink));
                
                for (Iterator<Entry<SdnLink, BWbackupFlag>> iterator = noBackupSdnLinks.entrySet().iterator(); iterator.hasNext(); ){
                    
                    getVirtualLinkPopupMenu().addSeparator();
                    getVirtualLinkPopupMenu().add(sdnLinkMenuItem(iterator.next(), virtualLink));
                }
                            
                getVirtualLinkPopupMenu().addSeparator();
                getVirtualLinkPopupMenu().add(normalAllVirtualNetworkMenuItem(virtualLink));
            }
            
            // Backup group, built the same way as the primary one but from flag-1 entries and with
            // the backup header and network item.
            if (backupSdnLinks.size() != 0){
                
                getVirtualLinkPopupMenu().addSeparator();
                getVirtualLinkPopupMenu().add(backupVirtualLinkMenuItem(virtualLink));
                
                for (Iterator<Entry<SdnLink, BWbackupFlag>> iterator = backupSdnLinks.entrySet().iterator(); iterator.hasNext(); ){
                    
                    getVirtualLinkPopupMenu().addSeparator();
                    getVirtualLinkPopupMenu().add(sdnLinkMenuItem(iterator.next(), virtualLink));
                }
                
                getVirtualLinkPopupMenu().addSeparator();
                getVirtualLinkPopupMenu().add(backupAllVirtualNetworkMenuItem(virtualLink));
            }
        }
    }
    
    /**
     * The description item is named ALL_VIRTUAL_LINK, so choosing it selects every SDN link
     * carrying this virtual link whatever its flag. Host names are added in green only when both
     * endpoints are hosted.
     */
    private JMenuItem virtualLinkMenuItem(VirtualLink virtualLink){
        
        VirtualNode firstNode = (VirtualNode)virtualLink.getFirstNode();
        VirtualNode secondNode = (VirtualNode)virtualLink.getSecondNode();
        
        JMenuItem menuItem = new JMenuItem();
        
        if (firstNode.getSdnNode() != null && secondNode.getSdnNode() != null){
        
            menuItem.setText("<html><b>" + virtualLink.getNetworkName() + ": </b>" +
                    virtualLink.getName() + " <b>BW: </b> " + virtualLink.getBW() +
                    "<br><b>Endpoint 1: </b>" + firstNode.getName() + " (<FONT COLOR=\"green\">" +
                    firstNode.getSdnNode().getName() + "</FONT>)<br><b>Endpoint 2: </b>" +
                    secondNode.getName() + " (<FONT COLOR=\"green\">" +
                    secondNode.getSdnNode().getName() + "</FONT>)</html>");
        }else{
            
            menuItem.setText("<html><b>" + virtualLink.getNetworkName() + ": </b>" +
                    virtualLink.getName() + " <b>BW: </b> " + virtualLink.getBW() +
                    "<br><b>Endpoint 1: </b>" + firstNode.getName() + "<br><b>Endpoint 2: </b>" +
                    secondNode.getName() + "</html>");
        }
        
        menuItem.setName(ALL_VIRTUAL_LINK);
        menuItem.setIcon(virtualLink.getIcon());
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    private JMenuItem allVirtualNetworkMenuItem(VirtualLink virtualLink){
        
        JMenuItem menuItem = new JMenuItem();
        menuItem.setName(ALL_VIRTUAL_NETWORK);
        menuItem.setIcon(virtualLink.getIcon());
        menuItem.setText("<html><b>"+ALL_VIRTUAL_NETWORK+"</b></html>");
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Sums the distances of the flag-0 SDN links only. For example, primaries of 30 and 45 plus a
     * backup of 50 give 75. The sum is kept as an int, so each distance must fit that type.
     */
    private JMenuItem normalVirtualLinkMenuItem(VirtualLink virtualLink){
        
        int distanceTotal = 0;
        
        for (Iterator<Entry<SdnLink, BWbackupFlag>> iterator 
                = virtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext(); ){
            
            Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
            
            if (anotherEntry.getValue().getBackupFlag() == 0){
                distanceTotal = distanceTotal + anotherEntry.getKey().getDistance();
            }
        }
        
        JMenuItem menuItem = new JMenuItem();
        
        menuItem.setText("<html><b>" + virtualLink.getNetworkName() + ": </b>" +
                virtualLink.getName() + "<br><b>Endpoints: </b>" +
                virtualLink.getFirstNode().getName() + "-" + virtualLink.getSecondNode().getName() +
                "<br><b>Backup: </b> No <b>BW: </b> " + virtualLink.getBW() + " <b>Distance: </b> " +
                distanceTotal + "</html>");
        
        // ALL_NO_BACKUP_VIRTUAL_LINK makes actionPerformed select only the primary SDN links of
        // this virtual link.
        menuItem.setName(ALL_NO_BACKUP_VIRTUAL_LINK);
        menuItem.setIcon(virtualLink.getIcon());
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Named ALL_NO_BACKUP_VIRTUAL_NETWORK, so choosing it selects this virtual network and only
     * those SDN links that carry its links as primaries.
     */
    private JMenuItem normalAllVirtualNetworkMenuItem(VirtualLink virtualLink){
        
        JMenuItem menuItemAllNetwork = new JMenuItem();
        menuItemAllNetwork.setName(ALL_NO_BACKUP_VIRTUAL_NETWORK);
        menuItemAllNetwork.setIcon(virtualLink.getIcon());
        menuItemAllNetwork.setText("<html><b>"+ALL_NO_BACKUP_VIRTUAL_NETWORK+"</b></html>");
        menuItemAllNetwork.addActionListener(this);
        
        return menuItemAllNetwork;
    }
    
    /**
     * Mirrors the primary header but sums flag-1 distances into a double. The total therefore
     * prints with a decimal part, for example 50.0, while the primary header prints a whole
     * number.
     */
    private JMenuItem backupVirtualLinkMenuItem(VirtualLink virtualLink){
        
        double distanceTotal = 0;
        
        for (Iterator<Entry<SdnLink, BWbackupFlag>> iterator 
                = virtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext(); ){
            
            Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
            
            if (anotherEntry.getValue().getBackupFlag() == 1){
                distanceTotal = distanceTotal + anotherEntry.getKey().getDistance();
            }
        }
        
        JMenuItem menuItem = new JMenuItem();
        
        menuItem.setText("<html><b>" + virtualLink.getNetworkName() + ": </b>" +
                virtualLink.getName() + "<br><b>Endpoints: </b>" +
                virtualLink.getFirstNode().getName() + "-" + virtualLink.getSecondNode().getName() +
                "<br><b>Backup: </b> Yes <b>BW: </b> " + virtualLink.getBW() + " <b>Distance: </b> " +
                distanceTotal + "</html>");
        
        // ALL_BACKUP_VIRTUAL_LINK makes actionPerformed select only the backup SDN links of this
        // virtual link.
        menuItem.setName(ALL_BACKUP_VIRTUAL_LINK);
        menuItem.setIcon(virtualLink.getIcon());
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Named ALL_BACKUP_VIRTUAL_NETWORK, the backup counterpart of the primary network-wide item.
     */
    private JMenuItem backupAllVirtualNetworkMenuItem(VirtualLink virtualLink){
        
        JMenuItem menuItem = new JMenuItem();
        menuItem.setName(ALL_BACKUP_VIRTUAL_NETWORK);
        menuItem.setIcon(virtualLink.getIcon());
        menuItem.setText("<html><b>"+ALL_BACKUP_VIRTUAL_NETWORK+"</b></html>");
        menuItem.addActionListener(this);
        
        return menuItem;
    }
    
    /**
     * Builds an actionable item for one SDN link entry, or a plain note naming the two host
     * networks when the entry is null. The first BW shows capacity with the amount in use in
     * parentheses. The second BW is the value stored in this virtual link's flag entry for that
     * SDN link.
     */
    private JMenuItem sdnLinkMenuItem(Entry<SdnLink, BWbackupFlag> selectEntry, VirtualLink virtualLink){
        
        VirtualNode firstVirtualEndpoint = (VirtualNode)virtualLink.getFirstNode();
        VirtualNode secondVirtualEndpoint = (VirtualNode)virtualLink.getSecondNode();
        SdnNode firstSdnEndpoint = firstVirtualEndpoint.getSdnNode();
        SdnNode secondSdnEndpoint = secondVirtualEndpoint.getSdnNode();
        
        Icon icon = null;
        String name = null;
        String text = null;
        JMenuItem menuItem = new JMenuItem();
        
        // Only this branch sets a name and a listener. The null-entry note keeps a null name and
        // cannot be chosen.
        if (selectEntry != null){
            
            SdnLink sdnLink = selectEntry.getKey();
            SdnNode firstSdnNode = (SdnNode)sdnLink.getFirstNode();
            SdnNode secondSdnNode = (SdnNode)sdnLink.getSecondNode();

            icon = sdnLink.getIcon();
            // "<link name>-<network name>", split again in actionPerformed to find the link
            name = sdnLink.getName()+"-"+sdnLink.getNetworkName();
            text = "<html><b>" + sdnLink.getNetworkName() + ": </b>" + sdnLink.getName() +
                    " <b>BW: </b>" + sdnLink.getBW() + "(" +
                    (sdnLink.getBW() - sdnLink.getAvailableBW()) + ")";

            text = text+"<br><b>Endpoints: </b>";

            // An end of the SDN link is coloured green when its number equals either host node's
            // number, so the ends touching a host stand out. For example, a path A-B-C between
            // hosts A and C shows "A-B" with A green and "B-C" with C green.
            if (firstSdnNode.getNumber() == firstSdnEndpoint.getNumber() || firstSdnNode.getNumber() == secondSdnEndpoint.getNumber()){
                text =text+"<FONT COLOR=\"green\">"+firstSdnNode.getName()+"</FONT>";
            }else{
                text = text+firstSdnNode.getName();
            }

            text = text+"-";

            if (secondSdnNode.getNumber() == firstSdnEndpoint.getNumber() || secondSdnNode.getNumber() == secondSdnEndpoint.getNumber()){
                text = text+"<FONT COLOR=\"green\">"+secondSdnNode.getName()+"</FONT>";
            }else{
                text = text+secondSdnNode.getName();
            }
            
            // The last line depends on the backup flag. For a flag other than 0 or 1 nothing is
            // appended, including the closing tag.
            if (selectEntry.getValue().getBackupFlag() == 0){
                text = text+"<br><b>Backup: </b>No <b>BW: </b>"+selectEntry.getValue().getBW()+" <b>Distance:</b> "+sdnLink.getDistance()+"</html>";
            }else if (selectEntry.getValue().getBackupFlag() == 1){
                text = text+"<br><b>Backup: </b>Yes <b>BW: </b>"+selectEntry.getValue().getBW()+" <b>Distance:</b> "+sdnLink.getDistance()+"</html>";
            }
            
            menuItem.addActionListener(this);
            
        }else{
            
            // The icon is loaded from the classpath resource /icons/physicalLink.png, which must
            // be packaged with the classes.
            icon = new ImageIcon(getClass().getResource("/icons/physicalLink.png"));
            text = "<html><b>Link between</b> " + firstSdnEndpoint.getNetworkName() + " <b>and</b> " +
                    secondSdnEndpoint.getNetworkName() + "</html>";
        }
        
        // Set after the branch so that both cases share one path. In the note case the name stays
        // null.
        menuItem.setIcon(icon);
        menuItem.setName(name);
        menuItem.setText(text);
        
        return menuItem;
    }
    
    /**
     * Clears all selections first, so only the highlights for this choice remain. It then branches
     * on the item: a network-wide item from either menu, any other node item, or a link item, with
     * the link case split further by name.
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent){
        
        // Clearing must come before any setSelected below. Otherwise highlights from an earlier
        // choice would remain mixed with the new ones.
        deSelectSdnNetworks();
        deSelectVirtualNetworks();
        
        // Taken from the fields set by the last handlePopup, not from the item, so they describe
        // the element the popup was opened on.
        VirtualNode pickedVirtualNode = getVirtualNode();
        VirtualLink pickedVirtualLink = getVirtualLink();
        
        JMenuItem jMenuItem = (JMenuItem)actionEvent.getSource();
        String nameMenuItem = jMenuItem.getName();
        
        // The node and link menus both carry this item. The picked node is tried first for names
        // and time stamp, and the picked link second.
        if (nameMenuItem != null && nameMenuItem.equals(ALL_VIRTUAL_NETWORK)){
            
            String virtualNetworkName = null;
            String sdnNetworkName = null;
            // The value -1 stays only when neither condition below holds. No snapshot is then
            // likely to match, and the lookups return null.
            int timeStamp = -1;
            
            if (pickedVirtualNode != null && pickedVirtualNode.getSdnNode() != null){
                virtualNetworkName = pickedVirtualNode.getNetworkName();
                sdnNetworkName = pickedVirtualNode.getSdnNode().getNetworkName();
                timeStamp = pickedVirtualNode.getTimeStamp();
                
            }else if (pickedVirtualLink != null && pickedVirtualLink.getSdnLinksBWbackupFlags().size() > 0){
                virtualNetworkName = pickedVirtualLink.getNetworkName();
                Iterator<Entry<SdnLink, BWbackupFlag>> auxiliaryIterator 
                        = pickedVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator();
                sdnNetworkName = auxiliaryIterator.next().getKey().getNetworkName();
                timeStamp = pickedVirtualLink.getTimeStamp();
            }
            
            // Also switches the virtual tabbed pane to this network's tab before the snapshot is
            // searched.
            VirtualNetwork virtualNetwork = virtualNetworkByTimeStamp(virtualNetworkName, timeStamp);
            
            for (Iterator<VirtualNode> iterator = virtualNetwork.getVirtualNodes().iterator(); iterator.hasNext(); ){
                VirtualNode anotherVirtualNode = iterator.next();
                // A node with no SDN host is left out.
                if (anotherVirtualNode.getSdnNode() != null && anotherVirtualNode.getSdnNode().getNetworkName().equals(sdnNetworkName)){
                    anotherVirtualNode.setSelected(true);
                }
            }
            
            // A virtual link counts as part of the mapping when the first SDN link in its map
            // belongs to the same SDN network. Such a link is selected together with both its
            // endpoints.
            for (Iterator<VirtualLink> iterator = virtualNetwork.getVirtualLinks().iterator(); iterator.hasNext(); ){
                VirtualLink anotherVirtualLink = iterator.next();
                if (anotherVirtualLink.getSdnLinksBWbackupFlags().size() > 0){
                    Iterator<Entry<SdnLink, BWbackupFlag>> auxiliaryIterator 
                            = anotherVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator();
                    if (sdnNetworkName.equals(auxiliaryIterator.next().getKey().getNetworkName())){
                        anotherVirtualLink.setSelected(true);
                        anotherVirtualLink.getFirstNode().setSelected(true);
                        anotherVirtualLink.getSecondNode().setSelected(true);
                    }
                }
            }
            
            // Also switches the SDN tabbed pane and shows the snapshot with this time stamp.
            SdnNetwork sdnNetwork = sdnNetworkByTimeStamp(sdnNetworkName, timeStamp);
            
            // Only when the popup was on a node is the host selected in the SDN view. The host is
            // matched by number within the snapshot, and the copy of the picked node among the
            // host's virtual nodes is selected too.
            if (pickedVirtualNode != null){
                
                sdnNodeLoop: for (Iterator<SdnNode> iterator = sdnNetwork.getSdnNodes().iterator(); iterator.hasNext(); ){
                    SdnNode anotherSdnNode = iterator.next();
                    
                    if (anotherSdnNode.getNumber() == pickedVirtualNode.getSdnNode().getNumber()){

                        anotherSdnNode.setSelected(true);

                        for (Iterator<VirtualNode> auxiliaryIterator = anotherSdnNode.getVirtualNodes().iterator(); auxiliaryIterator.hasNext(); ){
                            VirtualNode anotherVirtualNode = auxiliaryIterator.next();
                            
                            if (pickedVirtualNode.getNumber() == anotherVirtualNode.getNumber()){
                                anotherVirtualNode.setSelected(true);
                                // Both exits leave the outer loop, because numbers identify a
                                // single host and nothing remains to search once it is found.
                                break  sdnNodeLoop;
                            }
                        }
                        break sdnNodeLoop;
                    }
                }
            }
            
            // Each SDN link carrying any virtual link of this network name is selected with its
            // end nodes and that virtual link. Only the network name is compared, and the loop
            // stops at the first match per SDN link.
            for (Iterator<SdnLink> iterator = sdnNetwork.getSdnLinks().iterator(); iterator.hasNext(); ){
                SdnLink anotherSdnLink = iterator.next();
                
                virtualLinkLoop: for (Iterator<Entry<VirtualLink, BWbackupFlag>> auxiliaryIterator 
                        = anotherSdnLink.getVirtualLinksBWbackupFlags().entrySet().iterator(); auxiliaryIterator.hasNext(); ){
                    
                    VirtualLink anotherVirtualLink = auxiliaryIterator.next().getKey();
                    
                    if (virtualNetworkName.equals(anotherVirtualLink.getNetworkName())){
                        anotherSdnLink.setSelected(true);
                        anotherSdnLink.getFirstNode().setSelected(true);
                        anotherSdnLink.getSecondNode().setSelected(true);
                        anotherVirtualLink.setSelected(true);
                        break virtualLinkLoop;
                    }
                }
            }
            
        }else if (getVirtualNode() != null){

            pickedVirtualNode.setSelected(true);
            
            if (pickedVirtualNode.getSdnNode() != null){
                
                SdnNode pickedSdnNode = pickedVirtualNode.getSdnNode();
                
                String sdnNetworkName = pickedSdnNode.getNetworkName();
                int timeStamp = pickedVirtualNode.getTimeStamp();
                
                // Only the SDN pane is switched here. The virtual tab is not changed, because
                // virtualNetworkByTimeStamp is not called.
                SdnNetwork sdnNetwork = sdnNetworkByTimeStamp(sdnNetworkName, timeStamp);
                
                sdnNodeLoop: for (Iterator<SdnNode> iterator = sdnNetwork.getSdnNodes().iterator(); iterator.hasNext(); ){
                    SdnNode anotherSdnNode = iterator.next();
                    
                    if (anotherSdnNode.getNumber() == pickedSdnNode.getNumber()){

                        anotherSdnNode.setSelected(true);

                        for (Iterator<VirtualNode> auxiliaryIterator = anotherSdnNode.getVirtualNodes().iterator(); auxiliaryIterator.hasNext(); ){
                            VirtualNode anotherVirtualNode = auxiliaryIterator.next();
                            
                            if (pickedVirtualNode.getNumber() == anotherVirtualNode.getNumber()){
                                anotherVirtualNode.setSelected(true);
                                break  sdnNodeLoop;
                            }
                        }
                        break sdnNodeLoop;
                    }
                }
            }
            
        }else if (getVirtualLink() != null){

            // The picked link and its endpoints are always selected. SDN-side highlighting needs
            // the link to be mapped.
            pickedVirtualLink.setSelected(true);
            pickedVirtualLink.getFirstNode().setSelected(true);
            pickedVirtualLink.getSecondNode().setSelected(true);
            
            if (pickedVirtualLink.getSdnLinksBWbackupFlags().size() > 0){
                
                Iterator<Entry<SdnLink, BWbackupFlag>> iterator = pickedVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator();
                // As in the network-wide case, the first map entry decides which SDN network
                // snapshot is opened.
                String sdnNetworkName = iterator.next().getKey().getNetworkName();
                
                int timeStamp = pickedVirtualLink.getTimeStamp();
                
                SdnNetwork sdnNetwork = sdnNetworkByTimeStamp(sdnNetworkName, timeStamp);
                
                // The labelled block lets the by-name search in the final else leave the whole
                // chain with break menuItemChoice once its link is found.
                menuItemChoice: if (nameMenuItem.equals(ALL_VIRTUAL_LINK)){
                    
                    // Selects every SDN link of this virtual link, whatever its flag, by looking
                    // each key up by number in the snapshot's own link list. The link's end nodes
                    // are selected along with it.
                    for (iterator = pickedVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext(); ){

                        Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
                        SdnLink pickedSdnLink = anotherEntry.getKey();
                        
                        sdnLinkLoop: for (Iterator<SdnLink> auxiliaryIterator = sdnNetwork.getSdnLinks().iterator(); auxiliaryIterator.hasNext(); ){
                            SdnLink anotherSdnLink = auxiliaryIterator.next();
                            
                            if (anotherSdnLink.getNumber() == pickedSdnLink.getNumber()){
                                
                                anotherSdnLink.setSelected(true);
                                anotherSdnLink.getFirstNode().setSelected(true);
                                anotherSdnLink.getSecondNode().setSelected(true);
                                break sdnLinkLoop;
                            }
                        }
                    }
                    
                }else if (nameMenuItem.equals(ALL_NO_BACKUP_VIRTUAL_LINK)){

                    // Same lookup as above, but entries with flag 1 or any other value are
                    // skipped, so only the primary path lights up.
                    for (iterator = pickedVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext(); ){
                        
                        Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
                        SdnLink pickedSdnLink = anotherEntry.getKey();
                        int backupFlag = anotherEntry.getValue().getBackupFlag();
                        
                        if (backupFlag == 0){

                            sdnLinkLoop: for (Iterator<SdnLink> auxiliaryIterator = sdnNetwork.getSdnLinks().iterator(); auxiliaryIterator.hasNext(); ){
                                SdnLink anotherSdnLink = auxiliaryIterator.next();
                                
                                if (anotherSdnLink.getNumber() == pickedSdnLink.getNumber()){
                                    
                                    anotherSdnLink.setSelected(true);
                                    anotherSdnLink.getFirstNode().setSelected(true);
                                    anotherSdnLink.getSecondNode().setSelected(true);
                                    break sdnLinkLoop;
                                }
                            }
                        }
                    }

                }else if (nameMenuItem != null && nameMenuItem.equals(ALL_NO_BACKUP_VIRTUAL_NETWORK)){

                    // Selects the virtual nodes hosted in this SDN network, and the virtual links
                    // whose first SDN link lies there, without filtering by flag. The flag filter
                    // applies to the SDN links below.
                    String virtualNetworkName = pickedVirtualLink.getNetworkName();
                    VirtualNetwork virtualNetwork = virtualNetworkByTimeStamp(virtualNetworkName, timeStamp);
                    
                    for (Iterator<VirtualNode> auxiliaryIterator = virtualNetwork.getVirtualNodes().iterator(); auxiliaryIterator.hasNext(); ){
                        VirtualNode anotherVirtualNode = auxiliaryIterator.next();
                        
                        if (anotherVirtualNode.getSdnNode().getNetworkName().equals(sdnNetworkName)){
                            anotherVirtualNode.setSelected(true);
                        }
                    }
                    
                    for (Iterator<VirtualLink> auxiliaryIterator = virtualNetwork.getVirtualLinks().iterator(); auxiliaryIterator.hasNext(); ){
                        VirtualLink anotherVirtualLink = auxiliaryIterator.next();
                        
                        if (anotherVirtualLink.getSdnLinksBWbackupFlags().size() > 0){
                            Iterator<Entry<SdnLink, BWbackupFlag>> entryIterator 
                                    = anotherVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator();
                            if (sdnNetworkName.equals(entryIterator.next().getKey().getNetworkName())){
                                anotherVirtualLink.setSelected(true);
                                anotherVirtualLink.getFirstNode().setSelected(true);
                                anotherVirtualLink.getSecondNode().setSelected(true);
                            }
                        }
                    }
                    
                    for (Iterator<SdnLink> auxiliaryIterator = sdnNetwork.getSdnLinks().iterator(); auxiliaryIterator.hasNext(); ){
                        SdnLink anotherSdnLink = auxiliaryIterator.next();
                        
                        for (Iterator<Entry<VirtualLink, BWbackupFlag>> entryIterator 
                                = anotherSdnLink.getVirtualLinksBWbackupFlags().entrySet().iterator(); entryIterator.hasNext(); ){
                            
                            Entry<VirtualLink, BWbackupFlag> virtualLinkEntry = entryIterator.next();
                            VirtualLink anotherVirtualLink = virtualLinkEntry.getKey();
                            int backupFlag = virtualLinkEntry.getValue().getBackupFlag();
                            
                            // Only entries flagged 0 count, so an SDN link that carries this
                            // network's links only as backups stays unselected. The break stops at
                            // the first matching virtual link.
                            if (backupFlag == 0){
                                if (virtualNetworkName.equals(anotherVirtualLink.getNetworkName())){
                                    anotherSdnLink.setSelected(true);
                                    anotherSdnLink.getFirstNode().setSelected(true);
                                    anotherSdnLink.getSecondNode().setSelected(true);
                                    anotherVirtualLink.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }

                }else if (nameMenuItem.equals(ALL_BACKUP_VIRTUAL_LINK)){

                    // Backup counterpart of the primary lookup: only flag-1 entries are looked up
                    // and selected.
                    for (iterator = pickedVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext(); ){
                        
                        Entry<SdnLink, BWbackupFlag> anotherEntry = iterator.next();
                        SdnLink pickedSdnLink = anotherEntry.getKey();
                        int backupFlag = anotherEntry.getValue().getBackupFlag();
                        
                        if (backupFlag == 1){

                            sdnLinkLoop: for (Iterator<SdnLink> auxiliaryIterator = sdnNetwork.getSdnLinks().iterator(); auxiliaryIterator.hasNext(); ){
                                SdnLink anotherSdnLink = auxiliaryIterator.next();
                                
                                if (anotherSdnLink.getNumber() == pickedSdnLink.getNumber()){
                                    
                                    anotherSdnLink.setSelected(true);
                                    anotherSdnLink.getFirstNode().setSelected(true);
                                    anotherSdnLink.getSecondNode().setSelected(true);
                                    break sdnLinkLoop;
                                }
                            }
                        }
                    }

                }else if (nameMenuItem != null && nameMenuItem.equals(ALL_BACKUP_VIRTUAL_NETWORK)){
                    
                    // Same selection as the primary network-wide branch, except that the SDN links
                    // below are filtered by flag 1.
                    String virtualNetworkName = pickedVirtualLink.getNetworkName();
                    VirtualNetwork virtualNetwork = virtualNetworkByTimeStamp(virtualNetworkName, timeStamp);
                    
                    for (Iterator<VirtualNode> auxiliaryIterator = virtualNetwork.getVirtualNodes().iterator(); auxiliaryIterator.hasNext(); ){
                        VirtualNode anotherVirtualNode = auxiliaryIterator.next();
                        
                        if (anotherVirtualNode.getSdnNode().getNetworkName().equals(sdnNetworkName)){
                            anotherVirtualNode.setSelected(true);
                        }
                    }
                    
                    for (Iterator<VirtualLink> auxiliaryIterator = virtualNetwork.getVirtualLinks().iterator(); auxiliaryIterator.hasNext(); ){
                        VirtualLink anotherVirtualLink = auxiliaryIterator.next();
                        
                        if (anotherVirtualLink.getSdnLinksBWbackupFlags().size() > 0){
                            Iterator<Entry<SdnLink, BWbackupFlag>> entryIterator 
                                    = anotherVirtualLink.getSdnLinksBWbackupFlags().entrySet().iterator();
                            if (sdnNetworkName.equals(entryIterator.next().getKey().getNetworkName())){
                                anotherVirtualLink.setSelected(true);
                                anotherVirtualLink.getFirstNode().setSelected(true);
                                anotherVirtualLink.getSecondNode().setSelected(true);
                            }
                        }
                    }
                    
                    for (Iterator<SdnLink> auxiliaryIterator = sdnNetwork.getSdnLinks().iterator(); auxiliaryIterator.hasNext(); ){
                        SdnLink anotherSdnLink = auxiliaryIterator.next();
                        
                        for (Iterator<Entry<VirtualLink, BWbackupFlag>> entryIterator 
                                = anotherSdnLink.getVirtualLinksBWbackupFlags().entrySet().iterator(); entryIterator.hasNext(); ){
                            
                            Entry<VirtualLink, BWbackupFlag> virtualLinkEntry = entryIterator.next();
                            VirtualLink anotherVirtualLink = virtualLinkEntry.getKey();
                            int backupFlag = virtualLinkEntry.getValue().getBackupFlag();
                            
                            // Only backup entries count, so an SDN link that carries this
                            // network's links only as primaries stays unselected.
                            if (backupFlag == 1){
                                if (virtualNetworkName.equals(anotherVirtualLink.getNetworkName())){
                                    anotherSdnLink.setSelected(true);
                                    anotherSdnLink.getFirstNode().setSelected(true);
                                    anotherSdnLink.getSecondNode().setSelected(true);
                                    anotherVirtualLink.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }

                }else{

                    // Handles a single SDN link item, whose name is "<link name>-<network name>".
                    // Splitting on "-" and taking parts 0 and 1 matches only when neither name
                    // contains a hyphen. For example, "L3-SDN1" gives "L3" and "SDN1".
                    for (Iterator<SdnLink> sdnLinkIterator = sdnNetwork.getSdnLinks().iterator(); sdnLinkIterator.hasNext(); ){
                        SdnLink anotherSdnLink = sdnLinkIterator.next();

                        if (anotherSdnLink.getName().equals(nameMenuItem.split("-")[0])
                                && anotherSdnLink.getNetworkName().equals(nameMenuItem.split("-")[1])){

                            anotherSdnLink.setSelected(true);
                            anotherSdnLink.getFirstNode().setSelected(true);
                            anotherSdnLink.getSecondNode().setSelected(true);
                            break menuItemChoice;
                        }
                    }
                }
            }
        }
        
        // Both panes are repainted on every path, because the selection flags changed in both
        // views and nothing else triggers a redraw.
        getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane().repaint();
        getResultsFrame().getSdnNetworksViewersPanelsTabbedPane().repaint();
    }
    
    /**
     * Walks every snapshot in every SDN panel. It clears each node, the virtual nodes listed under
     * each node, and each link, so no highlight from any time stamp survives.
     */
    private void deSelectSdnNetworks(){
        
        List<SdnNetworkViewersPanel> sdnNetworkViewersPanels = getResultsFrame().getSdnNetworksViewersPanels();
        
        for (int i = 0; i < sdnNetworkViewersPanels.size(); i++){
            List<SdnNetwork> sdnNetworks = sdnNetworkViewersPanels.get(i).getSdnNetworks();
            for (int j = 0; j < sdnNetworks.size(); j++){
                SdnNetwork sdnNetwork = sdnNetworks.get(j);
                for (Iterator<SdnNode> iterator = sdnNetwork.getSdnNodes().iterator(); iterator.hasNext(); ){
                    SdnNode sdnNode = iterator.next();
                    sdnNode.setSelected(false);
                    for (Iterator<VirtualNode> auxiliaryIterator = sdnNode.getVirtualNodes().iterator(); auxiliaryIterator.hasNext(); ){
                        auxiliaryIterator.next().setSelected(false);
                    }
                }
                for (Iterator<SdnLink> iterator = sdnNetwork.getSdnLinks().iterator(); iterator.hasNext(); ){
                    SdnLink sdnLink = iterator.next();
                    sdnLink.setSelected(false);
                }
            }
        }
    }
    
    /**
     * Clears the nodes and links of every snapshot in every virtual panel. Virtual nodes outside
     * these lists are cleared only through the SDN walk above.
     */
    private void deSelectVirtualNetworks(){
        
        List<VirtualNetworkViewersPanel> virtualNetworksViewersPanels = getResultsFrame().getVirtualNetworksViewersPanels();
        
        for (int i = 0; i < virtualNetworksViewersPanels.size(); i++){
            List<VirtualNetwork> virtualNetworks = virtualNetworksViewersPanels.get(i).getVirtualNetworks();
            for (int j = 0; j < virtualNetworks.size(); j++){
                VirtualNetwork virtualNetwork = virtualNetworks.get(j);
                for (Iterator<VirtualNode> iterator = virtualNetwork.getVirtualNodes().iterator(); iterator.hasNext(); ){
                    VirtualNode virtualNode = iterator.next();
                    virtualNode.setSelected(false);
                }
                for (Iterator<VirtualLink> iterator = virtualNetwork.getVirtualLinks().iterator(); iterator.hasNext(); ){
                    VirtualLink virtualLink = iterator.next();
                    virtualLink.setSelected(false);
                }
            }
        }
    }
    
    /**
     * Finds the panel through the index of the tab titled with the network name, so tab order must
     * match the order of the panels list. If no tab has that title, indexOfTab returns -1 and
     * get(-1) throws.
     */
    private SdnNetwork sdnNetworkByTimeStamp(String sdnNetworkName, int timeStamp){
        
        JTabbedPane sdnNetworkTabbedPane = getResultsFrame().getSdnNetworksViewersPanelsTabbedPane();
        int tabbedPaneIndex = sdnNetworkTabbedPane.indexOfTab(sdnNetworkName);
        SdnNetworkViewersPanel sdnNetworkViewersPanel = getResultsFrame().getSdnNetworksViewersPanels().get(tabbedPaneIndex);
        List<SdnNetwork> sdnNetworks = sdnNetworkViewersPanel.getSdnNetworks();
            
        for (int i = 0; i < sdnNetworks.size(); i++){
            SdnNetwork sdnNetwork = sdnNetworks.get(i);
            // The tab and showGraphicalSnapshot are only touched when a snapshot with this time stamp
            // exists. Otherwise the view is left as is and null is returned.
            if (sdnNetwork.getTimeStamp() == timeStamp){
                sdnNetworkTabbedPane.setSelectedIndex(tabbedPaneIndex);
                sdnNetworkViewersPanel.showGraphicalSnapshot(i);
                return sdnNetwork;
            }
        }
        
        return null;
    }
    
    /**
     * Unlike the SDN lookup, selects the tab before searching and does not change the shown
     * snapshot. The tab switch therefore happens even when no time stamp matches and null is
     * returned.
     */
    private VirtualNetwork virtualNetworkByTimeStamp(String virtualNetworkName, int timeStamp){
        
        JTabbedPane sdnNetworkTabbedPane = getResultsFrame().getVirtualNetworksViewersPanelsTabbedPane();
        // The same index serves both the tabbed pane and the panels list, so they must be kept in
        // the same order.
        int tabbedPaneIndex = sdnNetworkTabbedPane.indexOfTab(virtualNetworkName);
        sdnNetworkTabbedPane.setSelectedIndex(tabbedPaneIndex);
        VirtualNetworkViewersPanel virtualNetworkViewersPanel = getResultsFrame().getVirtualNetworksViewersPanels().get(tabbedPaneIndex);
        List<VirtualNetwork> virtualNetworks = virtualNetworkViewersPanel.getVirtualNetworks();
            
        for (int i = 0; i < virtualNetworks.size(); i++){
            if (virtualNetworks.get(i).getTimeStamp() == timeStamp){
                return virtualNetworks.get(i);
            }
        }
        
        return null;
    }
}
