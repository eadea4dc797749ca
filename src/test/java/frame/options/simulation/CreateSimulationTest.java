/*
 * Drives Simulation > Create end to end and checks what it leaves behind: the Simulation held by
 * the simulator, the running frame's log and the results frame. Each test gets a freshly shown
 * SimulatorFrame, and every window is closed after it. The GUI tests open the wizard with
 * openWizard, pick list items with choose, press buttons by their labels, and then find the
 * running and results frames by title. One test instead builds the wizard's descriptors by hand,
 * with no window shown, to check which branch the coordinated Yes or No choice takes.
 */
package frame.options.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.GuiDriver.button;
import static support.GuiDriver.click;
import static support.GuiDriver.dialog;
import static support.GuiDriver.find;
import static support.GuiDriver.findAll;
import static support.GuiDriver.frame;
import static support.GuiDriver.closeWindows;
import static support.GuiDriver.onEdt;
import static support.GuiDriver.run;
import static support.GuiDriver.showSimulatorFrame;
import static support.GuiDriver.start;
import static support.GuiDriver.waitUntil;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import edu.uci.ics.jung.visualization.VisualizationViewer;
import frame.SimulatorFrame;
import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.backup.BackupDescriptor;
import frame.options.simulation.create.coordinated.CoordinatedDescriptor;
import frame.options.simulation.create.embedding.EmbeddingDescriptor;
import frame.options.simulation.create.nodes.NodesDescriptor;
import frame.options.simulation.create.nodes.NodesPanel;
import frame.options.simulation.create.rounding.RoundingDescriptor;
import frame.options.simulation.create.coordinated.CoordinatedPanel;
import frame.options.simulation.running.RunningFrame;
import frame.options.simulation.results.sdn.graphical.SdnNetworkViewer;
import frame.options.simulation.results.virtual.graphical.VirtualNetworkViewer;
import model.components.links.link.Link;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;

/** Simulation > Create: the wizard, the running frame and the results frame. */
public class CreateSimulationTest {

    private SimulatorFrame frame;

    @Before
    public void showFrame() throws Exception {
        frame = showSimulatorFrame();
    }

    @After
    public void close() throws Exception {
        closeWindows();
    }

