/*
 * Builds a read-only table of revenue per group of SDN networks, with one row per inner list and
 * then a total row. The constructor must store the lists before building the model, because the
 * model builder reads them back through the getter.
 */
package frame.options.simulation.results.sdn.summary;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import model.components.networks.sdn.SdnNetwork;

public class SdnNetworksTable extends JTable {

    // Private attributes
    private List<List<SdnNetwork>> sdnNetworksNetworks;

    // Get and set methods
    public List<List<SdnNetwork>> getSdnNetworksNetworks() {
        return sdnNetworksNetworks;
    }

    public void setSdnNetworksNetworks(List<List<SdnNetwork>> sdnNetworksNetworks) {
        this.sdnNetworksNetworks = sdnNetworksNetworks;
    }

    // Constructor method
    public SdnNetworksTable(List<List<SdnNetwork>> sdnNetworksNetworks) {
        setSdnNetworksNetworks(sdnNetworksNetworks);
        setModel(defaultTableModel());
        setEnabled(false);
    }

    // Creating a default table model
    private DefaultTableModel defaultTableModel() {
        DefaultTableModel defaultTableModel = new DefaultTableModel(new String[] {"<html><b>Network</b></html>", "<html><b>Revenue</b></html>"}, 0);
        int networksRevenue = 0;
        for (List<SdnNetwork> sdnNetworkNetworks : getSdnNetworksNetworks()) {
            int networkRevenue = 0;
            for (SdnNetwork sdnNetworkNetwork : sdnNetworkNetworks)
                networkRevenue += sdnNetworkNetwork.getNetworkRevenue();
            networksRevenue += networkRevenue;
            // The row label is the name of the first network in each group, so every inner list
            // must be non-empty or get(0) throws. For groups with revenues [[10, 5], [7]], the
            // rows read 15 and 7.
            defaultTableModel.addRow(new Object[] {"<html><b>" + sdnNetworkNetworks.get(0).getName() + "</b></html>", networkRevenue});
        }
        // The total is wrapped in HTML to show in bold, so this cell holds a String rather than an
        // int: here it is 22.
        defaultTableModel.addRow(new Object[] {"<html><b>Total</b></html>", "<html><b>" + networksRevenue + "</b></html>"});
        return defaultTableModel;
    }
}
