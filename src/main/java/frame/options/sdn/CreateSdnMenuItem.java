/*
 * Runs a wizard that builds new SDN networks and, on OK, replaces the simulator's SDN networks,
 * their viewer tabs and their table rows with the wizard's result. It also rebuilds the
 * simulator's initial-network list, then enables the Save item only if at least one network now
 * exists.
 */
package frame.options.sdn;

import frame.SimulatorFrame;
import frame.networks.tables.NetworksTableTabbedPane;
import frame.networks.tables.sdn.SdnTable;
import frame.networks.tables.sdn.SdnTableModel;
import frame.networks.viewers.SdnVisualizationViewersTabbedPane;
import frame.options.sdn.create.CreateSdnWizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import model.components.networks.sdn.SdnNetwork;

@SuppressWarnings("serial")
public class CreateSdnMenuItem extends JMenuItem implements ActionListener {
	private SimulatorFrame frame;

	public SimulatorFrame getFrame() {
		return frame;
	}

	public void setFrame(SimulatorFrame frame) {
		this.frame = frame;
	}

	public CreateSdnMenuItem(SimulatorFrame frame) {
		setFrame(frame);
		this.setText("Create");
		this.setMnemonic(KeyEvent.VK_C);
		this.setIcon(new ImageIcon(this.getClass().getResource(
				"/icons/create.png")));
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		// All panes, the live network list and the Save item are looked up before the dialog
		// opens, so the loop below works on these same objects.
		NetworksTableTabbedPane networksTablesTabbedPane = getFrame()
				.getNetworksPanel().getNetworksTablesTabbedPane();

		CreateSdnWizard createSdnWizard = new CreateSdnWizard(this.getFrame());

		List<SdnNetwork> sdnNetworks = getFrame().getSimulator()
				.getSdnNetworks();
		SdnVisualizationViewersTabbedPane viewers = getFrame()
				.getNetworksPanel().getSdnNetworksViewersTabbedPane();
		SdnTable sdnNetworksTable = networksTablesTabbedPane
				.getSdnNetworksTable();
		SdnTableModel sdnNetworksTableModel = (SdnTableModel) sdnNetworksTable
				.getModel();

		SaveSdnMenuItem saveSdnNetworksMenuItem = this.getFrame().getOptions()
				.getSdnMenu().getSaveSdnNetworksMenuItem();

		// Switches the tables pane to its first tab before the wizard opens.
		networksTablesTabbedPane.setSelectedIndex(0);
		// Open the wizard
		int modalResult = createSdnWizard.showModalDialog();
		// Any other result, such as a cancelled wizard, leaves the networks, tabs and table
		// unchanged.
		if (modalResult == JOptionPane.OK_OPTION) {
			// This is the simulator's own list, cleared in place so every holder of the list sees
			// the replacement.
			sdnNetworks.clear();
			viewers.removeAll();
			sdnNetworksTable.removeAll();
			// The next reset() starts again from copies of the created networks.
			getFrame().getSimulator().setInitSdnNetworks(new ArrayList<SdnNetwork>());
			for (SdnNetwork sdnNetwork : createSdnWizard.getSdnNetworks()) {
				// Add networks to simulator physical networks
				sdnNetworks.add(sdnNetwork);
				// The initial list gets a copy rather than the live object that is also added to
				// the simulator above.
				getFrame().getSimulator().getInitSdnNetworks().add(sdnNetwork.getCopy());
				// Add viewers tabs to create networks viewers
				viewers.addSdnNetworkTab(sdnNetwork);
				// Add network to networks table
				sdnNetworksTableModel.addRow(new Object[] {
						sdnNetwork.getName(), sdnNetwork.getState() });
			}
			sdnNetworksTableModel.refresh();
			// For example, a wizard that returns zero networks disables Save, whose action reads
			// the first network of this list.
			if (sdnNetworks.size() == 0) {
				saveSdnNetworksMenuItem.setEnabled(false);
			} else {
				saveSdnNetworksMenuItem.setEnabled(true);
			}
		}
	}

}
