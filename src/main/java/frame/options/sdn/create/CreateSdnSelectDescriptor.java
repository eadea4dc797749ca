/*
 * Drives the first wizard step, where the user enters a network count and min/max ranges for
 * random SDN networks. The descriptor listens to the panel's documents and actions and, on every
 * change, enables Next only while the panel's check() passes. When the step is hidden it parses
 * every field, builds an SdnNetworks object and hands its list of networks to the owning
 * CreateSdnWizard. enableFinishButton uses the wizard reference cached in aboutToDisplayPanel, so
 * the step has to be displayed before field changes reach the listeners.
 */
package frame.options.sdn.create;

import com.nexes.wizard.WizardPanelDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import model.components.networks.sdn.SdnNetworks;

public class CreateSdnSelectDescriptor extends WizardPanelDescriptor implements DocumentListener, ActionListener{
    
    public static final String IDENTIFIER = CreateSdnSelectDescriptor.class.getSimpleName();
    private CreateSdnSelectPanel createSdnSelectPanel;
    /**
     * Cached from getWizard() on display; both createSdnNetworks and enableFinishButton go through
     * this field.
     */
    private CreateSdnWizard createSdnWizard;

    public CreateSdnSelectPanel getCreateSdnSelectPanel() {
        return createSdnSelectPanel;
    }

    public void setCreateSdnSelectPanel(CreateSdnSelectPanel createSdnSelectPanel) {
        this.createSdnSelectPanel = createSdnSelectPanel;
    }

    public CreateSdnWizard getCreateSdnWizard() {
        return createSdnWizard;
    }

    public void setCreateSdnWizard(CreateSdnWizard createSdnWizard) {
        this.createSdnWizard = createSdnWizard;
    }
    
    public CreateSdnSelectDescriptor(){
        
        this.setCreateSdnSelectPanel(new CreateSdnSelectPanel());
        // The descriptor is passed as both document listener and action listener, so each edit or
        // action in the panel re-runs the enable check.
        this.getCreateSdnSelectPanel().addListeners(this, this);
        
        this.setPanelDescriptorIdentifier(IDENTIFIER);
        this.setPanelComponent(this.getCreateSdnSelectPanel());
    }
    
    @Override
    public Object getBackPanelDescriptor(){
        
        // Null marks that there is no step before this one.
        return null;
    }
    
    @Override
    public Object getNextPanelDescriptor(){
        
        return CreateSdnFinishDescriptor.IDENTIFIER;
    }
    
    @Override
    public void aboutToDisplayPanel(){
        
        // The cast holds because CreateSdnWizard is the wizard that registers this descriptor.
        this.setCreateSdnWizard((CreateSdnWizard)this.getWizard());
        // Next is switched off first and then recomputed from the current field values, so coming
        // back to this step with valid input leaves it enabled again.
        this.getCreateSdnWizard().setNextFinishButtonEnabled(false);
        
        this.enableFinishButton();
    }
    
    @Override
    public void aboutToHidePanel(){
        
        // Networks are built on leaving the step, so each press of Next regenerates them from the
        // fields and replaces any list made earlier.
        this.createSdnNetworks();
    }
    
