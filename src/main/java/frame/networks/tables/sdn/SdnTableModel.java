/*
 * Table model for the SDN table that forbids editing and can rebuild its rows from the network
 * list it holds.
 */
package frame.networks.tables.sdn;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import model.components.networks.sdn.SdnNetwork;

@SuppressWarnings("serial")
public class SdnTableModel extends DefaultTableModel {

    private List<SdnNetwork> sdnNetworks;

    public List<SdnNetwork> getSdnNetworks() {
        return this.sdnNetworks;
    }

    public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
        this.sdnNetworks = sdnNetworks;
    }

    public SdnTableModel(String[] columnNames, int rowNumber, List<SdnNetwork> sdnNetworks) {
        super(columnNames, rowNumber);
        this.setSdnNetworks(sdnNetworks);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Blocking edits keeps column 0 equal to the network names that SdnTable matches on
        // clicks.
        return false;
    }

    public void refresh() {
        // Clearing the rows first means that calling this twice still yields one row per network,
        // each showing the network's current state.
        this.setRowCount(0);
        for (SdnNetwork sdnNetwork : this.getSdnNetworks()) {
            this.addRow(new Object[]{sdnNetwork.getName(), sdnNetwork.getState()});
        }
    }

}
