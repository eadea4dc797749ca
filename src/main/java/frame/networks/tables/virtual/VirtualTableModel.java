package frame.networks.tables.virtual;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import model.components.networks.virtual.VirtualNetwork;

// The table model that will contain the virtual networks.
public class VirtualTableModel extends DefaultTableModel {
	// VIRTUAL TABLE MODEL CLASS VARIABLES
	// The list of virtual networks.
	private List<VirtualNetwork> virtualNetworks;
	
	// ACCESSORS AND MUTATORS
	// Accessors and mutators for the virtual networks.
	public List<VirtualNetwork> getVirtualNetworks() 					    { return this.virtualNetworks; }
	public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks)    { this.virtualNetworks = virtualNetworks; }

	// VIRTUAL TABLE MODEL CONSTRUCTOR METHOD
	public VirtualTableModel(String[] header, int virtualNetworkCount, List<VirtualNetwork> virtualNetworks) {
		// The second argument is the number of empty rows created. VirtualTable passes 0 and adds
		// the rows itself.
		super(header, virtualNetworkCount);
		this.setVirtualNetworks(virtualNetworks);
	}

	// Warn that the table is not editable.
	@Override
	public boolean isCellEditable(int row, int column) { return false; }

	// Refresh the table with the new information.
	public void refresh() {
        // Rows are cleared first so a refresh does not append duplicates. The rebuilt rows follow
        // the current order of the list.
        this.setRowCount(0);
        for (VirtualNetwork virtualNetwork : this.getVirtualNetworks()) {
            addRow(new Object[] {
                    virtualNetwork.getName(), 
                    virtualNetwork.getStartingDate(),
                    virtualNetwork.getEndingDate(),
                    virtualNetwork.getState()   
            });   
        }
    }
}
