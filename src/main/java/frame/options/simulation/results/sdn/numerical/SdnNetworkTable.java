/*
 * Builds a read-only table of what one network snapshot leased and earned. CPU, RAM and storage
 * come from the virtual nodes on its nodes, and bandwidth from the virtual links on its links.
 * Each row gives the leased amount, unit price and revenue, followed by a total row. Only requests
 * whose starting date equals the snapshot's time stamp are counted. Building the model also stores
 * the total on the network.
 */
package frame.options.simulation.results.sdn.numerical;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import model.components.links.link.BWbackupFlag;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

public class SdnNetworkTable extends JTable {

	private SdnNetwork sdnNetwork;

	public SdnNetwork getSdnNetwork () {
		return sdnNetwork;
	}

	public void setSdnNetwork (SdnNetwork sdnNetwork) {
		this.sdnNetwork = sdnNetwork;
	}

	public SdnNetworkTable (SdnNetwork sdnNetwork) {
		setSdnNetwork(sdnNetwork);
		setModel(defaultTableModel());
		// Disabling the table stops selection and editing, so it only displays values.
		setEnabled(false);
	}

	private DefaultTableModel defaultTableModel () {
		int leasedCPU = 0;
		int leasedRAM = 0;
		int leasedStorage = 0;
		int cpuPrice = getSdnNetwork().getCPUprice();
		int ramPrice = getSdnNetwork().getRAMprice();
		int storagePrice = getSdnNetwork().getStoragePrice();
		int cpuRevenue = 0;
		int ramRevenue = 0;
		int storageRevenue = 0;
		for (SdnNode sdnNode : getSdnNetwork().getSdnNodes()) {
			if (sdnNode.getVirtualNodes().size() != 0) {
				for (VirtualNode virtualNode : sdnNode.getVirtualNodes()) {
					if (virtualNode.getStartingDate() == getSdnNetwork().getTimeStamp()) {
						leasedCPU += virtualNode.getCPU();
						leasedRAM += virtualNode.getRAM();
						leasedStorage += virtualNode.getStorage();
						// Revenue is amount times unit price times lifetime. For example, 4 CPU at
						// price 2 over lifetime 10 adds 80.
						cpuRevenue += virtualNode.getCPU() * cpuPrice * virtualNode.getLifeTime();
						ramRevenue += virtualNode.getRAM() * ramPrice * virtualNode.getLifeTime();
						storageRevenue += virtualNode.getStorage() * storagePrice * virtualNode.getLifeTime();
					}
				}
			}
		}
		int leasedBW = 0;
		int bwRevenue = 0;
		int bwPrice = getSdnNetwork().getBWprice();
		for (SdnLink sdnLink : getSdnNetwork().getSdnLinks()) {
			Iterator<Map.Entry<VirtualLink, BWbackupFlag>> iterator = sdnLink.getVirtualLinksBWbackupFlags().entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<VirtualLink, BWbackupFlag> entry = iterator.next();
				VirtualLink virtualLink = entry.getKey();
				// Bandwidth is read from each link's own entry. A virtual link that spans three
				// links is therefore counted three times, once per link.
				int bw = entry.getValue().getBW();
				if (virtualLink.getStartingDate() == getSdnNetwork().getTimeStamp()) {
					leasedBW += bw;
					bwRevenue +=  bw * bwPrice * virtualLink.getLifeTime();
				}
			}
		}
		int networkRevenue = cpuRevenue + ramRevenue + storageRevenue + bwRevenue;
		// The network's revenue is set each time a table model is built for it.
		getSdnNetwork().setNetworkRevenue(networkRevenue);
		DefaultTableModel defaultTableModel = new DefaultTableModel(new String[] {"<html><b>Resource</b></html>", "<html><b>Leased</b></html>", 
				"<html><b>Unit Price</b>", "<html><b>Revenue</b></html>"}, 0);
		defaultTableModel.addRow(new Object[] {"<html><b>CPU</b></html>", leasedCPU, cpuPrice, cpuRevenue});
		defaultTableModel.addRow(new Object[] {"<html><b>RAM</b></html>", leasedRAM, ramPrice, ramRevenue});
		defaultTableModel.addRow(new Object[] {"<html><b>Storage</b></html>", leasedStorage, storagePrice, storageRevenue});
		defaultTableModel.addRow(new Object[] {"<html><b>BW</b></html>", leasedBW, bwPrice, bwRevenue});
		// Only the total cell is wrapped in bold HTML; the leased and price cells are left as
		// empty strings.
		defaultTableModel.addRow(new Object[] {"<html><b>Total</b></html>", "", "", "<html><b>" + networkRevenue + "</b></html>"});
		return defaultTableModel;
	}

}
