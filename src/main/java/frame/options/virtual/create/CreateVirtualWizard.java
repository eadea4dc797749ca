/*
 * Assembles the two-step wizard for creating random virtual networks: it titles the dialog,
 * registers the select and finish descriptors under their identifiers, opens on the select step,
 * and centres the dialog over the frame's networks panel. The select step stores the generated
 * networks here through setVirtualNetworks, where getVirtualNetworks can read them afterwards.
 */
package frame.options.virtual.create;

import com.nexes.wizard.Wizard;

import frame.SimulatorFrame;

import java.awt.Dimension;
import java.awt.Point;
import java.util.List;

import javax.swing.ImageIcon;

import model.components.networks.virtual.VirtualNetwork;

public class CreateVirtualWizard extends Wizard
{
    private SimulatorFrame simulatorFrame;
    /**
     * Stays null until the select step is left.
     */
    private List<VirtualNetwork> virtualNetworks;

    public SimulatorFrame getFrame()
    {
        return simulatorFrame;
    }

    public void setFrame(SimulatorFrame simulatorFrame)
    {
        this.simulatorFrame = simulatorFrame;
    }

    public List<VirtualNetwork> getVirtualNetworks()
    {
        return virtualNetworks;
    }

    public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks)
    {
        this.virtualNetworks = virtualNetworks;
    }

    public CreateVirtualWizard(SimulatorFrame simulatorFrame)
    {
        setFrame(simulatorFrame);

        // set the dialog title.
        getDialog().setTitle("Create random virtual networks");
        getDialog().setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());

        // register the wizard panels.
        registerWizardPanel(CreateVirtualSelectDescriptor.IDENTIFIER, new CreateVirtualSelectDescriptor());
        registerWizardPanel(CreateVirtualFinishDescriptor.IDENTIFIER, new CreateVirtualFinishDescriptor());

        // set the selected panel.
        setCurrentPanel(CreateVirtualSelectDescriptor.IDENTIFIER);

        // locate the dialog.
        Point topLeft = getFrame().getNetworksPanel().getLocationOnScreen();
        Dimension size = getFrame().getNetworksPanel().getSize();

        Dimension preferredSize = getDialog().getPreferredSize();

        // Centres the dialog on the networks panel: with the panel at (100, 200) sized 800x600 and
        // a preferred size of 400x300, the dialog goes to (300, 350).
        getDialog().setLocation(topLeft.x + size.width / 2 - preferredSize.width / 2,
                topLeft.y + size.height / 2 - preferredSize.height / 2);
    }
}
