/*
 * Builds a Swing form that collects the settings for generating random SDN networks and validates
 * what the user typed into it. The constructor assembles a title bar and a column of sections.
 * Each private builder creates its labels and text fields, stores them through the setters, and
 * seeds each field with a default from SdnNetworks. addListeners attaches one DocumentListener to
 * every text field, and check() runs fifteen range checks in a fixed order, stopping at the first
 * failure. All checks share the information label, and each recolors its own section label: red
 * when its fields fail, black when they pass.
 */
package frame.options.sdn.create;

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
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentListener;

import model.components.networks.sdn.SdnNetworks;

/**
 * A JPanel that owns every input component as a private field. The public getters and setters are
 * the field-level access for other code, and the constructor's builders fill every field before it
 * returns.
 */
public class CreateSdnSelectPanel extends JPanel {
    // Label for the number of SDN networks to create
    private JLabel networksNumberLabel;
    // Text-field for the number of SDN networks to create
    private JTextField networksNumberTextField;

    // Label for the number of routers to create
    private JLabel routersNumberLabel;
    // Text-field for the minimum number of routers to create
    private JTextField minRoutersNumberTextField;
    // Text-field for the maximum number of routers to create
    private JTextField maxRoutersNumberTextField;
    
    // Label for the number of switches to create
    private JLabel switchesNumberLabel;
    // Text-field for the minimum number of switches to create
    private JTextField minSwitchesNumberTextField;
    // Text-field for the maximum number of switches to create
    private JTextField maxSwitchesNumberTextField;
    
    // Label for the number of servers to create
    private JLabel serversNumberLabel;
    // Text-field for the minimum number of servers to create
    private JTextField minServersNumberTextField;
    // Text-field for the maximum number of servers to create
    private JTextField maxServersNumberTextField;
    
    // Label for the operating systems to create
    private JLabel osLabel;
    // Percentage of nodes that has the same operating system
    private JTextField linuxPercentageTextField;
    /**
     * Windows share of nodes, in percent. Its text starts from SdnNetworks.WINDOWS_PERCENTAGE, and
     * checkOSpercentages accepts it only within 0..100 and only when the four shares add up to
     * exactly 100.
     */
    private JTextField windowsPercentageTextField;
    /**
     * Solaris share, the third of the four shares that checkOSpercentages parses in the order
     * Linux, Windows, Solaris, Android. For example, 40, 30, 20 and 10 pass because they sum to
     * 100.
     */
    private JTextField solarisPercentageTextField;    
    /**
     * Android share, bounded to 0..100 and counted in the same total of 100.
     */
    private JTextField androidPercentageTextField;
    
    // Label for the number of CPUs to create
    private JLabel cpuLabel;
    // Text-field for the minimum number of CPUs to create
    private JTextField minCPUtextField;
    // Text-field for the maximum number of CPUs to create
    private JTextField maxCPUtextField;

    // Label for the CPUs price to create
    private JLabel cpuPriceLabel;
    // Text-field for the minimum CPU price to create
    private JTextField minCPUpriceTextField;
    // Text-field for the maximum CPU price to create
    private JTextField maxCPUpriceTextField;
    
    // Label for the number of RAMs to create
    private JLabel ramLabel;
    // Text-field for the minimum number of RAMs to create
    private JTextField minRAMtextField;
    // Text-field for the maximum number of RAMs to create
    private JTextField maxRAMtextField;
    
    // Label for the RAMs price to create
    private JLabel ramPriceLabel;
    // Text-field for the minimum RAM price to create
    private JTextField minRAMpriceTextField;
    // Text-field for the maximum RAM price to create
    private JTextField maxRAMpriceTextField;
    
    // Label for the number of disk storages to create
    private JLabel storageLabel;
    // Text-field for the minimum number of disk storages to create
    private JTextField minStorageTextField;
    // Text-field for the maximum number of disk storages to create
    private JTextField maxStorageTextField;
    
    // Label for the disk storages price to create
    private JLabel storagePriceLabel;
    // Text-field for the minimum disk storage price to create
    private JTextField minStoragePriceTextField;
    // Text-field for the maximum disk storage price to create
    private JTextField maxStoragePriceTextField;
    
    // Label for the maximum number of allowed virtual nodes
    private JLabel maxVirtualNodesNumberLabel;
    // Text-field for the maximum number of allowed virtual nodes
    private JTextField maxVirtualNodesNumberTextField;
    
    // Label for the BW to create
    private JLabel bwLabel;
    // Text-field for the minimum BW to create
    private JTextField minBWtextField;
    // Text-field for the maximum BW to create
    private JTextField maxBWtextField;
    
    // Label for the BW price to create
    private JLabel bwPriceLabel;
    // Text-field for the minimum BW price to create
    private JTextField minBWpriceTextField;
    // Text-field for the maximum BW price to create
    private JTextField maxBWpriceTextField;
    
    // Label for the distance to create
    private JLabel distanceLabel;
    // Text-field for the minimum distance to create
    private JTextField minDistanceTextField;
    // Text-field for the maximum distance to create
    private JTextField maxDistanceTextField;
    
    // Label for the information on the check
    private JLabel informationLabel;

    /**
     * Like every getter here, this returns the component created by the matching builder. The
     * constructor runs all builders before returning, so once an instance exists the result is not
     * null.
     */
    public JLabel getNetworksNumberLabel() {
        return networksNumberLabel;
    }

    /**
     * Replacing a component through any of these setters after construction does not put the new
     * one on screen, because the builder already added the old instance to its row panel. check()
     * and addListeners read the field, so they would work on the replacement instead of the
     * visible component.
     */
    public void setNetworksNumberLabel(JLabel networksNumberLabel) {
        this.networksNumberLabel = networksNumberLabel;
    }

    /**
     * Read by checkNetworksNumber, which parses its text, and by addListeners, which registers the
     * document listener on it.
     */
    public JTextField getNetworksNumberTextField() {
        return networksNumberTextField;
    }

