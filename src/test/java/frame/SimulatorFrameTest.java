/*
 * Checks the main simulator window through the GUI, with a freshly shown SimulatorFrame for each
 * test and every window closed afterwards, so tests share no window state. The tests read the
 * simulator's networks, the networks panel's tables and graph tabs, and the menus. They drive the
 * window by clicking menu items, passing mouse events straight to the tables and running the node
 * popup's action. Exit is checked in a separate JVM started on ExitMain, because the test expects
 * Exit to end the JVM it runs in.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.GuiDriver.click;
import static support.GuiDriver.dialog;
import static support.GuiDriver.closeWindows;
import static support.GuiDriver.onEdt;
import static support.GuiDriver.run;
import static support.GuiDriver.showSimulatorFrame;
import static support.GuiDriver.start;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import edu.uci.ics.jung.visualization.VisualizationViewer;
import frame.networks.NetworksPanel;
import frame.networks.tables.NetworksTableTabbedPane;
import frame.networks.viewers.viewer.NetworkPopupGraphMousePlugin;
import model.components.links.link.Link;
import model.components.nodes.node.Node;

public class SimulatorFrameTest {

    private SimulatorFrame frame;

    @Before
    public void showFrame() throws Exception {
        frame = showSimulatorFrame();
    }

    @After
    public void close() throws Exception {
        closeWindows();
    }

    /** The networks shown in a tabbed pane of graphs, one per tab. */
    @SuppressWarnings("unchecked")
    public static List<Node> tabNodes(JTabbedPane tabbedPane, int tab) {
        // Each tab holds a panel whose first child is cast to a viewer of nodes and links; a tab
        // built any other way fails with a ClassCastException.
        JPanel viewerPanel = (JPanel) tabbedPane.getComponentAt(tab);
        VisualizationViewer<Node, Link> viewer = (VisualizationViewer<Node, Link>) viewerPanel.getComponent(0);
        // The vertices are copied into a new list so that callers can index them; their order is
        // whatever order the graph's collection yields.
        return new ArrayList<Node>(viewer.getGraphLayout().getGraph().getVertices());
    }

    @Test
    public void startShowsTheDefaultNetworksInTablesAndGraphTabs() throws Exception {
        NetworksPanel panel = frame.getNetworksPanel();
        onEdt(() -> {
            // The default 5 SDN and 10 virtual networks each get one table row and one graph tab,
            // so the model, table and tab counts must agree.
            assertEquals(5, frame.getSimulator().getSdnNetworks().size());
            assertEquals(10, frame.getSimulator().getVirtualNetworks().size());
            assertEquals(5, panel.getNetworksTablesTabbedPane().getSdnNetworksTable().getRowCount());
            assertEquals(10, panel.getNetworksTablesTabbedPane().getVirtualNetworksTable().getRowCount());
            assertEquals(5, panel.getSdnNetworksViewersTabbedPane().getTabCount());
            assertEquals(10, panel.getVirtualNetworksVisualizationViewersTabbedPane().getTabCount());
            // Tabs follow the networks' order, so tab 2 carries the title SdnNetwork2.
            assertEquals("SdnNetwork2", panel.getSdnNetworksViewersTabbedPane().getTitleAt(2));
            assertEquals(4, frame.getOptions().getMenuCount());
            return null;
        });
    }

    @Test
    public void aboutOpensItsDialog() throws Exception {
        // About is the Simulator menu's first item; the click is passed to start, and dialog then
        // looks the window up by its title.
        start(() -> frame.getOptions().getSimulatorMenu().getItem(0).doClick());
        JDialog about = dialog("MOPRA");
        run(about::dispose);
    }

    @Test
    public void exitEndsTheProgram() throws Exception {
        // Launches ExitMain with the same Java executable and class path as the test run, and
        // inheritIO gives it the test's standard streams.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), ExitMain.class.getName()).inheritIO().start();
        // waitFor returns false if the process is still alive after 60 seconds, which is well
        // beyond ExitMain's own 2 and 30 second waits.
        assertTrue("Exit did not end the program", process.waitFor(60, TimeUnit.SECONDS));
        // Exit code 0 tells the Exit item's own ending apart from ExitMain's fallback code 3.
        assertEquals(0, process.exitValue());
    }

    /** Starts the program and chooses Simulator > Exit. */
    public static class ExitMain {
        public static void main(String[] args) throws Exception {
            program.SimulatorMain.main(args);
            // Gives the program two seconds to show its window before the window is looked up.
            Thread.sleep(2000);
            // Takes the first frame the JVM knows as the simulator window; in this fresh process
            // the program's frame is expected to be the only one.
            SimulatorFrame simulatorFrame = (SimulatorFrame) java.awt.Frame.getFrames()[0];
            // Exit is the Simulator menu's second item; invokeAndWait blocks until the click has
            // been handled on the event thread.
            javax.swing.SwingUtilities.invokeAndWait(() -> simulatorFrame.getOptions().getSimulatorMenu().getItem(1).doClick());
            // If the click did not end the JVM, it is ended here after 30 seconds with code 3, so
            // the test sees a nonzero exit value instead of hanging.
            Thread.sleep(30000);
            System.exit(3);
        }
    }

    @Test
    public void aRowClickSelectsItsGraphTabAndTheTableTabsSwapTheGraphPanes() throws Exception {
        NetworksPanel panel = frame.getNetworksPanel();
        NetworksTableTabbedPane tables = panel.getNetworksTablesTabbedPane();
        run(() -> {
            // The click point (1, 1) lies in row 0, yet the expected tab is row 3's, so the
            // handler must follow the selected row and not the point clicked.
            tables.getSdnNetworksTable().setRowSelectionInterval(3, 3);
            tables.getSdnNetworksTable().mouseClicked(new MouseEvent(tables.getSdnNetworksTable(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            assertEquals("SdnNetwork3", panel.getSdnNetworksViewersTabbedPane().getTitleAt(panel.getSdnNetworksViewersTabbedPane().getSelectedIndex()));

            // Switching the tables pane to its second tab and passing it a click must put the
            // virtual networks' graph tabs on the right of the split pane.
            tables.setSelectedIndex(1);
            tables.mouseClicked(new MouseEvent(tables, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            assertSame(panel.getVirtualNetworksVisualizationViewersTabbedPane(), panel.getSplitPane().getRightComponent());
            tables.getVirtualNetworksTable().setRowSelectionInterval(7, 7);
            tables.getVirtualNetworksTable().mouseClicked(new MouseEvent(tables.getVirtualNetworksTable(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            JTabbedPane virtualTabs = panel.getVirtualNetworksVisualizationViewersTabbedPane();
            // The first column of row 7 must equal the title of the graph tab that the click
            // selects.
            assertEquals(tables.getVirtualNetworksTable().getValueAt(7, 0), virtualTabs.getTitleAt(virtualTabs.getSelectedIndex()));

            // Switching back to the first table tab must restore the SDN graph tabs on the right.
            tables.setSelectedIndex(0);
            tables.mouseClicked(new MouseEvent(tables, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            assertSame(panel.getSdnNetworksViewersTabbedPane(), panel.getSplitPane().getRightComponent());
        });
    }

    /** Highlights a node through the graph popup, as choosing its popup item does. */
    public static void highlight(SimulatorFrame frame, Node node) {
        // Builds a popup plugin for the frame, gives it the node and runs its action with a null
        // event, without opening any popup menu.
        NetworkPopupGraphMousePlugin popup = new NetworkPopupGraphMousePlugin(frame);
        popup.setNode(node);
        popup.actionPerformed(null);
    }

    @Test
    public void aHighlightClearsWhenAnotherIsMade() throws Exception {
        run(() -> {
            // The two nodes come from different panes, the first SDN tab and the second virtual
            // tab, so the test checks that highlighting clears across panes.
            Node first = tabNodes(frame.getNetworksPanel().getSdnNetworksViewersTabbedPane(), 0).get(0);
            Node second = tabNodes(frame.getNetworksPanel().getVirtualNetworksVisualizationViewersTabbedPane(), 1).get(0);
            highlight(frame, first);
            assertTrue(first.isSelected());
            highlight(frame, second);
            assertFalse(first.isSelected());
            assertTrue(second.isSelected());
        });
    }
}
