/*
 * Implements a two-list chooser for virtual networks. Networks start in the available model and
 * are moved to the selected model and back, either by four buttons or by a double-click. Each move
 * adds an item to one model and removes it from the other, so an item is moved rather than copied.
 * performButtonAction and mouseDoubleClicked only move items; the caller must then call
 * updateButtons to refresh which buttons are enabled. Buttons and lists are told apart by the
 * component names set from the constants, and the move methods compare against those names.
 */
package frame.options.simulation.create.virtual;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;

import model.components.networks.virtual.VirtualNetwork;

public class VirtualPanel extends JPanel 
{
	public static final String AVAILABLE_LIST = "AvailableList";
	/**
	 * performButtonAction dispatches on these names, so a button whose name differs from these
	 * constants does nothing when pressed.
	 */
	public static final String ADD_BUTTON = "Add";
	public static final String ADD_ALL_BUTTON = "AddAll";
	public static final String REMOVE_BUTTON = "Remove";
	public static final String REMOVE_ALL_BUTTON = "RemoveAll";
	public static final String SELECTED_LIST = "SelectedList";
	
	private JList<VirtualNetwork> availableVirtualNetworksList;
	/**
	 * Moves edit these two models directly; the JLists only display them and supply the user's
	 * selection.
	 */
	private DefaultListModel<VirtualNetwork> availableVirtualNetworksListModel;
	private JButton addButton;
	private JButton addAllButton;
	private JButton removeButton;
	private JButton removeAllButton;
	private JList<VirtualNetwork> selectedVirtualNetworksList;
	private DefaultListModel<VirtualNetwork> selectedVirtualNetworksListModel;

	public JList<VirtualNetwork> getAvailableVirtualNetworksList() {
		return availableVirtualNetworksList;
	}

	public void setAvailableVirtualNetworksList(JList<VirtualNetwork> availableVirtualNetworksList) {
		this.availableVirtualNetworksList = availableVirtualNetworksList;
	}

	public DefaultListModel<VirtualNetwork> getAvailableVirtualNetworksListModel() {
		return availableVirtualNetworksListModel;
	}

	public void setAvailableVirtualNetworksListModel(
			DefaultListModel<VirtualNetwork> availableVirtualNetworksListModel) {
		this.availableVirtualNetworksListModel = availableVirtualNetworksListModel;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public void setAddButton(JButton addButton) {
		this.addButton = addButton;
	}

	public JButton getAddAllButton() {
		return addAllButton;
	}

	public void setAddAllButton(JButton addAllButton) {
		this.addAllButton = addAllButton;
	}

	public JButton getRemoveButton() {
		return removeButton;
	}

	public void setRemoveButton(JButton removeButton) {
		this.removeButton = removeButton;
	}

	public JButton getRemoveAllButton() {
		return removeAllButton;
	}

	public void setRemoveAllButton(JButton removeAllButton) {
		this.removeAllButton = removeAllButton;
	}

	public JList<VirtualNetwork> getSelectedVirtualNetworksList() {
		return selectedVirtualNetworksList;
	}

	public void setSelectedVirtualNetworksList(JList<VirtualNetwork> selectedVirtualNetworksList) {
		this.selectedVirtualNetworksList = selectedVirtualNetworksList;
	}

	public DefaultListModel<VirtualNetwork> getSelectedVirtualNetworksListModel() {
		return selectedVirtualNetworksListModel;
	}

	public void setSelectedVirtualNetworksListModel(DefaultListModel<VirtualNetwork> selectedVirtualNetworksListModel) {
		this.selectedVirtualNetworksListModel = selectedVirtualNetworksListModel;
	}
	
	public VirtualPanel(List<VirtualNetwork> virtualNetworks)
	{
		setAvailableVirtualNetworksListModel(new DefaultListModel<VirtualNetwork>());
		for(VirtualNetwork virtualNetwork : virtualNetworks)
			getAvailableVirtualNetworksListModel().addElement(virtualNetwork);
		setAvailableVirtualNetworksList(new JList<VirtualNetwork>(getAvailableVirtualNetworksListModel()));
		getAvailableVirtualNetworksList().setName(AVAILABLE_LIST);
		getAvailableVirtualNetworksList().setCellRenderer(new VirtualListCellRenderer());
		
		setAddButton(new JButton("Add >>"));
		getAddButton().setName(ADD_BUTTON);
		// The starting states match an empty selection and an empty selected list. Add All starts
		// enabled even when no networks were given, until updateButtons is first called.
		getAddButton().setEnabled(false);
		
		setAddAllButton(new JButton("Add All >>"));
		getAddAllButton().setName(ADD_ALL_BUTTON);
		getAddAllButton().setEnabled(true);
		
		setRemoveButton(new JButton("<< Remove"));
		getRemoveButton().setName(REMOVE_BUTTON);
		getRemoveButton().setEnabled(false);
		
		setRemoveAllButton(new JButton("<< Remove All"));
		getRemoveAllButton().setName(REMOVE_ALL_BUTTON);
		getRemoveAllButton().setEnabled(false);
		
		setSelectedVirtualNetworksListModel(new DefaultListModel<VirtualNetwork>());
		setSelectedVirtualNetworksList(new JList<VirtualNetwork>(getSelectedVirtualNetworksListModel()));
		getSelectedVirtualNetworksList().setName(SELECTED_LIST);
		// Both lists draw their items with the same renderer class, each through its own instance.
		getSelectedVirtualNetworksList().setCellRenderer(new VirtualListCellRenderer());
		
		setLayout(new BorderLayout());
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
	}
	
	private JPanel titlePanel()
	{
		JLabel titleLabel = new JLabel("Virtual networks");
		titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
		titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
		titleLabel.setOpaque(true);
		JSeparator separator = new JSeparator();
		
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBackground(Color.gray);
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		titlePanel.add(separator, BorderLayout.SOUTH);
		return titlePanel;
	}
	
	private JPanel contentPanel()
	{
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
		
		contentPanel.add(availablePanel());
		contentPanel.add(buttonsPanel());
		contentPanel.add(selectedPanel());

		return contentPanel;
	}
	
	private JPanel availablePanel()
	{
		JLabel availableLabel = new JLabel("Available");
		availableLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		availableLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		JScrollPane availableScrollPane = new JScrollPane(getAvailableVirtualNetworksList());
		availableScrollPane.setPreferredSize(new Dimension(200, 250));
		availableScrollPane.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));
		
