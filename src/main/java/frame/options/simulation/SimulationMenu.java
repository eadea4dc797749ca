/*
 * Builds the main frame's Simulation menu, holding one item that creates a simulation, and passes
 * the frame on to that item.
 */
package frame.options.simulation;

import frame.SimulatorFrame;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;

public class SimulationMenu extends JMenu {

	private SimulatorFrame simulatorFrame;
	private CreateSimulationMenuItem createSimulationMenuItem;
	
	
	public SimulatorFrame getFrame() {
		return simulatorFrame;
	}
	
	public void setFrame(SimulatorFrame simulatorFrame) {
		this.simulatorFrame=simulatorFrame;
	}

	
	public CreateSimulationMenuItem getCreateSimulationMenuItem() {
		return createSimulationMenuItem;
	}
	
	public void setCreateSimulationMenuItem(CreateSimulationMenuItem createSimulationMenuItem) {
		this.createSimulationMenuItem=createSimulationMenuItem;
	}

	public SimulationMenu(SimulatorFrame simulatorFrame) {
		setFrame(simulatorFrame);
		setCreateSimulationMenuItem(new CreateSimulationMenuItem(simulatorFrame));
		
		setText("Simulation");
		setMnemonic(KeyEvent.VK_I);
		
		
		
		add(getCreateSimulationMenuItem());
		
	}
	
}
