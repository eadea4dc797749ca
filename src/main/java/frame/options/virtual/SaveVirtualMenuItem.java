/*
 * Writes the simulator's virtual networks to a new .xls workbook, one sheet per network. The
 * constructor enables the item only when the simulator has networks, and CreateVirtualMenuItem
 * updates that state after its wizard. actionPerformed suggests a file name built from the first
 * network's prefix and refuses a name whose .xls file already opens as a workbook. Otherwise it
 * calls saveVirtualNetworks. The sheet layout, with its NETWORK, NODES, LINKS and END markers, is
 * the one OpenVirtualMenuItem reads back.
 */
package frame.options.virtual;

import frame.SimulatorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import model.components.links.link.VirtualLink;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.virtual.VirtualNode;

public class SaveVirtualMenuItem extends JMenuItem implements ActionListener {

  private SimulatorFrame simulatorFrame;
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

  public SaveVirtualMenuItem(SimulatorFrame simulatorFrame) {
    super();
    setFrame(simulatorFrame);
    setText("Save");
    setMnemonic('S');
    setIcon(new ImageIcon(getClass().getResource("/icons/save.png")));
    setFileChooser(new JFileChooser());
    addActionListener(this);
    // The enabled state is set once here from the simulator's network count at construction; later
    // changes depend on other code calling setEnabled.
    if (getFrame().getSimulator().getVirtualNetworks().size() == 0) setEnabled(false);
    else setEnabled(true);
  }

