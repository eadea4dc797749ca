/*
 * Builds the cost metric choice: two radio buttons, Distance and Bandwidth, in one group with
 * Distance preselected, shown under a bold title band. CostDescriptor reads the buttons through
 * the getters to pick the metric.
 */
package frame.options.simulation.create.cost;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class CostPanel extends JPanel {

	private JRadioButton distanceRadioButton;
	private JRadioButton bandwidthRadioButton;

	public JRadioButton getDistanceRadioButton() {
		return distanceRadioButton;
	}

	/**
	 * Replacing a button after construction changes only what the getter returns; the button
	 * already laid out and grouped stays on screen.
	 */
	public void setDistanceRadioButton(JRadioButton distanceRadioButton) {
		this.distanceRadioButton = distanceRadioButton;
	}

	public JRadioButton getBandwidthRadioButton() {
		return bandwidthRadioButton;
	}

	public void setBandwidthRadioButton(JRadioButton bandwidthRadioButton) {
		this.bandwidthRadioButton = bandwidthRadioButton;
	}

	public CostPanel() {
		setDistanceRadioButton(new JRadioButton("Distance"));
		// Distance is preselected so a metric is chosen even if the user never touches the panel.
		getDistanceRadioButton().setSelected(true);
		setBandwidthRadioButton(new JRadioButton("Bandwidth"));
		getBandwidthRadioButton().setSelected(false);
		// The group makes selection exclusive: choosing one button clears the other.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(getDistanceRadioButton());
		buttonGroup.add(getBandwidthRadioButton());

		setLayout(new BorderLayout());
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
	}

	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Cost metric of virtual link mapping algorithm");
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

		contentPanel.add(selectPanel());

		return contentPanel;
	}

	private JPanel selectPanel() {
		JPanel selectPanel = new JPanel();
		// Zero rows means one column, with as many rows as components are added.
		selectPanel.setLayout(new GridLayout(0, 1));
		selectPanel.add(getDistanceRadioButton());
		// Empty labels act as blank rows that space the two buttons apart.
		selectPanel.add(new JLabel());
		selectPanel.add(getBandwidthRadioButton());
		selectPanel.add(new JLabel());

		return selectPanel;
	}
}
