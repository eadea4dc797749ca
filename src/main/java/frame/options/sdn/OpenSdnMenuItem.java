/*
 * Loads SDN networks from an Excel workbook chosen in a file dialog and makes them the simulator's
 * initial networks. It then resets the simulator and rebuilds the SDN viewer tabs and table rows
 * from the networks the reset produces. Each sheet holds one network in the layout SaveSdnMenuItem
 * writes: network values at row 2, node rows from row 5 up to a LINKS marker, and link rows two
 * rows below that marker up to an END marker. Any exception while parsing or rebuilding ends in a
 * single "Incorrect file" message.
 */
package frame.options.sdn;

import frame.SimulatorFrame;
import frame.networks.tables.sdn.SdnTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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

import model.components.links.link.SdnLink;
import model.components.networks.NetworkGraph;
import model.components.networks.sdn.SdnNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.sdn.SdnServer;
import model.components.nodes.node.sdn.SdnSwitch;

@SuppressWarnings("serial")
public class OpenSdnMenuItem extends JMenuItem implements ActionListener {
	private SimulatorFrame frame;
	/**
	 * One chooser is kept for the item's lifetime, so each dialog opens in the directory used
	 * last.
	 */
	private JFileChooser fileChooser;

	public SimulatorFrame getFrame() {
		return frame;
	}

	public void setFrame(SimulatorFrame frame) {
		this.frame = frame;
	}

	public JFileChooser getFileChooser() {
		return fileChooser;
	}

	public void setFileChooser(JFileChooser fileChooser) {
		this.fileChooser = fileChooser;
	}