  public void actionPerformed(ActionEvent e) {
    // Switch to virtual tables
    getFrame().getNetworksPanel().getNetworksTablesTabbedPane().setSelectedIndex(1);
    // Save dialog
    getFileChooser().setSelectedFile(new File(getFrame().getSimulator().getVirtualNetworks().get(0).getNamePrefix() + "s"));
    if (getFileChooser().showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
      try {
        // Both this check and saveVirtualNetworks add .xls to the chosen path, so choosing VNs is
        // checked and written as VNs.xls.
        if (existFile(new File(getFileChooser().getSelectedFile().toString() + ".xls"))) throw new Exception("Already exists file");
        saveVirtualNetworks(getFrame().getSimulator().getVirtualNetworks(), getFileChooser().getSelectedFile().toString());
      } catch (Exception ex) {
        // An existing file, or a failure while writing, shows its own message.
        JOptionPane.showMessageDialog(getFrame().getNetworksPanel(), ex.getMessage(), "File name error", JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  /**
   * A file counts as existing only if jxl can open it as a workbook; a missing file returns false,
   * and so does one that exists but cannot be read as a workbook.
   */
  private boolean existFile(File file) {
    try {
      Workbook workbook = Workbook.getWorkbook(file);
      workbook.close();
      return true;
    } catch (Exception ex) {
      return false;
    }
  }

  private void saveVirtualNetworks(List<VirtualNetwork> virtualNetworks, String file) throws Exception {
    WorkbookSettings workbookSettings = new WorkbookSettings();
    // A fixed English locale goes into the workbook settings instead of the JVM default.
    workbookSettings.setLocale(new Locale ("en", "EN"));
    // Create workbook
    WritableWorkbook writableWorkbook = Workbook.createWorkbook(new File(file + ".xls"), workbookSettings);
    // Font to set headers text format
    WritableFont arial10fontBold = new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD);
    WritableCellFormat arial10format = new WritableCellFormat(arial10fontBold);
    arial10format.setWrap(true);
    // Font to set data text format
    WritableFont arial10font = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD);
    WritableCellFormat arial10noBoldFormat = new WritableCellFormat(arial10font);
    arial10noBoldFormat.setWrap(true);

    // Sheets get consecutive indexes 0, 1, 2 in list order and are named after their networks.
    int sheetIndex = 0;
    for (VirtualNetwork virtualNetwork:virtualNetworks) {
      // Create sheet
      WritableSheet writableSheet = writableWorkbook.createSheet(virtualNetwork.getName(), sheetIndex++);
      // Line & column initialization
      int row = 0, col = 0;
      //--- Network
      // Title
      writableSheet.addCell(new Label(col++, row, "NETWORK", arial10format));
      // New line
      row++; col = 0;
      // Headers
      writableSheet.addCell(new Label(col++, row, "Name prefix", arial10format));
      writableSheet.addCell(new Label(col++, row, "Number", arial10format));
      writableSheet.addCell(new Label(col++, row, "Starting date", arial10format));
      writableSheet.addCell(new Label(col++, row, "Ending date", arial10format));
      // New line
      row++; col = 0;
      // Values
      writableSheet.addCell(new Label(col++, row, virtualNetwork.getNamePrefix(), arial10noBoldFormat));
      // These values land on row 2, which the reader reads by fixed position.
      writableSheet.addCell(new Number(col++, row, virtualNetwork.getNumber(), arial10noBoldFormat));
      writableSheet.addCell(new Number(col++, row, virtualNetwork.getStartingDate(), arial10noBoldFormat));
      writableSheet.addCell(new Number(col++, row, virtualNetwork.getEndingDate(), arial10noBoldFormat));
      //--- Nodes
      // New line
      row++; col = 0;
      // Title
      writableSheet.addCell(new Label(col++, row, "NODES", arial10format));
      // New line
      row++; col = 0;
      // Headers
      writableSheet.addCell(new Label(col++, row, "Network name", arial10format));
      writableSheet.addCell(new Label(col++, row, "Number", arial10format));
      writableSheet.addCell(new Label(col++, row, "Type", arial10format));
      writableSheet.addCell(new Label(col++, row, "OS", arial10format));
      writableSheet.addCell(new Label(col++, row, "CPU", arial10format));
      writableSheet.addCell(new Label(col++, row, "RAM", arial10format));
      writableSheet.addCell(new Label(col++, row, "Storage", arial10format));
      // New line
      row++; col = 0;
      // Values
      for (VirtualNode virtualNode:virtualNetwork.getVirtualNodes()) {
        // Values
        writableSheet.addCell(new Label(col++, row, virtualNode.getNetworkName(), arial10noBoldFormat));
        // Each node writes one row of seven cells and then moves down a row, so with two nodes the
        // rows are 5 and 6 and the LINKS title falls on row 7.
        writableSheet.addCell(new Number(col++, row, virtualNode.getNumber(), arial10noBoldFormat));
        writableSheet.addCell(new Label(col++, row, virtualNode.getType(), arial10noBoldFormat));
        writableSheet.addCell(new Label(col++, row, virtualNode.getOS(), arial10noBoldFormat));
        writableSheet.addCell(new Number(col++, row, virtualNode.getCPU(), arial10noBoldFormat));
        writableSheet.addCell(new Number(col++, row, virtualNode.getRAM(), arial10noBoldFormat));
        // Storage is written for every node type, but the reader keeps it only for Server nodes.
        writableSheet.addCell(new Number(col++, row, virtualNode.getStorage(), arial10noBoldFormat));
        // New line
        row++; col = 0;
      }
      //--- Links
      // Title
      writableSheet.addCell(new Label(col++, row, "LINKS", arial10format));
      // New line
      row++; col = 0;
      // Headers
      writableSheet.addCell(new Label(col++, row, "Network name", arial10format));
      // The link headers go one row below the LINKS title and link values start one row later, for
      // example on row 9 after two nodes; the reader skips these two rows in the same way.
      writableSheet.addCell(new Label(col++, row, "Number", arial10format));
      writableSheet.addCell(new Label(col++, row, "First node", arial10format));
      writableSheet.addCell(new Label(col++, row, "Second node", arial10format));
      writableSheet.addCell(new Label(col++, row, "BW", arial10format));
      // New line
      row++; col = 0;
      // Values
      for (VirtualLink virtualLink:virtualNetwork.getVirtualLinks()) {
        // Values
        writableSheet.addCell(new Label(col++, row, virtualLink.getNetworkName(), arial10noBoldFormat));
        writableSheet.addCell(new Number(col++, row, virtualLink.getNumber(), arial10noBoldFormat));
        // Endpoints are saved by node name, and the reader matches links back to nodes by that
        // name, so node names need to be unique within a network for links to reload onto the
        // right nodes.
        writableSheet.addCell(new Label(col++, row, virtualLink.getFirstNode().getName(), arial10noBoldFormat));
        writableSheet.addCell(new Label(col++, row, virtualLink.getSecondNode().getName(), arial10noBoldFormat));
        writableSheet.addCell(new Number(col++, row, virtualLink.getBW(), arial10noBoldFormat));
        // New line
        row++; col = 0;
      }
      //--- End
      // Title
      writableSheet.addCell(new Label(col++, row, "END", arial10format));
      // New line
      row++; col = 0;
    }
    // Writing workbook
    writableWorkbook.write();
    // Closing workbook
    writableWorkbook.close();
  }

}
