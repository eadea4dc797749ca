/*
 * Builds the two-step dialog that creates random SDN networks. It sets the dialog's title and
 * icon, registers the select and finish descriptors under their identifiers, starts on the select
 * step, and centers the dialog over the frame's networks panel. The select step stores its
 * generated networks here through setSdnNetworks.
 */
package frame.options.sdn.create;

import com.nexes.wizard.Wizard;

import frame.SimulatorFrame;

import java.awt.Dimension;
import java.awt.Point;
import java.util.List;

import javax.swing.ImageIcon;

import model.components.networks.sdn.SdnNetwork;

public class CreateSdnWizard extends Wizard{
    
    private SimulatorFrame simulatorFrame;
    
    /**
     * Stays null until the select step is left with Next.
     */
    private List<SdnNetwork> sdnNetworks;
    
    public SimulatorFrame getFrame() {
        return simulatorFrame;
    }

    public void setFrame(SimulatorFrame simulatorFrame) {
        this.simulatorFrame = simulatorFrame;
    }
    
    public List<SdnNetwork> getSdnNetworks() {
        return sdnNetworks;
    }

    public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
        this.sdnNetworks = sdnNetworks;
    }
    
    public CreateSdnWizard(SimulatorFrame simulatorFrame) {
        
        this.setFrame(simulatorFrame);

        this.getDialog().setTitle("Create random SDN networks");
        this.getDialog().setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());
        
        this.registerWizardPanel(CreateSdnSelectDescriptor.IDENTIFIER, new CreateSdnSelectDescriptor());
        this.registerWizardPanel(CreateSdnFinishDescriptor.IDENTIFIER, new CreateSdnFinishDescriptor());

        this.setCurrentPanel(CreateSdnSelectDescriptor.IDENTIFIER);
        
        // getLocationOnScreen throws IllegalComponentStateException when the networks panel is not
        // showing, so the wizard can only be built while the main frame is on screen.
        Point networksPanelLocation = this.getFrame().getNetworksPanel().getLocationOnScreen();

        Dimension networksPanelSize   = this.getFrame().getNetworksPanel().getSize();
        // For example, a panel at (100, 50) sized 800x600 with a 400x300 dialog gives (100 + 400 -
        // 200, 50 + 300 - 150) = (300, 200).
        Dimension wizardDialogSize  = this.getDialog().getPreferredSize();
        
        // Center the dialog over the networks panel
        this.getDialog().setLocation(networksPanelLocation.x + networksPanelSize.width  / 2 - wizardDialogSize.width    / 2, 
                                     networksPanelLocation.y + networksPanelSize.height / 2 - wizardDialogSize.height    / 2);
    }
}