    private void createSdnNetworks(){
        
        CreateSdnSelectPanel panel = this.getCreateSdnSelectPanel();
        
        // Integer.parseInt throws NumberFormatException for empty or non-numeric text or values
        // outside the int range, so every field must hold a plain integer here; Next is enabled
        // only while the panel's check() passes.
        int networksNumber          = Integer.parseInt(panel.getNetworksNumberTextField().getText());
        
        int minRoutersNumber        = Integer.parseInt(panel.getMinRoutersNumberTextField().getText());
        int maxRoutersNumber        = Integer.parseInt(panel.getMaxRoutersNumberTextField().getText());
        
        int minSwitchesNumber       = Integer.parseInt(panel.getMinSwitchesNumberTextField().getText());
        int maxSwitchesNumber       = Integer.parseInt(panel.getMaxSwitchesNumberTextField().getText());
        
        int minServersNumber        = Integer.parseInt(panel.getMinServersNumberTextField().getText());
        int maxServersNumber        = Integer.parseInt(panel.getMaxServersNumberTextField().getText());
        
        int linuxPercentage         = Integer.parseInt(panel.getLinuxPercentageTextField().getText());
        int windowsPercentage       = Integer.parseInt(panel.getWindowsPercentageTextField().getText());
        int solarisPercentage       = Integer.parseInt(panel.getSolarisPercentageTextField().getText());
        int androidPercentage       = Integer.parseInt(panel.getAndroidPercentageTextField().getText());
        
        int minCPU                  = Integer.parseInt(panel.getMinCPUtextField().getText());
        int maxCPU                  = Integer.parseInt(panel.getMaxCPUtextField().getText());
        
        int minCPUprice             = Integer.parseInt(panel.getMinCPUpriceTextField().getText());
        int maxCPUprice             = Integer.parseInt(panel.getMaxCPUpriceTextField().getText());
        
        int minRAM                  = Integer.parseInt(panel.getMinRAMtextField().getText());
        int maxRAM                  = Integer.parseInt(panel.getMaxRAMtextField().getText());
        
        int minRAMprice             = Integer.parseInt(panel.getMinRAMpriceTextField().getText());
        int maxRAMprice             = Integer.parseInt(panel.getMaxRAMpriceTextField().getText());
        
        int minStorage              = Integer.parseInt(panel.getMinStorageTextField().getText());
        int maxStorage              = Integer.parseInt(panel.getMaxStorageTextField().getText());
        
        int minStoragePrice         = Integer.parseInt(panel.getMinStoragePriceTextField().getText());
        int maxStoragePrice         = Integer.parseInt(panel.getMaxStoragePriceTextField().getText());
        
        int maxVirtualNodesNumber   = Integer.parseInt(panel.getMaxVirtualNodesNumberTextField().getText());
        
        int minBW                   = Integer.parseInt(panel.getMinBWtextField().getText());
        int maxBW                   = Integer.parseInt(panel.getMaxBWtextField().getText());
        
        int minBWprice              = Integer.parseInt(panel.getMinBWpriceTextField().getText());
        int maxBWprice              = Integer.parseInt(panel.getMaxBWpriceTextField().getText());
        
        int minDistance             = Integer.parseInt(panel.getMinDistanceTextField().getText());
        int maxDistance             = Integer.parseInt(panel.getMaxDistanceTextField().getText());
        
        // Arguments follow the constructor's order. That order is the name prefix and the network
        // count, then the min/max pairs, the four OS percentages, and the maximum virtual node
        // count between storage price and bandwidth. Swapping two adjacent ints would still
        // compile but change their meaning.
        SdnNetworks sdnNetworks = new SdnNetworks(SdnNetworks.NAME_PREFIX,
                               networksNumber,
                       minRoutersNumber,       maxRoutersNumber,
                       minSwitchesNumber,      maxSwitchesNumber,
                       minServersNumber,       maxServersNumber,
                       linuxPercentage,        windowsPercentage,          solarisPercentage,          androidPercentage,
                       minCPU,                 maxCPU,
                       minCPUprice,            maxCPUprice,
                       minRAM,                 maxRAM,
                       minRAMprice,            maxRAMprice,
                       minStorage,             maxStorage,
                       minStoragePrice,        maxStoragePrice,
                       maxVirtualNodesNumber,
                       minBW,                  maxBW,
                       minBWprice,             maxBWprice,
                       minDistance,            maxDistance);
        
        // Only the generated list is kept on the wizard; the SdnNetworks object is not stored.
        this.getCreateSdnWizard().setSdnNetworks(sdnNetworks.getSdnNetworks());
    }
    
    @Override
    public void actionPerformed(ActionEvent actionEvent){
        
        // Action events from the panel's components re-run the same check as text edits do.
        this.enableFinishButton();
    }
    
    @Override
    public void changedUpdate(DocumentEvent documentEvent){
        
        // changedUpdate reports attribute changes and insert/removeUpdate report text edits; all
        // three just re-evaluate the fields.
        this.enableFinishButton();
    }
    
    @Override
    public void insertUpdate(DocumentEvent documentEvent){
        
        this.enableFinishButton();
    }
    
    @Override
    public void removeUpdate(DocumentEvent documentEvent){
        
        this.enableFinishButton();
    }
    
    /**
     * The button state is set from scratch on each call, so it always matches the fields as of
     * their last change.
     */
    private void enableFinishButton(){
        
        if(this.getCreateSdnSelectPanel().check()){
            this.getCreateSdnWizard().setNextFinishButtonEnabled(true);
        } else {
            this.getCreateSdnWizard().setNextFinishButtonEnabled(false);
        }
    }
}