    public void setNetworksNumberTextField(JTextField networksNumberTextField) {
        this.networksNumberTextField = networksNumberTextField;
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

    public void setMinSwitchesNumberTextField(JTextField minSwitchesNumberTextField) {
        this.minSwitchesNumberTextField = minSwitchesNumberTextField;
    }

    public JTextField getMaxSwitchesNumberTextField() {
        return maxSwitchesNumberTextField;
    }

    public void setMaxSwitchesNumberTextField(JTextField maxSwitchesNumberTextField) {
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

    /**
     * The one label for the operating-system row. checkOSpercentages colors this label for all
     * four percentage fields together, since the shares can only be judged as a set.
     */
    public JLabel getOSlabel() {
        return osLabel;
    }

    public void setOSlabel(JLabel osLabel) {
        this.osLabel = osLabel;
    }

    /**
     * Linux share field, parsed first by checkOSpercentages and seeded from
     * SdnNetworks.LINUX_PERCENTAGE.
     */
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
    
    /**
     * Android share field, parsed last by checkOSpercentages and seeded from
     * SdnNetworks.ANDROID_PERCENTAGE.
     */
    public JTextField getAndroidPercentageTextField() {
        return androidPercentageTextField;
    }

    public void setAndroidPercentageTextField(JTextField androidPercentageTextField) {
        this.androidPercentageTextField = androidPercentageTextField;
    }    

    public JLabel getCPUlabel() {
        return cpuLabel;
    }

    public void setCPUlabel(JLabel cpuLabel) {
        this.cpuLabel = cpuLabel;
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

    public JLabel getCPUpriceLabel() {
        return cpuPriceLabel;
    }

    public void setCPUpriceLabel(JLabel cpuPriceLabel) {
        this.cpuPriceLabel = cpuPriceLabel;
    }

    public JTextField getMinCPUpriceTextField() {
        return minCPUpriceTextField;
    }

    public void setMinCPUpriceTextField(JTextField minCPUpriceTextField) {
        this.minCPUpriceTextField = minCPUpriceTextField;
    }

    public JTextField getMaxCPUpriceTextField() {
        return maxCPUpriceTextField;
    }

    public void setMaxCPUpriceTextField(JTextField maxCPUpriceTextField) {
        this.maxCPUpriceTextField = maxCPUpriceTextField;
    }
    
    public JLabel getRAMlabel() {
        return ramLabel;
    }

    public void setRAMlabel(JLabel ramLabel) {
        this.ramLabel = ramLabel;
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
    
    public JLabel getRAMpriceLabel() {
        return ramPriceLabel;
    }
    
    public void setRAMpriceLabel(JLabel ramPriceLabel) {
        this.ramPriceLabel = ramPriceLabel;
    }    
    
    public JTextField getMinRAMpriceTextField() {
        return minRAMpriceTextField;
    }

    public void setMinRAMpriceTextField(JTextField minRAMpriceTextField) {
        this.minRAMpriceTextField = minRAMpriceTextField;
    }

    public JTextField getMaxRAMpriceTextField() {
        return maxRAMpriceTextField;
    }

    public void setMaxRAMpriceTextField(JTextField maxRAMpriceTextField) {
        this.maxRAMpriceTextField = maxRAMpriceTextField;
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
    
    public JLabel getStoragePriceLabel() {
        return storagePriceLabel;
    }
    
    public void setStoragePriceLabel(JLabel storagePriceLabel) {
        this.storagePriceLabel = storagePriceLabel;
    }     
    
    public JTextField getMinStoragePriceTextField() {
        return minStoragePriceTextField;
    }

    public void setMinStoragePriceTextField(JTextField minStoragePriceTextField) {
        this.minStoragePriceTextField = minStoragePriceTextField;
    }

    public JTextField getMaxStoragePriceTextField() {
        return maxStoragePriceTextField;
    }

    public void setMaxStoragePriceTextField(JTextField maxStoragePriceTextField) {
        this.maxStoragePriceTextField = maxStoragePriceTextField;
    }    
    
    public JLabel getMaxVirtualNodesNumberLabel() {
        return maxVirtualNodesNumberLabel;
    }

    public void setMaxVirtualNodesNumberLabel(JLabel maxVirtualNodesNumberLabel) {
        this.maxVirtualNodesNumberLabel = maxVirtualNodesNumberLabel;
    }

    /**
     * The only node setting with no minimum field. checkMaxVirtualNodesNumber validates it alone
     * against 1..50.
     */
    public JTextField getMaxVirtualNodesNumberTextField() {
        return maxVirtualNodesNumberTextField;
    }

    public void setMaxVirtualNodesNumberTextField(JTextField maxVirtualNodesNumberTextField) {
        this.maxVirtualNodesNumberTextField = maxVirtualNodesNumberTextField;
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
    
    public JLabel getBWpriceLabel() {
        return bwPriceLabel;
    }

    public void setBWpriceLabel(JLabel bwPriceLabel) {
        this.bwPriceLabel = bwPriceLabel;
    }   
    
    public JTextField getMinBWpriceTextField() {
        return minBWpriceTextField;
    }

    public void setMinBWpriceTextField(JTextField minBWpriceTextField) {
        this.minBWpriceTextField = minBWpriceTextField;
    }

    public JTextField getMaxBWpriceTextField() {
        return maxBWpriceTextField;
    }

    public void setMaxBWpriceTextField(JTextField maxBWpriceTextField) {
        this.maxBWpriceTextField = maxBWpriceTextField;
    }  
    
    public JLabel getDistanceLabel() {
        return distanceLabel;
    }

    public void setDistanceLabel(JLabel distanceLabel) {
        this.distanceLabel = distanceLabel;
    }   
    
    public JTextField getMinDistanceTextField() {
        return minDistanceTextField;
    }

    public void setMinDistanceTextField(JTextField minDistanceTextField) {
        this.minDistanceTextField = minDistanceTextField;
    }

    public JTextField getMaxDistanceTextField() {
        return maxDistanceTextField;
    }

    public void setMaxDistanceTextField(JTextField maxDistanceTextField) {
        this.maxDistanceTextField = maxDistanceTextField;
    }     

    /**
     * Shared by all fifteen checks. check() writes the default prompt into it first, so after a
     * failing run it shows only the message of the check that stopped the chain.
     */
    public JLabel getInformationLabel() {
        return informationLabel;
    }

    /**
     * informationPanel() calls this with a new empty JLabel during construction. check() later
     * writes into whatever label this field holds at that time.
     */
    public void setInformationLabel(JLabel infoLabel) {
        this.informationLabel = infoLabel;
    }    
    
    /**
     * Builds the whole form eagerly, so every field is set before a caller can reach addListeners
     * or check().
     */
    public CreateSdnSelectPanel() {
        // BorderLayout gives the NORTH title its preferred height across the full width and hands
        // all remaining space to the content in CENTER.
        this.setLayout(new BorderLayout());
        this.add(titlePanel(), BorderLayout.NORTH);
        this.add(contentPanel(), BorderLayout.CENTER);
    }
    
    /**
     * Creates the header strip: a bold title on a gray panel, with a separator line along its
     * bottom edge.
     */
    private JPanel titlePanel() {
        JLabel titleLabel = new JLabel("Random SDN networks");
        // If no font with this name is installed, Java substitutes its default logical font. Only
        // the bold style and 14-point size are therefore certain on every machine.
        titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
        // The 10-pixel empty border on each side pads the title text away from the strip edges
        // without drawing anything.
        titleLabel.setBorder(new EmptyBorder(new Insets(10,10,10,10)));
        // Because the label is opaque, it paints its own background over the area it covers. The
        // panel's gray shows only where the label does not reach.
        titleLabel.setOpaque(true);
        
        JPanel titlePanel = new JPanel();        
        titlePanel.setLayout(new BorderLayout());
        titlePanel.setBackground(Color.gray);
        titlePanel.add(titleLabel, BorderLayout.CENTER);
        // The separator sits in SOUTH, so it spans the strip's full width beneath the title.
        titlePanel.add(new JSeparator(), BorderLayout.SOUTH);
        
        return titlePanel;
    }
    
    /**
     * Lays out the information line and the four titled sections as a single column using
     * GroupLayout.
     */
    private JPanel contentPanel() {
        // informationPanel() runs first because it creates the information label that check()
        // writes into. The other builders create the section labels and text fields the checks
        // read.
        JPanel informationPanel = informationPanel();
        JPanel networksPanel = networksPanel();
        JPanel nodesPanel = nodesPanel();
        JPanel nodePanel = nodePanel();
        JPanel linkPanel = linkPanel();
        
        JPanel contentPanel = new JPanel();
        // A GroupLayout is bound to the container passed to its constructor. It must be installed
        // on that same contentPanel, which happens once both groups are defined.
        GroupLayout gp = new GroupLayout(contentPanel);
        // Automatic gaps add spacing between adjacent sections, and container gaps pad the column
        // from the panel's edges, so no explicit gap sizes are needed.
        gp.setAutoCreateGaps(true);
	gp.setAutoCreateContainerGaps(true);
        
        // Create grouping horizontally
        gp.setHorizontalGroup(gp.createSequentialGroup()
                .addGroup(gp.createParallelGroup()
                    .addComponent(informationPanel)
                    .addComponent(networksPanel)    
                    .addComponent(nodesPanel)
                    .addComponent(nodePanel)
                    .addComponent(linkPanel)
                )
        );
        // Create grouping vertically
        gp.setVerticalGroup(gp.createParallelGroup()
                .addGroup(gp.createSequentialGroup()
                    .addComponent(informationPanel)
                    .addComponent(networksPanel)   
                    .addComponent(nodesPanel)
                    .addComponent(nodePanel)
                    .addComponent(linkPanel)
                ) 
        );
        
        // The horizontal axis puts all five panels in one parallel group, so they share one
        // column. The vertical axis lists them in one sequential group, so they stack top to
        // bottom in the listed order. Each panel appears in both groups, as GroupLayout requires.
        contentPanel.setLayout(gp);
        return contentPanel;
    }
    
    /**
     * Wraps the information label in its own panel so that it sits as the first item of the
     * content column.
     */
    private JPanel informationPanel() {
        // The label starts with no text. It shows nothing until check() runs for the first time.
        setInformationLabel(new JLabel());
        
        JPanel informationPanel = new JPanel();
        // JPanel's default FlowLayout centers the label and sizes it to its current text, so the
        // line adapts to each new message.
        informationPanel.add(getInformationLabel());
        
        return informationPanel;
    }
    
    /**
     * Builds the titled section that holds the single networks-count row.
     */
    private JPanel networksPanel() {
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
		BorderFactory.createLineBorder(Color.black), "<html><b>SDN NETWORKS</b></html>");
        // Centers the bold HTML title on the top edge of the black line border. The same pattern
        // recurs in every section.
        titledBorder.setTitleJustification(TitledBorder.CENTER);
        
        JPanel networksPanel = new JPanel();// Main panel
        // GridLayout with zero rows and one column adds one full-width row per child panel. Every
        // row gets the same height, that of the tallest.
        networksPanel.setLayout(new GridLayout(0, 1));
        networksPanel.setBorder(titledBorder);
        networksPanel.add(networksNumberPanel());
        
        return networksPanel;
    }
    
    /**
     * Creates the networks-count label and field and stores both through the setters before
     * placing them. The field is seeded with SdnNetworks.NETWORKS_NUMBER, and that default is
     * validated only when check() runs, not here.
     */
    private JPanel networksNumberPanel() {
        // Create label for the number of SDN networks to create
        setNetworksNumberLabel(new JLabel("<html><b>Networks number:</b></html>"));
        
        // Create text-field for the number of SDN networks to create
        setNetworksNumberTextField(new JTextField(Integer.toString(SdnNetworks.NETWORKS_NUMBER)));
        // FlowLayout gives each component its preferred size rather than stretching it. This fixed
        // 25-by-20 size therefore keeps the field narrow, and other fields repeat it.
        getNetworksNumberTextField().setPreferredSize(new Dimension(25, 20));
        // Centering the digits inside the narrow field keeps short numbers visually aligned. Every
        // field in the form does the same.
        getNetworksNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the number of SDN networks to create
        JPanel networksNumberPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // Components are added through their getters, so the instance on screen is the same one
        // check() recolors and addListeners observes.
        networksNumberPanel.add(getNetworksNumberLabel());
        networksNumberPanel.add(getNetworksNumberTextField());
        
        return networksNumberPanel;
    }
    
    /**
     * Builds the node-count section with four rows: routers, switches and servers ranges, then the
     * operating-system shares.
     */
    private JPanel nodesPanel() {
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
		BorderFactory.createLineBorder(Color.black), "<html><b>SDN NODES</b></html>");
        titledBorder.setTitleJustification(TitledBorder.CENTER);
        
        JPanel nodesPanel = new JPanel();// Main panel
        // Because GridLayout makes all rows equal, the operating-system row, which holds the most
        // components, sets the height of the other three rows as well.
        nodesPanel.setLayout(new GridLayout(0, 1));
        nodesPanel.setBorder(titledBorder);
        
        nodesPanel.add(routersNumberRangePanel()); // Set routers number
        nodesPanel.add(switchesNumberRangePanel()); // Set switches number
        nodesPanel.add(serversNumberRangePanel()); // Set servers number
        // The operating-system row comes last. Its four fields are judged together by
        // checkOSpercentages, unlike the paired min/max fields above it.
        nodesPanel.add(osPercentagesPanel()); // Set OS percentages
        
        return nodesPanel;
    }    
    
    /**
     * Builds the routers row in the order bold label, "Between", min field, "and", max field.
     * checkRoutersNumber later reads the two fields and colors only the bold label.
     */
    private JPanel routersNumberRangePanel() {
        // Create label for the number of routers to create
        setRoutersNumberLabel(new JLabel("<html><b>Routers number:</b></html>"));
        
        // Create text-field for the minimum number of routers to create
        setMinRoutersNumberTextField(new JTextField(Integer.toString(SdnNetworks.MIN_ROUTERS_NUMBER)));
        getMinRoutersNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMinRoutersNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of routers to create
        setMaxRoutersNumberTextField(new JTextField(Integer.toString(SdnNetworks.MAX_ROUTERS_NUMBER)));
        getMaxRoutersNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMaxRoutersNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the number of routers to create
        JPanel routersNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        routersNumberRangePanel.add(getRoutersNumberLabel());
        // The connecting words "Between" and "and" are plain labels kept in no field, so no check
        // ever recolors them.
        routersNumberRangePanel.add(new JLabel("Between"));
        routersNumberRangePanel.add(getMinRoutersNumberTextField());
        routersNumberRangePanel.add(new JLabel("and"));
        routersNumberRangePanel.add(getMaxRoutersNumberTextField());
        
        return routersNumberRangePanel;
    }
    
    /**
     * Same layout as the routers row, seeded with SdnNetworks.MIN_SWITCHES_NUMBER and
     * MAX_SWITCHES_NUMBER. checkSwitchesNumber validates the pair against 1 and 50.
     */
    private JPanel switchesNumberRangePanel() {
        // Create label for the number of switches to create
        setSwitchesNumberLabel(new JLabel("<html><b>Switches number:</b></html>"));
        
        // Create text-field for the minimum number of switches to create
        setMinSwitchesNumberTextField(new JTextField(Integer.toString(SdnNetworks.MIN_SWITCHES_NUMBER)));
        getMinSwitchesNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMinSwitchesNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of switches to create
        setMaxSwitchesNumberTextField(new JTextField(Integer.toString(SdnNetworks.MAX_SWITCHES_NUMBER)));
        getMaxSwitchesNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMaxSwitchesNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the number of switches to create
        JPanel switchesNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        switchesNumberRangePanel.add(getSwitchesNumberLabel());
        switchesNumberRangePanel.add(new JLabel("Between"));
        switchesNumberRangePanel.add(getMinSwitchesNumberTextField());
        switchesNumberRangePanel.add(new JLabel("and"));
        switchesNumberRangePanel.add(getMaxSwitchesNumberTextField());
        
        return switchesNumberRangePanel;        
    }
 
    /**
     * Same layout again for servers, seeded with SdnNetworks.MIN_SERVERS_NUMBER and
     * MAX_SERVERS_NUMBER and validated by checkServersNumber against 1 and 50.
     */
    private JPanel serversNumberRangePanel() {
        // Create label for the number of servers to create
        setServersNumberLabel(new JLabel("<html><b>Servers number:</b></html>"));
        
        // Create text-field for the minimum number of servers to create
        setMinServersNumberTextField(new JTextField(Integer.toString(SdnNetworks.MIN_SERVERS_NUMBER)));
        getMinServersNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMinServersNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of servers to create
        setMaxServersNumberTextField(new JTextField(Integer.toString(SdnNetworks.MAX_SERVERS_NUMBER)));
        getMaxServersNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMaxServersNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the number of servers to create
        JPanel serversNumberRangePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        serversNumberRangePanel.add(getServersNumberLabel());
        serversNumberRangePanel.add(new JLabel("Between"));
        serversNumberRangePanel.add(getMinServersNumberTextField());
        serversNumberRangePanel.add(new JLabel("and"));
        serversNumberRangePanel.add(getMaxServersNumberTextField());
        
        return serversNumberRangePanel;        
    }
    
    /**
     * Builds one row with four percentage fields that share a single bold label. Each field is
     * preceded by its plain operating-system caption.
     */
    private JPanel osPercentagesPanel() {
        // Create label for the operating systems percentages to create
        setOSlabel(new JLabel("<html><b>Operating systems %:</b></html>"));
        
        // Create text-field for the percentage of nodes that has the Linux operating system
        setLinuxPercentageTextField(new JTextField(Integer.toString(SdnNetworks.LINUX_PERCENTAGE)));
        // Each share field gets the same narrow size and centered text as the range fields, and
        // its default comes from the matching SdnNetworks percentage constant.
        getLinuxPercentageTextField().setPreferredSize(new Dimension(25, 20));
        getLinuxPercentageTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the percentage of nodes that has the Windows operating system
        setWindowsPercentageTextField(new JTextField(Integer.toString(SdnNetworks.WINDOWS_PERCENTAGE)));
        getWindowsPercentageTextField().setPreferredSize(new Dimension(25, 20));
        getWindowsPercentageTextField().setHorizontalAlignment(JTextField.CENTER);
           
        // Create text-field for the percentage of nodes that has the Solaris operating system
        setSolarisPercentageTextField(new JTextField(Integer.toString(SdnNetworks.SOLARIS_PERCENTAGE)));
        getSolarisPercentageTextField().setPreferredSize(new Dimension(25, 20));
        getSolarisPercentageTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the percentage of nodes that has the Android operating system
        setAndroidPercentageTextField(new JTextField(Integer.toString(SdnNetworks.ANDROID_PERCENTAGE)));
        getAndroidPercentageTextField().setPreferredSize(new Dimension(25, 20));
        getAndroidPercentageTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the operating systems percentages
        JPanel osPercentagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        osPercentagePanel.add(getOSlabel());
        osPercentagePanel.add(new JLabel("Linux:"));
        osPercentagePanel.add(getLinuxPercentageTextField());
        osPercentagePanel.add(new JLabel("Windows:"));
        osPercentagePanel.add(getWindowsPercentageTextField());
        osPercentagePanel.add(new JLabel("Solaris:"));
        osPercentagePanel.add(getSolarisPercentageTextField());
        osPercentagePanel.add(new JLabel("Android:"));        
        // The fields appear left to right as Linux, Windows, Solaris, Android, the same order in
        // which checkOSpercentages parses them.
        osPercentagePanel.add(getAndroidPercentageTextField());        
        
        return osPercentagePanel;
    }
    
    /**
     * Builds the per-node resource section: CPU, RAM and storage rows, each with a quantity range
     * and a unit-price range, then the virtual-node limit.
     */
    private JPanel nodePanel() {
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
		BorderFactory.createLineBorder(Color.black), "<html><b>SDN NODE</b></html>");
        titledBorder.setTitleJustification(TitledBorder.CENTER);
        
        JPanel nodePanel = new JPanel();// Main panel
        nodePanel.setLayout(new GridLayout(0, 1));
        nodePanel.setBorder(titledBorder);
        
        nodePanel.add(cpuPanel()); // Set CPU
        nodePanel.add(ramPanel()); // Set RAM
        nodePanel.add(storagePanel()); // Set storage
        // The virtual-node limit is the only single-field row in this section. Its validation in
        // check() comes after the storage price and before the bandwidth checks.
        nodePanel.add(maxVirtualNodesNumberPanel());
        
        return nodePanel;
    }    
    
    /**
     * Puts two ranges on one row: the CPU amount, then its unit price. Each range has its own bold
     * label, so checkCPU and checkCPUprice can mark them separately.
     */
    private JPanel cpuPanel() {
        // Create label for the CPUs to create
        setCPUlabel(new JLabel("<html><b>CPU:</b></html>"));
        
        // Create text-field for the minimum number of CPUs to create
        setMinCPUtextField(new JTextField(Integer.toString(SdnNetworks.MIN_CPU)));
        getMinCPUtextField().setPreferredSize(new Dimension(25, 20));
        getMinCPUtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of CPUs to create
        setMaxCPUtextField(new JTextField(Integer.toString(SdnNetworks.MAX_CPU)));
        getMaxCPUtextField().setPreferredSize(new Dimension(25, 20));
        getMaxCPUtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create label for the CPUs price to create
        setCPUpriceLabel(new JLabel("<html><b>Unit price:</b></html>"));
        
        // Create text-field for the minimum CPU price to create
        setMinCPUpriceTextField(new JTextField(Integer.toString(SdnNetworks.MIN_CPU_PRICE)));
        getMinCPUpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMinCPUpriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum CPU price to create
        setMaxCPUpriceTextField(new JTextField(Integer.toString(SdnNetworks.MAX_CPU_PRICE)));
        getMaxCPUpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMaxCPUpriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the CPUs
        JPanel cpuPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // The amount range comes first, seeded with SdnNetworks.MIN_CPU and MAX_CPU and validated
        // by checkCPU.
        cpuPanel.add(getCPUlabel());
        cpuPanel.add(new JLabel("Between"));
        cpuPanel.add(getMinCPUtextField());
        cpuPanel.add(new JLabel("and"));
        cpuPanel.add(getMaxCPUtextField());
        
        // Insert CPU price
        cpuPanel.add(getCPUpriceLabel());
        // The price range repeats the "Between ... and" pattern on the same row. It is seeded with
        // SdnNetworks.MIN_CPU_PRICE and MAX_CPU_PRICE and validated by checkCPUprice.
        cpuPanel.add(new JLabel("Between"));
        cpuPanel.add(getMinCPUpriceTextField());
        cpuPanel.add(new JLabel("and"));
        cpuPanel.add(getMaxCPUpriceTextField());
        
        return cpuPanel;        
    }
    
    /**
     * Same two-range row for RAM: the amount from SdnNetworks.MIN_RAM and MAX_RAM, the price from
     * MIN_RAM_PRICE and MAX_RAM_PRICE. checkRAM and checkRAMprice validate them.
     */
    private JPanel ramPanel() {
        // Create label for the RAMs to create
        setRAMlabel(new JLabel("<html><b>RAM:</b></html>"));
        
        // Create text-field for the minimum number of RAMs to create
        setMinRAMtextField(new JTextField(Integer.toString(SdnNetworks.MIN_RAM)));
        getMinRAMtextField().setPreferredSize(new Dimension(25, 20));
        getMinRAMtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of RAMs to create
        setMaxRAMtextField(new JTextField(Integer.toString(SdnNetworks.MAX_RAM)));
        getMaxRAMtextField().setPreferredSize(new Dimension(25, 20));
        getMaxRAMtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create label for the RAMs price to create
        setRAMpriceLabel(new JLabel("<html><b>Unit price:</b></html>"));
        
        // Create text-field for the minimum RAM price to create
        setMinRAMpriceTextField(new JTextField(Integer.toString(SdnNetworks.MIN_RAM_PRICE)));
        getMinRAMpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMinRAMpriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum RAM price to create
        setMaxRAMpriceTextField(new JTextField(Integer.toString(SdnNetworks.MAX_RAM_PRICE)));
        getMaxRAMpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMaxRAMpriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the RAMs
        JPanel ramPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ramPanel.add(getRAMlabel());
        ramPanel.add(new JLabel("Between"));
        ramPanel.add(getMinRAMtextField());
        ramPanel.add(new JLabel("and"));
        ramPanel.add(getMaxRAMtextField());
        
        // Insert RAM price
        ramPanel.add(getRAMpriceLabel());
        ramPanel.add(new JLabel("Between"));
        ramPanel.add(getMinRAMpriceTextField());
        ramPanel.add(new JLabel("and"));
        ramPanel.add(getMaxRAMpriceTextField());
        
        return ramPanel;        
    } 
    
    /**
     * Same two-range row for storage: the amount from SdnNetworks.MIN_STORAGE and MAX_STORAGE, the
     * price from MIN_STORAGE_PRICE and MAX_STORAGE_PRICE. checkStorage and checkStoragePrice
     * validate them.
     */
    private JPanel storagePanel() {
        // Create label for the disk storages to create
        setStorageLabel(new JLabel("<html><b>Storage:</b></html>"));
        
        // Create text-field for the minimum number of disk storages to create
        setMinStorageTextField(new JTextField(Integer.toString(SdnNetworks.MIN_STORAGE)));
        getMinStorageTextField().setPreferredSize(new Dimension(25, 20));
        getMinStorageTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum number of disk storages to create
        setMaxStorageTextField(new JTextField(Integer.toString(SdnNetworks.MAX_STORAGE)));
        getMaxStorageTextField().setPreferredSize(new Dimension(25, 20));
        getMaxStorageTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create label for the disk storages price to create
        setStoragePriceLabel(new JLabel("<html><b>Unit price:</b></html>"));
        
        // Create text-field for the minimum disk storage price to create
        setMinStoragePriceTextField(new JTextField(Integer.toString(SdnNetworks.MIN_STORAGE_PRICE)));
        getMinStoragePriceTextField().setPreferredSize(new Dimension(25, 20));
        getMinStoragePriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum disk storage price to create
        setMaxStoragePriceTextField(new JTextField(Integer.toString(SdnNetworks.MAX_STORAGE_PRICE)));
        getMaxStoragePriceTextField().setPreferredSize(new Dimension(25, 20));
        getMaxStoragePriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the disk storages
        JPanel storagePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        storagePanel.add(getStorageLabel());
        storagePanel.add(new JLabel("Between"));
        storagePanel.add(getMinStorageTextField());
        storagePanel.add(new JLabel("and"));
        storagePanel.add(getMaxStorageTextField());
        
        // Insert disk storage price
        storagePanel.add(getStoragePriceLabel());
        storagePanel.add(new JLabel("Between"));
        storagePanel.add(getMinStoragePriceTextField());
        storagePanel.add(new JLabel("and"));
        storagePanel.add(getMaxStoragePriceTextField());
        
        return storagePanel;        
    } 
    
    /**
     * Builds the virtual-node limit row from one label and one field, seeded with
     * SdnNetworks.MAX_VIRTUAL_NODES_NUMBER.
     */
    private JPanel maxVirtualNodesNumberPanel() {
        // Create label for the maximum number of allowed virtual nodes
        setMaxVirtualNodesNumberLabel(new JLabel("<html><b>Maximum virtual nodes number:</b></html>"));
        
        // Create text-field for the maximum number of allowed virtual nodes
        setMaxVirtualNodesNumberTextField(new JTextField(Integer.toString(SdnNetworks.MAX_VIRTUAL_NODES_NUMBER)));
        getMaxVirtualNodesNumberTextField().setPreferredSize(new Dimension(25, 20));
        getMaxVirtualNodesNumberTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the maximum number of allowed virtual nodes
        JPanel maxVirtualNodesNumberPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        maxVirtualNodesNumberPanel.add(getMaxVirtualNodesNumberLabel());
        maxVirtualNodesNumberPanel.add(getMaxVirtualNodesNumberTextField());
        
        return maxVirtualNodesNumberPanel;
    }
    
    /**
     * Builds the link section with two rows: bandwidth with its unit price, then distance.
     */
    private JPanel linkPanel() {
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
		BorderFactory.createLineBorder(Color.black), "<html><b>SDN LINK</b></html>");
        titledBorder.setTitleJustification(TitledBorder.CENTER);
        
        JPanel linkPanel = new JPanel();// Main panel
        // As in the other sections, the zero-row, one-column grid gives both link rows equal
        // height and full width.
        linkPanel.setLayout(new GridLayout(0, 1));
        linkPanel.setBorder(titledBorder);
        
        linkPanel.add(bwPanel()); // Set BW
        linkPanel.add(distancePanel()); // Set distance
        
        return linkPanel;
    }
    
    /**
     * Two-range row for bandwidth: the amount from SdnNetworks.MIN_BW and MAX_BW, validated by
     * checkBW; the price from MIN_BW_PRICE and MAX_BW_PRICE, validated by checkBWprice.
     */
    private JPanel bwPanel() {
        // Create label for the BW to create
        setBWlabel(new JLabel("<html><b>Bandwidth:</b></html>"));
        
        // Create text-field for the minimum BW to create
        setMinBWtextField(new JTextField(Integer.toString(SdnNetworks.MIN_BW)));
        getMinBWtextField().setPreferredSize(new Dimension(25, 20));
        getMinBWtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum BW to create
        setMaxBWtextField(new JTextField(Integer.toString(SdnNetworks.MAX_BW)));
        getMaxBWtextField().setPreferredSize(new Dimension(25, 20));
        getMaxBWtextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create label for the BW price to create
        setBWpriceLabel(new JLabel("<html><b>Unit price:</b></html>"));
        
        // Create text-field for the minimum BW price to create
        setMinBWpriceTextField(new JTextField(Integer.toString(SdnNetworks.MIN_BW_PRICE)));
        getMinBWpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMinBWpriceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum BW price to create
        setMaxBWpriceTextField(new JTextField(Integer.toString(SdnNetworks.MAX_BW_PRICE)));
        getMaxBWpriceTextField().setPreferredSize(new Dimension(25, 20));
        getMaxBWpriceTextField().setHorizontalAlignment(JTextField.CENTER);
               
        // Create panel for the BW
        JPanel bwPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        bwPanel.add(getBWlabel());
        bwPanel.add(new JLabel("Between"));
        bwPanel.add(getMinBWtextField());
        bwPanel.add(new JLabel("and"));
        bwPanel.add(getMaxBWtextField());
        
        // Insert BW price
        bwPanel.add(getBWpriceLabel());
        bwPanel.add(new JLabel("Between"));
        bwPanel.add(getMinBWpriceTextField());
        bwPanel.add(new JLabel("and"));
        bwPanel.add(getMaxBWpriceTextField());
        
        return bwPanel;
    }
    
    /**
     * Builds the distance row, seeded with SdnNetworks.MIN_DISTANCE and MAX_DISTANCE and validated
     * by checkDistance.
     */
    private JPanel distancePanel() {
        // Create label for the distance to create
        setDistanceLabel(new JLabel("<html><b>Distance:</b></html>"));
        
        // Create text-field for the minimum distance to create
        setMinDistanceTextField(new JTextField(Integer.toString(SdnNetworks.MIN_DISTANCE)));
        getMinDistanceTextField().setPreferredSize(new Dimension(25, 20));
        getMinDistanceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create text-field for the maximum distance to create
        setMaxDistanceTextField(new JTextField(Integer.toString(SdnNetworks.MAX_DISTANCE)));
        // The maximum-distance field is the only one given 30 pixels of width instead of 25. Every
        // other field in the form uses 25 by 20.
        getMaxDistanceTextField().setPreferredSize(new Dimension(30, 20));
        getMaxDistanceTextField().setHorizontalAlignment(JTextField.CENTER);
        
        // Create panel for the distance
        JPanel distancePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        distancePanel.add(getDistanceLabel());
        distancePanel.add(new JLabel("Between"));
        distancePanel.add(getMinDistanceTextField());
        distancePanel.add(new JLabel("and"));
        distancePanel.add(getMaxDistanceTextField());
        
        return distancePanel;
    }

    /**
     * Registers the given DocumentListener on the document of every text field the panel holds,
     * all thirty of them. Any insertion or removal in any field therefore notifies that one
     * listener. It relies on the constructor having created the fields, which is always true once
     * an instance exists.
     */
    public void addListeners(DocumentListener docListener, ActionListener actionListener) {
        // The listener goes on the field's Document, not the field itself, so it also hears
        // programmatic setText changes as well as typing.
        getNetworksNumberTextField().getDocument().addDocumentListener(docListener);
        
        getMinRoutersNumberTextField().getDocument().addDocumentListener(docListener);
        getMaxRoutersNumberTextField().getDocument().addDocumentListener(docListener);
        
        getMinSwitchesNumberTextField().getDocument().addDocumentListener(docListener);
        getMaxSwitchesNumberTextField().getDocument().addDocumentListener(docListener);
        
        getMinServersNumberTextField().getDocument().addDocumentListener(docListener);
        getMaxServersNumberTextField().getDocument().addDocumentListener(docListener);
        
        // All four share fields notify the same listener. An edit to any single share is reported
        // even though validity depends on the sum of all four.
        getLinuxPercentageTextField().getDocument().addDocumentListener(docListener);
        getWindowsPercentageTextField().getDocument().addDocumentListener(docListener);
        getSolarisPercentageTextField().getDocument().addDocumentListener(docListener);
        getAndroidPercentageTextField().getDocument().addDocumentListener(docListener);
        
        getMinCPUtextField().getDocument().addDocumentListener(docListener);
        getMaxCPUtextField().getDocument().addDocumentListener(docListener);
        
        getMinCPUpriceTextField().getDocument().addDocumentListener(docListener);
        getMaxCPUpriceTextField().getDocument().addDocumentListener(docListener);
        
        getMinRAMtextField().getDocument().addDocumentListener(docListener);
        getMaxRAMtextField().getDocument().addDocumentListener(docListener);
        
        getMinRAMpriceTextField().getDocument().addDocumentListener(docListener);
        getMaxRAMpriceTextField().getDocument().addDocumentListener(docListener);
        
        getMinStorageTextField().getDocument().addDocumentListener(docListener);
        getMaxStorageTextField().getDocument().addDocumentListener(docListener);
        
        getMinStoragePriceTextField().getDocument().addDocumentListener(docListener);
        getMaxStoragePriceTextField().getDocument().addDocumentListener(docListener);
        
        // The lone virtual-node field is listened to like the paired fields. No field of the form
        // is left without the listener.
        getMaxVirtualNodesNumberTextField().getDocument().addDocumentListener(docListener);
        
        getMinBWtextField().getDocument().addDocumentListener(docListener);
        getMaxBWtextField().getDocument().addDocumentListener(docListener);
        
        getMinBWpriceTextField().getDocument().addDocumentListener(docListener);
        getMaxBWpriceTextField().getDocument().addDocumentListener(docListener);
        
        getMinDistanceTextField().getDocument().addDocumentListener(docListener);
        getMaxDistanceTextField().getDocument().addDocumentListener(docListener);    
    }
    
    /**
     * Validates the whole form and returns true only when all fifteen checks pass. It starts by
     * restoring the default prompt, then runs the checks in the same top-to-bottom order as the
     * sections. The first failing check writes its message and returns false, so later checks do
     * not run and their labels keep whatever color they already had.
     */
    public boolean check() {
        // Resetting the text and color before any check means a run where everything passes leaves
        // the black prompt showing. A failed check replaces it with its red message.
        getInformationLabel().setText("Press \"Next\" to create random physical networks");
        getInformationLabel().setForeground(Color.BLACK);
        
        // The checks short-circuit. If the networks count is invalid, the router through distance
        // checks are skipped and their labels are not updated on this run.
        if(!checkNetworksNumber())
            return false;
        if(!checkRoutersNumber())
            return false;
        if(!checkSwitchesNumber())
            return false;
        if(!checkServersNumber())
            return false;
        if(!checkOSpercentages())
            return false;
        if(!checkCPU())
            return false;
        if(!checkCPUprice())
            return false;
        if(!checkRAM())
            return false;
        if(!checkRAMprice())
            return false;
        if(!checkStorage())
            return false;
        if(!checkStoragePrice())
            return false;
        if(!checkMaxVirtualNodesNumber())
            return false;        
        if(!checkBW())
            return false;
        if(!checkBWprice())
            return false;
        if(!checkDistance())
            return false;
        
        // Reached only after every check has passed. At that point each check has also set its own
        // label to black.
        return true;
    }
    
    /**
     * Accepts the networks count only when it parses as an int within 1..50. For example, "10"
     * passes, while "0", "51", "", " 5" (Integer.parseInt does not trim) and "abc" all fail. On
     * failure it paints the information label and the networks label red.
     */
    private boolean checkNetworksNumber() {
        int lowestNetworksNumber = 1;
        int highestNetworksNumber = 50;
        int networksNumber;
        
        try {
            // Integer.parseInt throws NumberFormatException for empty, non-numeric or
            // out-of-int-range text, such as "99999999999", and that exception lands in the catch
            // below.
            networksNumber = Integer.parseInt(getNetworksNumberTextField().getText());
            // Throwing NumberFormatException for a value out of range sends it down the same catch
            // path as unparsable text, so each check has a single failure branch.
            if(lowestNetworksNumber > networksNumber || networksNumber > highestNetworksNumber)
                throw new NumberFormatException();
            
            // Setting the label black on success clears any red left by an earlier failed run of
            // this check.
            getNetworksNumberLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            // The message states the allowed bounds, not the value the user entered. It is wrapped
            // in HTML so the label renders it bold.
            getInformationLabel().setText("<html><b>"
                    + "A value between " + lowestNetworksNumber + " and " + highestNetworksNumber
                    + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getNetworksNumberLabel().setForeground(Color.RED);                    
        }
        
        return false;
    }
    
    /**
     * Accepts the routers range when both texts parse and 1 <= min <= max <= 50. For example, min
     * 3 and max 7 pass; min 7 and max 3 fail on the ordering; min 0 fails the lower bound; max 60
     * fails the upper bound.
     */
    private boolean checkRoutersNumber() {
        int lowestMinRoutersNumber = 1;
        int highestMaxRoutersNumber = 50;
        int minRoutersNumber;
        int maxRoutersNumber;
        
        try {
            minRoutersNumber = Integer.parseInt(getMinRoutersNumberTextField().getText());
            maxRoutersNumber = Integer.parseInt(getMaxRoutersNumberTextField().getText());
            // All three comparisons are evaluated after both parses succeed. If either text is
            // unparsable, parseInt throws before the comparisons run and the same red message
            // appears.
            if(lowestMinRoutersNumber > minRoutersNumber || minRoutersNumber > maxRoutersNumber ||
                    maxRoutersNumber > highestMaxRoutersNumber)
                throw new NumberFormatException();
            
            getRoutersNumberLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinRoutersNumber + " and maximum value " + highestMaxRoutersNumber
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getRoutersNumberLabel().setForeground(Color.RED);                
        }
        
        return false;
    }
    
    /**
     * Same rule as the routers range: both texts must parse and satisfy 1 <= min <= max <= 50.
     * Equal bounds such as 5 and 5 pass.
     */
    private boolean checkSwitchesNumber() {
        int lowestMinSwitchesNumber = 1;
        int highestMaxSwitchesNumber = 50;
        int minSwitchesNumber;
        int maxSwitchesNumber;
        
        try {
            minSwitchesNumber = Integer.parseInt(getMinSwitchesNumberTextField().getText());
            maxSwitchesNumber = Integer.parseInt(getMaxSwitchesNumberTextField().getText());
            if(lowestMinSwitchesNumber > minSwitchesNumber || minSwitchesNumber > maxSwitchesNumber ||
                    maxSwitchesNumber > highestMaxSwitchesNumber)
                throw new NumberFormatException();
            
            getSwitchesNumberLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinSwitchesNumber + " and maximum value " + highestMaxSwitchesNumber
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getSwitchesNumberLabel().setForeground(Color.RED);                
        }
        
        return false;
    }
    
    /**
     * Same rule for servers, 1 <= min <= max <= 50. For example, 2 and 1 fail on the ordering even
     * though both lie within the bounds.
     */
    private boolean checkServersNumber() {
        int lowestMinServersNumber = 1;
        int highestMaxServersNumber = 50;
        int minServersNumber;
        int maxServersNumber;
        
        try {
            minServersNumber = Integer.parseInt(getMinServersNumberTextField().getText());
            maxServersNumber = Integer.parseInt(getMaxServersNumberTextField().getText());
            if(lowestMinServersNumber > minServersNumber || minServersNumber > maxServersNumber ||
                    maxServersNumber > highestMaxServersNumber)
                throw new NumberFormatException();
            
            getServersNumberLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinServersNumber + " and maximum value " + highestMaxServersNumber
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getServersNumberLabel().setForeground(Color.RED);                
        }
        
        return false;
    }       
    
    /**
     * Accepts the shares only when all four parse, each lies in 0..100, and together they sum to
     * exactly 100. For example, 40, 30, 20 and 10 pass; 50, 50, 10 and 0 fail because they sum to
     * 110; an empty field fails at parsing.
     */
    private boolean checkOSpercentages() {
        int linuxPercentage;
        int windowsPercentage;
        int solarisPercentage;
        int androidPercentage;
        
        try {
            linuxPercentage = Integer.parseInt(getLinuxPercentageTextField().getText());
            windowsPercentage = Integer.parseInt(getWindowsPercentageTextField().getText());
            solarisPercentage = Integer.parseInt(getSolarisPercentageTextField().getText());
            // All four fields are parsed before any comparison, so one unparsable share fails the
            // whole row with the single sum message.
            androidPercentage = Integer.parseInt(getAndroidPercentageTextField().getText());
            
            // Each share is range-checked before the sum is used. Because every term is then at
            // most 100, the sum is at most 400 and cannot overflow an int.
            if(linuxPercentage < 0 || linuxPercentage > 100 || windowsPercentage < 0 || windowsPercentage > 100 ||
                    solarisPercentage < 0 || solarisPercentage > 100 || androidPercentage < 0 || androidPercentage > 100 || 
                    (linuxPercentage + windowsPercentage + solarisPercentage + androidPercentage) != 100)
                throw new NumberFormatException();
            
            getOSlabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            // The same message covers both a share outside 0..100 and a total other than 100.
            getInformationLabel().setText("<html><b>"
                + "Operating systems of nodes must sum to 100"
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getOSlabel().setForeground(Color.RED);                
        }
        
        return false;
    }
    
    /**
     * Accepts the CPU amount range when both texts parse and 0 <= min <= max <= 100. A minimum of
     * 0 is allowed here, unlike the count checks, so 0 and 0 passes.
     */
    private boolean checkCPU() {
        int lowestMinCPU = 0;
        int highestMaxCPU = 100;
        int minCPU;
        int maxCPU;
        
        try {
            minCPU = Integer.parseInt(getMinCPUtextField().getText());
            maxCPU = Integer.parseInt(getMaxCPUtextField().getText());
            // For example, min 4 and max 16 pass; min 16 and max 4 fail on the ordering; max 101
            // fails the upper bound; a negative min fails the lower bound.
            if(lowestMinCPU > minCPU || minCPU > maxCPU || maxCPU > highestMaxCPU)
                throw new NumberFormatException();
            
            getCPUlabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinCPU + " and maximum value " + highestMaxCPU
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getCPUlabel().setForeground(Color.RED);                
        }
        
        return false;
    }        
    
    /**
     * Accepts the CPU unit-price range when both texts parse and 0 <= min <= max <= 100. For
     * example, 10 and 10 pass, while 20 and 5 fail.
     */
    private boolean checkCPUprice() {
        int lowestMinCPUprice = 0;
        int highestMaxCPUprice = 100;
        int minCPUprice;
        int maxCPUprice;
        
        try {
            minCPUprice = Integer.parseInt(getMinCPUpriceTextField().getText());
            maxCPUprice = Integer.parseInt(getMaxCPUpriceTextField().getText());
            if(lowestMinCPUprice > minCPUprice || minCPUprice > maxCPUprice || maxCPUprice > highestMaxCPUprice)
                throw new NumberFormatException();
            
            getCPUpriceLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinCPUprice + " and maximum value " + highestMaxCPUprice
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getCPUpriceLabel().setForeground(Color.RED);                
        }
        
        return false;
    }    

    /**
     * Accepts the RAM amount range when both texts parse and 0 <= min <= max <= 100. On failure it
     * colors only the RAM amount label, not the RAM price label beside it.
     */
    private boolean checkRAM() {
        int lowestMinRAM = 0;
        int highestMaxRAM = 100;
        int minRAM;
        int maxRAM;
        
        try {
            minRAM = Integer.parseInt(getMinRAMtextField().getText());
            maxRAM = Integer.parseInt(getMaxRAMtextField().getText());
            // The upper bound compared here is 100, the same number the failure message reports as
            // the maximum. For example, max 128 fails.
            if(lowestMinRAM > minRAM || minRAM > maxRAM || maxRAM > 100)
                throw new NumberFormatException();
            
            getRAMlabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinRAM + " and maximum value " + highestMaxRAM
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getRAMlabel().setForeground(Color.RED);                
        }
        
        return false;
    }     

    /**
     * Accepts the RAM unit-price range when both texts parse and 0 <= min <= max <= 100. It runs
     * only after the RAM amount has passed.
     */
    private boolean checkRAMprice() {
        int lowestMinRAMprice = 0;
        int highestMaxRAMprice = 100;
        int minRAMprice;
        int maxRAMprice;
        
        try {
            minRAMprice = Integer.parseInt(getMinRAMpriceTextField().getText());
            maxRAMprice = Integer.parseInt(getMaxRAMpriceTextField().getText());
            if(lowestMinRAMprice > minRAMprice || minRAMprice > maxRAMprice || maxRAMprice > highestMaxRAMprice)
                throw new NumberFormatException();
            
            getRAMpriceLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinRAMprice + " and maximum value " + highestMaxRAMprice
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getRAMpriceLabel().setForeground(Color.RED);                
        }
        
        return false;
    }    

    /**
     * Accepts the storage amount range when both texts parse and 0 <= min <= max <= 100. For
     * example, 0 and 100 pass, while 50 and 150 fail.
     */
    private boolean checkStorage() {
        int lowestMinStorage = 0;
        int highestMaxStorage = 100;
        int minStorage;
        int maxStorage;
        
        try {
            minStorage = Integer.parseInt(getMinStorageTextField().getText());
            maxStorage = Integer.parseInt(getMaxStorageTextField().getText());
            if(lowestMinStorage > minStorage || minStorage > maxStorage || maxStorage > highestMaxStorage)
                throw new NumberFormatException();
            
            getStorageLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinStorage + " and maximum value " + highestMaxStorage
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getStorageLabel().setForeground(Color.RED);                
        }
        
        return false;
    }   

    /**
     * Accepts the storage unit-price range when both texts parse and 0 <= min <= max <= 100. It
     * reports failure on the storage price label only.
     */
    private boolean checkStoragePrice() {
        int lowestMinStoragePrice = 0;
        int highestMaxStoragePrice = 100;
        int minDiskStoragePrice;
        int maxDiskStoragePrice;
        
        try {
            minDiskStoragePrice = Integer.parseInt(getMinStoragePriceTextField().getText());
            maxDiskStoragePrice = Integer.parseInt(getMaxStoragePriceTextField().getText());
            if(lowestMinStoragePrice > minDiskStoragePrice || minDiskStoragePrice > maxDiskStoragePrice ||
                    maxDiskStoragePrice > highestMaxStoragePrice)
                throw new NumberFormatException();
            
            getStoragePriceLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinStoragePrice + " and maximum value " + highestMaxStoragePrice
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getStoragePriceLabel().setForeground(Color.RED);                
        }
        
        return false;
    }       
    
    /**
     * Accepts the virtual-node limit only when it parses as an int within 1..50. For example, "1"
     * and "50" pass, while "0" fails, so at least one virtual node must be allowed.
     */
    private boolean checkMaxVirtualNodesNumber() {
        int lowestMaxVirtualNodesNumber = 1;
        int highestMaxVirtualNodesNumber = 50;
        int maxVirtualNodesNumber;
        
        try {
            maxVirtualNodesNumber = Integer.parseInt(getMaxVirtualNodesNumberTextField().getText());
            if(lowestMaxVirtualNodesNumber > maxVirtualNodesNumber ||
                    maxVirtualNodesNumber > highestMaxVirtualNodesNumber)
                throw new NumberFormatException();
            
            getMaxVirtualNodesNumberLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                    + "A value between " + lowestMaxVirtualNodesNumber + " and " + highestMaxVirtualNodesNumber
                    + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getMaxVirtualNodesNumberLabel().setForeground(Color.RED);                    
        }
        
        return false;
    }
    
    /**
     * Accepts the bandwidth range when both texts parse and 0 <= min <= max <= 1000. For example,
     * 100 and 900 pass, while 500 and 1200 fail.
     */
    private boolean checkBW() {
        int lowestMinBW = 0;
        // At 1000, bandwidth has the widest upper bound in the form; the other amount and price
        // ranges stop at 100.
        int highestMaxBW = 1000;
        int minBW;
        int maxBW;
        
        try {
            minBW = Integer.parseInt(getMinBWtextField().getText());
            maxBW = Integer.parseInt(getMaxBWtextField().getText());
            if(lowestMinBW > minBW || minBW > maxBW || maxBW > highestMaxBW)
                throw new NumberFormatException();
            
            getBWlabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinBW + " and maximum value " + highestMaxBW
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getBWlabel().setForeground(Color.RED);                
        }
        
        return false;
    }
    
    /**
     * Accepts the bandwidth unit-price range when both texts parse and 0 <= min <= max <= 100. The
     * bound does not scale with the wider bandwidth range.
     */
    private boolean checkBWprice() {
        int lowestMinBWprice = 0;
        int highestMaxBWprice = 100;
        int minBWprice;
        int maxBWprice;
        
        try {
            minBWprice = Integer.parseInt(getMinBWpriceTextField().getText());
            maxBWprice = Integer.parseInt(getMaxBWpriceTextField().getText());
            if(lowestMinBWprice > minBWprice || minBWprice > maxBWprice || maxBWprice > highestMaxBWprice)
                throw new NumberFormatException();
            
            getBWpriceLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinBWprice + " and maximum value " + highestMaxBWprice
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getBWpriceLabel().setForeground(Color.RED);                
        }
        
        return false;
    }    

    /**
     * Accepts the distance range when both texts parse and 1 <= min <= max <= 100. This is the
     * last check in the chain, so it runs only when all others have passed.
     */
    private boolean checkDistance() {
        // A minimum of 1 means a distance of 0 is rejected, unlike the resource and price ranges,
        // which accept 0.
        int lowestMinDistance = 1;
        int highetsMaxDistance = 100;
        int minDistance;
        int maxDistance;
        
        try {
            minDistance = Integer.parseInt(getMinDistanceTextField().getText());
            maxDistance = Integer.parseInt(getMaxDistanceTextField().getText());
            // For example, 1 and 100 pass; 0 and 10 fail the lower bound; 30 and 20 fail on the
            // ordering; a maximum of 101 fails the upper bound.
            if(lowestMinDistance > minDistance || minDistance > maxDistance || maxDistance > highetsMaxDistance)
                throw new NumberFormatException();
            
            getDistanceLabel().setForeground(Color.BLACK);
            return true;
        } catch (NumberFormatException ex) {
            getInformationLabel().setText("<html><b>"
                + "Minimum value " + lowestMinDistance + " and maximum value " + highetsMaxDistance
                + "</b></html>");
            getInformationLabel().setForeground(Color.RED);
            getDistanceLabel().setForeground(Color.RED);                
        }
        
        return false;
    }    
}
