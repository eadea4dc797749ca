/*
 * Shows the results of a simulation in a maximized window: a header that summarises the
 * simulation's networks and algorithms, and a split pane with SDN results on the left and virtual
 * network results on the right. Each side sorts the result networks into one bucket per simulated
 * network, keyed by each network's number. From those buckets it builds three tabs: Graphical (one
 * viewer panel per bucket), Numerical (one tables panel per bucket) and Summary (one table over
 * all buckets). The frame listens to both outer tabbed panes. When the user moves between
 * Graphical and Numerical, it selects in the newly shown pane the same network tab that was
 * selected in the other one.
 */
package frame.options.simulation.results;

import frame.options.simulation.Simulation;
import frame.options.simulation.results.sdn.graphical.SdnNetworkViewersPanel;
import frame.options.simulation.results.sdn.numerical.SdnNetworkTablesPanel;
import frame.options.simulation.results.sdn.summary.SdnNetworksTable;
import frame.options.simulation.results.virtual.graphical.VirtualNetworkViewersPanel;
import frame.options.simulation.results.virtual.numerical.VirtualNetworkTablesPanel;
import frame.options.simulation.results.virtual.summary.VirtualNetworksTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

/**
 * The frame passes itself to every viewer and tables panel it creates, so those panels can reach
 * it and its getters. It is also the change listener for the two outer tabbed panes.
 */
@SuppressWarnings("serial")
public class ResultsFrame extends JFrame implements ChangeListener {

	// configuration
	private Simulation simulation;

	/**
	 * Outer Graphical/Numerical/Summary pane for the SDN side; its component name is what
	 * stateChanged matches against.
	 */
	private JTabbedPane sdnNetworksTabbedPane;
	/**
	 * Outer Graphical/Numerical/Summary pane for the virtual side, matched by name in stateChanged
	 * just like the SDN pane.
	 */
	private JTabbedPane virtualNetworksTabbedPane;

	/**
	 * Holds one entry per SDN bucket, in the same order as the tabs of
	 * sdnNetworksViewersPanelsTabbedPane, so list index i and tab index i refer to the same
	 * simulated network.
	 */
	private List<SdnNetworkViewersPanel> sdnNetworksViewersPanels;
	private List<VirtualNetworkViewersPanel> virtualNetworksViewersPanels;
	/**
	 * Inner pane of the Graphical tab; its tab indexes line up with those of
	 * sdnNetworksTablesPanelsTabbedPane because both are built from the same bucket list.
	 */
	private JTabbedPane sdnNetworksViewersPanelsTabbedPane;
	private JTabbedPane virtualNetworksViewersPanelsTabbedPane;

	/**
	 * Holds one entry per SDN bucket, in tab order, like the viewer panels list.
	 */
	private List<SdnNetworkTablesPanel> sdnNetworksTablesPanels;
	private List<VirtualNetworkTablesPanel> virtualNetworksTablesPanels;
	private JTabbedPane sdnNetworksTablesPanelsTabbedPane;
	private JTabbedPane virtualNetworksTablesPanelsTabbedPane;

	/**
	 * Summary tab content for each side: a panel wrapping a scrollable table built from all
	 * buckets.
	 */
	private JPanel sdnNetworksTablePanel;
	private JPanel virtualNetworksTablePanel;

	/*
	 ********************************************************************************************************************************
	 ***************************************************** get and set methods ******************************************************
	 ********************************************************************************************************************************
	 */

	public Simulation getSimulation() {
		return simulation;
	}

	public void setSimulation(Simulation simulation) {
		this.simulation = simulation;
	}

	public JTabbedPane getSdnNetworksTabbedPane() {
		return sdnNetworksTabbedPane;
	}

	public void setSdnNetworksTabbedPane(JTabbedPane sdnNetworksTabbedPane) {
		this.sdnNetworksTabbedPane = sdnNetworksTabbedPane;
	}

	public JTabbedPane getVirtualNetworksTabbedPane() {
		return virtualNetworksTabbedPane;
	}

	public void setVirtualNetworksTabbedPane(JTabbedPane virtualNetworksTabbedPane) {
		this.virtualNetworksTabbedPane = virtualNetworksTabbedPane;
	}

	public List<SdnNetworkViewersPanel> getSdnNetworksViewersPanels() {
		return sdnNetworksViewersPanels;
	}

	public void setSdnNetworksViewersPanels(List<SdnNetworkViewersPanel> sdnNetworksViewersPanels) {
		this.sdnNetworksViewersPanels = sdnNetworksViewersPanels;
	}

