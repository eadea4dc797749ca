/*
 * Describes the last step of the random SDN creation wizard. It registers under its class's simple
 * name and shows a CreateSdnFinishPanel. Back leads to the select step, and Next returns the
 * wizard's FINISH marker.
 */
package frame.options.sdn.create;

import com.nexes.wizard.WizardPanelDescriptor;

public class CreateSdnFinishDescriptor extends WizardPanelDescriptor{
    
    public static final String IDENTIFIER = CreateSdnFinishDescriptor.class.getSimpleName();
    private CreateSdnFinishPanel createSdnFinishPanel;

    public CreateSdnFinishPanel getCreateSdnFinishPanel() {
        return createSdnFinishPanel;
    }

    public void setCreateSdnFinishPanel(CreateSdnFinishPanel createSdnFinishPanel) {
        this.createSdnFinishPanel = createSdnFinishPanel;
    }
    
    public CreateSdnFinishDescriptor(){
        
        this.setCreateSdnFinishPanel(new CreateSdnFinishPanel());
        
        this.setPanelDescriptorIdentifier(IDENTIFIER);
        this.setPanelComponent(this.getCreateSdnFinishPanel());
    }
    
    @Override
    public Object getBackPanelDescriptor(){
        
        return CreateSdnSelectDescriptor.IDENTIFIER;
    }
    
    @Override
    public Object getNextPanelDescriptor(){
        
        return FINISH;
    }
    
    @Override
    public void aboutToDisplayPanel(){
        
        // The select step switches this same button on and off as its fields change, so this step
        // sets it enabled explicitly.
        this.getWizard().setNextFinishButtonEnabled(true);
    }
    
    /**
     * Nothing is read here because the networks were already built when the select step was
     * hidden.
     */
    @Override
    public void aboutToHidePanel(){
        
        // Do nothing
    }

}
