/*
 * Starts the simulator by creating its main window and showing it.
 */
package program;

import frame.SimulatorFrame;

public class SimulatorMain {

	public static void main(String[] args) {
		
		SimulatorFrame frame = new SimulatorFrame();
		frame.setVisible(true);
		
	}

}
