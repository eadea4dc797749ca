/*
 * Helpers that let a test drive Swing windows from its own thread. onEdt and run execute code on
 * the event dispatch thread and rethrow its failures on the caller's thread. waitUntil re-checks a
 * condition there every 50 ms, and the dialog and frame lookups use it to wait for a showing
 * window with a given title. find, button, click and type walk that window's component tree to act
 * on exactly one showing component. start queues an action without waiting, so a modal window it
 * opens can then be looked up while the test thread keeps polling.
 */
package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import frame.SimulatorFrame;

/**
 * Drives the program's windows as a user would: finds the components of a showing window, clicks
 * buttons and types into fields on the event thread, and waits for windows and states.
 */
public final class GuiDriver {

    /**
     * Limit for window lookups, 60 seconds; waitUntil callers pass their own.
     */
    private static final long TIMEOUT_MILLIS = 60_000;

    private GuiDriver() {
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        // Called directly on the event thread, because SwingUtilities.invokeAndWait throws an
        // Error when called from that thread.
        if (SwingUtilities.isEventDispatchThread())
            return callable.call();
        AtomicReference<T> result = new AtomicReference<T>();
        // A checked exception cannot leave the Runnable, so it is kept here and rethrown on the
        // calling thread; an Error such as AssertionError is not caught and reaches the caller
        // wrapped in the InvocationTargetException that invokeAndWait throws.
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null)
            throw failure.get();
        return result.get();
    }

    /**
     * Blocks until the runnable returns, so an action that opens a modal dialog would hang here
     * until that dialog closes; start is for those.
     */
    public static void run(Runnable runnable) throws Exception {
        onEdt(() -> {
            runnable.run();
            return null;
        });
    }

    /** Starts an action that opens a modal window, without waiting for it. */
    public static void start(Runnable runnable) {
        // Returns at once, so the test thread can go on to look the modal window up with dialog or
        // frame.
        SwingUtilities.invokeLater(runnable);
    }

    public static void waitUntil(String what, Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition runs on the event thread and the sleep runs on the calling thread, so the
        // UI keeps updating between checks; with the 60000 ms limit that is about 1200 checks
        // before the AssertionError.
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    public static JDialog dialog(String title) throws Exception {
        return (JDialog) window(title, JDialog.class);
    }

    public static JFrame frame(String title) throws Exception {
        return (JFrame) window(title, JFrame.class);
    }

    private static Window window(String title, Class<? extends Window> type) throws Exception {
        AtomicReference<Window> found = new AtomicReference<Window>();
        waitUntil("window " + title, () -> {
            for (Window window : Window.getWindows()) {
                // Only JDialog and JFrame titles are read; any other window gets null, which never
                // equals the title.
                String windowTitle = window instanceof JDialog ? ((JDialog) window).getTitle()
                        : window instanceof JFrame ? ((JFrame) window).getTitle() : null;
                // If several windows match, the last one listed by getWindows is kept; once set,
                // found stays set on later polls.
                if (type.isInstance(window) && window.isShowing() && title.equals(windowTitle))
                    found.set(window);
            }
            return found.get() != null;
        }, TIMEOUT_MILLIS);
        return found.get();
    }

    /**
     * Depth-first search of root's descendants, root itself excluded; it applies no visibility
     * filter of its own.
     */
    public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> predicate) {
        List<T> found = new ArrayList<T>();
        for (Component component : root.getComponents()) {
            if (type.isInstance(component) && predicate.test(type.cast(component)))
                found.add(type.cast(component));
            if (component instanceof Container)
                found.addAll(findAll((Container) component, type, predicate));
        }
        return found;
    }

    /** The only showing component of the type that passes the predicate. */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> predicate) throws Exception {
        return onEdt(() -> {
            // Only showing components count, so components on hidden pages of a CardLayout or in
            // hidden windows are skipped.
            List<T> found = findAll(root, type, component -> component.isShowing() && predicate.test(component));
            // Both none and several matches fail, e.g. two showing buttons labelled OK give "2
            // showing AbstractButton found".
            if (found.size() != 1)
                throw new AssertionError(found.size() + " showing " + type.getSimpleName() + " found");
            return found.get(0);
        });
    }

    public static <T extends Component> T find(Container root, Class<T> type) throws Exception {
        return find(root, type, component -> true);
    }

    public static AbstractButton button(Container root, String text) throws Exception {
        // The text must match exactly, so a label such as "Next >" must be passed with its arrow.
        return find(root, AbstractButton.class, button -> text.equals(button.getText()));
    }

    public static void click(Container root, String text) throws Exception {
        AbstractButton button = button(root, text);
        run(() -> {
            // A disabled button fails the test with its text, so a step the UI does not allow is
            // reported instead of being clicked.
            if (!button.isEnabled())
                throw new AssertionError(text + " is disabled");
            // doClick runs the button's listeners right here on the event thread, inside run's
            // invokeAndWait.
            button.doClick();
        });
    }

    public static void type(JTextComponent field, Object text) throws Exception {
        // String.valueOf lets numbers be typed as they are, e.g. 5 becomes "5"; a null text
        // becomes the string "null".
        run(() -> field.setText(String.valueOf(text)));
    }

    /** Starts the program's main window, as SimulatorMain does. */
    public static SimulatorFrame showSimulatorFrame() throws Exception {
        return onEdt(() -> {
            SimulatorFrame simulatorFrame = new SimulatorFrame();
            // Closing the frame then only disposes it, leaving the JVM running the tests alive.
            simulatorFrame.setDefaultCloseOperation(SimulatorFrame.DISPOSE_ON_CLOSE);
            simulatorFrame.setVisible(true);
            return simulatorFrame;
        });
    }

    public static void closeWindows() throws Exception {
        run(() -> {
            // getWindows also lists hidden windows, so every one is disposed, not only those
            // showing.
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    /** A file chooser that answers Open or Save with the given file, as a user picking it would. */
    public static JFileChooser choosing(File file) {
        return new JFileChooser() {
            private static final long serialVersionUID = 1L;

            @Override
            public int showOpenDialog(Component parent) {
                // No dialog is shown and parent is ignored; every call approves, so the caller
                // always goes on to read getSelectedFile and gets this file.
                setSelectedFile(file);
                return APPROVE_OPTION;
            }

            @Override
            public int showSaveDialog(Component parent) {
                setSelectedFile(file);
                return APPROVE_OPTION;
            }
        };
    }
}
