/*
 * Builds a page for picking one splitting algorithm. The constructor copies the given algorithms
 * into a list model, wraps them in a named JList with a custom renderer, then lays out a grey
 * title strip, the scrollable list in the centre and a red error label at the bottom. A descriptor
 * registers itself through addListeners and then reads the list, the error label and
 * getSelectedSplittingAlgorithm to decide whether the wizard may advance. The list must be created
 * before contentPanel runs, because that helper wraps the existing list in a scroll pane;
 * errorPanel creates the label itself.
 */
package frame.options.simulation.create.splitting;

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

import model.algorithms.splitting.SplittingAlgorithm;

public class SplittingPanel extends JPanel
{
	/**
	 * Set as the list's component name, so the list can be found or told apart by name.
	 */
	public static final String AVAILABLE_LIST = "AvailableList";
	
	private JList<SplittingAlgorithm> splittingAlgorithmsList;
	private JLabel errorLabel;
	
	public JList<SplittingAlgorithm> getSplittingAlgorithmsList() {
		return splittingAlgorithmsList;
	}

	public void setSplittingAlgorithmsList(JList<SplittingAlgorithm> splittingAlgorithmsList) {
		this.splittingAlgorithmsList = splittingAlgorithmsList;
	}

	public JLabel getErrorLabel() {
		return errorLabel;
	}

	public void setErrorLabel(JLabel errorLabel) {
		this.errorLabel = errorLabel;
	}

	public SplittingPanel(List<SplittingAlgorithm> splittingAlgorithms)
	{
		// Algorithms are added in the order of the given list, so the display order matches it; an
		// empty list gives an empty JList with nothing selectable.
		DefaultListModel<SplittingAlgorithm> splittingAlgorithmsListModel = new DefaultListModel<SplittingAlgorithm>();
		for(SplittingAlgorithm splittingAlgorithm : splittingAlgorithms)
			splittingAlgorithmsListModel.addElement(splittingAlgorithm);
		setSplittingAlgorithmsList(new JList<SplittingAlgorithm>(splittingAlgorithmsListModel));
		getSplittingAlgorithmsList().setName(AVAILABLE_LIST);
		// Each algorithm is drawn by SplittingListCellRenderer rather than by the default
		// renderer.
		getSplittingAlgorithmsList().setCellRenderer(new SplittingListCellRenderer());
		
		setLayout(new BorderLayout());
		// Order matters: the list is already set, so contentPanel can wrap it. getErrorLabel
		// returns null until errorPanel runs on the line after next.
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
		add(errorPanel(), BorderLayout.SOUTH);
	}
	
	private JPanel titlePanel()
	{
		JLabel titleLabel = new JLabel("Virtual network splitting algorithm");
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
		return contentPanel;
	}
	
	private JPanel availablePanel()
	{
		JLabel availableLabel = new JLabel("Available");
		availableLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
		availableLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		JScrollPane scrollPane = new JScrollPane(getSplittingAlgorithmsList());
		// A fixed preferred size of 200 by 250 pixels; once the items exceed that height, the list
		// scrolls inside the pane.
		scrollPane.setPreferredSize(new Dimension(200, 250));
		scrollPane.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));
		
		JPanel availablePanel = new JPanel();
		availablePanel.setLayout(new BoxLayout(availablePanel, BoxLayout.PAGE_AXIS));
		availablePanel.add(availableLabel);
		availablePanel.add(Box.createRigidArea(new Dimension(0, 5)));
		availablePanel.add(scrollPane);
		
		return availablePanel;
	}
	
	private JPanel errorPanel()
	{
		// The label is created here and starts with empty text, so the red area takes no visible
		// space until a descriptor writes a message.
		setErrorLabel(new JLabel(""));
		getErrorLabel().setForeground(Color.RED);
		
		JPanel errorPanel = new JPanel();
		errorPanel.add(getErrorLabel());
		return errorPanel;
	}
	
	/**
	 * The list keeps Swing's default multiple-interval selection mode, so the listener may see
	 * zero, one or several items selected.
	 */
	public void addListeners(ListSelectionListener listSelectionListener)
	{
		getSplittingAlgorithmsList().addListSelectionListener(listSelectionListener);
	}
	
	/**
	 * Returns null unless exactly one item is selected. With two selected it returns null rather
	 * than the first one, which getSelectedValue alone would give.
	 */
	public SplittingAlgorithm getSelectedSplittingAlgorithm() {
		if(getSplittingAlgorithmsList().getSelectedValuesList().size() != 1)
			return null;
		
		return getSplittingAlgorithmsList().getSelectedValue();
	}
}
