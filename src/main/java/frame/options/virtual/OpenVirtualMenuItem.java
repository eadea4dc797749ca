/*
 * Reads virtual networks from a spreadsheet workbook picked in a file dialog and installs them in
 * the simulator and the GUI. actionPerformed calls openVirtualNetworks to parse the whole file
 * first. Only if parsing succeeds does it clear the viewer tabs and table, set the parsed list as
 * the simulator's initial networks and call reset(). The tabs and rows are then built from the
 * simulator's networks as they stand after reset(). openVirtualNetworks expects one sheet per
 * network in the layout that SaveVirtualMenuItem writes, and getNodeByName resolves the node names
 * found in link rows.
 */
package frame.options.virtual;

import frame.SimulatorFrame;
import frame.networks.tables.virtual.VirtualTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jxl.LabelCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

import model.components.links.link.VirtualLink;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualNode;
import model.components.nodes.node.virtual.VirtualRouter;
import model.components.nodes.node.virtual.VirtualSwitch;

public class OpenVirtualMenuItem extends JMenuItem implements ActionListener {

  private SimulatorFrame simulatorFrame;
  /**
   * One chooser is kept for the item's lifetime, so each dialog opens in the directory last used.
   */
  private JFileChooser fileChooser;

  public SimulatorFrame getFrame() {
    return simulatorFrame;
  }
  public void setFrame(SimulatorFrame simulatorFrame) {
    this.simulatorFrame = simulatorFrame;
  }

  public JFileChooser getFileChooser() {
    return fileChooser;
  }
  public void setFileChooser(JFileChooser fileChooser) {
    this.fileChooser = fileChooser;
  }

