/*
 * Runs a simulation step by step off the event thread, then either shows the results or rolls the
 * networks back, working on the event thread. doInBackground first copies the simulator's
 * networks. It then advances the simulation one time unit at a time, logs each step into the
 * owning RunningFrame and copies every network whose change flag is set, and at the end restores
 * node and link numbers. done reads those copies, resets the simulator and opens a ResultsFrame.
 * The two threads share backgroundRunning and cancelPending under the worker's lock.
 */
package frame.options.simulation.running;

import frame.SimulatorFrame;
import frame.networks.tables.sdn.SdnTable;
import frame.networks.tables.sdn.SdnTableModel;
import frame.networks.tables.virtual.VirtualTable;
import frame.networks.tables.virtual.VirtualTableModel;
import frame.options.simulation.Simulation;
import frame.options.simulation.results.ResultsFrame;

import java.awt.Color;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

public class RunningSwingWorker
		extends SwingWorker<Object, Object> {
	
	private Simulation simulation;
	private SimulatorFrame simulatorFrame;
	private RunningFrame runningFrame;
	/**
	 * Filled by doInBackground on the worker thread and read by done on the event thread. It holds
	 * the start-of-run copies first, then one copy per changed virtual network per step.
	 */
	private List<VirtualNetwork> resultVirtualNetworks;
	// Guarded by this: a cancel while a step runs leaves done() to the end of doInBackground.
	private boolean backgroundRunning;
	/**
	 * Set by done when it is called while the loop still runs; doInBackground checks it at the
	 * very end and posts done again.
	 */
	private boolean cancelPending;
	
	public Simulation getSimulation() {
		return simulation;
	}
	
	
	public void setSimulation(Simulation simulation) {
		this.simulation = simulation;
	}
	
	
	public SimulatorFrame getFrame() {
		return simulatorFrame;
	}
	
	
	public void setFrame(SimulatorFrame frame) {
		this.simulatorFrame = frame;
	}
	
	
	public RunningFrame getRunningFrame() {
		return runningFrame;
	}
	
	
	public void setRunningFrame(RunningFrame runningFrame) {
		this.runningFrame = runningFrame;
	}
	
	
	public List<VirtualNetwork> getResultVirtualNetworks() {
		return resultVirtualNetworks;
	}
	
	
	public void setResultVirtualNetworks(List<VirtualNetwork> resultVirtualNetworks) {
		this.resultVirtualNetworks = resultVirtualNetworks;
	}
	
	
	public RunningSwingWorker(Simulation simulation, SimulatorFrame frame, RunningFrame runningFrame) {
		setSimulation(simulation);
		setFrame(frame);
		setRunningFrame(runningFrame);
	}
	
	
	@Override
	protected List<SdnNetwork> doInBackground()
			throws Exception {
		
		// The loop is marked as running before any network is touched, so from here on a done()
		// triggered by cancel(true) defers itself.
		synchronized (this) {
			backgroundRunning = true;
		}
		// The returned list starts with one copy per simulator SDN network under its own name;
		// step copies with a "(i)" suffix are appended after these.
		List<SdnNetwork> resultSdnNetworks = new ArrayList<SdnNetwork>();
		// Copy networks of simulator in the SDN networks results list
		for (SdnNetwork sdnNetwork : getFrame().getSimulator().getSdnNetworks()) {
			SdnNetwork copySdnNetwork = sdnNetwork.getCopy();
			copySdnNetwork.setName(sdnNetwork.getName());
			resultSdnNetworks.add(copySdnNetwork);
		}
		setResultVirtualNetworks(new ArrayList<VirtualNetwork>());
		// Copy networks of simulator in the virtual networks results list
		for (VirtualNetwork virtualNetwork : getFrame().getSimulator().getVirtualNetworks()) {
			VirtualNetwork copyVirtualNetwork = virtualNetwork.getCopy();
			copyVirtualNetwork.setName(virtualNetwork.getName());
			getResultVirtualNetworks().add(copyVirtualNetwork);
		}
		
		// Each run(i) call below overwrites this count, so the printed figure is the value from
		// the last step that ran, not a running total.
		int rejectedVirtualNetworksNumber = 0;
		
		setProgress(0);
		// Progress bar minimum value (the bar is changed on the event thread)
		SwingUtilities.invokeLater(() -> getRunningFrame().getProgressBar().setMinimum(0));
		// Progress bar current value
		SwingUtilities.invokeLater(() -> getRunningFrame().getProgressBar().setValue(0));
		// Progress bar maximum value
		SwingUtilities.invokeLater(() -> getRunningFrame().getProgressBar().setMaximum(getSimulation().getSimulationEndingDate() + 1));
		
		// Steps cover times 0 through the ending date inclusive, so an ending date of 9 gives 10
		// steps and a progress bar maximum of 10.
		for (int i = 0; i < getSimulation().getSimulationEndingDate() + 1; i++) {
			
			// Stop if cancel button has been pressed
			if (isCancelled()) {
				break;
			}
			
			// SwingWorker progress must stay within 0..100. With an ending date of 9, step 3
			// reports 100*3/10 = 30 and the last step 90, while the bar, set to i+1, reaches its
			// maximum of 10.
			setProgress(100 * i / (getSimulation().getSimulationEndingDate() + 1));
			// Update progress bar current value
			int progressBarValue = i + 1;
			// The lambda cannot capture the changing loop variable, so it captures this step's
			// value through an effectively final local.
			SwingUtilities.invokeLater(() -> getRunningFrame().getProgressBar().setValue(progressBarValue));
			
			// Completed networks
			List<VirtualNetwork> completedVirtualNetworks = getSimulation().completedVirtualNetworks(i);
			for (VirtualNetwork completedVirtualNetwork : completedVirtualNetworks) {
				// Only networks that had been accepted are logged as leaving.
				if (completedVirtualNetwork.getState().equals("Accepted")) {
					getRunningFrame().addTextColor("Time " + i + ": OUT " + completedVirtualNetwork.getName() + "\n", Color.BLUE);
				}
			}
			
			// Starting networks
			List<VirtualNetwork> startingVirtualNetworks = getSimulation().startingVirtualNetworks(i);
			for (VirtualNetwork startingVirtualNetwork : startingVirtualNetworks) {
				getRunningFrame().addTextColor("Time " + i + ": IN " + startingVirtualNetwork.getName() + "...\n", Color.BLACK);
			}
			
			// If cancel button has not been pressed, execute the simulation
			if (!isCancelled()) {
				// Simulation execution
				rejectedVirtualNetworksNumber = getSimulation().run(i);
			}
			// States are read after run(i) has decided them; anything other than "Rejected" is
			// logged as accepted.
			for (VirtualNetwork startingVirtualNetwork : startingVirtualNetworks) {
				if (startingVirtualNetwork.getState().equals("Rejected")) {
					getRunningFrame().addTextColor("REJECTED\n", Color.RED);
				}
				else {
					getRunningFrame().addTextColor("ACCEPTED\n", Color.GREEN);
				}
			}
			
			// Time stamp
			for (VirtualNetwork virtualNetwork : getSimulation().getVirtualNetworks()) {
				// Time stamps are written before the copy loops below, because those loops clear
				// the change flag that this check reads.
				if (virtualNetwork.isChange()) {
					virtualNetwork.setTimeStamp(i);
				}
			}
			
			// Step copy of SDN networks
			for (SdnNetwork sdnNetwork : getSimulation().getSdnNetworks()) {
				// A changed network is copied under the name "name(i)" with time stamp i. Its flag
				// is then cleared, so it is copied again only after it changes again.
				if (sdnNetwork.isChange()) {
					SdnNetwork copySdnNetwork = sdnNetwork.getCopy();
					copySdnNetwork.setName(sdnNetwork.getName() + "(" + i + ")");
					copySdnNetwork.setTimeStamp(i);
					resultSdnNetworks.add(copySdnNetwork);
					sdnNetwork.setChange(false);
				}
			}
			// Step copy of virtual networks
			for (VirtualNetwork virtualNetwork : getSimulation().getVirtualNetworks()) {
				if (virtualNetwork.isChange()) {
					VirtualNetwork copyVirtualNetwork = virtualNetwork.getCopy();
					copyVirtualNetwork.setName(virtualNetwork.getName() + "(" + i + ")");
					copyVirtualNetwork.setTimeStamp(i);
					getResultVirtualNetworks().add(copyVirtualNetwork);
					virtualNetwork.setChange(false);
				}
			}
		}
		
		// Recover network resources
		for (SdnNetwork sdnNetwork : getSimulation().getSdnNetworks()) {
			// Node and link numbers go back to their initial values whether the loop finished or
			// was cancelled.
			for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
				sdnNode.setNumber(sdnNode.getInitialNumber());
			}
			
			for (SdnLink sdnLink : sdnNetwork.getSdnLinks()) {
				sdnLink.setNumber(sdnLink.getInitialNumber());
			}
		}
		
		// Recover virtual networks resources
		for (VirtualNetwork virtualNetwork : getSimulation().getVirtualNetworks()) {
			for (VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
				virtualNode.setNumber(virtualNode.getInitialNumber());
			}
			
			for (VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {
				virtualLink.setNumber(virtualLink.getInitialNumber());
			}
		}
		
		// Select networks table tab
		SwingUtilities.invokeLater(() -> getFrame().getNetworksPanel().getNetworksTablesTabbedPane().setSelectedIndex(1));
		
		if (isCancelled()) {
			getRunningFrame().addTextColor("Cancelling simulation...\n", Color.RED);
		}
		// Run statistics go only to standard output, not to the log pane.
		System.out.println("Simulation time: " + getSimulation().getSimulationEndingDate());
		System.out.println("Number of requests: " + getSimulation().getVirtualNetworks().size());
		System.out.println("Number of requests rejected: " + rejectedVirtualNetworksNumber);
		
		// Clearing the flag and reading cancelPending under the same lock as done() means a cancel
		// is either deferred and replayed here, or it finds the loop already finished.
		synchronized (this) {
			backgroundRunning = false;
			// A cancel during the run left its reset until now, when no step touches the networks
			if (cancelPending) {
				// This replays the done() that was cut short, now with backgroundRunning false, so
				// it goes on to the cancel branch.
				SwingUtilities.invokeLater(this::done);
			}
		}
		return resultSdnNetworks;
	}
	
	
	/**
	 * Runs on the event thread after doInBackground returns, or after a successful cancel: right
	 * away when doInBackground is not running, else once it has finished its step.
	 */
	@Override
	public void done() {
		// SwingWorker calls done() as soon as cancel(true) succeeds, even while doInBackground is
		// still looping. In that case the reset is postponed through cancelPending.
		synchronized (this) {
			if (isCancelled() && backgroundRunning) {
				cancelPending = true;
				return;
			}
		}
		Toolkit.getDefaultToolkit().beep();
		// Running frame
		RunningFrame runningFrame = getRunningFrame();
		Simulation simulation = getSimulation();
		// Virtual networks table
		VirtualTable virtualTable = getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getVirtualNetworksTable();
		VirtualTableModel virtualTableModel = (VirtualTableModel) virtualTable.getModel();
		// SDN networks table
		SdnTable sdnTable = getFrame().getNetworksPanel().getNetworksTablesTabbedPane().getSdnNetworksTable();
		SdnTableModel sdnTableModel = (SdnTableModel) sdnTable.getModel();
		
		// In a cancelled run, the live networks go back to "Available", the simulator is reset and
		// no results frame is built.
		if (isCancelled()) {
			runningFrame.addTextColor("Simulation canceled\n", Color.RED);
			simulation.setState("Canceled");
			// Virtual networks
			List<VirtualNetwork> simulationVirtualNetworks = simulation.getVirtualNetworks();
			for (VirtualNetwork virtualNetwork : simulationVirtualNetworks) {
				virtualNetwork.setState("Available");
			}
			virtualTableModel.refresh();
			// SDN networks
			List<SdnNetwork> simulationSdnNetworks = simulation.getSdnNetworks();
			for (SdnNetwork sdnNetwork : simulationSdnNetworks) {
				sdnNetwork.setState("Available");
			}
			sdnTableModel.refresh();
			// Simulator restart, as after a finished run, so the next run starts on free networks
			getFrame().getSimulator().reset();
			resetTabs();
			runningFrame.setVisible(false);
		}
		else {
			runningFrame.addTextColor("Simulation finished\n", Color.BLACK);
			runningFrame.getCancelButton().setEnabled(false);
			simulation.setState("Done");
			if (virtualTable != null) {
				virtualTableModel.refresh();
			}
			// SDN networks
			List<SdnNetwork> resultSdnNetworks = null;
			try {
				// get() does not block here because done runs after the task has completed. It
				// throws ExecutionException if doInBackground threw.
				resultSdnNetworks = (List<SdnNetwork>) get();
			}
			catch (InterruptedException interruptedException) {
				interruptedException.printStackTrace();
			}
			catch (ExecutionException executionException) {
				runningFrame.addTextColor("Simulation has finished with errors\n", Color.RED);
				// This path ends at the early return below, which skips the setEditable(false) at
				// the end of done, so the pane is locked here instead.
				runningFrame.getTextPane().setEditable(false);
				simulation.setState("Canceled");
				for (VirtualNetwork virtualNetwork : simulation.getVirtualNetworks()) {
					virtualNetwork.setState("Ready");
				}
				virtualTableModel.refresh();
				executionException.printStackTrace();
			}
			// A failed run leaves the result null and ends here with the running frame still
			// shown. An empty list, which happens when there were no SDN networks and no step
			// copies, ends the same way.
			if (resultSdnNetworks == null || resultSdnNetworks.size() == 0) {
				return;
			}
			// Counts are read before reset(). They equal the number of start-of-run copies at the
			// head of each result list as long as the simulator's lists did not change during the
			// run.
			int simulatorSdnNetworksNumber = getFrame().getSimulator().getSdnNetworks().size();
			// Virtual networks
			List<VirtualNetwork> resultVirtualNetworks = getResultVirtualNetworks();
			int simulatorVirtualNetworksNumber = getFrame().getSimulator().getVirtualNetworks().size();
			
			runningFrame.setVisible(false);
			// Simulator restart
			getFrame().getSimulator().reset();
			resetTabs();
			
			// Set the results frame
			runningFrame.setResultsFrame(new ResultsFrame(resultSdnNetworks, simulatorSdnNetworksNumber, resultVirtualNetworks, simulatorVirtualNetworksNumber, simulation));
			
			runningFrame.getResultsFrame().pack();
			// Show results frame
			runningFrame.getResultsFrame().setVisible(true);
		}
		// The pane is locked last so the messages above can still be appended, since JTextPane
		// ignores replaceSelection on a non-editable pane.
		runningFrame.getTextPane().setEditable(false);
	}

	/**
	 * reset() puts new copies of the networks in the simulator, so the graph tabs show those.
	 */
	private void resetTabs() {
		getFrame().getNetworksPanel().getSdnNetworksViewersTabbedPane().resetTabs();
		getFrame().getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane().resetTabs();
	}
	
}
