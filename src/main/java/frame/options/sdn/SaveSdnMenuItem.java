/*
 * Writes the simulator's current SDN networks to a new .xls workbook, one sheet per network, in
 * the layout OpenSdnMenuItem reads back. The item starts enabled only when networks exist, and
 * CreateSdnMenuItem updates that state later. The action proposes a file name, refuses to replace
 * a file that jxl can open, and shows any failure's message in a dialog.
 */
package frame.options.sdn;

import frame.SimulatorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import model.components.links.link.SdnLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.nodes.node.sdn.SdnNode;

@SuppressWarnings("serial")
public class SaveSdnMenuItem extends JMenuItem implements ActionListener {
	private SimulatorFrame frame;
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

	public SaveSdnMenuItem(SimulatorFrame frame) {
		setFrame(frame);
		this.setText("Save");
		this.setMnemonic(KeyEvent.VK_S);
		this.setIcon(new ImageIcon(this.getClass().getResource(
				"/icons/save.png")));
		setFileChooser(new JFileChooser());
		addActionListener(this);
		// The item is disabled for an empty list because actionPerformed reads the first network
		// with get(0).
		if (this.getFrame().getSimulator().getSdnNetworks().size() == 0) {
			this.setEnabled(false);
		} else {
			this.setEnabled(true);
		}
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		this.getFrame().getNetworksPanel().getNetworksTablesTabbedPane()
				.setSelectedIndex(0);
		// The proposed name is the first network's prefix plus "s"; for the prefix "Net" the
		// chooser shows "Nets". The extension is added later.
		getFileChooser().setSelectedFile(
				new File(this.getFrame().getSimulator().getSdnNetworks()
						.get(0).getNamePrefix()
						+ "s"));
		if (getFileChooser().showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				// The check and the write both append ".xls" to the chosen name, so a user who
				// types "x.xls" gets "x.xls.xls".
				if (existFile(new File(getFileChooser().getSelectedFile()
						.toString() + ".xls"))) {
					// A failure while writing shows its own message instead.
					throw new Exception("Already exists file");
				}
				this.saveSdnNetworks(getFrame().getSimulator()
						.getSdnNetworks(), getFileChooser().getSelectedFile()
						.toString());

			} catch (Exception e) {
				JOptionPane.showMessageDialog(getFrame().getNetworksPanel(),
						e.getMessage(), "File name error",
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	/**
	 * A file counts as existing only if jxl can open it as a workbook. A missing file, or one that
	 * exists but fails to open, returns false and is then overwritten.
	 */
	private boolean existFile(File file) {
		try {
			Workbook workbook = Workbook.getWorkbook(file);
			workbook.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Writes each network as: row 0 NETWORK, row 1 headers, row 2 values, row 3 NODES, row 4
	 * headers, one row per node, LINKS, a header row, one row per link, then END. The fixed rows 2
	 * and 5 and the two-row skip after LINKS in the reader depend on this exact order.
	 */
	private void saveSdnNetworks(List<SdnNetwork> sdnNetworks, String fileName)
			throws Exception {
		WorkbookSettings workbookSettings = new WorkbookSettings();
		// Creates the workbook settings with an explicit "en"/"EN" locale rather than the system
		// default.
		workbookSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook = Workbook.createWorkbook(new File(fileName
				+ ".xls"), workbookSettings);

		WritableFont fontBold = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.BOLD);
		WritableCellFormat formatBold = new WritableCellFormat(fontBold);
		formatBold.setWrap(true);

		WritableFont fontNoBold = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.NO_BOLD);
		WritableCellFormat formatNoBold = new WritableCellFormat(fontNoBold);
		formatNoBold.setWrap(true);

		int numberSheet = 0;

		// Sdn networks
		for (SdnNetwork sdnNetwork : sdnNetworks) {
			// Each sheet is named after its network, and the growing index keeps sheets in list
			// order, which is the order the reader returns them in.
			WritableSheet sheet = workbook.createSheet(sdnNetwork.getName(),
					numberSheet++);
			int row = 0;
			int column = 0;
			sheet.addCell(new Label(column++, row, "NETWORK", formatBold));

			row++;
			column = 0;
			sheet.addCell(new Label(column++, row, "Name prefix", formatBold));
			sheet.addCell(new Label(column++, row, "Number", formatBold));
			sheet.addCell(new Label(column++, row, "CPU price", formatBold));
			sheet.addCell(new Label(column++, row, "RAM price", formatBold));
			sheet.addCell(new Label(column++, row, "Storage price", formatBold));
			sheet.addCell(new Label(column++, row, "BW price", formatBold));

			row++;
			column = 0;
			sheet.addCell(new Label(column++, row, sdnNetwork.getNamePrefix(),
					formatNoBold));
			// Numeric values go in as Number cells; the reader casts node cells to NumberCell, so
			// those cells must be written this way.
			sheet.addCell(new jxl.write.Number(column++, row, sdnNetwork
					.getNumber(), formatNoBold));
			sheet.addCell(new jxl.write.Number(column++, row, sdnNetwork
					.getCPUprice(), formatNoBold));
			sheet.addCell(new jxl.write.Number(column++, row, sdnNetwork
					.getRAMprice(), formatNoBold));
			sheet.addCell(new jxl.write.Number(column++, row, sdnNetwork
					.getStoragePrice(), formatNoBold));
			sheet.addCell(new jxl.write.Number(column++, row, sdnNetwork
					.getBWprice(), formatNoBold));

			row++;
			column = 0;
			sheet.addCell(new Label(column++, row, "NODES", formatBold));
			row++;
			column = 0;
			sheet.addCell(new Label(column++, row, "Network name", formatBold));
			sheet.addCell(new Label(column++, row, "Number", formatBold));
			sheet.addCell(new Label(column++, row, "Type", formatBold));
			sheet.addCell(new Label(column++, row, "OS", formatBold));
			sheet.addCell(new Label(column++, row, "CPU", formatBold));
			sheet.addCell(new Label(column++, row, "RAM", formatBold));
			sheet.addCell(new Label(column++, row, "Storage", formatBold));
			sheet.addCell(new Label(column++, row, "Virtual nodes number",
					formatBold));

			row++;
			// Nodes information
			for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
				column = 0;
				sheet.addCell(new Label(column++, row, sdnNode.getNetworkName(),
						formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnNode
						.getNumber(), formatNoBold));
				sheet.addCell(new Label(column++, row, sdnNode.getType(),
						formatNoBold));
				sheet.addCell(new Label(column++, row, sdnNode.getOS(),
						formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnNode
						.getCPU(), formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnNode
						.getRAM(), formatNoBold));
				// Storage is written for every node type, though on reading only servers use it.
				sheet.addCell(new jxl.write.Number(column++, row, sdnNode
						.getStorage(), formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnNode
						.getMaxVirtualNodesNumber(), formatNoBold));
				row++;
			}

			column = 0;
			sheet.addCell(new Label(column++, row, "LINKS", formatBold));
			row++;

			column = 0;
			sheet.addCell(new Label(column++, row, "Network name", formatBold));
			sheet.addCell(new Label(column++, row, "Number", formatBold));
			sheet.addCell(new Label(column++, row, "First node", formatBold));
			sheet.addCell(new Label(column++, row, "Second node", formatBold));
			sheet.addCell(new Label(column++, row, "BW", formatBold));
			sheet.addCell(new Label(column++, row, "Distance", formatBold));
			row++;

			// Links information
			for (SdnLink sdnLink : sdnNetwork.getSdnLinks()) {
				column = 0;
				sheet.addCell(new Label(column++, row,
						sdnLink.getNetworkName(), formatNoBold));

				sheet.addCell(new jxl.write.Number(column++, row, sdnLink
						.getNumber(), formatNoBold));
				// Links store their endpoints by node name, and the reader resolves them against
				// the node names it rebuilds.
				sheet.addCell(new Label(column++, row, sdnLink.getFirstNode()
						.getName(), formatNoBold));
				sheet.addCell(new Label(column++, row, sdnLink.getSecondNode()
						.getName(), formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnLink
						.getBW(), formatNoBold));
				sheet.addCell(new jxl.write.Number(column++, row, sdnLink
						.getDistance(), formatNoBold));
				row++;
			}

			column = 0;
			// This marker ends the reader's link loop; without it the reader keeps scanning past
			// the last link.
			sheet.addCell(new Label(column++, row, "END", formatBold));
			row++;
		}

		// Cells reach the file only when write() runs; close() then releases the workbook.
		workbook.write();
		workbook.close();
	}
}
