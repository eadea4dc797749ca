package frame.networks.tables.virtual;

import frame.SimulatorFrame;
import frame.networks.tables.TableCellRenderer;
import frame.networks.viewers.VirtualVisualizationViewersTabbedPane;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import model.components.networks.virtual.VirtualNetwork;

// The table that displays the virtual networks information
public class VirtualTable extends JTable implements MouseListener {
	// VIRTUAL TABLE CLASS VARIABLES
    // The list of virtual networks.
	private List<VirtualNetwork> virtualNetworks;
	// The reference of the frame.
	private SimulatorFrame simulatorFrame;
	
	// ACCESSORS AND MUTATORS
	// Accessors and mutators for the list of virtual networks.
	public List<VirtualNetwork> getVirtualNetworks() 						{ return this.virtualNetworks; }
	public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks)    { this.virtualNetworks = virtualNetworks; }
	
	// Accessors and mutators for the frame.
	public SimulatorFrame getFrame() 				  { return this.simulatorFrame; }
	public void setFrame(SimulatorFrame simulatorFrame) { this.simulatorFrame = simulatorFrame; }
	
	// VIRTUAL TABLE CONSTRUCTOR METHOD
	public VirtualTable(List<VirtualNetwork> virtualNetworks, SimulatorFrame simulatorFrame) {
        // Initialize the virtual networks.
		this.setVirtualNetworks(virtualNetworks);
		// Initialize the frame.
		this.setFrame(simulatorFrame);
		
		// Create the header of the table.
		String[] header = new String[] { "Networks", "Start", "End", "State"};
		// The model starts with zero rows and keeps the same list, so its refresh() can rebuild
		// the rows later from that list.
		VirtualTableModel tableModel = new VirtualTableModel(header, 0, virtualNetworks);
		
		// Add every virtual network information in the table.
		for (VirtualNetwork virtualNetwork : this.getVirtualNetworks()) {
			// Columns follow the header: name, start, end, state. VirtualTableModel.refresh() must
			// add them in the same order.
			tableModel.addRow(new Object[] {
					virtualNetwork.getName(), 
					virtualNetwork.getStartingDate(),
					virtualNetwork.getEndingDate(),
					virtualNetwork.getState()
            });
		}
		
		this.setModel(tableModel);
		// DefaultTableModel reports Object for every column, so this renderer applies to all
		// cells.
		this.setDefaultRenderer(Object.class, new TableCellRenderer());
		// One selected row at most, so getSelectedRow names the single clicked network.
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The table listens to its own clicks, and only mouseClicked does anything.
		this.addMouseListener(this);
	}

    // EVENT RELATED METHODS
    // Mouse event to select a virtual network.
	@Override
	public void mouseClicked(MouseEvent e) {
		// Get the selected row and the selected virtual network.
		int selectedRow = ((JTable) e.getSource()).getSelectedRow();
		// A ctrl-click on the selected row clears the selection.
		if (selectedRow == -1) return;
        // Column 0 must hold the network name, because this lookup reads it. The view row is used
        // as a model row, which holds only while the table is neither sorted nor filtered.
        String virtualNetworkName = (String) this.getModel().getValueAt(selectedRow, 0);
        for (VirtualNetwork virtualNetwork : this.getVirtualNetworks()) {
            // Networks are matched by name, and only the first match is used. The tab must be
            // titled with the same name, since indexOfTab finds tabs by title.
            if (virtualNetwork.getName().equals(virtualNetworkName)) {
                // Get the tabbed pane for the virtual visualization viewers.
            	VirtualVisualizationViewersTabbedPane virtualNetworksVisualizationViewersTabbedPane = this.getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane();
            	// Get the index of the tab for the selected virtual network.
            	int index = virtualNetworksVisualizationViewersTabbedPane.indexOfTab(virtualNetwork.getName());
            	// Select the tab for the selected virtual network.
            	virtualNetworksVisualizationViewersTabbedPane.setSelectedIndex(index);
            	break;
            }
        }
	}
	@Override
	public void		mousePressed (MouseEvent e) { }
	@Override
    public void		mouseReleased(MouseEvent e) { }
	@Override
    public void		mouseEntered (MouseEvent e) { }
	@Override
    public void		mouseExited  (MouseEvent e) { }
}