	public List<VirtualNetworkViewersPanel> getVirtualNetworksViewersPanels() {
		return virtualNetworksViewersPanels;
	}

	public void setVirtualNetworksViewersPanels(List<VirtualNetworkViewersPanel> virtualNetworksViewersPanels) {
		this.virtualNetworksViewersPanels = virtualNetworksViewersPanels;
	}

	public JTabbedPane getSdnNetworksViewersPanelsTabbedPane() {
		return sdnNetworksViewersPanelsTabbedPane;
	}

	public void setSdnNetworksViewersPanelsTabbedPane(JTabbedPane sdnNetworksViewersPanelsTabbedPane) {
		this.sdnNetworksViewersPanelsTabbedPane = sdnNetworksViewersPanelsTabbedPane;
	}

	public JTabbedPane getVirtualNetworksViewersPanelsTabbedPane() {
		return virtualNetworksViewersPanelsTabbedPane;
	}

	public void setVirtualNetworksViewersPanelsTabbedPane(JTabbedPane virtualNetworksViewersPanelsTabbedPane) {
		this.virtualNetworksViewersPanelsTabbedPane = virtualNetworksViewersPanelsTabbedPane;
	}

	public List<SdnNetworkTablesPanel> getSdnNetworksTablesPanels() {
		return sdnNetworksTablesPanels;
	}

	public void setSdnNetworksTablesPanels(List<SdnNetworkTablesPanel> sdnNetworksTablesPanels) {
		this.sdnNetworksTablesPanels = sdnNetworksTablesPanels;
	}

	public List<VirtualNetworkTablesPanel> getVirtualNetworksTablesPanels() {
		return virtualNetworksTablesPanels;
	}

	public void setVirtualNetworksTablesPanels(List<VirtualNetworkTablesPanel> virtualNetworksTablesPanels) {
		this.virtualNetworksTablesPanels = virtualNetworksTablesPanels;
	}

	public JTabbedPane getSdnNetworksTablesPanelsTabbedPane() {
		return sdnNetworksTablesPanelsTabbedPane;
	}

	public void setSdnNetworksTablesPanelsTabbedPane(JTabbedPane sdnNetworksTablesPanelsTabbedPane) {
		this.sdnNetworksTablesPanelsTabbedPane = sdnNetworksTablesPanelsTabbedPane;
	}

	public JTabbedPane getVirtualNetworksTablesPanelsTabbedPane() {
		return virtualNetworksTablesPanelsTabbedPane;
	}

	public void setVirtualNetworksTablesPanelsTabbedPane(JTabbedPane virtualNetworksTablesPanelsTabbedPane) {
		this.virtualNetworksTablesPanelsTabbedPane = virtualNetworksTablesPanelsTabbedPane;
	}

	public JPanel getSdnNetworksTablePanel() {
		return sdnNetworksTablePanel;
	}

	public void setSdnNetworksTablePanel(JPanel sdnNetworksTablePanel) {
		this.sdnNetworksTablePanel = sdnNetworksTablePanel;
	}

	public JPanel getVirtualNetworksTablePanel() {
		return virtualNetworksTablePanel;
	}

	public void setVirtualNetworksTablePanel(JPanel virtualNetworksTablePanel) {
		this.virtualNetworksTablePanel = virtualNetworksTablePanel;
	}

	/*
	 ********************************************************************************************************************************
	 ******************************************************* constructor ************************************************************
	 ********************************************************************************************************************************
	 */
	
	public ResultsFrame(List<SdnNetwork> resultSdnNetworks, int simulatorSdnNetworksNumber, List<VirtualNetwork> resultVirtualNetworks, int simulatorVirtualNetworksNumber, Simulation simulation) {
		// The components are built right after the simulation is set. simulationDataPanel reads
		// getSimulation() and would fail on a null simulation.
		super();

		this.setSimulation(simulation);

		// Both calls also fill the inner tabbed panes and panel lists through setters, so those
		// fields are only usable once the constructor has passed these lines.
		this.setSdnNetworksTabbedPane(physicalNetworksTabbedPane(resultSdnNetworks, simulatorSdnNetworksNumber));
		this.setVirtualNetworksTabbedPane(virtualNetworksTabbedPane(resultVirtualNetworks, simulatorVirtualNetworksNumber));

		// The split pane keeps the default horizontal split: SDN results on the left, virtual
		// network results on the right.
		JSplitPane networksSplitPane = new JSplitPane();
		networksSplitPane.setLeftComponent(this.getSdnNetworksTabbedPane());
		networksSplitPane.setRightComponent(this.getVirtualNetworksTabbedPane());

		// We define the layout of ResultsFrame
		this.setLayout(new BorderLayout());
		// We add the components to ResultsFrame
		this.add(simulationDataPanel(), BorderLayout.NORTH);
		// The summary header sits above the split pane and keeps its preferred height, while the
		// split pane fills the rest of the frame.
		this.add(networksSplitPane, BorderLayout.CENTER);

		// We define the components of ResultsFrame
		setTitle("Simulation results");
		// The icon is loaded from the classpath; if the resource is absent, getResource returns
		// null and the ImageIcon constructor fails, so the frame cannot be built.
		setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());
		setAlwaysOnTop(false);
		// The frame opens maximized in both directions. Making it visible is left to the caller.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	/*
	 ********************************************************************************************************************************
	 *************************************************** graphical user interface ***************************************************
	 ********************************************************************************************************************************
	 */

