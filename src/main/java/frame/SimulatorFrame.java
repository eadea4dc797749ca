/*
 * Builds the main simulator window. It creates the shared Simulator model, then the menu bar and
 * the networks panel, and passes each of them the frame so they can reach the model and one
 * another through its getters. It then installs them as the menu bar and content pane.
 */
package frame;

import frame.networks.NetworksPanel;
import frame.options.Options;
import frame.options.simulator.Simulator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class SimulatorFrame extends JFrame {

    private Simulator simulator;
    private Options options;
    private NetworksPanel networksPanel;

    public Simulator getSimulator() {
        return simulator;
    }

    public void setSimulator(Simulator simulator) {
        this.simulator = simulator;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public NetworksPanel getNetworksPanel() {
        return networksPanel;
    }

    public void setNetworksPanel(NetworksPanel networksPanel) {
        this.networksPanel = networksPanel;
    }

    public SimulatorFrame() {
        try {
            // This runs before any component is created, so every Swing component built below uses
            // the platform look and feel; if it fails, the default look stays and only a message
            // is printed.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            System.out.println("Error setting native LAF: " + e);
        }

        // The simulator must be set first, because the networks panel reads its network lists
        // through this frame while it is being built.
        this.setSimulator(new Simulator());
        this.setOptions(new Options(this));
        this.setNetworksPanel(new NetworksPanel(this));

        this.setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());
        this.setTitle("Simulator");
        this.setSize(900, 600);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setJMenuBar(this.getOptions());
        this.setContentPane(this.getNetworksPanel());
        this.setLocationRelativeTo(null);
    }

}