		JPanel availablePanel = new JPanel();
		availablePanel.setLayout(new BoxLayout(availablePanel, BoxLayout.PAGE_AXIS));
		availablePanel.add(availableLabel);
		availablePanel.add(Box.createRigidArea(new Dimension(0, 5)));
		availablePanel.add(availableScrollPane);
		
		return availablePanel;
	}
	
	private JPanel buttonsPanel()
	{
		JPanel buttonsPanel = new JPanel();
		// Uses a single column with as many rows as there are components. The blank JLabel added
		// below takes one cell as a gap between the add pair and the remove pair.
		buttonsPanel.setLayout(new GridLayout(0, 1));
		buttonsPanel.add(getAddButton());
		buttonsPanel.add(getAddAllButton());
		buttonsPanel.add(new JLabel());
		buttonsPanel.add(getRemoveButton());
		buttonsPanel.add(getRemoveAllButton());
		return buttonsPanel;
	}
	
	private JPanel selectedPanel()
	{
		JLabel selectedlabel = new JLabel("Selected");
		selectedlabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		selectedlabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		JScrollPane selectedScrollPanel = new JScrollPane(getSelectedVirtualNetworksList());
		selectedScrollPanel.setPreferredSize(new Dimension(200, 250));
		selectedScrollPanel.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));
		
		JPanel selectedPanel = new JPanel();
		// Y_AXIS here and PAGE_AXIS in availablePanel stack the same way for left-to-right
		// layouts, so the two side panels line up.
		selectedPanel.setLayout(new BoxLayout(selectedPanel, BoxLayout.Y_AXIS));
		selectedPanel.add(selectedlabel);
		selectedPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		selectedPanel.add(selectedScrollPanel);
		
		return selectedPanel;
	}
	
	public void addListeners(ActionListener actionListener, MouseListener mouseListener, ListSelectionListener listSelectionListener)
	{
		// Both lists share one mouse listener and one selection listener; the handler tells them
		// apart by the event source and the list's name.
		getAvailableVirtualNetworksList().addMouseListener(mouseListener);
		getAvailableVirtualNetworksList().addListSelectionListener(listSelectionListener);
		
		getAddButton().addActionListener(actionListener);
		getAddAllButton().addActionListener(actionListener);
		getRemoveButton().addActionListener(actionListener);
		getRemoveAllButton().addActionListener(actionListener);
		
		getSelectedVirtualNetworksList().addMouseListener(mouseListener);
		getSelectedVirtualNetworksList().addListSelectionListener(listSelectionListener);
	}
	
	/**
	 * Returns a new list in display order. Later moves change the model, not this returned list.
	 */
	public List<VirtualNetwork> getSelectedVirtualNetworks() {
		List<VirtualNetwork> virtualNetworks = new ArrayList<VirtualNetwork>();
		 
		for(int i = 0; i < getSelectedVirtualNetworksListModel().size(); i++) 
			virtualNetworks.add(getSelectedVirtualNetworksListModel().get(i));
		
		return virtualNetworks;
	}

	public void mouseDoubleClicked(JList<VirtualNetwork> virtualNetworksList, int virtualNetworksListIndex) 
	{
		// The element is read before any removal, using the index in the clicked list's own model.
		// A list with any name other than AVAILABLE_LIST is treated as the selected list, and the
		// moved item is appended to the end of the other list.
		VirtualNetwork virtualNetwork = virtualNetworksList.getModel().getElementAt(virtualNetworksListIndex);
		if(virtualNetworksList.getName().equals(AVAILABLE_LIST))
		{
			getSelectedVirtualNetworksListModel().addElement(virtualNetwork);
			getAvailableVirtualNetworksListModel().removeElementAt(virtualNetworksListIndex);
		}
		else
		{
			getAvailableVirtualNetworksListModel().addElement(virtualNetwork);
			getSelectedVirtualNetworksListModel().removeElementAt(virtualNetworksListIndex);
		}
	}
	
	public void performButtonAction(JButton button) 
	{
		if(button.getName().equals(ADD_BUTTON))
		{
			// getSelectedValuesList returns a separate list, so removing items from the model
			// inside the loop does not disturb the loop. removeElement drops the first element
			// equal to each value.
			for(VirtualNetwork virtualNetwork : getAvailableVirtualNetworksList().getSelectedValuesList())
			{
				getSelectedVirtualNetworksListModel().addElement(virtualNetwork);
				getAvailableVirtualNetworksListModel().removeElement(virtualNetwork);
			}
		}
		else if(button.getName().equals(ADD_ALL_BUTTON))
		{
			// The loop only reads the available model, so adding to the other model while looping
			// is fine. For example, available [A,B,C] and selected [D] become selected [D,A,B,C]
			// and available empty.
			for(int i = 0; i < getAvailableVirtualNetworksListModel().getSize(); i++)
				getSelectedVirtualNetworksListModel().addElement(getAvailableVirtualNetworksListModel().getElementAt(i));
			getAvailableVirtualNetworksListModel().removeAllElements();
		}
		else if(button.getName().equals(REMOVE_BUTTON))
		{
			for(VirtualNetwork virtualNetwork : getSelectedVirtualNetworksList().getSelectedValuesList())
			{
				getAvailableVirtualNetworksListModel().addElement(virtualNetwork);
				getSelectedVirtualNetworksListModel().removeElement(virtualNetwork);
			}
		}
		else if(button.getName().equals(REMOVE_ALL_BUTTON))
		{
			// This mirrors Add All in the other direction: items are appended in order to the
			// available model, and then the selected model is cleared.
			for(int i = 0; i < getSelectedVirtualNetworksListModel().getSize(); i++)
				getAvailableVirtualNetworksListModel().addElement(getSelectedVirtualNetworksListModel().getElementAt(i));
			getSelectedVirtualNetworksListModel().removeAllElements();
		}
	}

	/**
	 * Each button reflects one condition: Add needs a selection in the available list, Add All a
	 * non-empty available model, Remove a selection in the selected list, and Remove All a
	 * non-empty selected model. For example, after Add All both Add and Add All turn off and
	 * Remove All turns on.
	 */
	public void updateButtons()
	{
		if(!getAvailableVirtualNetworksList().isSelectionEmpty())
			getAddButton().setEnabled(true);
		else
			getAddButton().setEnabled(false);
		
		if(getAvailableVirtualNetworksListModel().getSize() > 0)
			getAddAllButton().setEnabled(true);
		else
			getAddAllButton().setEnabled(false);
		
		if(!getSelectedVirtualNetworksList().isSelectionEmpty())
			getRemoveButton().setEnabled(true);
		else
			getRemoveButton().setEnabled(false);
		
		if(getSelectedVirtualNetworksListModel().getSize() > 0)
			getRemoveAllButton().setEnabled(true);
		else
			getRemoveAllButton().setEnabled(false);
	}
}
