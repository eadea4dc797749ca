/*
 * Swing panel for the coordinated mapping question: a gray title bar at the top, No and Yes radio
 * buttons centred in one column, and a red message label at the bottom. The buttons share a
 * ButtonGroup, and No starts selected. CoordinatedDescriptor attaches itself through addListeners,
 * then reads the buttons and writes the error label through the getters. The panel holds no logic
 * of its own.
 */
package frame.options.simulation.create.coordinated;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class CoordinatedPanel extends JPanel {
    
    private JRadioButton yesRadioButton;
    private JRadioButton noRadioButton;
    private JLabel errorLabel;
    
    public JRadioButton getYesRadioButton() {
        return yesRadioButton;
    }

    public void setYesRadioButton(JRadioButton yesRadioButton) {
        this.yesRadioButton = yesRadioButton;
    }
    
    public JRadioButton getNoRadioButton() {
        return noRadioButton;
    }

    public void setNoRadioButton(JRadioButton noRadioButton) {
        this.noRadioButton = noRadioButton;
    }
    
    public JLabel getErrorLabel() {
        return errorLabel;
    }

    public void setErrorLabel(JLabel errorLabel) {
        this.errorLabel = errorLabel;
    }
    
    /**
     * Order matters here: the buttons are created before contentPanel uses them, and the error
     * label is created only inside errorPanel, so getErrorLabel returns null until the constructor
     * reaches that step.
     */
    public CoordinatedPanel() {

        setNoRadioButton(new JRadioButton("No"));
        
        getNoRadioButton().setSelected(true);
        
        setYesRadioButton(new JRadioButton("Yes"));
        
        getYesRadioButton().setSelected(false);
        
        ButtonGroup buttonGroup = new ButtonGroup();
        
        buttonGroup.add(getNoRadioButton());
        buttonGroup.add(getYesRadioButton());
        
        setLayout(new BorderLayout());

        add(titlePanel(), BorderLayout.NORTH);
        add(contentPanel(), BorderLayout.CENTER);
        // The error panel is added even while its label is empty, so showing a message later needs
        // only setText on the label.
        add(errorPanel(), BorderLayout.SOUTH);
    }
    
    private JPanel titlePanel() {

        JLabel titleLabel = new JLabel("With coordinated virtual node and link mapping");
        titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
        titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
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
        contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
        contentPanel.add(selectPanel());
        
        return contentPanel;
    }
    
    private JPanel selectPanel() {
        
        JPanel selectPanel = new JPanel();
        // Same single-column layout as the backup page: the blank labels interleave with the
        // buttons to make four rows.
        selectPanel.setLayout(new GridLayout(0,1));
        selectPanel.add(getNoRadioButton());
        selectPanel.add(new JLabel());
        selectPanel.add(getYesRadioButton());
        selectPanel.add(new JLabel());
        
        return selectPanel;
    }
    
    private JPanel errorPanel() {

        // The label starts with empty text; CoordinatedDescriptor clears it and, when needed,
        // fills it on each check.
        setErrorLabel(new JLabel(""));
        getErrorLabel().setForeground(Color.RED);

        JPanel errorPanel = new JPanel();
        errorPanel.add(getErrorLabel());

        return errorPanel;
    }

    /**
     * Both buttons get the same listener so a switch in either direction triggers it; ActionEvent
     * fires on user clicks, not on setSelected, so the initial No selection sends no event.
     */
    public void addListeners(ActionListener actionListener) {
        
        getYesRadioButton().addActionListener(actionListener);
        getNoRadioButton().addActionListener(actionListener);
    }
}
