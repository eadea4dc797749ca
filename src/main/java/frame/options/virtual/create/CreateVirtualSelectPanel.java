/*
 * Builds a Swing form where the user sets the parameters for randomly generated virtual networks,
 * and checks what they typed. The constructor adds a title strip and a column of four titled
 * groups of labelled text fields, plus a status label that starts empty. Each field starts with a
 * value from a VirtualNetworks constant or a literal. Each builder method stores its components in
 * this object's fields through the setters. addListeners and check later read them back through
 * the getters, so both depend on the constructor having run. check reads the fields in a fixed
 * order and stops at the first invalid one, turning that row's label and the status label red with
 * a hint; if all pass, the status label shows a black prompt to press Next.
 */
package frame.options.virtual.create;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentListener;

import model.components.networks.virtual.VirtualNetworks;

/**
 * Keeps no parsed values of its own. Every number is read from a field's current text when check
 * runs, so nothing is cached between calls and a later edit is always seen by the next check.
 */
public class CreateVirtualSelectPanel extends JPanel {
	
	/**
	 * These row labels also mark errors. The matching check method turns a label red when its row
	 * fails and black when it passes; no other code here changes their colour.
	 */
	private JLabel networksNumberLabel, windowTimeUnitsNumberLabel, poissonArrivesLabel, exponentialLifetimeLabel;
	/**
	 * The first two fields are parsed as int. The Poisson and lifetime fields are parsed as
	 * double, so only those two accept decimals such as 2.5.
	 */
	private JTextField networksNumberTextField, windowTimeUnitsNumberTextField, poissonArrivesTextField, exponentialLifetimeTextField;
	/**
	 * osLabel is the single error marker for all four operating-system percentage fields. The
	 * other three labels each cover one min/max pair.
	 */
	private JLabel routersNumberLabel, switchesNumberLabel, serversNumberLabel, osLabel;
	/**
	 * This line and the next two hold min/max pairs. Each pair must parse as int and satisfy 1 <=
	 * min <= max <= 50 for check to pass.
	 */
	private JTextField minRoutersNumberTextField, maxRoutersNumberTextField;
	private JTextField minSwitchesNumberTextField, maxSwitchesNumberTextField;
	private JTextField minServersNumberTextField, maxServersNumberTextField;
	/**
	 * check accepts these only when each is an int in 0..100 and the four add up to exactly 100.
	 */
	private JTextField linuxPercentageTextField, windowsPercentageTextField, solarisPercentageTextField, androidPercentageTextField;
	private JLabel cpuLabel, ramLabel, storageLabel, bwLabel;
	/**
	 * This line and the next three hold min/max pairs that check tests against 0 <= min <= max <=
	 * 100. Their lower bound is zero, unlike the node counts.
	 */
	private JTextField minCPUtextField, maxCPUtextField;
	private JTextField minRAMtextField, maxRAMtextField;
	private JTextField minStorageTextField, maxStorageTextField;
	private JTextField minBWtextField, maxBWtextField;
	/**
	 * Status line. It is empty until the first check, then shows either the black Next prompt or
	 * the red hint of the first row that failed.
	 */
	private JLabel informationLabel;

	/**
	 * The private builders fill each field through its setter and then configure and place it
	 * through its getter. check and addListeners read whatever component the field holds when they
	 * are called. A component passed to a setter later is not added to the layout by this class.
	 */
	public JLabel getNetworksNumberLabel() {
		return networksNumberLabel;
	}

	public void setNetworksNumberLabel(JLabel networksNumberLabel) {
		this.networksNumberLabel = networksNumberLabel;
	}

	public JTextField getNetworksNumberTextField() {
		return networksNumberTextField;
	}

	public void setNetworksNumberTextField(JTextField networksNumberTextField) {
		this.networksNumberTextField = networksNumberTextField;
	}

	public JLabel getWindowTimeUnitsNumberLabel() {
		return windowTimeUnitsNumberLabel;
	}

	public void setWindowTimeUnitsNumberLabel(JLabel windowTimeUnitsNumberLabel) {
		this.windowTimeUnitsNumberLabel = windowTimeUnitsNumberLabel;
	}

	public JTextField getWindowTimeUnitsNumberTextField() {
		return windowTimeUnitsNumberTextField;
	}

	public void setWindowTimeUnitsNumberTextField(
			JTextField windowTimeUnitsNumberTextField) {
		this.windowTimeUnitsNumberTextField = windowTimeUnitsNumberTextField;
	}

	public JLabel getPoissonArrivesLabel() {
		return poissonArrivesLabel;
	}

	public void setPoissonArrivesLabel(JLabel poissonArrivesLabel) {
		this.poissonArrivesLabel = poissonArrivesLabel;
	}

	public JTextField getPoissonArrivesTextField() {
		return poissonArrivesTextField;
	}

	public void setPoissonArrivesTextField(JTextField poissonArrivesTextField) {
		this.poissonArrivesTextField = poissonArrivesTextField;
	}

	public JLabel getExponentialLifetimeLabel() {
		return exponentialLifetimeLabel;
	}

	public void setExponentialLifetimeLabel(JLabel exponentialLifetimeLabel) {
		this.exponentialLifetimeLabel = exponentialLifetimeLabel;
	}

	public JTextField getExponentialLifetimeTextField() {
		return exponentialLifetimeTextField;
	}

	public void setExponentialLifetimeTextField(
			JTextField exponentialLifetimeTextField) {
		this.exponentialLifetimeTextField = exponentialLifetimeTextField;
	}

	public JLabel getRoutersNumberLabel() {
		return routersNumberLabel;
	}

