/*
 * Swing panel showing the backup yes/no question: a gray title bar on top and, below it in the
 * centre, the No and Yes radio buttons in one column. The buttons share a ButtonGroup, so
 * selecting one deselects the other. No starts selected, which matches the wizard's default false
 * backup flag. BackupDescriptor reads the buttons through the getters when the user presses Next;
 * the panel holds no other state.
 */
package frame.options.simulation.create.backup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class BackupPanel extends JPanel {
    
    private JRadioButton noRadioButton;
    private JRadioButton yesRadioButton;
    
    public JRadioButton getNoRadioButton() {
        return noRadioButton;
    }

    public void setNoRadioButton(JRadioButton noRadioButton) {
        this.noRadioButton = noRadioButton;
    }
    
    public JRadioButton getYesRadioButton() {
        return yesRadioButton;
    }

    public void setYesRadioButton(JRadioButton yesRadioButton) {
        this.yesRadioButton = yesRadioButton;
    }
    
    /**
     * The buttons must exist before the layout helpers run, since selectPanel adds them through
     * the getters; building the layout first would hand null to add.
     */
    public BackupPanel() {

        setNoRadioButton(new JRadioButton("No"));
        
        getNoRadioButton().setSelected(true);
        
        setYesRadioButton(new JRadioButton("Yes"));
        
        getYesRadioButton().setSelected(false);
        
        // A local group is enough, because ButtonGroup.add stores the group in each button's
        // model, so exclusivity lasts after the constructor returns.
        ButtonGroup buttonGroup = new ButtonGroup();
        
        buttonGroup.add(getNoRadioButton());
        buttonGroup.add(getYesRadioButton());
        
        setLayout(new BorderLayout());

        add(titlePanel(), BorderLayout.NORTH);
        add(contentPanel(), BorderLayout.CENTER);
    }
    
    private JPanel titlePanel() {

        JLabel titleLabel = new JLabel("Virtual networks with backup");
        titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
        titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
        // An opaque label paints its own background, which covers the gray of the title panel
        // wherever the label lies.
        titleLabel.setOpaque(true);
        
        JSeparator separator = new JSeparator();

        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new BorderLayout());
        titlePanel.setBackground(Color.gray);
        titlePanel.add(titleLabel, BorderLayout.CENTER);
        titlePanel.add(separator, BorderLayout.SOUTH);

        return titlePanel;
    }

    private JPanel contentPanel() {
        
        JPanel contentPanel = new JPanel();
        // The 50-pixel empty border on every side keeps the buttons away from the edges, and the
        // panel's default FlowLayout centres selectPanel at its preferred size.
        contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
        contentPanel.add(selectPanel());
        
        return contentPanel;
    }
    
    private JPanel selectPanel() {
        
        JPanel selectPanel = new JPanel();
        // Zero rows and one column lets GridLayout stack any number of children in equal-height
        // cells; the empty labels add a blank row after each button, giving four rows.
        selectPanel.setLayout(new GridLayout(0,1));
        selectPanel.add(getNoRadioButton());
        selectPanel.add(new JLabel());
        selectPanel.add(getYesRadioButton());
        selectPanel.add(new JLabel());
        
        return selectPanel;
    }
}
