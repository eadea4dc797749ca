/*
 * Totals the resources and costs a virtual network leases and shows them as a read-only table with
 * rows for CPU, memory, disk space, bandwidth and a total. Building the model also stores the
 * total cost on the network through setNetworkCost, so creating this table changes the network it
 * is given.
 */
package frame.options.simulation.results.virtual.numerical;

import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import model.components.links.link.BWbackupFlag;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.virtual.VirtualNode;

public class VirtualNetworkTable extends JTable {

    // Private attributes
    private VirtualNetwork virtualNetwork;

    // Get and set methods
    public VirtualNetwork getVirtualNetwork() {
        return virtualNetwork;
    }

    public void setVirtualNetwork(VirtualNetwork virtualNetwork) {
        this.virtualNetwork = virtualNetwork;
    }

    // Constructor method
    public VirtualNetworkTable(VirtualNetwork virtualNetwork) {
        setVirtualNetwork(virtualNetwork);
        setModel(defaultTableModel());
        setEnabled(false);
    }

    // Creating a default table model
    private DefaultTableModel defaultTableModel() {
        int leasedCPU = 0;
        int leasedMemory = 0;
        int leasedDiskSpace = 0;
        int cpuCost = 0;
        int memoryCost = 0;
        int diskSpaceCost = 0;
        for (VirtualNode virtualNode : getVirtualNetwork().getVirtualNodes()) {
            int virtualNodeCpu = 0;
            int virtualNodeMemory = 0;
            int virtualNodeDiskSpace = 0;
            // A node not mapped to an SDN node leases nothing, so it adds zero to both the amounts
            // and the costs.
            if (virtualNode.getSdnNode() != null) {
                virtualNodeCpu = virtualNode.getCPU();
                virtualNodeMemory = virtualNode.getRAM();
                virtualNodeDiskSpace = virtualNode.getStorage();
            }
            leasedCPU += virtualNodeCpu;
            leasedMemory += virtualNodeMemory;
            leasedDiskSpace += virtualNodeDiskSpace;
            // Each cost is amount times unit price times lifetime: 4 CPU at price 2 over lifetime
            // 10 costs 80.
            cpuCost += virtualNodeCpu * virtualNode.getCPUprice() * virtualNode.getLifeTime();
            memoryCost += virtualNodeMemory * virtualNode.getRAMprice() * virtualNode.getLifeTime();
            // Only nodes of type "Server" pay for disk space. Other mapped types still add to
            // leased disk space.
            if (virtualNode.getType().equals("Server"))
                diskSpaceCost += virtualNodeDiskSpace * virtualNode.getStoragePrice() * virtualNode.getLifeTime();
        }
        int leasedBandwidth = 0;
        int bandwidthCost = 0;
        for (VirtualLink virtualLink : getVirtualNetwork().getVirtualLinks()) {
            // Bandwidth is counted once per SDN link the virtual link is mapped onto. A virtual
            // link spread over 3 SDN links, each reserving 5, leases 15 and pays 15 times its
            // price times its lifetime.
            for (Map.Entry<SdnLink, BWbackupFlag> sdnLinkBWbackupFlag : virtualLink.getSdnLinksBWbackupFlags().entrySet()) {
                int bandwidth = sdnLinkBWbackupFlag.getValue().getBW();
                leasedBandwidth += bandwidth;
                bandwidthCost += bandwidth * virtualLink.getBWprice() * virtualLink.getLifeTime();
            }
        }
        int networkCost = cpuCost + memoryCost + diskSpaceCost + bandwidthCost;
        // Stored before the model is built, so the network carries the same figure the Total row
        // shows.
        getVirtualNetwork().setNetworkCost(networkCost);
        DefaultTableModel defaultTableModel = new DefaultTableModel(new String[] {"<html><b>Resource</b></html>", "<html><b>Leased</b></html>", "<html><b>Cost</b></html>"}, 0);
        defaultTableModel.addRow(new Object[] {"<html><b>CPU</b></html>", leasedCPU, cpuCost});
        defaultTableModel.addRow(new Object[] {"<html><b>Memory</b></html>", leasedMemory, memoryCost});
        defaultTableModel.addRow(new Object[] {"<html><b>Disk Space</b></html>", leasedDiskSpace, diskSpaceCost});
        defaultTableModel.addRow(new Object[] {"<html><b>Bandwidth</b></html>", leasedBandwidth, bandwidthCost});
        // The Total row has an empty Leased cell, and its cost is an HTML-bold string rather than
        // a number.
        defaultTableModel.addRow(new Object[] {"<html><b>Total</b></html>", "", "<html><b>" + networkCost + "</b></html>"});
        return defaultTableModel;
    }
}