	public void setRoutersNumberLabel(JLabel routersNumberLabel) {
		this.routersNumberLabel = routersNumberLabel;
	}

	public JTextField getMinRoutersNumberTextField() {
		return minRoutersNumberTextField;
	}

	public void setMinRoutersNumberTextField(JTextField minRoutersNumberTextField) {
		this.minRoutersNumberTextField = minRoutersNumberTextField;
	}

	public JTextField getMaxRoutersNumberTextField() {
		return maxRoutersNumberTextField;
	}

	public void setMaxRoutersNumberTextField(JTextField maxRoutersNumberTextField) {
		this.maxRoutersNumberTextField = maxRoutersNumberTextField;
	}

	public JLabel getSwitchesNumberLabel() {
		return switchesNumberLabel;
	}

	public void setSwitchesNumberLabel(JLabel switchesNumberLabel) {
		this.switchesNumberLabel = switchesNumberLabel;
	}

	public JTextField getMinSwitchesNumberTextField() {
		return minSwitchesNumberTextField;
	}

	public void setMinSwitchesNumberTextField(
			JTextField minSwitchesNumberTextField) {
		this.minSwitchesNumberTextField = minSwitchesNumberTextField;
	}

	public JTextField getMaxSwitchesNumberTextField() {
		return maxSwitchesNumberTextField;
	}

	public void setMaxSwitchesNumberTextField(
			JTextField maxSwitchesNumberTextField) {
		this.maxSwitchesNumberTextField = maxSwitchesNumberTextField;
	}

	public JLabel getServersNumberLabel() {
		return serversNumberLabel;
	}

	public void setServersNumberLabel(JLabel serversNumberLabel) {
		this.serversNumberLabel = serversNumberLabel;
	}

	public JTextField getMinServersNumberTextField() {
		return minServersNumberTextField;
	}

	public void setMinServersNumberTextField(JTextField minServersNumberTextField) {
		this.minServersNumberTextField = minServersNumberTextField;
	}

	public JTextField getMaxServersNumberTextField() {
		return maxServersNumberTextField;
	}

	public void setMaxServersNumberTextField(JTextField maxServersNumberTextField) {
		this.maxServersNumberTextField = maxServersNumberTextField;
	}

	public JLabel getOSlabel() {
		return osLabel;
	}

	public void setOSlabel(JLabel OSlabel) {
		this.osLabel = OSlabel;
	}

	public JTextField getLinuxPercentageTextField() {
		return linuxPercentageTextField;
	}

	public void setLinuxPercentageTextField(JTextField linuxPercentageTextField) {
		this.linuxPercentageTextField = linuxPercentageTextField;
	}

	public JTextField getWindowsPercentageTextField() {
		return windowsPercentageTextField;
	}

	public void setWindowsPercentageTextField(JTextField windowsPercentageTextField) {
		this.windowsPercentageTextField = windowsPercentageTextField;
	}

	public JTextField getSolarisPercentageTextField() {
		return solarisPercentageTextField;
	}

	public void setSolarisPercentageTextField(JTextField solarisPercentageTextField) {
		this.solarisPercentageTextField = solarisPercentageTextField;
	}

	public JTextField getAndroidPercentageTextField() {
		return androidPercentageTextField;
	}

	public void setAndroidPercentageTextField(JTextField androidPercentageTextField) {
		this.androidPercentageTextField = androidPercentageTextField;
	}

	public JLabel getCPUlabel() {
		return cpuLabel;
	}

	public void setCPUlabel(JLabel CPUlabel) {
		this.cpuLabel = CPUlabel;
	}

	public JTextField getMinCPUtextField() {
		return minCPUtextField;
	}

	public void setMinCPUtextField(JTextField minCPUtextField) {
		this.minCPUtextField = minCPUtextField;
	}

	public JTextField getMaxCPUtextField() {
		return maxCPUtextField;
	}

	public void setMaxCPUtextField(JTextField maxCPUtextField) {
		this.maxCPUtextField = maxCPUtextField;
	}

	public JLabel getRAMlabel() {
		return ramLabel;
	}

	public void setRAMlabel(JLabel RAMlabel) {
		this.ramLabel = RAMlabel;
	}

	public JTextField getMinRAMtextField() {
		return minRAMtextField;
	}

	public void setMinRAMtextField(JTextField minRAMtextField) {
		this.minRAMtextField = minRAMtextField;
	}

	public JTextField getMaxRAMtextField() {
		return maxRAMtextField;
	}

	public void setMaxRAMtextField(JTextField maxRAMtextField) {
		this.maxRAMtextField = maxRAMtextField;
	}

	public JLabel getStorageLabel() {
		return storageLabel;
	}

	public void setStorageLabel(JLabel storageLabel) {
		this.storageLabel = storageLabel;
	}

	public JTextField getMinStorageTextField() {
		return minStorageTextField;
	}

	public void setMinStorageTextField(JTextField minStorageTextField) {
		this.minStorageTextField = minStorageTextField;
	}

	public JTextField getMaxStorageTextField() {
		return maxStorageTextField;
	}

	public void setMaxStorageTextField(JTextField maxStorageTextField) {
		this.maxStorageTextField = maxStorageTextField;
	}

	public JLabel getBWlabel() {
		return bwLabel;
	}

	public void setBWlabel(JLabel bwLabel) {
		this.bwLabel = bwLabel;
	}

	public JTextField getMinBWtextField() {
		return minBWtextField;
	}

	public void setMinBWtextField(JTextField minBWtextField) {
		this.minBWtextField = minBWtextField;
	}