    /** Selects the list item whose rendered text is the name, as a user clicking it. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void choose(JDialog wizard, String name) throws Exception {
        JList list = find(wizard, JList.class);
        run(() -> {
            // Each element is compared on the text that the list's own renderer gives it, which is
            // what a user sees. The first match is selected. The renderer component is cast to
            // JLabel, and a name with no match fails with an AssertionError.
            ListCellRenderer renderer = list.getCellRenderer();
            for (int i = 0; i < list.getModel().getSize(); i++)
                if (name.equals(((JLabel) renderer.getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false)).getText())) {
                    list.setSelectedIndex(i);
                    return;
                }
            throw new AssertionError("no item " + name);
        });
    }

    private JDialog openWizard() throws Exception {
        start(() -> frame.getOptions().getSimulationMenu().getCreateSimulationMenuItem().doClick());
        JDialog wizard = dialog("Create simulation wizard");
        // On the first page Next stays disabled until Add All >> has added networks.
        assertFalse("Back is disabled on the first page", onEdt(() -> button(wizard, "< Back").isEnabled()));
        assertFalse(onEdt(() -> button(wizard, "Next >").isEnabled()));
        // Two rounds of Add All >> and Next take every listed item on the first two pages. The
        // third Next passes the following page unchanged and leaves the wizard on the page listing
        // splitting choices such as Iterated Local Search and Exact.
        click(wizard, "Add All >>");
        click(wizard, "Next >");
        click(wizard, "Add All >>");
        click(wizard, "Next >");
        click(wizard, "Next >");
        return wizard;
    }

    private JFrame awaitResults() throws Exception {
        JFrame results = frame("Simulation results");
        // The log is read only once, so Simulation finished must already be written when the
        // results frame is found; the check is false if no RunningFrame points at these results.
        assertTrue(onEdt(() -> {
            for (Window window : Window.getWindows())
                if (window instanceof RunningFrame && ((RunningFrame) window).getResultsFrame() == results)
                    return ((RunningFrame) window).getTextPane().getText().contains("Simulation finished");
            return false;
        }));
        return results;
    }

    @Test
    public void aSimulationCreatedAfterAChangeOfMindRunsWithTheChosenAlgorithmsAndShowsItsResults() throws Exception {
        JDialog wizard = openWizard();
        // Iterated Local Search is chosen for splitting, and Yes then enters the embedding branch,
        // where Networked Cloud Mapping and Deterministic are picked.
        choose(wizard, "Iterated Local Search");
        click(wizard, "Next >");
        click(wizard, "Yes");
        click(wizard, "Next >");
        choose(wizard, "Networked Cloud Mapping");
        click(wizard, "Next >");
        choose(wizard, "Deterministic");
        // Two Back clicks lead from the rounding page over the embedding page to the Yes/No page.
        // There No switches to the nodes and links branch, where Greedy, Short Path and the
        // Bandwidth cost button are chosen.
        click(wizard, "< Back");
        click(wizard, "< Back");
        click(wizard, "No");
        click(wizard, "Next >");
        choose(wizard, "Greedy");
        click(wizard, "Next >");
        choose(wizard, "Short Path");
        click(wizard, "Next >");
        click(wizard, "Bandwidth");
        click(wizard, "Finish");

        JFrame results = awaitResults();
        Simulation simulation = frame.getSimulator().getSimulation();
        // The name joins the splitting, nodes and links choices with underscores; no name from the
        // branch left behind appears in it.
        assertEquals("Iterated Local Search_Greedy_Short Path", simulation.getName());
        assertNull(simulation.getEmbeddingAlgorithm());
        // Pressing Bandwidth yields the cost metric availableBandwidth.
        assertEquals("availableBandwidth", simulation.getLinksMappingAlgorithm().getCostMetric());
        onEdt(() -> {
            // The first label containing ALGORITHM is read as the results header; it must name
            // Greedy and not the dropped embedding choice.
            String header = findAll(results.getContentPane(), JLabel.class, label -> label.getText() != null && label.getText().contains("ALGORITHM")).get(0).getText();
            assertTrue(header, header.contains("Greedy") && !header.contains("Networked Cloud Mapping"));
            // A slider with a positive maximum shows that snapshots were recorded, and every
            // results table must hold rows.
            assertFalse("snapshots on the sliders", findAll(results.getContentPane(), JSlider.class, slider -> slider.getMaximum() > 0).isEmpty());
            for (JTable table : findAll(results.getContentPane(), JTable.class, table -> true))
                assertTrue(table.getRowCount() > 0);
            return null;
        });

        // The popup of a node of each kind of graph highlights it.
        popupAndChoose(findAll(results.getContentPane(), SdnNetworkViewer.class, viewer -> true).get(0));
        popupAndChoose(findAll(results.getContentPane(), VirtualNetworkViewer.class, viewer -> true).get(0));
    }

    /**
     * Right-clicks the first node, then the first link, of the viewer where it is drawn, and
     * chooses the first item of each popup, which highlights that node or link.
     */
    @SuppressWarnings("unchecked")
    private static void popupAndChoose(VisualizationViewer<Node, Link> viewer) throws Exception {
        // The first vertex and the first edge in the graph's iteration order are the elements
        // clicked, both read on the event thread.
        Node node = onEdt(() -> viewer.getGraphLayout().getGraph().getVertices().iterator().next());
        Link link = onEdt(() -> viewer.getGraphLayout().getGraph().getEdges().iterator().next());
        for (Object element : new Object[] { node, link }) {
            run(() -> {
                // Every second pixel is scanned in both directions. For the link, a point is used
                // only where no vertex is picked, so the press is not taken by a node drawn over
                // the edge.
                for (int x = 0; x < viewer.getWidth(); x += 2)
                    for (int y = 0; y < viewer.getHeight(); y += 2) {
                        Node vertex = viewer.getPickSupport().getVertex(viewer.getGraphLayout(), x, y);
                        Link edge = viewer.getPickSupport().getEdge(viewer.getGraphLayout(), x, y);
                        if (vertex == element || vertex == null && edge == element) {
                            // A button-3 press with popupTrigger set is dispatched to the viewer,
                            // as a right-click would be.
                            viewer.dispatchEvent(new MouseEvent(viewer, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                    InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
                            return;
                        }
                    }
                // Reached only when no scanned point picks the element inside the viewer's width
                // and height.
                throw new AssertionError(element + " is not drawn");
            });
            // The popup is looked up in the root pane's layered pane after the press, and its
            // first item is the one that highlights.
            JPopupMenu popup = find(viewer.getRootPane().getLayeredPane(), JPopupMenu.class);
            run(() -> ((JMenuItem) popup.getComponent(0)).doClick());
            assertTrue(element == node ? node.isSelected() : link.isSelected());
        }
    }

    @Test
    public void theCoordinatedChoiceDecidesWhichAlgorithmsTheSimulationGets() throws Exception {
        // Everything is built and driven on the event thread without showing a window; the wizard
        // is returned so that its final state can be checked afterwards.
        CreateSimulationWizard wizard = onEdt(() -> {
            CreateSimulationWizard createSimulationWizard = new CreateSimulationWizard();
            CoordinatedDescriptor coordinated = new CoordinatedDescriptor();
            createSimulationWizard.registerWizardPanel(CoordinatedDescriptor.IDENTIFIER, coordinated);
            createSimulationWizard.registerWizardPanel(BackupDescriptor.IDENTIFIER, new BackupDescriptor());
            createSimulationWizard.registerWizardPanel(EmbeddingDescriptor.IDENTIFIER, new EmbeddingDescriptor(frame.getSimulator().getEmbeddingAlgorithms()));
            createSimulationWizard.registerWizardPanel(RoundingDescriptor.IDENTIFIER, new RoundingDescriptor(frame.getSimulator().getRoundingAlgorithms()));
            NodesDescriptor nodes = new NodesDescriptor(frame.getSimulator().getNodesMappingAlgorithms());
            createSimulationWizard.registerWizardPanel(NodesDescriptor.IDENTIFIER, nodes);
            // Embedding and rounding algorithms are set and the nodes list gets a selection, so
            // the later checks can tell which of them each choice keeps.
            createSimulationWizard.setEmbeddingAlgorithm(frame.getSimulator().getEmbeddingAlgorithms().get(0));
            createSimulationWizard.setRoundingAlgorithm(frame.getSimulator().getRoundingAlgorithms().get(0));
            ((NodesPanel) nodes.getPanelComponent()).getNodesMappingAlgorithmsList().setSelectedIndex(0);
            CoordinatedPanel panel = (CoordinatedPanel) coordinated.getPanelComponent();
            // With Yes the coordinated page leads to the embedding page, and the wizard holds no
            // nodes algorithm even though the nodes list has a selection.
            panel.getYesRadioButton().setSelected(true);
            assertEquals(EmbeddingDescriptor.IDENTIFIER, coordinated.getNextPanelDescriptor());
            assertNull(createSimulationWizard.getNodesMappingAlgorithm());
            panel.getNoRadioButton().setSelected(true);
            assertEquals(NodesDescriptor.IDENTIFIER, coordinated.getNextPanelDescriptor());
            // Back on the nodes page, the choice still selected there is the simulation's again.
            nodes.aboutToDisplayPanel();
            assertEquals(frame.getSimulator().getNodesMappingAlgorithms().get(0), createSimulationWizard.getNodesMappingAlgorithm());
            return createSimulationWizard;
        });
        // After the No branch, the wizard no longer holds the embedding and rounding algorithms
        // that were set at the start.
        assertNull(wizard.getEmbeddingAlgorithm());
        assertNull(wizard.getRoundingAlgorithm());
    }

    @Test
    public void aCancelledSimulationLeavesTheNextOneFreeNetworks() throws Exception {
        JDialog wizard = openWizard();
        // This run takes the embedding branch and presses Finish on the last page without choosing
        // a cost button.
        choose(wizard, "Exact");
        click(wizard, "Next >");
        click(wizard, "Yes");
        click(wizard, "Next >");
        choose(wizard, "Networked Cloud Mapping");
        click(wizard, "Next >");
        choose(wizard, "Deterministic");
        click(wizard, "Next >");
        choose(wizard, "Multi Commodity Flow");
        click(wizard, "Next >");
        click(wizard, "Finish");
        RunningFrame running = (RunningFrame) frame("Running simulation...");
        // The log is written on the event thread alone.
        AtomicReference<String> offEventThread = new AtomicReference<String>();
        // The listener records the name of any thread other than the event thread that changes the
        // log, and it stays null if every change comes from the event thread.
        run(() -> running.getTextPane().getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { changed(); }
            public void removeUpdate(DocumentEvent e) { changed(); }
            public void changedUpdate(DocumentEvent e) { changed(); }
            private void changed() {
                if (!SwingUtilities.isEventDispatchThread())
                    offEventThread.set(Thread.currentThread().getName());
            }
        }));
        // Cancel is pressed only once the log shows IN, so that a run is under way; the wait fails
        // after 60 seconds.
        waitUntil("a request to start", () -> running.getTextPane().getText().contains("IN"), 60_000);
        // The cancelled simulation and its SDN networks are captured before cancelling so that
        // they can be compared with what the simulator holds afterwards.
        Simulation cancelled = frame.getSimulator().getSimulation();
        List<SdnNetwork> used = cancelled.getSdnNetworks();
        click(running, "Cancel simulation");
        // The step under way ends before the cancelled run is reset and closed.
        waitUntil("the cancelled run to close", () -> !running.isShowing() && running.getTextPane().getText().contains("Cancelling simulation"), 60_000);
        onEdt(() -> {
            String log = running.getTextPane().getText();
            assertTrue(log, log.indexOf("Cancelling simulation") < log.indexOf("Simulation canceled"));
            for (VirtualNetwork virtualNetwork : cancelled.getVirtualNetworks())
                assertEquals(virtualNetwork.getName(), "Available", virtualNetwork.getState());
            assertNull(offEventThread.get());

            // The simulator again holds five SDN networks. None of them shares a node object with
            // the first network the cancelled run used, and each node has its full CPU available
            // and no virtual nodes on it.
            List<SdnNetwork> sdnNetworks = frame.getSimulator().getSdnNetworks();
            assertEquals(5, sdnNetworks.size());
            for (SdnNetwork sdnNetwork : sdnNetworks)
                for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
                    assertFalse("the networks of the cancelled run are reset", used.get(0).getSdnNodes().contains(sdnNode));
                    assertEquals(sdnNode.getCPU(), sdnNode.getAvailableCPU());
                    assertTrue(sdnNode.getVirtualNodes().isEmpty());
                }
            return null;
        });
    }
}
