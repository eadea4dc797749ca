/*
 * Drives the first wizard step, where the user enters the parameters for random virtual networks.
 * The descriptor listens to the panel's text fields and actions, and after every edit re-runs the
 * panel's check to enable or disable the Next/Finish button. When the step is left, it parses
 * every field, builds a VirtualNetworks generator from them, and stores the resulting list on the
 * CreateVirtualWizard. The wizard reference is captured only when the step is displayed, so button
 * updates depend on that having happened first.
 */
package frame.options.virtual.create;

import com.nexes.wizard.WizardPanelDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import model.components.networks.virtual.VirtualNetworks;

public class CreateVirtualSelectDescriptor extends WizardPanelDescriptor implements DocumentListener, ActionListener
{
    public static final String IDENTIFIER = CreateVirtualSelectDescriptor.class.getSimpleName();

    private CreateVirtualSelectPanel createVirtualSelectPanel;
    /**
     * Set in aboutToDisplayPanel by casting the generic wizard; enableFinishButton and
     * createVirtualNetworks both dereference it, so both rely on the step having been displayed
     * first.
     */
    private CreateVirtualWizard createVirtualWizard;

    public CreateVirtualSelectPanel getCreateVirtualSelectPanel()
    {
        return createVirtualSelectPanel;
    }

    public void setCreateVirtualSelectPanel(CreateVirtualSelectPanel createVirtualSelectPanel)
    {
        this.createVirtualSelectPanel = createVirtualSelectPanel;
    }

    public CreateVirtualWizard getCreateVirtualWizard()
    {
        return createVirtualWizard;
    }

    public void setCreateVirtualWizard(CreateVirtualWizard createVirtualWizard)
    {
        this.createVirtualWizard = createVirtualWizard;
    }

    public CreateVirtualSelectDescriptor()
    {
        setCreateVirtualSelectPanel(new CreateVirtualSelectPanel());
        // The descriptor serves as both the DocumentListener and the ActionListener, so any typing
        // or action on the panel ends in enableFinishButton.
        getCreateVirtualSelectPanel().addListeners(this, this);

        setPanelDescriptorIdentifier(IDENTIFIER);
        setPanelComponent(getCreateVirtualSelectPanel());
    }

    @Override
    public Object getBackPanelDescriptor()
    {
        // Null means there is no earlier step; this is the panel the wizard opens on.
        return null;
    }

    @Override
    public Object getNextPanelDescriptor()
    {
        return CreateVirtualFinishDescriptor.IDENTIFIER;
    }

    @Override
    public void aboutToDisplayPanel()
    {
        setCreateVirtualWizard((CreateVirtualWizard) getWizard());
        // Start disabled, then let the validation decide, so the button reflects the fields as
        // they stand when the step appears.
        getCreateVirtualWizard().setNextFinishButtonEnabled(false);

        enableFinishButton();
    }

    @Override
    public void aboutToHidePanel()
    {
        // Networks are generated on leaving the step rather than on each edit, so the list handed
        // to the wizard matches the final field values.
        createVirtualNetworks();
    }

    private void createVirtualNetworks()
    {
        CreateVirtualSelectPanel createVirtualSelectPanel = getCreateVirtualSelectPanel();

        // Integer.parseInt and Double.parseDouble throw NumberFormatException on text they cannot
        // read, so every field must hold a plain number by the time the step is left.
        int networksNumber = Integer.parseInt(createVirtualSelectPanel.getNetworksNumberTextField().getText());
        int windowTimeUnitsNumber = Integer.parseInt(createVirtualSelectPanel.getWindowTimeUnitsNumberTextField().
                getText());
        double poissonArrives = Double.parseDouble(createVirtualSelectPanel.getPoissonArrivesTextField().getText());
        double exponentialLifetime = Double.parseDouble(createVirtualSelectPanel.getExponentialLifetimeTextField().
                getText());
        int minRoutersNumber = Integer.parseInt(createVirtualSelectPanel.getMinRoutersNumberTextField().getText());
        int maxRoutersNumber = Integer.parseInt(createVirtualSelectPanel.getMaxRoutersNumberTextField().getText());
        int minSwitchesNumber = Integer.parseInt(createVirtualSelectPanel.getMinSwitchesNumberTextField().getText());
        int maxSwitchesNumber = Integer.parseInt(createVirtualSelectPanel.getMaxSwitchesNumberTextField().getText());
        int minServersNumber = Integer.parseInt(createVirtualSelectPanel.getMinServersNumberTextField().getText());
        int maxServersNumber = Integer.parseInt(createVirtualSelectPanel.getMaxServersNumberTextField().getText());
        int linuxPercentage = Integer.parseInt(createVirtualSelectPanel.getLinuxPercentageTextField().getText());
        int windowsPercentage = Integer.parseInt(createVirtualSelectPanel.getWindowsPercentageTextField().getText());
        int solarisPercentage = Integer.parseInt(createVirtualSelectPanel.getSolarisPercentageTextField().getText());
        int androidPercentage = Integer.parseInt(createVirtualSelectPanel.getAndroidPercentageTextField().getText());
        int minCPU = Integer.parseInt(createVirtualSelectPanel.getMinCPUtextField().getText());
        int maxCPU = Integer.parseInt(createVirtualSelectPanel.getMaxCPUtextField().getText());
        int minRAM = Integer.parseInt(createVirtualSelectPanel.getMinRAMtextField().getText());
        int maxRAM = Integer.parseInt(createVirtualSelectPanel.getMaxRAMtextField().getText());
        int minStorage = Integer.parseInt(createVirtualSelectPanel.getMinStorageTextField().getText());
        int maxStorage = Integer.parseInt(createVirtualSelectPanel.getMaxStorageTextField().getText());
        int minBW = Integer.parseInt(createVirtualSelectPanel.getMinBWtextField().getText());
        int maxBW = Integer.parseInt(createVirtualSelectPanel.getMaxBWtextField().getText());

        VirtualNetworks virtualNetworks = new VirtualNetworks(VirtualNetworks.NAME_PREFIX, networksNumber,
                windowTimeUnitsNumber, poissonArrives, exponentialLifetime, minRoutersNumber, maxRoutersNumber,
                minSwitchesNumber, maxSwitchesNumber, minServersNumber, maxServersNumber, linuxPercentage,
                windowsPercentage, solarisPercentage, androidPercentage, minCPU, maxCPU, minRAM, maxRAM, minStorage,
                maxStorage, minBW, maxBW);

        // Only the generated list is kept; the VirtualNetworks object itself is dropped once this
        // method returns.
        getCreateVirtualWizard().setVirtualNetworks(virtualNetworks.getVirtualNetworks());
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        enableFinishButton();
    }

    @Override
    public void changedUpdate(DocumentEvent documentEvent)
    {
        enableFinishButton();
    }

    @Override
    public void insertUpdate(DocumentEvent documentEvent)
    {
        enableFinishButton();
    }

    @Override
    public void removeUpdate(DocumentEvent documentEvent)
    {
        enableFinishButton();
    }

    private void enableFinishButton()
    {
        // Every listener callback funnels here, so the button state always follows the latest
        // result of the panel's check.
        if (getCreateVirtualSelectPanel().check())
            getCreateVirtualWizard().setNextFinishButtonEnabled(true);
        else
            getCreateVirtualWizard().setNextFinishButtonEnabled(false);
    }
}