	public JTextField getMaxBWtextField() {
		return maxBWtextField;
	}

	public void setMaxBWtextField(JTextField maxBWtextField) {
		this.maxBWtextField = maxBWtextField;
	}
	
	public JLabel getInformationLabel() {
		return informationLabel;
	}

	public void setInformationLabel(JLabel informationLabel) {
		this.informationLabel = informationLabel;
	}

	/**
	 * Building contentPanel here is what assigns every component field. Before this returns, the
	 * getters return null. BorderLayout gives the CENTER form any height left over after the title
	 * in NORTH.
	 */
	public CreateVirtualSelectPanel() {
		setLayout(new BorderLayout());
		add(titlePanel(), BorderLayout.NORTH);
		add(contentPanel(), BorderLayout.CENTER);
	}
	
	private JPanel titlePanel() {
		JLabel titleLabel = new JLabel("Random virtual networks");
		titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
		titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
		// Because it is opaque, the label paints its own background over the centre of the gray
		// title panel, so the gray shows only where the label does not cover.
		titleLabel.setOpaque(true);
		
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBackground(Color.gray);
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		// The separator in SOUTH draws a line between the title and the form below it.
		titlePanel.add(new JSeparator(), BorderLayout.SOUTH);
		
		return titlePanel;
	}
	
	private JPanel contentPanel() {
		// Each builder sets component fields as a side effect and returns only its panel. The
		// on-screen order comes from the GroupLayout groups below, not from the order of these
		// calls.
		JPanel informationPanel = informationPanel(); // Public information for the user
		JPanel networksPanel = networksPanel(); // Virtual networks
		JPanel nodesPanel = nodesPanel(); // SDN nodes
		JPanel nodePanel = nodePanel(); // SDN node
		JPanel linkPanel = linkPanel(); // SDN link
		
		JPanel contentPanel = new JPanel();
		GroupLayout groupLayout = new GroupLayout(contentPanel);
		// Automatic gaps add spacing between the stacked panels and around the container edge, so
		// no explicit gap calls are needed.
		groupLayout.setAutoCreateGaps(true);
		groupLayout.setAutoCreateContainerGaps(true);
		
		// One parallel group on the horizontal axis puts all five panels in a single column with a
		// shared horizontal span.
		groupLayout.setHorizontalGroup(
			groupLayout.createSequentialGroup()
				.addGroup(groupLayout.createParallelGroup()
					.addComponent(informationPanel)
					.addComponent(networksPanel)
					.addComponent(nodesPanel)
					.addComponent(nodePanel)
					.addComponent(linkPanel)
			)
		);

		// The sequential group on the vertical axis stacks them top to bottom in the listed order.
		// GroupLayout needs each component in both axis groups, and one placed on only one axis
		// makes layout fail with an IllegalStateException.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup()
				.addGroup(groupLayout.createSequentialGroup()
					.addComponent(informationPanel)
					.addComponent(networksPanel)
					.addComponent(nodesPanel)
					.addComponent(nodePanel)
					.addComponent(linkPanel)
			)
		);
		