	private JPanel simulationDataPanel() {
		// Builds one HTML string for a single JLabel, using b tags for headings and br tags to
		// break lines.
		String text = "<html><b>SDN NETWORKS:</b> ";

		// sdn networks list
		int i = 0;
		// Joins names as "A, B and C". The counter is incremented before the test, so with three
		// networks (size - 1 = 2) the first name gets ", ", the second gets " and ", and the last
		// gets nothing. With one network, i = 1 is greater than 0, so only the bare name is
		// written.
		for (SdnNetwork sdnNetwork : this.getSimulation().getSdnNetworks()) {
			i++;
			if (i == this.getSimulation().getSdnNetworks().size() - 1)
				text += sdnNetwork.getName() + " and ";
			else if (i < this.getSimulation().getSdnNetworks().size() - 1)
				text += sdnNetwork.getName() + ", ";
			else
				text += sdnNetwork.getName();
		}

		// An empty list leaves the heading followed by nothing.
		text += "<br><b>VIRTUAL NETWORKS:</b> ";

		// virtual networks list
		i = 0;
		// Uses the same "A, B and C" joining as the SDN list, here applied to the simulation's
		// virtual networks.
		for (VirtualNetwork virtualNetwork : this.getSimulation().getVirtualNetworks()) {
			i++;
			if (i == this.getSimulation().getVirtualNetworks().size() - 1)
				text += virtualNetwork.getName() + " and ";
			else if (i < this.getSimulation().getVirtualNetworks().size() - 1)
				text += virtualNetwork.getName() + ", ";
			else
				text += virtualNetwork.getName();
		}
		
		// The backup flag is read from the link mapping algorithm and shown on the same line as
		// the virtual network names.
		text += "<b> WITH BACKUP:</b> ";
		if (this.getSimulation().getLinksMappingAlgorithm().isBackupVirtualNetwork())
			text += "Yes";
		else
			text += "No";

		// The splitting, node mapping, embedding, rounding and link mapping algorithms must all be
		// non-null wherever they are read below, or building the header throws.
		text += "<br><b>VIRTUAL NETWORK SPLITTING ALGORITHM:</b> " + this.getSimulation().getSplittingAlgorithm().getName();

		text += "<br><b>WITH COORDINATED VIRTUAL NODE AND LINK MAPPING:</b> ";
		// A null embedding algorithm means node and link mapping are not coordinated. In that case
		// the node mapping algorithm is shown; otherwise the embedding and rounding algorithms are
		// shown instead.
		if (this.getSimulation().getEmbeddingAlgorithm() == null) {
			text += "No";
			text += " <b>VIRTUAL NODE MAPPING ALGORITHM:</b> " + this.getSimulation().getNodesMappingAlgorithm().getName();
		} else {
			text += "Yes";
			text += " <b>VIRTUAL NETWORK EMBEDDING ALGORITHM:</b> " + this.getSimulation().getEmbeddingAlgorithm().getName();
			text += " <b>ROUNDED VIRTUAL NODE MAPPING ALGORITHM:</b> " + this.getSimulation().getRoundingAlgorithm().getName();
		}

		text += "<br><b>VIRTUAL LINK MAPPING ALGORITHM:</b> " + this.getSimulation().getLinksMappingAlgorithm().getName();

		// Only the cost metric strings "distance" and "availableBandwidth" produce a label. Any
		// other value appends nothing after the COST METRIC heading, and the closing html tag is
		// added only in those two branches.
		text += " <b>COST METRIC:</b> ";
		if (this.getSimulation().getLinksMappingAlgorithm().getCostMetric().equals("distance"))
			text += "Distance</html>";
		else if (this.getSimulation().getLinksMappingAlgorithm().getCostMetric().equals("availableBandwidth"))
			text += "Bandwidth</html>";

		JPanel simulationDataPanel = new JPanel();
		simulationDataPanel.add(new JLabel(text));

		return simulationDataPanel;
	}
	