	public OpenSdnMenuItem(SimulatorFrame frame) {
		setFrame(frame);
		this.setText("Open");
		this.setMnemonic(KeyEvent.VK_O);
		this.setIcon(new ImageIcon(this.getClass().getResource(
				"/icons/open.png")));
		setFileChooser(new JFileChooser());
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		List<SdnNetwork> sdnNetworks;
		this.getFrame().getNetworksPanel().getNetworksTablesTabbedPane()
				.setSelectedIndex(0);
		// A cancelled dialog changes nothing beyond the tab selection above.
		if (getFileChooser().showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				sdnNetworks = this.openSdnNetworks(getFileChooser()
						.getSelectedFile());

				getFrame().getNetworksPanel()
						.getSdnNetworksViewersTabbedPane().removeAll();
				getFrame().getNetworksPanel().getNetworksTablesTabbedPane()
						.getSdnNetworksTable().removeAll();

				// The parsed networks become the initial list; the rows and tabs below come from
				// the simulator's list after reset(), not from this parsed list.
				getFrame().getSimulator().setInitSdnNetworks(sdnNetworks);
				getFrame().getSimulator().reset();
				// reset() puts new copies of both kinds in the simulator, so the tabs show those.
				getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane().resetTabs();

				for (SdnNetwork sdnNetwork : getFrame().getSimulator().getSdnNetworks()) {
					getFrame()
							.getNetworksPanel()
							.getSdnNetworksViewersTabbedPane()
							.addSdnNetworkTab(sdnNetwork);

					((SdnTableModel) getFrame().getNetworksPanel()
							.getNetworksTablesTabbedPane()
							.getSdnNetworksTable().getModel())
							.addRow(new Object[] { sdnNetwork.getName(),
									sdnNetwork.getState() });
				}
				((SdnTableModel) getFrame().getNetworksPanel()
						.getNetworksTablesTabbedPane().getSdnNetworksTable()
						.getModel()).refresh();
			} catch (Exception e) {
				// Parsing happens before any clearing, so a malformed file leaves the current tabs
				// and table as they were; an exception raised after the clearing leaves them
				// cleared.
				JOptionPane.showMessageDialog(getFrame().getNetworksPanel(),
						"Incorrect file", "Filer error",
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	/**
	 * Builds one SdnNetwork per sheet, in sheet order. Node cells are read as typed LabelCell and
	 * NumberCell, while network and link cells are read as text and parsed, so a node cell of
	 * another type throws ClassCastException and a non-integer text value throws
	 * NumberFormatException.
	 */
	private List<SdnNetwork> openSdnNetworks(File file) throws Exception {
		List<SdnNetwork> sdnNetworks = new ArrayList<SdnNetwork>();
		Workbook workbook = Workbook.getWorkbook(file);

		WritableFont fontBold = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.BOLD);
		WritableCellFormat formatBold = new WritableCellFormat(fontBold);
		formatBold.setWrap(true);

		WritableFont fontNoBold = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD);
		WritableCellFormat formatNoBold = new WritableCellFormat(fontNoBold);
		formatNoBold.setWrap(true);

		String[] sheetsNames = workbook.getSheetNames();

		for (int i = 0; i < sheetsNames.length; i++) {
			// Network
			Sheet sheet = workbook.getSheet(sheetsNames[i]);
			int column = 0;

			// Rows 0 and 1 hold the NETWORK title and the header row; row 2 holds, in columns 0 to
			// 5, the name prefix, number and CPU, RAM, storage and BW prices.
			int row = 2;
			// physical network information
			String namePrefix = sheet.getCell(column++, row).getContents();
			int number = Integer.parseInt(sheet.getCell(column++, row)
					.getContents());
			int CPUprice = Integer.parseInt(sheet.getCell(column++, row)
					.getContents());
			int RAMprice = Integer.parseInt(sheet.getCell(column++, row)
					.getContents());
			int StoragePrice = Integer.parseInt(sheet.getCell(column++, row)
					.getContents());
			int BWprice = Integer.parseInt(sheet.getCell(column++, row)
					.getContents());

			// Create network
			SdnNetwork sdnNetwork = new SdnNetwork(namePrefix, number,
					new NetworkGraph(), CPUprice, RAMprice, StoragePrice,
					BWprice);
			List<Node> nodes = new ArrayList<Node>();

			// Nodes
			column = 0;
			// Row 3 is the NODES title and row 4 its header, so node data starts at row 5. The
			// loop stops at the first row whose column 0 reads exactly LINKS.
			row = 5;
			while (!sheet.getCell(column, row).getContents().equals("LINKS")) {
				// physical node information
				String networkName = ((LabelCell) sheet.getCell(column++, row))
						.getString();
				number = (int) ((NumberCell) sheet.getCell(column++, row))
						.getValue();
				String type = ((LabelCell) sheet.getCell(column++, row))
						.getString();
				String OS = ((LabelCell) sheet.getCell(column++, row))
						.getString();
				int CPU = (int) ((NumberCell) sheet.getCell(column++, row))
						.getValue();
				int RAM = (int) ((NumberCell) sheet.getCell(column++, row))
						.getValue();
				int storage = (int) ((NumberCell) sheet.getCell(column++, row))
						.getValue();
				int maxVirtualNodesNumber = (int) ((NumberCell) sheet.getCell(
						column++, row)).getValue();

				// Create node
				column = 0;
				row++;
				SdnNode sdnNode = null;
				// The type must be exactly Router, Switch or Server. Any other value leaves
				// sdnNode null, so the next line throws and the user sees "Incorrect file".
				// Routers and switches ignore the storage column.
				if (type.equals("Router")) {
					sdnNode = new SdnRouter(networkName, number, OS, CPU, RAM,
							maxVirtualNodesNumber);
				} else if (type.equals("Switch")) {
					sdnNode = new SdnSwitch(networkName, number, OS, CPU, RAM,
							maxVirtualNodesNumber);
				} else if (type.equals("Server")) {
					sdnNode = new SdnServer(networkName, number, OS, CPU, RAM,
							storage, maxVirtualNodesNumber);
				}
				sdnNode.setInitialNumber(number);
				nodes.add(sdnNode);
			}

			// Links
			column = 0;
			// row now points at the LINKS line, and +2 skips that line and the link header. For
			// example, three nodes at rows 5 to 7 put LINKS at 8, the header at 9 and the first
			// link at 10.
			row += 2;
			while (!sheet.getCell(column, row).getContents().equals("END")) {
				// physical link information
				String networkName = sheet.getCell(column++, row).getContents();
				number = Integer.parseInt(sheet.getCell(column++, row)
						.getContents());
				String firstNodeName = sheet.getCell(column++, row)
						.getContents();
				String secondNodeName = sheet.getCell(column++, row)
						.getContents();
				int BW = Integer.parseInt(sheet.getCell(column++, row)
						.getContents());
				int distance = Integer.parseInt(sheet.getCell(column++, row)
						.getContents());

				// Create link
				column = 0;
				row++;
				SdnLink sdnLink = new SdnLink(networkName, number, BW, distance);

				// Endpoints are matched against the names of the nodes built above; a name with no
				// match yields null.
				Node firstNode = getNodeByName(firstNodeName, nodes);
				Node secondNode = getNodeByName(secondNodeName, nodes);
				sdnLink.setInitialNumber(number);
				// The distance is given to the constructor and set again here.
				sdnLink.setDistance(distance);
				// The nodes list is never added to the network itself; only nodes named by some
				// link reach it, through this call.
				sdnNetwork.addLinkAndNodes(sdnLink, firstNode, secondNode);
			}

			sdnNetworks.add(sdnNetwork);
		}
		workbook.close();
		return sdnNetworks;
	}

	/**
	 * Linear search that returns the first node whose name equals the given one, or null if none
	 * does.
	 */
	private Node getNodeByName(String name, List<Node> nodes) {
		for (Node node : nodes)
			if (node.getName().equals(name))
				return node;
		return null;
	}

}
