/*
 * Menu item that builds and starts a simulation through a modal wizard. When chosen, it first
 * checks that the simulator holds at least one substrate network and one virtual request. It then
 * opens a wizard with panels for networks, backup, splitting, coordination, embedding, rounding,
 * node mapping, link mapping and cost. On OK, it reads the choices back, stores a new Simulation
 * on the simulator and opens a RunningFrame centred on the networks panel. Finally it marks the
 * chosen networks "Ready" and refreshes their tables.
 */
package frame.options.simulation;

import frame.SimulatorFrame;
import frame.networks.tables.NetworksTableTabbedPane;
import frame.networks.tables.sdn.SdnTableModel;
import frame.networks.tables.virtual.VirtualTableModel;
import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.backup.BackupDescriptor;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;
import frame.options.simulation.create.cost.CostDescriptor;
import frame.options.simulation.create.embedding.EmbeddingDescriptor;
import frame.options.simulation.create.links.LinksDescriptor;
import frame.options.simulation.create.nodes.NodesDescriptor;
import frame.options.simulation.create.rounding.RoundingDescriptor;
import frame.options.simulation.create.sdn.SdnDescriptor;
import frame.options.simulation.create.splitting.SplittingDescriptor;
import frame.options.simulation.create.virtual.VirtualDescriptor;
import frame.options.simulation.running.RunningFrame;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import model.algorithms.embedding.EmbeddingAlgorithm;
import model.algorithms.linksMapping.LinksMappingAlgorithm;
import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.algorithms.rounding.RoundingAlgorithm;
import model.algorithms.splitting.SplittingAlgorithm;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

/**
 * Acts as its own listener, so a click on the item runs actionPerformed directly.
 */
public class CreateSimulationMenuItem extends JMenuItem implements ActionListener
{
    /**
     * Owning frame; every later step reaches the simulator and the networks panel through it.
     */
    private SimulatorFrame simulatorFrame;

    public CreateSimulationMenuItem(SimulatorFrame simulatorFrame)
    {
        // Must run before the enabled check below, which reads the simulator through getFrame.
        this.setFrame(simulatorFrame);

        this.setText("Create");
        this.setMnemonic(KeyEvent.VK_C);
        // set icon
        this.setIcon(new ImageIcon(getClass().getResource("/icons/create.png")));

        // Registering this instance means a click re-enters this class rather than a separate
        // listener.
        this.addActionListener(this);

        // Disabled only when both lists are empty, so one non-empty list enables the item. For
        // example, 2 substrates and 0 requests gives an enabled item whose click then shows the
        // "Requests needed" message.
        if (getFrame().getSimulator().getSdnNetworks().size() == 0 && getFrame().getSimulator().getVirtualNetworks().size() == 0)
        {
            this.setEnabled(false);
        }
        else
        {
            this.setEnabled(true);
        }

    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Re-checks the counts at click time, because the enabled state was fixed when the item
        // was constructed.
        if (checkSimulator())
        {

            // The wizard is rebuilt on every click, so each run starts fresh from the SDN panel
            // with the simulator's current lists.
            CreateSimulationWizard createSimulationWizard = createSimulationWizard();

            // wizard result
            if (createSimulationWizard.showModalDialog() == JOptionPane.OK_OPTION)
            {
                // input
                List<SdnNetwork> sdnNetworks = createSimulationWizard.getSdnNetworks();
                List<VirtualNetwork> virtualNetworks = createSimulationWizard.getVirtualNetworks();
                // algorithms
                SplittingAlgorithm splittingAlgorithm = createSimulationWizard.getSplittingAlgorithm();
                NodesMappingAlgorithm nodesMappingAlgorithm = createSimulationWizard.getNodesMappingAlgorithm();
                EmbeddingAlgorithm embeddingAlgorithm = createSimulationWizard.getEmbeddingAlgorithm();
                RoundingAlgorithm roundingAlgorithm = createSimulationWizard.getRoundingAlgorithm();
                LinksMappingAlgorithm linksMappingAlgorithm = createSimulationWizard.getLinksMappingAlgorithm();

                // The backup flag and cost metric are handed to the link mapping algorithm here,
                // because the Simulation constructor takes no such settings.
                linksMappingAlgorithm.setBackupVirtualNetwork(createSimulationWizard.isBackup());
                linksMappingAlgorithm.setCostMetric(createSimulationWizard.getCostMetric());


                // new simulation
                Simulation simulation = new Simulation(sdnNetworks, virtualNetworks, splittingAlgorithm, nodesMappingAlgorithm, embeddingAlgorithm, roundingAlgorithm, linksMappingAlgorithm);
                // set the new simulation
                getFrame().getSimulator().setSimulation(simulation);

                // launch the simulation and the running frame
                launchSimulation(simulation);

                // update table state column
                updateTables(createSimulationWizard);
            }
        }

    }

