/*
 * Builds the application's menu bar from four menus, each given the shared SimulatorFrame so its
 * items can reach the simulator and the frame's panels. The constructor stores the menus through
 * the setters and then adds them through the getters, so the fields and the displayed menus are
 * the same objects. Other code reaches menu items through these getters, as in
 * getSdnMenu().getSaveSdnNetworksMenuItem().
 */
package frame.options;

import frame.SimulatorFrame;
import frame.options.sdn.SdnMenu;
import frame.options.simulation.SimulationMenu;
import frame.options.simulator.SimulatorMenu;
import frame.options.virtual.VirtualMenu;

import java.awt.Dimension;

import javax.swing.JMenuBar;

@SuppressWarnings("serial")
public class Options extends JMenuBar {
	private SimulatorMenu simulatorMenu;
	private SdnMenu sdnMenu;
	private VirtualMenu virtualMenu;
	private SimulationMenu simulationMenu;

	public SimulatorMenu getSimulatorMenu() {
		return simulatorMenu;
	}

	public void setSimulatorMenu(SimulatorMenu simulatorMenu) {
		this.simulatorMenu = simulatorMenu;
	}

	public SdnMenu getSdnMenu() {
		return sdnMenu;
	}

	public void setSdnMenu(SdnMenu sdnMenu) {
		this.sdnMenu = sdnMenu;
	}

	public VirtualMenu getVirtualMenu() {
		return virtualMenu;
	}

	public void setVirtualMenu(VirtualMenu virtualMenu) {
		this.virtualMenu = virtualMenu;
	}

	public SimulationMenu getSimulationMenu() {
		return simulationMenu;
	}

	public void setSimulationMenu(SimulationMenu simulationMenu) {
		this.simulationMenu = simulationMenu;
	}

	public Options(SimulatorFrame frame) {
		setSimulatorMenu(new SimulatorMenu(frame));
		setSdnMenu(new SdnMenu(frame));
		setVirtualMenu(new VirtualMenu(frame));
		setSimulationMenu(new SimulationMenu(frame));

		// Sets a preferred size of 1 by 21 pixels; the enclosing layout decides the bar's final
		// width.
		setPreferredSize(new Dimension(1, 21));

		// The setters above must run first, because these getters return null until they do. Menus
		// appear left to right in this order.
		this.add(getSimulatorMenu());
		this.add(getSdnMenu());
		this.add(getVirtualMenu());
		this.add(getSimulationMenu());
	}

}
