/*
 * Builds the menu item that runs the create-virtual-networks wizard and, when the wizard ends with
 * OK, swaps the simulator's virtual networks for the ones it produced. The action first clears the
 * simulator list, the viewer tabs, the table and the initial-network list. Then, for each new
 * network, it adds the network to the simulator, stores a copy as an initial network, opens a
 * viewer tab and appends a table row. Last, the Save item of the virtual menu is enabled only if
 * at least one network was loaded.
 */
package frame.options.virtual;

import frame.SimulatorFrame;
import frame.networks.tables.virtual.VirtualTable;
import frame.networks.tables.virtual.VirtualTableModel;
import frame.networks.viewers.VirtualVisualizationViewersTabbedPane;
import frame.options.virtual.create.CreateVirtualWizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import model.components.networks.virtual.VirtualNetwork;

public class CreateVirtualMenuItem extends JMenuItem implements ActionListener {

  private SimulatorFrame simulatorFrame;

  public SimulatorFrame getFrame() {
    return simulatorFrame;
  }
  public void setFrame(SimulatorFrame simulatorFrame) {
    this.simulatorFrame = simulatorFrame;
  }

  public CreateVirtualMenuItem(SimulatorFrame simulatorFrame) {
    super();
    setFrame(simulatorFrame);
    setText("Create");
    setMnemonic('C');
    // The icon is looked up on the classpath, so the image has to be packaged under icons at the
    // resource root.
    setIcon(new ImageIcon(getClass().getResource("/icons/create.png")));
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    // Switch to virtual tables
    getFrame().getNetworksPanel().getNetworksTablesTabbedPane().setSelectedIndex(1);
    // Creating and launching create virtual wizard (0 means the wizard was finished)
    CreateVirtualWizard createVirtualWizard = new CreateVirtualWizard(getFrame());
    // Cancelling or closing the wizard leaves the current networks, tabs and table as they were;
    // only OK replaces them.
    if (createVirtualWizard.showModalDialog() == JOptionPane.OK_OPTION) {
      List<VirtualNetwork> simulatorVirtualNetworks = getFrame().getSimulator().getVirtualNetworks();
      VirtualVisualizationViewersTabbedPane virtualVisualizationViewersTabbedPane = getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane();
      VirtualTable virtualTable = getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getVirtualNetworksTable();
      VirtualTableModel virtualTableModel = (VirtualTableModel)virtualTable.getModel();
      SaveVirtualMenuItem saveVirtualMenuItem = getFrame().getOptions().getVirtualMenu().getSaveVirtualMenuItem();
      // Clearing the old virtual networks
      simulatorVirtualNetworks.clear();
      virtualVisualizationViewersTabbedPane.removeAll();
      virtualTable.removeAll();
      // The next reset() starts again from copies of the created networks.
      getFrame().getSimulator().setInitVirtualNetworks(new ArrayList<VirtualNetwork>());
      // Loading the new virtual networks
      for (VirtualNetwork virtualNetwork: createVirtualWizard.getVirtualNetworks()) {
        simulatorVirtualNetworks.add(virtualNetwork);
        // The live network goes into the running list while its copy goes into the initial list,
        // so the two lists hold separate objects.
        getFrame().getSimulator().getInitVirtualNetworks().add(virtualNetwork.getCopy());
        virtualVisualizationViewersTabbedPane.addVirtualNetworkTab(virtualNetwork);
        virtualTableModel.addRow(
            new Object[]{
                virtualNetwork.getName(),
                virtualNetwork.getStartingDate(),
                virtualNetwork.getEndingDate(),
                virtualNetwork.getState()});
      }
      virtualTableModel.refresh();
      // Checking if save virtual menu item is available
      if (simulatorVirtualNetworks.size() == 0) saveVirtualMenuItem.setEnabled(false);
      else saveVirtualMenuItem.setEnabled(true);
    }
  }

}
