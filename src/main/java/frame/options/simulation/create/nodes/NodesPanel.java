/*
 * Builds a wizard page that shows the given node-mapping algorithms in one scrolling JList under a
 * bold grey title bar. The constructor copies the algorithms into a list model, wraps it in a
 * JList with its own cell renderer, and only then lays out the title and content panels. The order
 * matters because availablePanel reads the list through the getter, and it would get null if the
 * list were not yet set. Selection changes reach whatever listeners addListeners registers, and
 * the selection queries report an algorithm only when exactly one item is selected.
 */
package frame.options.simulation.create.nodes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;

import model.algorithms.nodesMapping.NodesMappingAlgorithm;

public class NodesPanel extends JPanel {
	/**
	 * This list is the state the whole page shares: the layout helpers wrap it in a scroll pane,
	 * and the selection methods read it.
	 */
	private JList<NodesMappingAlgorithm> nodesMappingAlgorithmsList;

	public JList<NodesMappingAlgorithm> getNodesMappingAlgorithmsList() {
		return nodesMappingAlgorithmsList;
	}

	public void setNodesMappingAlgorithmsList(
			JList<NodesMappingAlgorithm> nodesMappingAlgorithmsList) {
		this.nodesMappingAlgorithmsList = nodesMappingAlgorithmsList;
	}

	public NodesPanel(List<NodesMappingAlgorithm> nodesMappingAlgorithms) {
		DefaultListModel<NodesMappingAlgorithm> nodesMappingAlgorithmsListModel = new DefaultListModel<NodesMappingAlgorithm>();
		// Items keep the order of the given list, and an empty list gives an empty JList; a null
		// list throws NullPointerException at this loop.
		for (NodesMappingAlgorithm nodesMappingAlgorithm : nodesMappingAlgorithms) {
			nodesMappingAlgorithmsListModel.addElement(nodesMappingAlgorithm);
		}
		setNodesMappingAlgorithmsList(new JList<NodesMappingAlgorithm>(
				nodesMappingAlgorithmsListModel));

		getNodesMappingAlgorithmsList().setName("availableList");
		getNodesMappingAlgorithmsList().setCellRenderer(
				new NodesListCellRenderer());

		// With BorderLayout the title takes its preferred height in NORTH, and the content in
		// CENTER takes all the remaining space.
		this.setLayout(new BorderLayout());
		this.add(titlePanel(), BorderLayout.NORTH);
		this.add(contentPanel(), BorderLayout.CENTER);
	}

	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Virtual node mapping algorithm");
		titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
		titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
		titleLabel.setOpaque(true);

		JSeparator separator = new JSeparator();
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBackground(Color.GRAY);
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		titlePanel.add(separator, BorderLayout.SOUTH);

		return titlePanel;
	}

	private JPanel contentPanel() {
		JPanel contentPanel = new JPanel();
		// The 50-pixel empty border keeps the list away from the page edges. JPanel's default
		// FlowLayout keeps availablePanel at its preferred size and centres it.
		contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
		contentPanel.add(availablePanel());

		return contentPanel;
	}

	private JPanel availablePanel() {
		JLabel availableLabel = new JLabel("Available");
		availableLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		// With an alignment of 0.5, the Y_AXIS BoxLayout below centres the label horizontally over
		// the scroll pane.
		availableLabel.setAlignmentX(.5f);

		JScrollPane availableScrollPane = new JScrollPane(
				getNodesMappingAlgorithmsList());
		// The fixed preferred size of 200 by 250 makes the scroll pane scroll a long list, so the
		// panel does not grow with it.
		availableScrollPane.setPreferredSize(new Dimension(200, 250));
		availableScrollPane.setBorder(BorderFactory.createLineBorder(
				SystemColor.activeCaption, 2));

		JPanel availablePanel = new JPanel();
		availablePanel.setLayout(new BoxLayout(availablePanel,
				BoxLayout.Y_AXIS));
		availablePanel.add(availableLabel);
		availablePanel.add(Box.createRigidArea(new Dimension(0, 5)));
		availablePanel.add(availableScrollPane);

		return availablePanel;
	}

	/**
	 * Each call adds one more listener, so passing the same listener twice makes it receive every
	 * selection change twice.
	 */
	public void addListeners(ListSelectionListener listSelectionListener) {
		getNodesMappingAlgorithmsList().addListSelectionListener(listSelectionListener);
	}
	
	/**
	 * A JList allows multiple selection by default, so this returns false both when nothing is
	 * selected and when two or more items are.
	 */
	public boolean isOnlyOneSelected() {
		if (getNodesMappingAlgorithmsList().getSelectedValuesList().size() == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns null for zero selections and for several; with exactly one, getSelectedValue returns
	 * that item.
	 */
	public NodesMappingAlgorithm getSelectedNodesMappingAlgorithm() {
		if (getNodesMappingAlgorithmsList().getSelectedValuesList().size() != 1)
			return null;
		else
			return getNodesMappingAlgorithmsList().getSelectedValue();
	}
}
