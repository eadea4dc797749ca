/*
 * Wizard step that shows a CostPanel and, when the user moves on, passes the chosen cost metric
 * name to the CreateSimulationWizard and then ends the wizard. Back returns to the links step.
 */
package frame.options.simulation.create.cost;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.links.LinksDescriptor;

public class CostDescriptor extends WizardPanelDescriptor {

	public static final String IDENTIFIER = CostDescriptor.class.getSimpleName();

	private CostPanel costPanel;

	public CostPanel getCostPanel() {
		return costPanel;
	}

	public void setCostPanel(CostPanel costPanel) {
		this.costPanel = costPanel;
	}

	public CostDescriptor() {
		setCostPanel(new CostPanel());

		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getCostPanel());
	}

	@Override
	public Object getBackPanelDescriptor() {
		return LinksDescriptor.IDENTIFIER;
	}

	@Override
	public Object getNextPanelDescriptor() {
		// Only the selected button's metric is passed; if neither button were selected, nothing
		// would be set here.
		if (getCostPanel().getDistanceRadioButton().isSelected()) {
			((CreateSimulationWizard) getWizard()).setCostMetric("distance");
		} else if (getCostPanel().getBandwidthRadioButton().isSelected()) {
			((CreateSimulationWizard) getWizard()).setCostMetric("availableBandwidth");
		}

		return FINISH;
	}

	@Override
	public void aboutToDisplayPanel() {
		// Finish is enabled at once because CostPanel starts with Distance selected.
		getWizard().setNextFinishButtonEnabled(true);
	}
}
