/*
 * Adds a Simulator-menu entry that, on each click, builds a fresh modal dialog with a logo and a
 * fixed block of text, centres it over the frame's networks panel and blocks until it is closed.
 * The frame is held only so the click handler can reach that panel for positioning.
 */
package frame.options.simulator;

import frame.SimulatorFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class AboutMenuItem extends JMenuItem implements ActionListener {

    /**
     * Read only by actionPerformed, which takes the networks panel from it; a null frame there
     * throws a NullPointerException on click.
     */
    private SimulatorFrame simulatorFrame;

    public SimulatorFrame getFrame() {
        return simulatorFrame;
    }

    public void setFrame(SimulatorFrame simulatorFrame) {
        this.simulatorFrame = simulatorFrame;
    }

    public AboutMenuItem(SimulatorFrame simulatorFrame) {
        setFrame(simulatorFrame);
        setText("About");
        // getResource returns null if the image is missing from the classpath, and the ImageIcon
        // constructor then fails with an exception while the item is built.
        setIcon(new ImageIcon(this.getClass().getResource("/icons/upcSmall.png")));
        setMnemonic(KeyEvent.VK_A);
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        JDialog aboutDialog = aboutDialog();
        // Centres the dialog on the networks panel: x = left + panelWidth/2 - dialogWidth/2, and
        // likewise for y. With the panel at (100, 50) sized 800x600 and the 400x245 preferred
        // size, the dialog lands at (300, 228), integer division dropping the half pixel.
        // getLocationOnScreen needs the panel to be showing on screen.
        Point topLeft = getFrame().getNetworksPanel().getLocationOnScreen();
        Dimension parentSize = getFrame().getNetworksPanel().getSize();
        Dimension mySize = aboutDialog.getPreferredSize();
        aboutDialog.setLocation(topLeft.x + parentSize.width/2 - mySize.width/2,topLeft.y + parentSize.height/2 - mySize.height/2);
        // pack sizes the dialog after it was placed; since the preferred size is fixed at 400x245,
        // the centring figures still hold. As the dialog is modal, setVisible blocks here until it
        // is closed.
        aboutDialog.pack();
        aboutDialog.setVisible(true);

    }

    private JDialog aboutDialog() {

        JDialog dialog = new JDialog();
        dialog.setTitle("MOPRA");
        dialog.setModal(true);
        // Closing releases the dialog, as a new one is built on every click.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setPreferredSize(new Dimension(400, 245));
        dialog.setResizable(false);

        JLabel label = new JLabel(new ImageIcon(this.getClass().getResource("/icons/upc.png")));

        JTextPane textPane = new JTextPane();
        textPane.setOpaque(false);
        textPane.setFont(new Font("Calibri",Font.BOLD,12));
        // Each replaceSelection inserts at the caret, which then moves past the new text, so
        // successive calls append the lines in order.
        textPane.replaceSelection("\n");
        textPane.replaceSelection("A Modular Simulation Tool for Optimizing Resource Allocation\n");
        textPane.replaceSelection("Version: 1.0\n");
        textPane.replaceSelection("\n");
        textPane.replaceSelection("Example Networks Group\n");
        textPane.replaceSelection("Example Institute of Technology\n");
        textPane.replaceSelection("1 Sample Street, 00000, Sampletown, Exampleland");
        textPane.setEditable(false);

        JPanel northPanel = new JPanel();

        GroupLayout groupLayout = new GroupLayout(northPanel);
        dialog.getContentPane().setLayout(groupLayout);
        groupLayout.setAutoCreateGaps(true);
        groupLayout.setAutoCreateContainerGaps(true);
        groupLayout.setHorizontalGroup(
                groupLayout.createSequentialGroup()
                        .addComponent(textPane)
        );
        groupLayout.setVerticalGroup(
                groupLayout.createSequentialGroup()
                        .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(textPane))
        );

        JPanel southPanel = new JPanel();
        southPanel.setBackground(Color.white);

        groupLayout = new GroupLayout(southPanel);
        dialog.getContentPane().setLayout(groupLayout);
        groupLayout.setAutoCreateGaps(true);
        groupLayout.setAutoCreateContainerGaps(true);
        groupLayout.setHorizontalGroup(
                groupLayout.createSequentialGroup()
                        .addComponent(label)
        );
        groupLayout.setVerticalGroup(
                groupLayout.createSequentialGroup()
                        .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(label))
        );

        // The content pane stacks the text panel above the white logo panel, top to bottom.
        dialog.setLayout(new BoxLayout(dialog.getContentPane(),BoxLayout.PAGE_AXIS));
        dialog.add(northPanel);
        dialog.add(southPanel);

        return dialog;
    }

}
