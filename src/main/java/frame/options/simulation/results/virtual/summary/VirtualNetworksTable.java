/*
 * Shows per-network costs of a simulation's virtual networks as a read-only two-column table,
 * built once from the list given to the constructor. Each inner list becomes one row named after
 * its first network, with the sum of its members' getNetworkCost as the cost, and a Total row
 * follows. Replacing the list through the setter does not rebuild the model.
 */
package frame.options.simulation.results.virtual.summary;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import model.components.networks.virtual.VirtualNetwork;

public class VirtualNetworksTable
		extends JTable {
	
	private List<List<VirtualNetwork>> virtualNetworksNetworks;
	
	public List<List<VirtualNetwork>> getVirtualNetworksNetworks() {
		return virtualNetworksNetworks;
	}
	
	
	public void setVirtualNetworksNetworks(List<List<VirtualNetwork>> virtualNetworksNetworks) {
		this.virtualNetworksNetworks = virtualNetworksNetworks;
	}
	
	
	public VirtualNetworksTable(List<List<VirtualNetwork>> virtualNetworksNetworks) {
		setVirtualNetworksNetworks(virtualNetworksNetworks);
		
		setModel(defaultTableModel());
		
		setEnabled(false);
	}
	
	
	private DefaultTableModel defaultTableModel() {
		// Column names
		String[] columns = {
				"<html><b>Network</b></html>",
				"<html><b>Cost</b></html>"
		};
		DefaultTableModel defaultTableModel = new DefaultTableModel(columns, 0);
		
		int networksCost = 0;
		for (List<VirtualNetwork> virtualNetworkNetworks : getVirtualNetworksNetworks()){
			
			// Virtual network cost
			int networkCost = 0;
			for (VirtualNetwork virtualNetworkNetwork : virtualNetworkNetworks) {
				networkCost += virtualNetworkNetwork.getNetworkCost();
			}
			networksCost += networkCost;
		
			// Inner lists must not be empty, since the row name comes from get(0); costs [3, 4]
			// and [5] give rows of 7 and 5 and a Total of 12.
			defaultTableModel.addRow(new Object[] {
					"<html><b>" + virtualNetworkNetworks.get(0).getName() + "</b></html>",
					networkCost
			});
		}
		// The Total cell is an HTML string, unlike the Integer costs in the other rows.
		defaultTableModel.addRow(new Object[] {
				"<html><b>Total</b></html>",
				"<html><b>" + networksCost + "</b></html>"
		});
		
		return defaultTableModel;
	}
	
}
