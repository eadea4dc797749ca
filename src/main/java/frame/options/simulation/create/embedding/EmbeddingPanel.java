/*
 * Shows the given embedding algorithms in a scrollable, custom-rendered list under a title band
 * and reports the user's selection. EmbeddingDescriptor registers itself through addListeners and
 * uses isOnlyOneSelected and getSelectedEmbeddingAlgorithm to decide whether Next may be enabled.
 */
package frame.options.simulation.create.embedding;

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

import model.algorithms.embedding.EmbeddingAlgorithm;

public class EmbeddingPanel extends JPanel {

	/**
	 * Public name set on the algorithm list component.
	 */
	public static final String AVAILABLE_LIST = "AvailableList";

	private JList<EmbeddingAlgorithm> embeddingAlgorithmsList;

	public JList<EmbeddingAlgorithm> getEmbeddingAlgorithmsList() {
		return embeddingAlgorithmsList;
	}

	public void setEmbeddingAlgorithmsList(JList<EmbeddingAlgorithm> embeddingAlgorithmsList) {
		this.embeddingAlgorithmsList = embeddingAlgorithmsList;
	}

	public EmbeddingPanel(List<EmbeddingAlgorithm> embeddingAlgorithms) {
		// Algorithms are copied into the model in list order, so later changes to the passed list
		// don't show here; an empty list gives a list with nothing to select.
		DefaultListModel<EmbeddingAlgorithm> embeddingAlgorithmsListModel = new DefaultListModel<EmbeddingAlgorithm>();
		for (EmbeddingAlgorithm embeddingAlgorithm : embeddingAlgorithms) {
			embeddingAlgorithmsListModel.addElement(embeddingAlgorithm);
		}

		setEmbeddingAlgorithmsList(new JList<EmbeddingAlgorithm>(embeddingAlgorithmsListModel));
		getEmbeddingAlgorithmsList().setName(AVAILABLE_LIST);
		// Cells are drawn by EmbeddingListCellRenderer rather than from each element's toString.
		getEmbeddingAlgorithmsList().setCellRenderer(new EmbeddingListCellRenderer());

		setLayout(new BorderLayout());
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
	}

	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Virtual network embedding algorithm");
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

		JScrollPane availableScrollPane = new JScrollPane(getEmbeddingAlgorithmsList());
		// A preferred size of 200 by 250 pixels fixes the list area whether there are few or many
		// algorithms; rows beyond that scroll.
		availableScrollPane.setPreferredSize(new Dimension(200, 250));
		availableScrollPane.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));

		JPanel availablePanel = new JPanel();
		// Page axis stacks the label, a 5-pixel gap and the list vertically, with the label
		// centered by its alignment.
		availablePanel.setLayout(new BoxLayout(availablePanel, BoxLayout.PAGE_AXIS));
		availablePanel.add(availableLabel);
		availablePanel.add(Box.createRigidArea(new Dimension(0, 5)));
		availablePanel.add(availableScrollPane);

		return availablePanel;
	}

	public void addListeners(ListSelectionListener embeddingListSelectionListener) {
		getEmbeddingAlgorithmsList().addListSelectionListener(embeddingListSelectionListener);
	}

	/**
	 * The list keeps Swing's default multiple-interval selection mode, so the user can select
	 * several items; only a count of exactly one counts as a choice.
	 */
	public boolean isOnlyOneSelected() {
		if (getEmbeddingAlgorithmsList().getSelectedValuesList().size() == 1) {
			return true;
		}

		return false;
	}

	public EmbeddingAlgorithm getSelectedEmbeddingAlgorithm() {
		// Returns null for zero or several selections; with one selection, getSelectedValue
		// returns that item.
		if (getEmbeddingAlgorithmsList().getSelectedValuesList().size() != 1) {
			return null;
		}

		return getEmbeddingAlgorithmsList().getSelectedValue();
	}
}
