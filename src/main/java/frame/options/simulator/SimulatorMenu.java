/*
 * Builds the Simulator menu, with mnemonic S, holding the About and Exit items; the frame is
 * passed on only to About.
 */
package frame.options.simulator;

import frame.SimulatorFrame;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;

public class SimulatorMenu extends JMenu {

    public SimulatorMenu(SimulatorFrame simulatorFrame) {
        setText("Simulator");
        setMnemonic(KeyEvent.VK_S);
        add(new AboutMenuItem(simulatorFrame));
        add(new ExitMenuItem());
    }

}