    // can the simulation be created?
    private boolean checkSimulator()
    {
        // Starts as true and is cleared by the first failing check, so at most one message is
        // shown.
        boolean checkSimulator = true;
        // Substrates are checked before requests; with both lists empty, only the "Substrate
        // needed" message appears.
        if (getFrame().getSimulator().getSdnNetworks().size() == 0)
        {
            JOptionPane.showMessageDialog(getFrame().getNetworksPanel(), "There are no available substrates to create a simulation", "Substrate needed", JOptionPane.INFORMATION_MESSAGE);
            checkSimulator = false;
        }
        else if (getFrame().getSimulator().getVirtualNetworks().size() == 0)
        {
            JOptionPane.showMessageDialog(getFrame().getNetworksPanel(), "There are no available requests to create a simulation", "Requests needed", JOptionPane.INFORMATION_MESSAGE);
            checkSimulator = false;
        }
        return checkSimulator;
    }

    // create the wizard, register all the wizard panels and set the dimensions and location
    private CreateSimulationWizard createSimulationWizard()
    {
        // wizard
        CreateSimulationWizard createSimulationWizard = new CreateSimulationWizard();

        // set title
        createSimulationWizard.getDialog().setTitle("Create simulation wizard");

        // Set the window icon
        createSimulationWizard.getDialog().setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());

        // register wizard panels
        // networks
        createSimulationWizard.registerWizardPanel(SdnDescriptor.IDENTIFIER, new SdnDescriptor(getFrame().getSimulator().getSdnNetworks()));
        // Each descriptor gets the simulator's full list; the subset the user picks is read back
        // later through the wizard getters.
        createSimulationWizard.registerWizardPanel(VirtualDescriptor.IDENTIFIER, new VirtualDescriptor(getFrame().getSimulator().getVirtualNetworks()));
        // Backup and cost panels take no data, and their answers come back as isBackup and
        // getCostMetric.
        createSimulationWizard.registerWizardPanel(BackupDescriptor.IDENTIFIER, new BackupDescriptor());
        // splitting algorithms
        createSimulationWizard.registerWizardPanel(SplittingDescriptor.IDENTIFIER, new SplittingDescriptor(getFrame().getSimulator().getSplittingAlgorithms()));
        // Coordinated panel is registered next to splitting and, like the backup panel, gets no
        // list.
        createSimulationWizard.registerWizardPanel(CoordinatedDescriptor.IDENTIFIER, new CoordinatedDescriptor());
        // embeddding algorithms
        createSimulationWizard.registerWizardPanel(EmbeddingDescriptor.IDENTIFIER, new EmbeddingDescriptor(getFrame().getSimulator().getEmbeddingAlgorithms()));
        // rounding algorithms
        createSimulationWizard.registerWizardPanel(RoundingDescriptor.IDENTIFIER, new RoundingDescriptor(getFrame().getSimulator().getRoundingAlgorithms()));
        // nodes mapping algorithms
        createSimulationWizard.registerWizardPanel(NodesDescriptor.IDENTIFIER, new NodesDescriptor(getFrame().getSimulator().getNodesMappingAlgorithms()));
        // links mapping algorithms
        createSimulationWizard.registerWizardPanel(LinksDescriptor.IDENTIFIER, new LinksDescriptor(getFrame().getSimulator().getLinksMappingAlgorithms()));
        // cost
        createSimulationWizard.registerWizardPanel(CostDescriptor.IDENTIFIER, new CostDescriptor());

