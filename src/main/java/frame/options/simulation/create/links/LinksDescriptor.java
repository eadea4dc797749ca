/*
 * Wizard step for choosing the virtual link mapping algorithm, placed between the coordinated and
 * cost steps. On display and on each list selection change, it checks the selection again. Next is
 * enabled, and the algorithm stored in the CreateSimulationWizard, only when exactly one is
 * selected and, if that one is the Multi Commodity Flow entry, a Cplex solver can be created.
 * Otherwise Next stays disabled, and an error message is shown in the Cplex case.
 */
package frame.options.simulation.create.links;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;
import frame.options.simulation.create.cost.CostDescriptor;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;

import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.algorithms.linksMapping.LinksMappingAlgorithm;

public class LinksDescriptor extends WizardPanelDescriptor implements ListSelectionListener {

	public static final String IDENTIFIER = LinksDescriptor.class.getSimpleName();

	private LinksPanel linksPanel;

	public LinksPanel getLinksMappingPanel() {
		return linksPanel;
	}

	public void setLinksMappingPanel(LinksPanel linksPanel) {
		this.linksPanel = linksPanel;
	}

	public LinksDescriptor(List<LinksMappingAlgorithm> linksMappingAlgorithms) {
		setLinksMappingPanel(new LinksPanel(linksMappingAlgorithms));
		getLinksMappingPanel().addListeners(this);

		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getLinksMappingPanel());
	}

	@Override
	public Object getBackPanelDescriptor() {
		return CoordinatedDescriptor.IDENTIFIER;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return CostDescriptor.IDENTIFIER;
	}

	@Override
	public void aboutToDisplayPanel() {
		setNextFinishButton();
	}

	@Override
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		setNextFinishButton();
	}

	private void setNextFinishButton() {
		// Clearing the message and disabling Next first means every early return below leaves the
		// panel refused, with no stale error.
		getLinksMappingPanel().getErrorLabel().setText("");
		getWizard().setNextFinishButtonEnabled(false);

		// None or several selected: nothing is stored in the wizard.
		if (getLinksMappingPanel().getLinksMappingAlgorithmsList().getSelectedValuesList().size() != 1) {
			return;
		}

		// True only when Cplex is unavailable and the selected algorithm is
		// named "Multi Commodity Flow". Any other algorithm is accepted without Cplex.
		if (!isCplexInstalled() && getLinksMappingPanel().getLinksMappingAlgorithmsList().getSelectedValuesList().get(0).getName().equals("Multi Commodity Flow")) {
			getLinksMappingPanel().getErrorLabel().setText("\"Multi Commodity Flow\" is not selectable because Cplex is not installed");
		} else {
			((CreateSimulationWizard) getWizard()).setLinksMappingAlgorithm(getLinksMappingPanel().getSelectedLinksMappingAlgorithm());
			getWizard().setNextFinishButtonEnabled(true);
		}
	}

	private boolean isCplexInstalled() {
		try {
			// Probes by building a solver and releasing it at once with end; this runs on every
			// selection change.
			new IloCplex().end();

			return true;
		} catch (UnsatisfiedLinkError unsatisfiedLinkError) {
			return false;
		} catch (IloException e) {
			return false;
		}
	}
}
