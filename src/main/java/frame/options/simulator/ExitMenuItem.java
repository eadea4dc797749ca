/*
 * Menu entry that ends the whole application when clicked, wired to itself as its own action
 * listener.
 */
package frame.options.simulator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class ExitMenuItem extends JMenuItem implements ActionListener {

    public ExitMenuItem() {
        setText("Exit");
        setIcon(new ImageIcon(this.getClass().getResource("/icons/exit.png")));
        setMnemonic(KeyEvent.VK_E);
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Terminates the JVM immediately with status 0, with no confirmation.
        System.exit(0);
    }

}
