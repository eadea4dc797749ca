package frame.options.simulation.create.splitting;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.backup.BackupDescriptor;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;

import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.algorithms.splitting.SplittingAlgorithm;

/**
 * Wizard step for picking exactly one splitting algorithm. It sits between the backup step and the
 * coordinated step.
 */
public class SplittingDescriptor extends WizardPanelDescriptor implements ListSelectionListener
{
	public static final String IDENTIFIER = SplittingDescriptor.class.getSimpleName();
	
	private SplittingPanel splittingPanel;
	
	public SplittingPanel getSplittingPanel() {
		return splittingPanel;
	}

	public void setSplittingPanel(SplittingPanel splittingPanel) {
		this.splittingPanel = splittingPanel;
	}

	public SplittingDescriptor(List<SplittingAlgorithm> splittingAlgorithms) 
	{
		setSplittingPanel(new SplittingPanel(splittingAlgorithms));
		getSplittingPanel().addListeners(this);
		
		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getSplittingPanel());
	}

	public Object getBackPanelDescriptor() {
		return BackupDescriptor.IDENTIFIER;
	}

	public Object getNextPanelDescriptor() {
		return CoordinatedDescriptor.IDENTIFIER;
	}
	
	@Override
	public void aboutToDisplayPanel() {
		setNextFinishButton();
	}

	@Override
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		setNextFinishButton();
	}
	
	/**
	 * Clears the message and disables Next first, so Next comes back on only when exactly one
	 * algorithm is selected and passes the check below. With zero or several selected, Next stays
	 * off and nothing is stored in the wizard.
	 */
	private void setNextFinishButton() {
		getSplittingPanel().getErrorLabel().setText("");
		getWizard().setNextFinishButtonEnabled(false);
		
		if(getSplittingPanel().getSplittingAlgorithmsList().getSelectedValuesList().size() == 1) {
			// The selection is blocked only when Cplex cannot be created and the
			// selected algorithm's name is exactly "Exact".
			if(!isCplexInstalled() && getSplittingPanel().getSplittingAlgorithmsList().getSelectedValuesList().get(0).getName().equals("Exact")) {
				getSplittingPanel().getErrorLabel().setText("\"Exact\" is not selectable because Cplex is not installed");
			}
			else {
				((CreateSimulationWizard)getWizard()).setSplittingAlgorithm(getSplittingPanel().getSelectedSplittingAlgorithm());
				getWizard().setNextFinishButtonEnabled(true);
			}
		}
	}
	
	/**
	 * Probes by constructing a solver. A missing native library surfaces as UnsatisfiedLinkError,
	 * which is an Error, not an Exception, so it needs its own catch. Each call builds a new
	 * instance and ends it.
	 */
	private boolean isCplexInstalled() {
		try {
			IloCplex iloCplex = new IloCplex();
			iloCplex.end();
			return true;
		}
		catch(UnsatisfiedLinkError unsatisfiedLinkError) {
			return false;
		}
		catch(IloException iloException) {
			return false;
		}
	}
}