	/**
	 * Groups result networks into simulatorPhysicalNetworksNumber buckets by getNumber(), so every
	 * number must lie in 0 to simulatorPhysicalNetworksNumber - 1, or get throws
	 * IndexOutOfBoundsException. For example, with 2 simulated networks and results numbered 0, 1,
	 * 0, bucket 0 holds two results and bucket 1 holds one.
	 */
	private JTabbedPane physicalNetworksTabbedPane(List<SdnNetwork> resultPhysicalNetworks, int simulatorPhysicalNetworksNumber) {

		List<List<SdnNetwork>> physicalNetworksNetworks = new ArrayList<List<SdnNetwork>>();

		for (int i = 0; i<simulatorPhysicalNetworksNumber; i++)
			physicalNetworksNetworks.add(new ArrayList<>());

		for (SdnNetwork physicalNetwork : resultPhysicalNetworks)
			physicalNetworksNetworks.get(physicalNetwork.getNumber()).add(physicalNetwork);

		// viewers panels tabbed pane
		this.setSdnNetworksViewersPanelsTabbedPane(physicalNetworksVisualizationViewersPanelsTabbedPane(physicalNetworksNetworks));

		// tables panels tabbed pane
		this.setSdnNetworksTablesPanelsTabbedPane(physicalNetworksTablesPanelsTabbedPane(physicalNetworksNetworks));

		// simulation table panel
		this.setSdnNetworksTablePanel(physicalNetworksTablePanel(physicalNetworksNetworks));

		// main tabbed pane
		JTabbedPane physicalNetworksTabbedPane = new JTabbedPane();
		// stateChanged tells the two outer panes apart by this name, so it must stay different
		// from the virtual pane's name.
		physicalNetworksTabbedPane.setName("physicalNetworksTabbedPane");
		physicalNetworksTabbedPane.setTabPlacement(JTabbedPane.TOP);
		// Tab order matters: stateChanged treats index 0 as Graphical and index 1 as Numerical,
		// and does nothing for Summary at index 2.
		physicalNetworksTabbedPane.addTab("Graphical", null, this.getSdnNetworksViewersPanelsTabbedPane(), "Graphical results of physical networks");
		physicalNetworksTabbedPane.addTab("Numerical", null, this.getSdnNetworksTablesPanelsTabbedPane(), "Numerical results of physical networks");
		physicalNetworksTabbedPane.addTab("Summary", null, this.getSdnNetworksTablePanel(), "Summary results of physical networks");
		// The listener is registered only after the tabs exist, so the selection made by the first
		// addTab is not reported. At that point getSdnNetworksTabbedPane() is still unassigned,
		// because the constructor stores this pane only after the method returns.
		physicalNetworksTabbedPane.addChangeListener(this);

		return physicalNetworksTabbedPane;
	}

	/**
	 * Tab i and list entry i both come from bucket i, keeping tab indexes aligned with the
	 * Numerical pane built from the same buckets.
	 */
	private JTabbedPane physicalNetworksVisualizationViewersPanelsTabbedPane(List<List<SdnNetwork>> physicalNetworksNetworks) {

		this.setSdnNetworksViewersPanels(new ArrayList<>());

		JTabbedPane physicalNetworksVisualizationViewersPanelsTabbedPane = new JTabbedPane();

		for (int i = 0; i < physicalNetworksNetworks.size(); i++) {
			// The tab title is the name of the bucket's first result, so every bucket must hold at
			// least one result; an empty bucket makes get(0) throw IndexOutOfBoundsException.
			String physicalNetworkName = physicalNetworksNetworks.get(i).get(0).getName();
			List<SdnNetwork> physicalNetworkNetworks = physicalNetworksNetworks.get(i);
			SdnNetworkViewersPanel sdnNetworkVisualizationViewersPanel = new SdnNetworkViewersPanel(physicalNetworkNetworks, this);
			physicalNetworksVisualizationViewersPanelsTabbedPane.addTab(physicalNetworkName, null, sdnNetworkVisualizationViewersPanel, null);
			this.getSdnNetworksViewersPanels().add(sdnNetworkVisualizationViewersPanel);
		}

		return physicalNetworksVisualizationViewersPanelsTabbedPane;
	}

