/*
 * Shows a running simulation's progress in a window and lets the user stop it. The constructor
 * creates the RunningSwingWorker and hands it this frame, so the worker can feed the progress bar
 * and the log. It then stacks a log pane, a progress bar and a cancel button in one column.
 * addTextColor appends colored lines from any thread by moving onto the event thread. Both the
 * cancel button and closing the window cancel the worker, and what follows a cancel is left to the
 * worker's done().
 */
package frame.options.simulation.running;

import frame.SimulatorFrame;
import frame.options.simulation.Simulation;
import frame.options.simulation.results.ResultsFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class RunningFrame
		extends JFrame
		implements ActionListener, WindowListener {
	
	/**
	 * Created in the constructor; the worker calls back into this frame through getProgressBar,
	 * getTextPane, getCancelButton and setResultsFrame.
	 */
	private RunningSwingWorker runningSwingWorker;
	private JProgressBar progressBar;
	private JButton cancelButton;
	/**
	 * Set by the worker when a run finishes successfully, holding the window that shows its
	 * results.
	 */
	private ResultsFrame resultsFrame;
	private JTextPane textPane;
	
	public RunningSwingWorker getRunningSwingWorker() {
		return runningSwingWorker;
	}
	
	
	public void setRunningSwingWorker(RunningSwingWorker runningSwingWorker) {
		this.runningSwingWorker = runningSwingWorker;
	}
	
	
	public JProgressBar getProgressBar() {
		return progressBar;
	}
	
	
	public void setProgressBar(JProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	
	public JButton getCancelButton() {
		return cancelButton;
	}
	
	
	public void setCancelButton(JButton cancelButton) {
		this.cancelButton = cancelButton;
	}
	
	
	public ResultsFrame getResultsFrame() {
		return resultsFrame;
	}
	
	
	public void setResultsFrame(ResultsFrame resultsFrame) {
		this.resultsFrame = resultsFrame;
	}
	
	
	public JTextPane getTextPane() {
		return textPane;
	}
	
	
	public void setTextPane(JTextPane textPane) {
		this.textPane = textPane;
	}
	
	
	public RunningFrame(Simulation simulation, SimulatorFrame frame) {
		addWindowListener(this);
		
		// Running SwingWorker
		setRunningSwingWorker(new RunningSwingWorker(simulation, frame, this));
		
		// Frame properties
		setTitle("Running simulation...");
		
		// Frame location
		setLocationRelativeTo(frame.getNetworksPanel());
		
		// Frame icon
		setIconImage(new ImageIcon(getClass().getResource("/icons/upcSmall.png")).getImage());
		
		setAlwaysOnTop(false);
		
		// Progress bar
		setProgressBar(new JProgressBar());
		// The range and value are set by the worker at the start of a run and at each step.
		getProgressBar().setPreferredSize(new Dimension(350, 15));
		
		// Text pane
		setTextPane(new JTextPane());
		getTextPane().setFont(new Font("MS Sans Serif", Font.BOLD, 11));
		addTextColor("Simulation started...\n", Color.BLACK);
		
		// Scroll pane for text area
		JScrollPane scrollPane = new JScrollPane(getTextPane());
		scrollPane.setPreferredSize(new Dimension(350,100));
		scrollPane.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 2));
		
		// Cancel button
		setCancelButton(new JButton("Cancel simulation"));
		getCancelButton().setIcon(new ImageIcon(getClass().getResource("/icons/cancel.png")));
		getCancelButton().addActionListener(this);
		
		// Layout
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		groupLayout.setAutoCreateGaps(true);
		groupLayout.setAutoCreateContainerGaps(true);
		// One column holds the log, the progress bar and the centered cancel button, stacked from
		// top to bottom.
		groupLayout.setHorizontalGroup(
				groupLayout.createSequentialGroup()
					.addGroup(
							groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(scrollPane)
								.addComponent(getProgressBar())
								.addComponent(getCancelButton(), GroupLayout.Alignment.CENTER)
								.addGroup(groupLayout.createSequentialGroup())
					)
		);
		groupLayout.setVerticalGroup(
				groupLayout.createSequentialGroup()
					.addComponent(scrollPane)
					.addComponent(getProgressBar())
					.addComponent(getCancelButton())
					.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING))
		);
		getContentPane().setLayout(groupLayout);
	}
	
	
	/**
	 * Callable from any thread; a call made off the event thread reruns itself there later, so
	 * lines keep the order in which one thread posted them.
	 */
	public void addTextColor(String text, Color color) {
		// The worker logs from its own thread; the text pane is changed on the event thread alone.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> addTextColor(text, color));
			return;
		}
		// With replace false and nothing selected, setCharacterAttributes changes the pane's input
		// attributes. Moving the caret to the document end then makes replaceSelection append the
		// text, which takes those attributes. Once the pane is non-editable, JTextPane ignores
		// replaceSelection, so later calls add nothing.
		getTextPane().setCharacterAttributes(
				StyleContext.getDefaultStyleContext().addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground, color), false
		);
        getTextPane().setCaretPosition(getTextPane().getDocument().getLength());
        getTextPane().replaceSelection(text);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// cancel(true) also interrupts the worker thread and returns false if the worker has
		// already finished or been cancelled, so the button is disabled only when the cancel takes
		// effect.
		if (actionEvent.getSource().equals(getCancelButton())) {
			if (getRunningSwingWorker().cancel(true)) {
				getCancelButton().setEnabled(false);
			}
		}
	}


	@Override
	public void windowActivated(WindowEvent windowEvent) {}


	@Override
	public void windowClosed(WindowEvent windowEvent) {}


	@Override
	public void windowClosing(WindowEvent windowEvent) {
		// Closing during a run cancels it, warns and disposes the frame. If the worker has already
		// finished, cancel fails and no dialog appears, and the JFrame default close operation
		// just hides the window.
		if (getRunningSwingWorker().cancel(true)) {
			getCancelButton().setEnabled(false);
			JOptionPane.showMessageDialog(this,"Simulation has been interrupted","Simulation",JOptionPane.WARNING_MESSAGE);
			dispose();
		}
	}


	@Override
	public void windowDeactivated(WindowEvent windowEvent) {}


	@Override
	public void windowDeiconified(WindowEvent windowEvent) {}


	@Override
	public void windowIconified(WindowEvent windowEvent) {}


	@Override
	public void windowOpened(WindowEvent windowEvent) {}
	
}
