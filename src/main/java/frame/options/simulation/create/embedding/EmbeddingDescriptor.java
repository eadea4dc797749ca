/*
 * Wizard step for choosing the virtual network embedding algorithm, placed between the coordinated
 * and rounding steps. The descriptor listens to its panel's list. On each selection change and on
 * each display, it stores the single selected algorithm in the CreateSimulationWizard and enables
 * Next; any other selection count disables Next.
 */
package frame.options.simulation.create.embedding;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;
import frame.options.simulation.create.rounding.RoundingDescriptor;

import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.algorithms.embedding.EmbeddingAlgorithm;

public class EmbeddingDescriptor extends WizardPanelDescriptor implements ListSelectionListener {

	public static final String IDENTIFIER = EmbeddingDescriptor.class.getSimpleName();

	private EmbeddingPanel embeddingPanel;

	public EmbeddingPanel getEmbeddingPanel() {
		return embeddingPanel;
	}

	public void setEmbeddingPanel(EmbeddingPanel embeddingPanel) {
		this.embeddingPanel = embeddingPanel;
	}

	public EmbeddingDescriptor(List<EmbeddingAlgorithm> embeddingAlgorithms) {
		setEmbeddingPanel(new EmbeddingPanel(embeddingAlgorithms));
		// Registered as listener here so every later selection change reaches valueChanged.
		getEmbeddingPanel().addListeners(this);

		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getEmbeddingPanel());
	}

	@Override
	public Object getBackPanelDescriptor() {
		return CoordinatedDescriptor.IDENTIFIER;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return RoundingDescriptor.IDENTIFIER;
	}

	@Override
	public void aboutToDisplayPanel() {
		// A selection kept from an earlier visit is stored again and enables Next, as a selection
		// change does.
		valueChanged(null);
	}

	@Override
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		if (getEmbeddingPanel().isOnlyOneSelected()) {
			((CreateSimulationWizard) getWizard()).setEmbeddingAlgorithm(getEmbeddingPanel().getSelectedEmbeddingAlgorithm());
			getWizard().setNextFinishButtonEnabled(true);
		} else {
			// With none or several selected, Next is disabled, but the algorithm stored earlier in
			// the wizard is left as it was.
			getWizard().setNextFinishButtonEnabled(false);
		}
	}
}