	/**
	 * Mirrors the viewers pane in bucket order, so selecting index i in either inner pane shows
	 * the same simulated network.
	 */
	private JTabbedPane physicalNetworksTablesPanelsTabbedPane(List<List<SdnNetwork>> physicalNetworksNetworks) {

		JTabbedPane physicalNetworksTablesPanelsTabbedPane = new JTabbedPane();

		this.setSdnNetworksTablesPanels(new ArrayList<>());
		for (int i = 0; i < physicalNetworksNetworks.size(); i++) {

			// sdnNetworksResults for a particular physical network
			List<SdnNetwork> physicalNetworkNetworks = physicalNetworksNetworks.get(i);

			// physical network name
			String physicalNetworkName = physicalNetworkNetworks.get(0).getName();

			// sdn network table panel
			SdnNetworkTablesPanel sdnNetworkTablesPanel = new SdnNetworkTablesPanel(physicalNetworkNetworks, this);

			// add tab
			physicalNetworksTablesPanelsTabbedPane.addTab(physicalNetworkName, null, sdnNetworkTablesPanel, null);

			// add element
			this.getSdnNetworksTablesPanels().add(sdnNetworkTablesPanel);
		}

		return physicalNetworksTablesPanelsTabbedPane;
	}

	/**
	 * The summary table receives every bucket at once rather than one panel per network.
	 */
	private JPanel physicalNetworksTablePanel(List<List<SdnNetwork>> physicalNetworksNetworks) {

		JPanel panel = new JPanel();
		panel.add(new JScrollPane(new SdnNetworksTable(physicalNetworksNetworks)));

		return panel;
	}

	/**
	 * Works the same way as physicalNetworksTabbedPane, but for virtual networks: results are
	 * bucketed by getNumber() into simulatorVirtualNetworksNumber lists, and each number must fall
	 * inside that range.
	 */
	private JTabbedPane virtualNetworksTabbedPane(List<VirtualNetwork> resultVirtualNetworks, int simulatorVirtualNetworksNumber) {

		List<List<VirtualNetwork>> virtualNetworksNetworks = new ArrayList<List<VirtualNetwork>>();

		for (int i = 0; i<simulatorVirtualNetworksNumber; i++)
			virtualNetworksNetworks.add(new ArrayList<>());

		for (VirtualNetwork resultVirtualNetwork : resultVirtualNetworks)
			virtualNetworksNetworks.get(resultVirtualNetwork.getNumber()).add(resultVirtualNetwork);

		// viewers panels tabbed pane
		this.setVirtualNetworksViewersPanelsTabbedPane(virtualNetworksVisualizationViewersPanelsTabbedPane(virtualNetworksNetworks));

		// tables panels tabbed pane
		this.setVirtualNetworksTablesPanelsTabbedPane(virtualNetworksTablesPanelsTabbedPane(virtualNetworksNetworks));

		// simulation table panel
		this.setVirtualNetworksTablePanel(virtualNetworksTablePanel(virtualNetworksNetworks));

		// main tabbed pane
		JTabbedPane virtualNetworksTabbedPane = new JTabbedPane();
		// This name must differ from "physicalNetworksTabbedPane" for stateChanged to route events
		// to the right pair of inner panes.
		virtualNetworksTabbedPane.setName("virtualNetworksTabbedPane");
		virtualNetworksTabbedPane.setTabPlacement(JTabbedPane.TOP);
		virtualNetworksTabbedPane.addTab("Graphical", null, this.getVirtualNetworksViewersPanelsTabbedPane(), "Graphical results of virtual networks");
		virtualNetworksTabbedPane.addTab("Numerical", null, this.getVirtualNetworksTablesPanelsTabbedPane(), "Numerical results of virtual networks");
		virtualNetworksTabbedPane.addTab("Summary", null, this.getVirtualNetworksTablePanel(), "Summary results of virtual networks");
		// Registering after the tabs are added keeps the first-tab selection from reaching
		// stateChanged while getVirtualNetworksTabbedPane() is still unassigned.
		virtualNetworksTabbedPane.addChangeListener(this);

		return virtualNetworksTabbedPane;
	}

