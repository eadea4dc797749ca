/*
 * Runs the wizard page for choosing virtual networks. It builds a VirtualPanel and registers
 * itself as that panel's action, mouse and selection listener. Button presses and double-clicks
 * move networks between the panel's two lists, and after each move the page rechecks whether Next
 * may be enabled. While at least one network is chosen, it also pushes the current choice into the
 * CreateSimulationWizard. Back leads to the SDN page and Next to the backup page.
 */
package frame.options.simulation.create.virtual;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.backup.BackupDescriptor;
import frame.options.simulation.create.sdn.SdnDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.components.networks.virtual.VirtualNetwork;

public class VirtualDescriptor extends WizardPanelDescriptor implements ActionListener, ListSelectionListener, MouseListener
{
	public static final String IDENTIFIER = VirtualDescriptor.class.getSimpleName();
	
	private VirtualPanel virtualPanel;
	
	public VirtualPanel getVirtualPanel() {
		return virtualPanel;
	}

	public void setVirtualPanel(VirtualPanel virtualPanel) {
		this.virtualPanel = virtualPanel;
	}

	public VirtualDescriptor(List<VirtualNetwork> virtualNetworks) 
	{
		setVirtualPanel(new VirtualPanel(virtualNetworks));
		// The same object is passed three times because it implements all three listener
		// interfaces; the order matches addListeners(action, mouse, selection).
		getVirtualPanel().addListeners(this, this, this);
		
		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getVirtualPanel());
	}
	
	public Object getBackPanelDescriptor() {
		return SdnDescriptor.IDENTIFIER;
	}

	public Object getNextPanelDescriptor() {
		return BackupDescriptor.IDENTIFIER;
	}
	
	@Override
	public void aboutToDisplayPanel() {
		setNextFinishButtonEnabled();
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) 
	{
		// The cast holds because this listener is added only to the panel's four buttons. The move
		// runs first so that updateButtons and the Next check see the new list contents.
		getVirtualPanel().performButtonAction((JButton)actionEvent.getSource());
		getVirtualPanel().updateButtons();
		setNextFinishButtonEnabled();
	}

	@Override
	public void valueChanged(ListSelectionEvent listSelectionEvent) 
	{
		// Skips the intermediate events fired while a selection is being dragged, so the buttons
		// update once per finished selection. Next is not rechecked here because selecting items
		// moves nothing.
		if(listSelectionEvent.getValueIsAdjusting())
			return;
			
		getVirtualPanel().updateButtons();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void mouseClicked(MouseEvent mouseEvent) 
	{
		// The cast holds because this mouse listener is added only to the panel's two JLists.
		JList<VirtualNetwork> virtualNetworksList = (JList<VirtualNetwork>)mouseEvent.getSource();
		if(mouseEvent.getClickCount() == 2)
		{
			// locationToIndex returns -1 for an empty list; otherwise it gives the nearest cell,
			// even for a click below the last item.
			int virtualNetworksListIndex = virtualNetworksList.locationToIndex(mouseEvent.getPoint()); 
			if(virtualNetworksListIndex >= 0)
			{
				getVirtualPanel().mouseDoubleClicked(virtualNetworksList, virtualNetworksListIndex);
				// A network has moved, so the chosen list is re-sent to the wizard and Next is
				// rechecked.
				setNextFinishButtonEnabled();
			}
		}
	}

	@Override
	public void mouseExited(MouseEvent mouseEvent) {
	}

	@Override
	public void mousePressed(MouseEvent mouseEvent) {
	}

	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
	}

	@Override
	public void mouseEntered(MouseEvent mouseEvent) {
	}
	
	/**
	 * Next is enabled only when the chosen model is non-empty, and the wizard's list is updated
	 * only then. Emptying the chosen list disables Next but leaves the wizard holding the last
	 * non-empty choice.
	 */
	private void setNextFinishButtonEnabled() {
		if(getVirtualPanel().getSelectedVirtualNetworksListModel().getSize() > 0) {
			((CreateSimulationWizard)getWizard()).setVirtualNetworks(getVirtualPanel().getSelectedVirtualNetworks());
			getWizard().setNextFinishButtonEnabled(true);
		}
		else
			getWizard().setNextFinishButtonEnabled(false);
	}
}
