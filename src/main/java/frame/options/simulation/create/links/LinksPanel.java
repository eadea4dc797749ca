/*
 * Shows the given link mapping algorithms in a scrollable, custom-rendered list under a title
 * band, with a red error label beneath it that LinksDescriptor writes to. The descriptor registers
 * itself through addListeners, reads the list directly to count and inspect the selection, and
 * takes the choice from getSelectedLinksMappingAlgorithm.
 */
package frame.options.simulation.create.links;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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

import model.algorithms.linksMapping.LinksMappingAlgorithm;

public class LinksPanel extends JPanel {

	private JList<LinksMappingAlgorithm> linksMappingAlgorithmsList;
	/**
	 * Created in errorPanel during construction; holds empty text until the descriptor sets a
	 * message.
	 */
	private JLabel errorLabel;

	public JList<LinksMappingAlgorithm> getLinksMappingAlgorithmsList() {
		return linksMappingAlgorithmsList;
	}

	public void setLinksMappingAlgorithmsList(JList<LinksMappingAlgorithm> linksMappingAlgorithmsList) {
		this.linksMappingAlgorithmsList = linksMappingAlgorithmsList;
	}

	public JLabel getErrorLabel() {
		return errorLabel;
	}

	public void setErrorLabel(JLabel errorLabel) {
		this.errorLabel = errorLabel;
	}

	public LinksPanel(List<LinksMappingAlgorithm> linksMappingAlgorithms) {
		DefaultListModel<LinksMappingAlgorithm> linksMappingAlgorithmsListModel = new DefaultListModel<LinksMappingAlgorithm>();

		// Algorithms are copied into the model in list order, so later changes to the passed list
		// don't appear; an empty list leaves nothing to select, and Next stays disabled.
		for (LinksMappingAlgorithm linksMappingAlgorithm : linksMappingAlgorithms) {
			linksMappingAlgorithmsListModel.addElement(linksMappingAlgorithm);
		}

		setLinksMappingAlgorithmsList(new JList<LinksMappingAlgorithm>(linksMappingAlgorithmsListModel));
		getLinksMappingAlgorithmsList().setName("availableList");
		// Cells are drawn by LinksListCellRenderer rather than from each element's toString.
		getLinksMappingAlgorithmsList().setCellRenderer(new LinksListCellRenderer());

		setLayout(new BorderLayout());
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
		// The error panel takes the south region, below the list.
		add(errorPanel(), BorderLayout.SOUTH);
	}

	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Virtual link mapping algorithm");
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

	private JPanel contentPanel() {
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));

		contentPanel.add(availablePanel());

		return contentPanel;
	}

	private JPanel availablePanel() {
		JLabel availableLabel = new JLabel("Available");
		availableLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		availableLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

		JScrollPane availableScrollPane = new JScrollPane(getLinksMappingAlgorithmsList());
		// A preferred size of 200 by 250 pixels; rows beyond what fits scroll.
		availableScrollPane.setPreferredSize(new Dimension(200, 250));
		availableScrollPane.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));

		JPanel availablePanel = new JPanel();
		// Page axis stacks the label, a 5-pixel gap and the list, with the label centered by its
		// alignment.
		availablePanel.setLayout(new BoxLayout(availablePanel, BoxLayout.PAGE_AXIS));
		availablePanel.add(availableLabel);
		availablePanel.add(Box.createRigidArea(new Dimension(0, 5)));
		availablePanel.add(availableScrollPane);

		return availablePanel;
	}

	private JPanel errorPanel() {
		setErrorLabel(new JLabel(""));
		// Red text marks the label's messages as errors.
		getErrorLabel().setForeground(Color.RED);

		JPanel errorPanel = new JPanel();
		// JPanel's default flow layout centers the label.
		errorPanel.add(getErrorLabel());

		return errorPanel;
	}

	/**
	 * Any number of listeners can be added; each is told of every selection change.
	 */
	public void addListeners(ListSelectionListener linksListSelectionListener) {
		getLinksMappingAlgorithmsList().addListSelectionListener(linksListSelectionListener);
	}

	public LinksMappingAlgorithm getSelectedLinksMappingAlgorithm() {
		// The list keeps Swing's default multiple-interval selection, so several items can be
		// selected; null is returned unless exactly one is.
		if (getLinksMappingAlgorithmsList().getSelectedValuesList().size() != 1) {
			return null;
		}

		return getLinksMappingAlgorithmsList().getSelectedValue();
	}
}
