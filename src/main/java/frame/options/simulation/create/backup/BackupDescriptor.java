/*
 * Wizard page descriptor for the backup question: it builds a BackupPanel and registers it under
 * its class name. On Next it copies the radio choice into CreateSimulationWizard's backup flag
 * before moving to the splitting page; Back returns to the virtual network page.
 */
package frame.options.simulation.create.backup;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.splitting.SplittingDescriptor;
import frame.options.simulation.create.virtual.VirtualDescriptor;

public class BackupDescriptor extends WizardPanelDescriptor {

    /**
     * Other descriptors return this simple class name as the key to navigate to this page.
     */
    public static final String IDENTIFIER = BackupDescriptor.class.getSimpleName();
    
    private BackupPanel backupPanel;

    public BackupPanel getBackupPanel() {
        return backupPanel;
    }

    public void setBackupPanel(BackupPanel backupPanel) {
        this.backupPanel = backupPanel;
    }
    
    public BackupDescriptor() {
        
        setBackupPanel(new BackupPanel());
        
        setPanelDescriptorIdentifier(IDENTIFIER);
        
        setPanelComponent(getBackupPanel());
    }

    @Override
    public Object getBackPanelDescriptor() {
        return VirtualDescriptor.IDENTIFIER;
    }
    
    @Override
    public Object getNextPanelDescriptor() {
        
        // If neither button were selected, the flag would keep its previous value; the button
        // group with No preselected keeps one of them selected.
        if (getBackupPanel().getNoRadioButton().isSelected())
            ((CreateSimulationWizard) getWizard()).setBackup(false);
        else if (getBackupPanel().getYesRadioButton().isSelected())
            ((CreateSimulationWizard) getWizard()).setBackup(true);
        
        return SplittingDescriptor.IDENTIFIER;
    }
    
    @Override
    public void aboutToDisplayPanel() {
        // Next is enabled unconditionally because both answers are valid.
        getWizard().setNextFinishButtonEnabled(true);
    }

    @Override
    public void aboutToHidePanel() {      
    } 
}
