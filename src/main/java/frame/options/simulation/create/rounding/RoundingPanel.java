/*
 * Builds the wizard page for choosing a rounding algorithm: the given algorithms appear in one
 * scrolling JList under a bold grey title bar. The constructor copies them into a list model,
 * wraps it in a JList named AVAILABLE_LIST with its own cell renderer, and then lays out the title
 * and content panels. The list has to exist before contentPanel runs, because availablePanel reads
 * it through the getter. A listener added through addListeners hears selection changes, and
 * getSelectedRoundingAlgorithm returns an algorithm only when exactly one item is selected.
 */
package frame.options.simulation.create.rounding;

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

import model.algorithms.rounding.RoundingAlgorithm;

/**
 * Klasa tworząca panel wizarda do wybrania algorytmu zaokrąglania
 */
public class RoundingPanel extends JPanel {
	/**
	 * The constructor gives the list this public name, so code elsewhere can find the same
	 * component by the shared constant.
	 */
	public final static String AVAILABLE_LIST = "AvailableList";
	/**
	 * This list is the state the page shares: it is filled in the constructor, wrapped by
	 * availablePanel and read by the selection method.
	 */
	private JList<RoundingAlgorithm> roundingAlgorithmsList;

	public JList<RoundingAlgorithm> getRoundingAlgorithmsList() {
		return roundingAlgorithmsList;
	}

	public void setRoundingAlgorithmsList(
			JList<RoundingAlgorithm> roundingAlgorithmsList) {
		this.roundingAlgorithmsList = roundingAlgorithmsList;
	}

	/**
	 * Konstruktor wywoływany podczas tworzenia panelu.
	 */
	public RoundingPanel(List<RoundingAlgorithm> roundingAlgorithms) {
		DefaultListModel<RoundingAlgorithm> roundingAlgorithmsListModel = new DefaultListModel<RoundingAlgorithm>();
		// Items keep the order of the given list, and an empty list gives an empty JList; a null
		// list throws NullPointerException here.
		for (RoundingAlgorithm roundingAlgorithm : roundingAlgorithms) {
			roundingAlgorithmsListModel.addElement(roundingAlgorithm);
		}
		setRoundingAlgorithmsList(new JList<RoundingAlgorithm>(
				roundingAlgorithmsListModel));

		getRoundingAlgorithmsList().setName(AVAILABLE_LIST);
		getRoundingAlgorithmsList().setCellRenderer(
				new RoundingListCellRenderer());

		// The title sits in NORTH at its preferred height, and the content in CENTER takes the
		// rest of the space.
		this.setLayout(new BorderLayout());
		this.add(titlePanel(), BorderLayout.NORTH);
		this.add(contentPanel(), BorderLayout.CENTER);
	}

	/**
	 * Metoda tworzy panel z tytułem.
	 * 
	 * @return panel z tytułem.
	 */
	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Rounding virtual node mapping algorithm");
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

	/**
	 * Metoda tworzy panel z wyborem algorytmu.
	 * 
	 * @return panel z wyborem algorytmu.
	 */
	private JPanel contentPanel() {
		JPanel contentPanel = new JPanel();
		// The content panel keeps JPanel's default FlowLayout, so availablePanel stays at its
		// preferred size and is centred inside the 50-pixel border.
		contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
		contentPanel.add(availablePanel());

		return contentPanel;
	}

	/**
	 * Metoda tworzy panel do wyboru algorytmu z listy.
	 * 
	 * @return panel do wyboru algorytmu z listy.
	 */
	private JPanel availablePanel() {
		JLabel availableLabel = new JLabel("Available");
		availableLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		// An alignment of 0.5 centres the label over the scroll pane in the Y_AXIS BoxLayout.
		availableLabel.setAlignmentX(.5f);

		JScrollPane availableScrollPane = new JScrollPane(
				getRoundingAlgorithmsList());
		// The 200 by 250 preferred size keeps the page the same size for long lists, and the
		// scroll pane scrolls instead.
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
	 * Metoda dodaje obsługę zdarzenia zmiany wybranego algorytmu.
	 */
	public void addListeners(ListSelectionListener listSelectionListener) {
		// Listeners accumulate, so registering the same listener twice delivers every selection
		// change to it twice.
		getRoundingAlgorithmsList().addListSelectionListener(listSelectionListener);
	}
	
	/**
	 * The JList allows multiple selection by default, so a count other than one, whether zero or
	 * several, gives null. For example, two selected algorithms return null here rather than the
	 * first of them.
	 */
	public RoundingAlgorithm getSelectedRoundingAlgorithm() {
		if (getRoundingAlgorithmsList().getSelectedValuesList().size() != 1)
			return null;
		else
			return getRoundingAlgorithmsList().getSelectedValue();
	}
}
