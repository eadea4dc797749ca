/*
 * Describes the last wizard step: it shows a CreateVirtualFinishPanel, points Back to the select
 * step and Next to the wizard's FINISH marker, and turns the Next/Finish button on whenever it is
 * shown, since this step has no fields to validate.
 */
package frame.options.virtual.create;

import com.nexes.wizard.WizardPanelDescriptor;

public class CreateVirtualFinishDescriptor extends WizardPanelDescriptor
{
    /**
     * Key under which the wizard registers this step, and by which the select step names it as its
     * successor.
     */
    public static final String IDENTIFIER = CreateVirtualFinishDescriptor.class.getSimpleName();

    private CreateVirtualFinishPanel createVirtualFinishPanel;

    public CreateVirtualFinishPanel getCreateVirtualFinishPanel()
    {
        return createVirtualFinishPanel;
    }

    public void setCreateVirtualFinishPanel(CreateVirtualFinishPanel createVirtualFinishPanel)
    {
        this.createVirtualFinishPanel = createVirtualFinishPanel;
    }

    public CreateVirtualFinishDescriptor()
    {
        setCreateVirtualFinishPanel(new CreateVirtualFinishPanel());

        setPanelDescriptorIdentifier(IDENTIFIER);
        setPanelComponent(getCreateVirtualFinishPanel());
    }

    @Override
    public Object getBackPanelDescriptor()
    {
        return CreateVirtualSelectDescriptor.IDENTIFIER;
    }

    @Override
    public Object getNextPanelDescriptor()
    {
        return FINISH;
    }

    @Override
    public void aboutToDisplayPanel()
    {
        getWizard().setNextFinishButtonEnabled(true);
    }

    @Override
    public void aboutToHidePanel()
    {
    }
}
