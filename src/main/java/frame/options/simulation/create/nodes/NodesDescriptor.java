package frame.options.simulation.create.nodes;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;
import frame.options.simulation.create.links.LinksDescriptor;

import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.algorithms.nodesMapping.NodesMappingAlgorithm;

/**
 * Wizard step for choosing the virtual node mapping algorithm. Back leads to CoordinatedDescriptor
 * and Next to LinksDescriptor. Next is enabled only while exactly one algorithm is selected.
 */
public class NodesDescriptor extends WizardPanelDescriptor implements
		ListSelectionListener {
	public static final String IDENTIFIER = NodesDescriptor.class
			.getSimpleName();
	private NodesPanel nodesPanel;

	/**
	 * Retur MappingPanel.
	 */
	public NodesPanel getNodesMappingPanel() {
		return nodesPanel;
	}

	/**
	 * Set MappingPanel.
	 */
	public void setNodesMappingPanel(NodesPanel nodesPanel) {
		this.nodesPanel = nodesPanel;
	}

	/**
	 * Konstruktor tworzący oraz ustawiający panel oraz identyfikator panela
	 */
	public NodesDescriptor(List<NodesMappingAlgorithm> nodesMappingAlgorithms) {
		setPanelDescriptorIdentifier(IDENTIFIER);
		setNodesMappingPanel(new NodesPanel(nodesMappingAlgorithms));
		// The descriptor listens to its own list, so every selection change runs valueChanged
		// below.
		getNodesMappingPanel().addListeners(this);
		setPanelComponent(getNodesMappingPanel());
	}

	/**
	 * Metoda zwraca identyfikator poprzedniego panelu do wyœwietlenia.
	 * 
	 * @return IDENTIFIER panelu CoordinatedPanel
	 */
	public Object getBackPanelDescriptor() {
		return CoordinatedDescriptor.IDENTIFIER;
	}

	/**
	 * Metoda zwraca identyfikator nastêpnego panelu do wyœwietlenia.
	 * 
	 * @return IDENTIFIER panelu LinksPanel
	 */
	public Object getNextPanelDescriptor() {
		return LinksDescriptor.IDENTIFIER;
	}

	/**
	 * 
	 * Metoda ta wywo³ywana jest przed wyœwietleniem panelu. Jej celem jest
	 * ustawienie odpowiednich kontrolek oraz wykonanie wymaganych operacji
	 * przed wyœwietleniem panelu.
	 */
	public void aboutToDisplayPanel() {
		// A selection kept from an earlier visit is stored again (the coordinated page may have
		// dropped it) and enables Next, as a selection change does.
		valueChanged(null);
	}

	/**
	 * Metoda wywoływana gdy zmieniana jest zaznaczona na liscie algorytmów
	 * pozycja. Jej wykonanie związane jest z ewentualnym wprowadzeniem zmian w
	 * oknie - np. wyłączeniem przycisku 'Dalej' w przypadku rezygnacji z
	 * wybrania pozycji na liście. W tej implementacji zawsze, gdy wybrany
	 * zostanie algorytm przycisk 'Dalej' będzie dostępny.
	 * 
	 * @param listSelectionEvent
	 *            obiekt typu ListSelectionEvent
	 */
	@Override
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		// The wizard is given an algorithm only when exactly one is selected. With zero or
		// several, Next is off and the wizard keeps whatever was set before. The cast requires the
		// wizard to be a CreateSimulationWizard.
		getWizard().setNextFinishButtonEnabled(false);
		if (getNodesMappingPanel().getNodesMappingAlgorithmsList()
				.getSelectedValuesList().size() == 1) {
			((CreateSimulationWizard) getWizard())
					.setNodesMappingAlgorithm(getNodesMappingPanel()
							.getSelectedNodesMappingAlgorithm());
			getWizard().setNextFinishButtonEnabled(true);
		}
	}
}