  public OpenVirtualMenuItem(SimulatorFrame simulatorFrame) {
    super();
    setFrame(simulatorFrame);
    setText("Open");
    setMnemonic('O');
    setIcon(new ImageIcon(getClass().getResource("/icons/open.png")));
    setFileChooser(new JFileChooser());
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    // Switch to virtual tables
    getFrame().getNetworksPanel().getNetworksTablesTabbedPane().setSelectedIndex(1);
    // Open file dialog
    if (getFileChooser().showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      // Parsing runs before anything is cleared, so a file that fails to parse leaves the old
      // networks, tabs and table in place.
      try {
        List<VirtualNetwork> virtualNetworks = openVirtualNetworks(getFileChooser().getSelectedFile());
        // Remove old virtual networks from simulator and gui
        getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane().removeAll();
        getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getVirtualNetworksTable().removeAll();
        // Load new virtual networks to simulator and gui
        getFrame().getSimulator().setInitVirtualNetworks(virtualNetworks);
        // reset() has to come after setInitVirtualNetworks, because the loop below reads
        // getVirtualNetworks() as reset() leaves it, not the parsed list.
        getFrame().getSimulator().reset();
        // reset() puts new copies of both kinds in the simulator, so the tabs show those.
        getFrame().getNetworksPanel().getSdnNetworksViewersTabbedPane().resetTabs();
        for (VirtualNetwork virtualNetwork:getFrame().getSimulator().getVirtualNetworks()) {
          getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane().addVirtualNetworkTab(virtualNetwork);
          ((VirtualTableModel)getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getVirtualNetworksTable().getModel()).addRow(
              new Object[]{
                  virtualNetwork.getName(),
                  virtualNetwork.getStartingDate(),
                  virtualNetwork.getEndingDate(),
                  virtualNetwork.getState()});
        }
        ((VirtualTableModel)getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getVirtualNetworksTable().getModel()).refresh();

      } catch (Exception ex) {
        // Any exception from reading or loading, such as a wrong cell type or a bad number, ends
        // in this one message.
        JOptionPane.showMessageDialog(getFrame().getNetworksPanel(), "Incorrect file", "Filer error", JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  public List<VirtualNetwork> openVirtualNetworks(File file) throws Exception {
    String string;
    List<VirtualNetwork> virtualNetworks = new ArrayList<VirtualNetwork>();

    // Workbook.getWorkbook throws if the file cannot be read as a workbook, and the exception goes
    // up to actionPerformed.
    Workbook workbook = Workbook.getWorkbook(file);
    // Font to set headers text format
    WritableFont arial10fontBold = new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD);
    WritableCellFormat arial10format = new WritableCellFormat(arial10fontBold);
    arial10format.setWrap(true);
    // Font to set data text format
    WritableFont arial10font = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD);
    WritableCellFormat arial10noBoldFormat = new WritableCellFormat(arial10font);
    arial10noBoldFormat.setWrap(true);

    //--- Processing workbook
    // Workbook cycle
    String[] sheetNames = workbook.getSheetNames();
    // Each sheet becomes one VirtualNetwork, and networks are added in sheet order.
    for (int i = 0; i < sheetNames.length; i ++) {
      // Creation of sheet
      Sheet sheet = workbook.getSheet(sheetNames[i]);
      //--- Network
      // Line and column indexes
      int col = 0, row = 2;
      // Name prefix
      string = sheet.getCell(col++, row).getContents();
      // Row 2 is the values row; rows 0 and 1 hold the NETWORK title and the headers.
      String namePrefix = string;
      // Number
      string = sheet.getCell(col++, row).getContents();
      // Numbers here are read as displayed text and parsed with parseInt, so an empty or
      // non-integer cell throws NumberFormatException and aborts the whole load.
      int number = Integer.parseInt(string);
      // Starting date
      string = sheet.getCell(col++, row).getContents();
      int startingDate = Integer.parseInt(string);
      // Ending date
      string = sheet.getCell(col++, row).getContents();
      int endingDate = Integer.parseInt(string);
      // Creation of virtual network
      VirtualNetwork virtualNetwork = new VirtualNetwork(namePrefix, number, startingDate, endingDate);
      //--- Nodes & Links
      List<Node> nodes = new ArrayList<Node>();
      // Line and column indexes
      col = 0; row = 5;
      // Nodes cycle
      while (!(sheet.getCell(col,row).getContents().equals("LINKS"))) {
        // Node rows start at row 5, after the NODES title at row 3 and the headers at row 4, and
        // go on until column 0 of a row reads LINKS.
        VirtualNode virtualNode = null;
        // Nodes data
        String networkName = ((LabelCell)sheet.getCell(col++,row)).getString();
        // The cast to int truncates, so a cell value of 2.7 becomes 2.
        int virtualNodeNumber = (int)((NumberCell)sheet.getCell(col++,row)).getValue();
        String type = ((LabelCell)sheet.getCell(col++,row)).getString();
        String OS = ((LabelCell)sheet.getCell(col++,row)).getString();
        int CPU = (int)((NumberCell)sheet.getCell(col++,row)).getValue();
        int RAM = (int)((NumberCell)sheet.getCell(col++,row)).getValue();
        int Storage = (int)((NumberCell)sheet.getCell(col++,row)).getValue();
        // Creation of nodes
        col = 0;
        // row is advanced before the type check, so the loop condition next tests the following
        // row.
        row++;
        // Type must match Router, Switch or Server exactly; only Server nodes receive the Storage
        // value.
        if (type.equals("Router")) {
          virtualNode = new VirtualRouter(networkName,startingDate,endingDate,virtualNodeNumber,OS,CPU,RAM);
        } else if (type.equals("Switch")) {
          virtualNode = new VirtualSwitch(networkName,startingDate,endingDate,virtualNodeNumber,OS,CPU,RAM);
        } else if (type.equals("Server")) {
          virtualNode = new VirtualMachine(networkName,startingDate,endingDate,virtualNodeNumber,OS,CPU,RAM,Storage);
        }
        virtualNode.setInitialNumber(virtualNodeNumber);
        // Adding virtual node to nodes
        nodes.add(virtualNode);
      }
      // Line and column indexes of links (skipping title and headers)
      row += 2; col = 0;
      // Links cycle
      while (!(sheet.getCell(col,row).getContents().equals("END"))) {
        // Links data
        string = sheet.getCell(col++,row).getContents();
        // Unlike node cells, link cells are all read as text and parsed; the columns are network
        // name, number, first node name, second node name and bandwidth.
        String linkNetworkName = string;
        string = sheet.getCell(col++,row).getContents();
        number = Integer.parseInt(string);
        string = sheet.getCell(col++,row).getContents();
        String firstNodeName = string;
        string = sheet.getCell(col++,row).getContents();
        String secondNodeName = string;
        string = sheet.getCell(col++,row).getContents();
        int BW = Integer.parseInt(string);
        // Creation of link
        col = 0;
        row++;
        // Links take the network's starting and ending dates, not values of their own.
        VirtualLink virtualLink = new VirtualLink(linkNetworkName,startingDate,endingDate,number,BW);
        // Get link nodes
        Node firstNode = getNodeByName(firstNodeName, nodes);
        Node secondNode = getNodeByName(secondNodeName, nodes);
        // Set link initial number
        virtualLink.setInitialNumber(number);
        // Adding link and virtual nodes to virtual network
        virtualNetwork.addLinkAndNodes(virtualLink, firstNode, secondNode);
      }
      // Adding virtual network to virtual networks list
      virtualNetworks.add(virtualNetwork);
    }

    // Closing workbook
    workbook.close();

    return virtualNetworks;
  }

  /**
   * Linear search that returns the first node whose name equals nodeName, or null when none does;
   * with duplicate names, the earlier row wins.
   */
  private Node getNodeByName(String nodeName, List<Node> nodes) {
    for (Node node:nodes) {
      if (node.getName().equals(nodeName)) return node;
    }
    return null;
  }
}