	private JTabbedPane virtualNetworksVisualizationViewersPanelsTabbedPane(List<List<VirtualNetwork>> virtualNetworksNetworks) {

		this.setVirtualNetworksViewersPanels(new ArrayList<>());

		JTabbedPane virtualNetworksVisualizationViewersPanelsTabbedPane = new JTabbedPane();

		for (int i = 0; i < virtualNetworksNetworks.size(); i++) {
			// As on the SDN side, each virtual bucket needs at least one result to supply the tab
			// title.
			String virtualNetworkName = virtualNetworksNetworks.get(i).get(0).getName();
			List<VirtualNetwork> virtualNetworkNetworks = virtualNetworksNetworks.get(i);
			VirtualNetworkViewersPanel virtualNetworkVisualizationViewersPanel = new VirtualNetworkViewersPanel(virtualNetworkNetworks, this);
			virtualNetworksVisualizationViewersPanelsTabbedPane.addTab(virtualNetworkName, null, virtualNetworkVisualizationViewersPanel, null);
			this.getVirtualNetworksViewersPanels().add(virtualNetworkVisualizationViewersPanel);
		}

		return virtualNetworksVisualizationViewersPanelsTabbedPane;
	}

	/**
	 * Built in the same bucket order as the virtual viewers pane, which keeps the two panes' tab
	 * indexes interchangeable.
	 */
	private JTabbedPane virtualNetworksTablesPanelsTabbedPane(List<List<VirtualNetwork>> virtualNetworksNetworks) {

		JTabbedPane virtualNetworksTablesPanelsTabbedPane = new JTabbedPane();

		this.setVirtualNetworksTablesPanels(new ArrayList<>());
		for (int i = 0; i < virtualNetworksNetworks.size(); i++) {

			// networkResults for a particular virtual network
			List<VirtualNetwork> virtualNetworkNetworks = virtualNetworksNetworks.get(i);

			// virtual network name
			String virtualNetworkName = virtualNetworkNetworks.get(0).getName();

			// virtual network the table panel
			VirtualNetworkTablesPanel virtualNetworkTablesPanel = new VirtualNetworkTablesPanel(virtualNetworkNetworks, this);

			// add tab
			virtualNetworksTablesPanelsTabbedPane.addTab(virtualNetworkName, null, virtualNetworkTablesPanel, null);

			// add element
			this.getVirtualNetworksTablesPanels().add(virtualNetworkTablesPanel);
		}

		return virtualNetworksTablesPanelsTabbedPane;
	}

	/**
	 * Wraps the virtual summary table in a scroll pane inside a plain panel, like the SDN summary.
	 */
	private JPanel virtualNetworksTablePanel(List<List<VirtualNetwork>> virtualNetworksNetworks) {

		JPanel panel = new JPanel();
		panel.add(new JScrollPane(new VirtualNetworksTable(virtualNetworksNetworks)));

		return panel;
	}

	@Override
	public void stateChanged(ChangeEvent changeEvent) {

		// The source is always one of the two outer panes, since this frame is added as a listener
		// only to those.
		String tabbedPaneName = ((JTabbedPane) changeEvent.getSource()).getName();
		int tabbedPaneSelectedIndex = ((JTabbedPane) changeEvent.getSource()).getSelectedIndex();

		// When Graphical (index 0) becomes visible, the network index is copied from the Numerical
		// pane; when Numerical (index 1) becomes visible, it is copied from Graphical. For
		// example, if network tab 2 is open under Numerical and the user clicks Graphical, the
		// viewers pane switches to tab 2. Selecting Summary changes nothing.
		if (tabbedPaneName.equals(this.getSdnNetworksTabbedPane().getName())) {
			if (tabbedPaneSelectedIndex == 0) {
				tabbedPaneSelectedIndex = this.getSdnNetworksTablesPanelsTabbedPane().getSelectedIndex();
				this.getSdnNetworksViewersPanelsTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
			} else if (tabbedPaneSelectedIndex == 1) {
				tabbedPaneSelectedIndex = this.getSdnNetworksViewersPanelsTabbedPane().getSelectedIndex();
				this.getSdnNetworksTablesPanelsTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
			}
		} else if (tabbedPaneName.equals(this.getVirtualNetworksTabbedPane().getName())) {
			if (tabbedPaneSelectedIndex == 0) {
				tabbedPaneSelectedIndex = this.getVirtualNetworksTablesPanelsTabbedPane().getSelectedIndex();
				this.getVirtualNetworksViewersPanelsTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
			} else if (tabbedPaneSelectedIndex == 1) {
				tabbedPaneSelectedIndex = this.getVirtualNetworksViewersPanelsTabbedPane().getSelectedIndex();
				this.getVirtualNetworksTablesPanelsTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
			}
		}
	}
}