		// The layout is set after both groups are defined. The GroupLayout was already bound to
		// contentPanel through its constructor argument.
		contentPanel.setLayout(groupLayout);
		return contentPanel;
	}
	
	private JPanel informationPanel() {
		// The label starts with no text, so the panel shows nothing until check writes the prompt
		// or an error into it.
		setInformationLabel(new JLabel());
		
		JPanel informationPanel = new JPanel();
		informationPanel.add(getInformationLabel());
		return informationPanel;
	}
	
	private JPanel networksPanel() { // Virtual networks features
		TitledBorder titledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(Color.black), "<html><b>VIRTUAL NETWORKS</b></html>"
		);
		// Centres the bold HTML title on the top edge of the black line border; this group and the
		// other three use the same border style.
		titledBorder.setTitleJustification(TitledBorder.CENTER);
		
		JPanel networksPanel = new JPanel();
		// GridLayout(0, 1) means one column with as many rows as components added. Every row gets
		// the same height, the tallest row's preferred height.
		networksPanel.setLayout(new GridLayout(0, 1));
		networksPanel.setBorder(titledBorder);
		// These four rows appear in this order inside the border. Each builder also assigns its
		// label and field to this object.
		networksPanel.add(networksNumberPanel());
		networksPanel.add(windowTimeUnitsNumberPanel());
		networksPanel.add(poissonArrivesPanel());
		networksPanel.add(exponentialLifetimePanel());
		return networksPanel;
	}
	
	private JPanel networksNumberPanel() { // Define virtual networks number
		setNetworksNumberLabel(new JLabel("<html><b>Networks number:</b></html>"));
		
		// The starting value comes from VirtualNetworks.NETWORKS_NUMBER. If that constant lies
		// outside 1..50, the form fails check until the user edits it.
		setNetworksNumberTextField(new JTextField(Integer.toString(VirtualNetworks.NETWORKS_NUMBER)));
		// The 25x20 size is only a preference, but FlowLayout uses preferred sizes, so the field
		// keeps this width. Longer input scrolls inside the field instead of widening it.
		getNetworksNumberTextField().setPreferredSize(new Dimension(25, 20));
		getNetworksNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		// A centred FlowLayout keeps the label and field on one line, side by side in the middle
		// of the grid row.
		JPanel networksNumberPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		networksNumberPanel.add(getNetworksNumberLabel());
		networksNumberPanel.add(getNetworksNumberTextField());
		return networksNumberPanel;
	}
	
	private JPanel windowTimeUnitsNumberPanel() {
		setWindowTimeUnitsNumberLabel(new JLabel("<html><b>Window time units number:</b></html>"));
		
		// The starting value comes from VirtualNetworks.WINDOW_TIME_UNITS_NUMBER, which is checked
		// against the same 1..50 range as the networks number.
		setWindowTimeUnitsNumberTextField(new JTextField(Integer.toString(VirtualNetworks.WINDOW_TIME_UNITS_NUMBER)));
		getWindowTimeUnitsNumberTextField().setPreferredSize(new Dimension(25, 20));
		getWindowTimeUnitsNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel windowTimeUnitsNumberPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		windowTimeUnitsNumberPanel.add(getWindowTimeUnitsNumberLabel());
		windowTimeUnitsNumberPanel.add(getWindowTimeUnitsNumberTextField());
		return windowTimeUnitsNumberPanel;
	}
	
	private JPanel poissonArrivesPanel() {
		setPoissonArrivesLabel(new JLabel("<html><b>Networks number per window in Poisson arrives:</b></html>"));
		
		// The literal starting value 1 is the lowest value checkPoissonArrives accepts.
		setPoissonArrivesTextField(new JTextField(Integer.toString(1)));
		getPoissonArrivesTextField().setPreferredSize(new Dimension(25, 20));
		getPoissonArrivesTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel poissonArrivesPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		poissonArrivesPanel.add(getPoissonArrivesLabel());
		poissonArrivesPanel.add(getPoissonArrivesTextField());
		return poissonArrivesPanel;
	}
	
	private JPanel exponentialLifetimePanel() {
		setExponentialLifetimeLabel(new JLabel("<html><b>Average time units of exponential lifetime:</b></html>"));
		
		// The literal starting value 10 is inside the 1..50 range that checkExponentialLifetime
		// accepts.
		setExponentialLifetimeTextField(new JTextField(Integer.toString(10)));
		getExponentialLifetimeTextField().setPreferredSize(new Dimension(25, 20));
		getExponentialLifetimeTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel exponentialLifetimePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		exponentialLifetimePanel.add(getExponentialLifetimeLabel());
		exponentialLifetimePanel.add(getExponentialLifetimeTextField());
		return exponentialLifetimePanel;
	}
	
	private JPanel nodesPanel() { // Nodes general features
		TitledBorder titledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(Color.black), "<html><b>SDN NODES</b></html>"
		);
		titledBorder.setTitleJustification(TitledBorder.CENTER);
		
		JPanel nodesPanel = new JPanel();
		// Same one-column grid as the networks group. Here it holds three range rows and the
		// operating-system row.
		nodesPanel.setLayout(new GridLayout(0, 1));
		nodesPanel.setBorder(titledBorder);
		nodesPanel.add(routersNumberRangePanel());
		nodesPanel.add(switchesNumberRangePanel());
		nodesPanel.add(serversNumberRangePanel());
		nodesPanel.add(osPercentagesPanel());
		return nodesPanel;
	}
	
	private JPanel routersNumberRangePanel() {
		setRoutersNumberLabel(new JLabel("<html><b>Routers number:</b></html>"));
		
		// Both bounds come from VirtualNetworks constants. check also requires the minimum not to
		// exceed the maximum, so constants with min > max fail at once.
		setMinRoutersNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MIN_ROUTERS_NUMBER)));
		getMinRoutersNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMinRoutersNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxRoutersNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MAX_ROUTERS_NUMBER)));
		getMaxRoutersNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMaxRoutersNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel routersNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		routersNumberRangePanel.add(getRoutersNumberLabel());
		// The Between and and labels are anonymous and keep their colour. Only routersNumberLabel
		// is recoloured by checkRoutersNumber.
		routersNumberRangePanel.add(new JLabel("Between"));
		routersNumberRangePanel.add(getMinRoutersNumberTextField());
		routersNumberRangePanel.add(new JLabel("and"));
		routersNumberRangePanel.add(getMaxRoutersNumberTextField());
		return routersNumberRangePanel;
	}
	
	private JPanel switchesNumberRangePanel() {
		setSwitchesNumberLabel(new JLabel("<html><b>Switches number:</b></html>"));
		
		// Built the same way as the router row. checkSwitchesNumber reads these two fields
		// together.
		setMinSwitchesNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MIN_SWITCHES_NUMBER)));
		getMinSwitchesNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMinSwitchesNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxSwitchesNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MAX_SWITCHES_NUMBER)));
		getMaxSwitchesNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMaxSwitchesNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel switchesNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		switchesNumberRangePanel.add(getSwitchesNumberLabel());
		switchesNumberRangePanel.add(new JLabel("Between"));
		switchesNumberRangePanel.add(getMinSwitchesNumberTextField());
		switchesNumberRangePanel.add(new JLabel("and"));
		switchesNumberRangePanel.add(getMaxSwitchesNumberTextField());
		return switchesNumberRangePanel;
	}
	
	private JPanel serversNumberRangePanel() {
		setServersNumberLabel(new JLabel("<html><b>Servers number:</b></html>"));
		
		// Same pattern again. Only serversNumberLabel turns red when the pair fails.
		setMinServersNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MIN_SERVERS_NUMBER)));
		getMinServersNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMinServersNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxServersNumberTextField(new JTextField(Integer.toString(VirtualNetworks.MAX_SERVERS_NUMBER)));
		getMaxServersNumberTextField().setPreferredSize(new Dimension(25, 20));
		getMaxServersNumberTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel serversNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		serversNumberRangePanel.add(getServersNumberLabel());
		serversNumberRangePanel.add(new JLabel("Between"));
		serversNumberRangePanel.add(getMinServersNumberTextField());
		serversNumberRangePanel.add(new JLabel("and"));
		serversNumberRangePanel.add(getMaxServersNumberTextField());
		return serversNumberRangePanel;
	}
	
	private JPanel osPercentagesPanel() {
		setOSlabel(new JLabel("<html><b>Operating systems %:</b></html>"));
		
		// The four starting percentages come from VirtualNetworks constants. checkOSpercentages
		// passes only if they add up to exactly 100.
		setLinuxPercentageTextField(new JTextField(Integer.toString(VirtualNetworks.LINUX_PERCENTAGE)));
		getLinuxPercentageTextField().setPreferredSize(new Dimension(25, 20));
		getLinuxPercentageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setWindowsPercentageTextField(new JTextField(Integer.toString(VirtualNetworks.WINDOWS_PERCENTAGE)));
		getWindowsPercentageTextField().setPreferredSize(new Dimension(25, 20));
		getWindowsPercentageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setSolarisPercentageTextField(new JTextField(Integer.toString(VirtualNetworks.SOLARIS_PERCENTAGE)));
		getSolarisPercentageTextField().setPreferredSize(new Dimension(25, 20));
		getSolarisPercentageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setAndroidPercentageTextField(new JTextField(Integer.toString(VirtualNetworks.ANDROID_PERCENTAGE)));
		getAndroidPercentageTextField().setPreferredSize(new Dimension(25, 20));
		getAndroidPercentageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		// All nine components share one FlowLayout row. In a narrow window FlowLayout wraps them
		// onto more lines inside the same grid cell.
		JPanel osPercentagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		osPercentagePanel.add(getOSlabel());
		osPercentagePanel.add(new JLabel("Linux:"));
		osPercentagePanel.add(getLinuxPercentageTextField());
		osPercentagePanel.add(new JLabel("Windows:"));
		osPercentagePanel.add(getWindowsPercentageTextField());
		osPercentagePanel.add(new JLabel("Solaris:"));
		osPercentagePanel.add(getSolarisPercentageTextField());
		osPercentagePanel.add(new JLabel("Android:"));
		osPercentagePanel.add(getAndroidPercentageTextField());
		return osPercentagePanel;
	}
	
	private JPanel nodePanel() { // Node features
		TitledBorder titledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(Color.black), "<html><b>SDN NODE</b></html>"
		);
		titledBorder.setTitleJustification(TitledBorder.CENTER);
		
		JPanel nodePanel = new JPanel();
		// Three rows, CPU, RAM and storage, each a min/max pair checked against 0..100.
		nodePanel.setLayout(new GridLayout(0, 1));
		nodePanel.setBorder(titledBorder);
		nodePanel.add(cpuPanel());
		nodePanel.add(ramPanel());
		nodePanel.add(storagePanel());
		return nodePanel;
	}
	
	private JPanel cpuPanel() {	
		setCPUlabel(new JLabel("<html><b>CPU:</b></html>"));
		
		// The starting CPU bounds come from VirtualNetworks. Values outside 0..100 or with min >
		// max make checkCPU fail.
		setMinCPUtextField(new JTextField(Integer.toString(VirtualNetworks.MIN_CPU)));
		getMinCPUtextField().setPreferredSize(new Dimension(25, 20));
		getMinCPUtextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxCPUtextField(new JTextField(Integer.toString(VirtualNetworks.MAX_CPU)));
		getMaxCPUtextField().setPreferredSize(new Dimension(25, 20));
		getMaxCPUtextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel cpuPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		cpuPanel.add(getCPUlabel());
		cpuPanel.add(new JLabel("Between"));
		cpuPanel.add(getMinCPUtextField());
		cpuPanel.add(new JLabel("and"));
		cpuPanel.add(getMaxCPUtextField());
		return cpuPanel;
	}
	
	private JPanel ramPanel() {
		setRAMlabel(new JLabel("<html><b>RAM:</b></html>"));
		
		// The starting RAM bounds come from VirtualNetworks. checkRAM applies the same 0..100 rule
		// as CPU.
		setMinRAMtextField(new JTextField(Integer.toString(VirtualNetworks.MIN_RAM)));
		getMinRAMtextField().setPreferredSize(new Dimension(25, 20));
		getMinRAMtextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxRAMtextField(new JTextField(Integer.toString(VirtualNetworks.MAX_RAM)));
		getMaxRAMtextField().setPreferredSize(new Dimension(25, 20));
		getMaxRAMtextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel ramPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ramPanel.add(getRAMlabel());
		ramPanel.add(new JLabel("Between"));
		ramPanel.add(getMinRAMtextField());
		ramPanel.add(new JLabel("and"));
		ramPanel.add(getMaxRAMtextField());
		return ramPanel;
	}
	
	private JPanel storagePanel() {
		setStorageLabel(new JLabel("<html><b>Storage:</b></html>"));
		
		// The starting storage bounds come from VirtualNetworks. checkStorage reads the two fields
		// as one pair.
		setMinStorageTextField(new JTextField(Integer.toString(VirtualNetworks.MIN_STORAGE)));
		getMinStorageTextField().setPreferredSize(new Dimension(25, 20));
		getMinStorageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxStorageTextField(new JTextField(Integer.toString(VirtualNetworks.MAX_STORAGE)));
		getMaxStorageTextField().setPreferredSize(new Dimension(25, 20));
		getMaxStorageTextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel storagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		storagePanel.add(getStorageLabel());
		storagePanel.add(new JLabel("Between"));
		storagePanel.add(getMinStorageTextField());
		storagePanel.add(new JLabel("and"));
		storagePanel.add(getMaxStorageTextField());
		return storagePanel;
	}
	
	private JPanel linkPanel() {
		TitledBorder titledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(Color.black), "<html><b>SDN LINK</b></html>"
		);
		titledBorder.setTitleJustification(TitledBorder.CENTER);
		
		JPanel linkPanel = new JPanel();
		// The link group holds only the bandwidth row, in a one-column grid like the other groups.
		linkPanel.setLayout(new GridLayout(0, 1));
		linkPanel.setBorder(titledBorder);
		linkPanel.add(bwPanel());
		return linkPanel;
	}
	
	private JPanel bwPanel() {
		setBWlabel(new JLabel("<html><b>Bandwidth:</b></html>"));
		
		// The starting bandwidth bounds come from VirtualNetworks. checkBW accepts 0 <= min <= max
		// <= 100.
		setMinBWtextField(new JTextField(Integer.toString(VirtualNetworks.MIN_BW)));
		getMinBWtextField().setPreferredSize(new Dimension(25, 20));
		getMinBWtextField().setHorizontalAlignment(SwingConstants.CENTER);
		setMaxBWtextField(new JTextField(Integer.toString(VirtualNetworks.MAX_BW)));
		getMaxBWtextField().setPreferredSize(new Dimension(25, 20));
		getMaxBWtextField().setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel bwPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// Only bwLabel is kept in a field, so only it changes colour when checkBW fails.
		bwPanel.add(getBWlabel());
		bwPanel.add(new JLabel("Between"));
		bwPanel.add(getMinBWtextField());
		bwPanel.add(new JLabel("and"));
		bwPanel.add(getMaxBWtextField());
		return bwPanel;
	}
	
	/**
	 * Registers the same DocumentListener on the Document of all 22 text fields, so every
	 * insertion or removal in any field calls it. The listener can tell fields apart only by the
	 * document in its event. The constructor must run first, since the getters return null before
	 * then. Each call adds another registration, and a field replaced through a setter later has
	 * no listener until this runs again.
	 */
	public void addListeners(DocumentListener documentListener, ActionListener actionListener) {
		//---------- Virtual networks features listeners ----------
		getNetworksNumberTextField().getDocument().addDocumentListener(documentListener);
		getWindowTimeUnitsNumberTextField().getDocument().addDocumentListener(documentListener);
		getPoissonArrivesTextField().getDocument().addDocumentListener(documentListener);
		getExponentialLifetimeTextField().getDocument().addDocumentListener(documentListener);
		//---------- Nodes general features listeners ----------
		getMinRoutersNumberTextField().getDocument().addDocumentListener(documentListener);
		getMaxRoutersNumberTextField().getDocument().addDocumentListener(documentListener);
		getMinSwitchesNumberTextField().getDocument().addDocumentListener(documentListener);
		getMaxSwitchesNumberTextField().getDocument().addDocumentListener(documentListener);
		getMinServersNumberTextField().getDocument().addDocumentListener(documentListener);
		getMaxServersNumberTextField().getDocument().addDocumentListener(documentListener);
		getLinuxPercentageTextField().getDocument().addDocumentListener(documentListener);
		getWindowsPercentageTextField().getDocument().addDocumentListener(documentListener);
		getSolarisPercentageTextField().getDocument().addDocumentListener(documentListener);
		getAndroidPercentageTextField().getDocument().addDocumentListener(documentListener);
		//---------- Node features listeners ----------
		getMinCPUtextField().getDocument().addDocumentListener(documentListener);
		getMaxCPUtextField().getDocument().addDocumentListener(documentListener);
		getMinRAMtextField().getDocument().addDocumentListener(documentListener);
		getMaxRAMtextField().getDocument().addDocumentListener(documentListener);
		getMinStorageTextField().getDocument().addDocumentListener(documentListener);
		getMaxStorageTextField().getDocument().addDocumentListener(documentListener);
		//---------- Link features listeners ----------
		getMinBWtextField().getDocument().addDocumentListener(documentListener);
		getMaxBWtextField().getDocument().addDocumentListener(documentListener);
	}
	
	/**
	 * Returns true only when every row passes. On failure it leaves exactly one new red hint in
	 * the status label. It reads the fields, so it can run only after the constructor.
	 */
	public boolean check() {
		// Resetting first means that when every check passes after an earlier failure, the status
		// label shows the prompt in black.
		getInformationLabel().setText("Press \"Next\" to create random virtual networks");
	    getInformationLabel().setForeground(Color.BLACK);
	    // The checks stop at the first failure, so only one row label turns red per call. Labels
	    // of later rows keep their earlier colour because their checks never run. For example,
	    // with networks number 0 and max routers 99, only the networks label turns red and the
	    // message reads A value between 1 and 50.
	    if (!checkNetworksNumber()) return false; // If there are problems on the networks number text field
	    if (!checkWindowTimeUnitsNumber()) return false; // If there are problems on the window time units number text field
	    if (!checkPoissonArrives()) return false; // If there are problems on the Poisson arrives text field
	    if (!checkExponentialLifetime()) return false; // If there are problems on the exponential lifetime text field
	    if (!checkRoutersNumber()) return false; // If there are problems on the routers number text fields
	    if (!checkSwitchesNumber()) return false; // If there are problems on the switches number text fields
	    if (!checkServersNumber()) return false; // If there are problems on the servers number text fields
	    if (!checkOSpercentages()) return false; // If there are problems on the operating systems percentages text fields
	    if (!checkCPU()) return false; // If there are problems on the CPU text fields
	    if (!checkRAM()) return false; // If there are problems on the RAM text fields
	    if (!checkStorage()) return false; // If there are problems on the storage text fields
	    if (!checkBW()) return false; // If there are problems on the bandwidth text fields
	    // This is reached only after all twelve checks pass. The status label still holds the
	    // black prompt set at the top.
	    return true;
	}
	
	/**
	 * The bounds are local, so the range and its message are changed in this one method.
	 */
	private boolean checkNetworksNumber() {
		int lowestNetworksNumber = 1, highestNetworksNumber = 50; // Networks number range values
		try {
			int networksNumber = Integer.parseInt(getNetworksNumberTextField().getText());
			// An out-of-range value throws the same exception as a parse failure, so both share
			// one catch path. For example, "abc", "", "3.0" and "0" all end in the red hint, while
			// "+7" parses to 7 and passes. Text too large for an int, such as 99999999999, also
			// fails inside parseInt.
			if (!(lowestNetworksNumber <= networksNumber && networksNumber <= highestNetworksNumber)) // Define networks number range
				throw new NumberFormatException();
			// On success only this row label turns black. The status label keeps the prompt that
			// check set.
			getNetworksNumberLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			// The message gives the valid range but not whether the text failed to parse or was
			// out of range.
			getInformationLabel().setText("<html><b>A value between " + lowestNetworksNumber  + " and " + highestNetworksNumber + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getNetworksNumberLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkWindowTimeUnitsNumber() {
		int lowestWindowTimeUnitsNumber = 1, highestWindowTimeUnitsNumber = 50; // Window time units number range values
		try {
			// parseInt does not trim, so " 5" with a space fails the same way as letters.
			int windowTimeUnitsNumber = Integer.parseInt(getWindowTimeUnitsNumberTextField().getText());
			if (!(lowestWindowTimeUnitsNumber <= windowTimeUnitsNumber && windowTimeUnitsNumber <= highestWindowTimeUnitsNumber)) // Define window time units number range
				throw new NumberFormatException();
			getWindowTimeUnitsNumberLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>A value between " + lowestWindowTimeUnitsNumber + " and " + highestWindowTimeUnitsNumber + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getWindowTimeUnitsNumberLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkPoissonArrives() {
		int lowestPoissonArrives = 1, highestPoissonArrives = 50; // Poisson arrives range values
		try {
			// The text is parsed as double and the int bounds widen for the comparison. "2.5"
			// passes and "0.5" fails the lower bound. "NaN" parses, but every comparison with NaN
			// is false, so it is rejected.
			double poissonArrives = Double.parseDouble(getPoissonArrivesTextField().getText());
			if (!(lowestPoissonArrives <= poissonArrives && poissonArrives <= highestPoissonArrives))
				throw new NumberFormatException();
			getPoissonArrivesLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>A value between " + lowestPoissonArrives + " and " + highestPoissonArrives + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getPoissonArrivesLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkExponentialLifetime() {
		int lowestExponentialLifetime = 1, highestExponentialLifetime = 50; // Exponential lifetime range values
		try {
			// Parsed as double like the Poisson field: "1e1" parses to 10 and passes, while "60.5"
			// fails the upper bound of 50.
			double exponentialLifetime = Double.parseDouble(getExponentialLifetimeTextField().getText());
			if (!(lowestExponentialLifetime <= exponentialLifetime && exponentialLifetime <= highestExponentialLifetime))
				throw new NumberFormatException();
			getExponentialLifetimeLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>A value between " + lowestExponentialLifetime + " and " + highestExponentialLifetime + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getExponentialLifetimeLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkRoutersNumber() {
		int lowestMinRoutersNumber = 1, highestMaxRoutersNumber = 50; // Routers number range values
		try {
			// Both fields are parsed before any range test, so a non-numeric maximum fails even
			// when the minimum is valid.
			int minRoutersNumber = Integer.parseInt(getMinRoutersNumberTextField().getText());
			int maxRoutersNumber = Integer.parseInt(getMaxRoutersNumberTextField().getText());
			// Equal bounds pass, for example 5 and 5. Min 5 with max 3 fails on min <= max but
			// shows the same text as an out-of-range value, "Minimum value 1 and maximum value
			// 50", so the message does not say which condition failed.
			if (!(lowestMinRoutersNumber <= minRoutersNumber && // Define routers number range
				minRoutersNumber <= maxRoutersNumber && 
					maxRoutersNumber <= highestMaxRoutersNumber))
				throw new NumberFormatException();
			getRoutersNumberLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			// The message is built from the local bounds, so editing lowestMinRoutersNumber or
			// highestMaxRoutersNumber updates the test and the text together.
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinRoutersNumber + 
					" and maximum value " + highestMaxRoutersNumber + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getRoutersNumberLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkSwitchesNumber() {
		int lowestMinSwitchesNumber = 1, highestMaxSwitchesNumber = 50; // Switches number range values
		try {
			// Same logic as checkRoutersNumber with the switch fields: both must parse as int and
			// meet 1 <= min <= max <= 50.
			int minSwitchesNumber = Integer.parseInt(getMinSwitchesNumberTextField().getText());
			int maxSwitchesNumber = Integer.parseInt(getMaxSwitchesNumberTextField().getText());
			if (!(lowestMinSwitchesNumber <= minSwitchesNumber && // Define switches number range
				minSwitchesNumber <= maxSwitchesNumber && 
					maxSwitchesNumber <= highestMaxSwitchesNumber))
				throw new NumberFormatException();
			getSwitchesNumberLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinSwitchesNumber + 
					" and maximum value " + highestMaxSwitchesNumber + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getSwitchesNumberLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkServersNumber() {
		int lowestMinServersNumber = 1, highestMaxServersNumber = 50; // Servers number range values
		try {
			// Same logic again for servers. A failure here is reported only if routers and
			// switches already passed.
			int minServersNumber = Integer.parseInt(getMinServersNumberTextField().getText());
			int maxServersNumber = Integer.parseInt(getMaxServersNumberTextField().getText());
			if (!(lowestMinServersNumber <= minServersNumber && // Define servers number range
				minServersNumber <= maxServersNumber && 
					maxServersNumber <= highestMaxServersNumber))
				throw new NumberFormatException();
			getServersNumberLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinServersNumber + 
					" and maximum value " + highestMaxServersNumber + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getServersNumberLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkOSpercentages() {
		try {
			// All four fields are parsed before any test, so a blank in any one of them gives the
			// sum-to-100 message even if the rest add up.
			int linuxPercentage = Integer.parseInt(getLinuxPercentageTextField().getText());
			int windowsPercentage = Integer.parseInt(getWindowsPercentageTextField().getText());
			int solarisPercentage = Integer.parseInt(getSolarisPercentageTextField().getText());
			int androidPercentage = Integer.parseInt(getAndroidPercentageTextField().getText());
			// Each value must be in 0..100 and the four must total exactly 100. For example,
			// 40/30/20/10 passes and 50/50/10/0 fails with sum 110. The && chain checks every
			// per-field bound before the sum, so the sum is at most 400 and cannot overflow.
			if (!(0 <= linuxPercentage && linuxPercentage <= 100 && // Define percentages range
				0 <= windowsPercentage && windowsPercentage <= 100 && 
					0 <= solarisPercentage && solarisPercentage <= 100 &&
						0 <= androidPercentage && androidPercentage <= 100 &&
							// Check if the sum of all operating systems percentages is 100
							linuxPercentage + windowsPercentage + solarisPercentage + androidPercentage == 100))
				throw new NumberFormatException();
			getOSlabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			// The same message covers parse errors, out-of-range values and a wrong total, since
			// all three reach this catch.
			getInformationLabel().setText("<html><b>Operating systems of nodes must sum to 100</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getOSlabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkCPU() {
		// The lower bound is 0 here, unlike the node counts, so min 0 with max 0 passes.
		int lowestMinCPU = 0, highestMaxCPU = 100; // CPU range values
		try {
			int minCPU = Integer.parseInt(getMinCPUtextField().getText());
			int maxCPU = Integer.parseInt(getMaxCPUtextField().getText());
			// Min 30 with max 20 fails on min <= max, and the message still only gives the 0 and
			// 100 limits.
			if (!(lowestMinCPU <= minCPU && // Define CPU range
				minCPU <= maxCPU && 
					maxCPU <= highestMaxCPU))
				throw new NumberFormatException();
			getCPUlabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinCPU + 
					" and maximum value " + highestMaxCPU + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getCPUlabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkRAM() {
		int lowestMinRAM = 0, highestMaxRAM = 100; // RAM range values
		try {
			int minRAM = Integer.parseInt(getMinRAMtextField().getText());
			int maxRAM = Integer.parseInt(getMaxRAMtextField().getText());
			// The upper test compares against the literal 100, while the message prints
			// highestMaxRAM. Both are 100, but changing highestMaxRAM alone changes the message
			// and not the accepted range.
			if (!(lowestMinRAM <= minRAM && // Define RAM range
				minRAM <= maxRAM && 
					maxRAM <= 100))
				throw new NumberFormatException();
			getRAMlabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinRAM + 
					" and maximum value " + highestMaxRAM + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getRAMlabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkStorage() {
		// Same 0..100 range as CPU and RAM, both bounds named as locals and used in the test and
		// the message.
		int lowestMinStorage = 0, highestMaxStorage = 100; // Storage range values
		try {
			int minStorage = Integer.parseInt(getMinStorageTextField().getText());
			int maxStorage = Integer.parseInt(getMaxStorageTextField().getText());
			// A negative minimum such as -1 parses, then fails the first comparison and reaches
			// the catch.
			if (!(lowestMinStorage <= minStorage && // Define storage range
				minStorage <= maxStorage && 
					maxStorage <= highestMaxStorage))
				throw new NumberFormatException();
			getStorageLabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinStorage + 
					" and maximum value " + highestMaxStorage + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getStorageLabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
	
	private boolean checkBW() {
		// Bandwidth is the last check. It runs only when every earlier row passed in this call.
		int lowestMinBW = 0, highestMaxBW = 100; // Bandwidth range values
		try {
			int minBW = Integer.parseInt(getMinBWtextField().getText());
			int maxBW = Integer.parseInt(getMaxBWtextField().getText());
			// Min 0 with max 100 passes exactly at both limits, and 101 in the maximum field
			// fails.
			if (!(lowestMinBW <= minBW && // Define bandwidth range
				minBW <= maxBW && 
					maxBW <= highestMaxBW))
				throw new NumberFormatException();
			// This is the last label that check can turn black. After it, check returns true with
			// the prompt still showing.
			getBWlabel().setForeground(Color.BLACK);
		} 
		catch (NumberFormatException exception) {
			getInformationLabel().setText("<html><b>Minimum value " + lowestMinBW + 
					" and maximum value " + highestMaxBW + "</b></html>");
			getInformationLabel().setForeground(Color.RED);
			getBWlabel().setForeground(Color.RED);
			return false;
		}
		return true;
	}
}
