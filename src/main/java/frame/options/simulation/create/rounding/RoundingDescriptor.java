package frame.options.simulation.create.rounding;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.embedding.EmbeddingDescriptor;
import frame.options.simulation.create.links.LinksDescriptor;

import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.algorithms.rounding.RoundingAlgorithm;

/**
 * Klasa reprezentująca panel kreatora odpowiadający za wybór algorytmu
 * zaokrąglania
 */
public class RoundingDescriptor extends WizardPanelDescriptor implements
		ListSelectionListener {
	/**
	 * The identifier is the simple class name, e.g. "RoundingDescriptor". The wizard uses it to
	 * register and navigate to this step.
	 */
	public static final String IDENTIFIER = RoundingDescriptor.class
			.getSimpleName();
	private RoundingPanel roundingPanel;

	public RoundingPanel getRoundingPanel() {
		return roundingPanel;
	}

	public void setRoundingPanel(RoundingPanel roundingPanel) {
		this.roundingPanel = roundingPanel;
	}

	/**
	 * Konstruktor tworzący oraz ustawiający panel oraz identyfikator panela
	 */
	public RoundingDescriptor(List<RoundingAlgorithm> roundingAlgorithms) {
		setRoundingPanel(new RoundingPanel(roundingAlgorithms));
		getRoundingPanel().addListeners(this);
		// Any order works here, since nothing in the constructor reads the identifier.
		setPanelDescriptorIdentifier(IDENTIFIER);
		setPanelComponent(getRoundingPanel());
	}

	/**
	 * Metoda zwraca identyfikator poprzedniego panelu do wyświetlenia.
	 * 
	 * @return IDENTIFIER panelu EmbeddingPanel
	 */
	public Object getBackPanelDescriptor() {
		return EmbeddingDescriptor.IDENTIFIER;
	}

	/**
	 * Metoda zwraca identyfikator następnego panelu do wyświetlenia.
	 * 
	 * @return IDENTIFIER panelu LinksPanel
	 */
	public Object getNextPanelDescriptor() {
		return LinksDescriptor.IDENTIFIER;
	}

	/**
	 * Metoda ta wywoływana jest przed wyświetleniem panelu. Jej celem jest
	 * ustawienie odpowiednich kontrolek oraz wykonanie wymaganych operacji
	 * przed wyświetleniem panelu. W naszym przypadku wyłączymy przycisk
	 * 'Dalej', aby wymusić wybranie algorytmu z listy.
	 */
	public void aboutToDisplayPanel() {
		// A selection kept from an earlier visit is stored again and enables Next, as a selection
		// change does.
		valueChanged(null);
	}

	/**
	 * Metoda wywoływana gdy zmieniana jest zaznaczona na liście algorytmów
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
		// The wizard gets an algorithm only when exactly one is selected. Otherwise Next is
		// disabled and the algorithm stored earlier is left in the wizard. The wizard must be a
		// CreateSimulationWizard, or the cast fails.
		if (getRoundingPanel().getRoundingAlgorithmsList()
				.getSelectedValuesList().size() == 1) {
			((CreateSimulationWizard) getWizard())
					.setRoundingAlgorithm(getRoundingPanel()
							.getSelectedRoundingAlgorithm());
			getWizard().setNextFinishButtonEnabled(true);
		} else
			getWizard().setNextFinishButtonEnabled(false);
	}
}