        // set current panel to sdn panel
        createSimulationWizard.setCurrentPanel(SdnDescriptor.IDENTIFIER);

        // set wizard location
        Point topLeft = null;
        Dimension parentSize = null;
        // Without a networks panel the dialog keeps its default location.
        if(getFrame().getNetworksPanel() != null)
        {
            // networks panel location and size
            topLeft = getFrame().getNetworksPanel().getLocationOnScreen();
            // Centres the dialog on the panel using its preferred size. For example, a panel at
            // (100, 50) sized 800x600 and a 400x300 dialog give (100+400-200, 50+300-150) = (300,
            // 200).
            parentSize = getFrame().getNetworksPanel().getSize();
            // wizard size
            Dimension mySize = createSimulationWizard.getDialog().getPreferredSize();
            // locate dialog on center of acquired panel
            createSimulationWizard.getDialog().setLocation(topLeft.x + parentSize.width / 2 - mySize.width / 2, topLeft.y + parentSize.height / 2 - mySize.height / 2);
        }

        // Returned with the SDN panel current but not yet shown; the caller opens it with
        // showModalDialog.
        return createSimulationWizard;
    }

    // change networks state to ready
    private void updateTables(CreateSimulationWizard createSimulationWizard)
    {
        // sdn.networks
        for(SdnNetwork sdnNetwork: createSimulationWizard.getSdnNetworks())
        {
            // Only networks picked in the wizard change state; networks that were not chosen keep
            // their previous state.
            sdnNetwork.setState("Ready");
        }
        // Each table is refreshed only if it exists, so the new "Ready" state shows without
        // rebuilding the tabbed pane.
        NetworksTableTabbedPane networksTableTabbedPane = getFrame().getNetworksPanel().getNetworksTablesTabbedPane();
        // sdn networks table
        if(networksTableTabbedPane.getSdnNetworksTable() != null)
        {
            ((SdnTableModel) networksTableTabbedPane.getSdnNetworksTable().getModel()).refresh();
        }

        // virtual networks
        for(VirtualNetwork virtualNetwork: createSimulationWizard.getVirtualNetworks())
        {
            // Virtual requests get the same "Ready" state as the substrates above.
            virtualNetwork.setState("Ready");
        }
        // virtual networks table
        if(networksTableTabbedPane.getVirtualNetworksTable() != null)
        {
            ((VirtualTableModel) networksTableTabbedPane.getVirtualNetworksTable().getModel()).refresh();
        }

    }

    /*
     * Launch the simulation and show the running frame
     */
    public void launchSimulation(Simulation simulation)
    {

        // networks panel location and size
        Point topLeft = getFrame().getNetworksPanel().getLocationOnScreen();
        // Same centring as in the wizard, but here the frame's preferred size is read before pack
        // is called.
        Dimension parentSize = getFrame().getNetworksPanel().getSize();

        // The running frame receives both the simulation and the owning frame.
        RunningFrame frameRunning = new RunningFrame(simulation, getFrame());

        // locate frame on center of acquired panel
        frameRunning.setLocation(topLeft.x + parentSize.width / 2 - frameRunning.getPreferredSize().width / 2, topLeft.y + parentSize.height / 2 - frameRunning.getPreferredSize().height / 2);

        // pack the frame runing to fit the dimensions of his elements and open the window
        frameRunning.pack();
        // The frame is packed and made visible before its worker is started, so progress has a
        // window to appear in.
        frameRunning.setVisible(true);
        // launch the simulation
        frameRunning.getRunningSwingWorker().execute();

    }

    public SimulatorFrame getFrame()
    {
        return simulatorFrame;
    }

    /**
     * Called by the constructor before anything else, because the enabled check reads the
     * simulator through this reference.
     */
    public void setFrame(SimulatorFrame simulatorFrame)
    {
        this.simulatorFrame = simulatorFrame;
    }

}
