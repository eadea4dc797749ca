/*
 * Shows the SDN networks as a read-only, single-selection table of name and state. A click selects
 * the viewer tab whose title equals the clicked network's name. Rows are filled in list order when
 * the table is built, and the model keeps the same list so it can rebuild its rows later.
 */
package frame.networks.tables.sdn;

import frame.SimulatorFrame;
import frame.networks.tables.TableCellRenderer;
import frame.networks.viewers.SdnVisualizationViewersTabbedPane;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import model.components.networks.sdn.SdnNetwork;

@SuppressWarnings("serial")
public class SdnTable extends JTable implements MouseListener {

    private List<SdnNetwork> sdnNetworks;
    private SimulatorFrame frame;

    public List<SdnNetwork> getSdnNetworks() {
        return sdnNetworks;
    }

    public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
        this.sdnNetworks = sdnNetworks;
    }

    public SimulatorFrame getFrame() {
        return frame;
    }

    public void setFrame(SimulatorFrame frame) {
        this.frame = frame;
    }

    public SdnTable(List<SdnNetwork> sdnNetworks, SimulatorFrame frame) {
        this.setSdnNetworks(sdnNetworks);
        this.setFrame(frame);
        // The model starts with zero rows and gets one row per network. The state goes in the last
        // column because the shared renderer colors rows from that column.
        SdnTableModel model = new SdnTableModel(new String[]{"Networks", "State"}, 0, sdnNetworks);
        for (SdnNetwork sdnNetwork : this.getSdnNetworks()) {
            model.addRow(new Object[]{sdnNetwork.getName(), sdnNetwork.getState()});
        }
        this.setModel(model);
        this.setDefaultRenderer(Object.class, new TableCellRenderer());
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.addMouseListener(this);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int selectedRowIndex = ((JTable) e.getSource()).getSelectedRow();
        // A ctrl-click on the selected row clears the selection.
        if (selectedRowIndex == -1) return;
        // Column 0 holds the name. The first network with that name wins, so duplicate names all
        // lead to the first one's tab. The lookup relies on the viewer tabs being titled with the
        // network names.
        String sdnNetworkName = (String) this.getModel().getValueAt(selectedRowIndex, 0);
        for (SdnNetwork sdnNetwork : this.getSdnNetworks()) {
            if (sdnNetwork.getName().equals(sdnNetworkName)) {
                SdnVisualizationViewersTabbedPane tabbedPane = this.getFrame().getNetworksPanel().getSdnNetworksViewersTabbedPane();
                tabbedPane.setSelectedIndex(tabbedPane.indexOfTab(sdnNetwork.getName()));
                break;
            }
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
