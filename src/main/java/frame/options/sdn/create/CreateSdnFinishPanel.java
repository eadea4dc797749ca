/*
 * Lays out the final wizard step. A bold title strip on a gray background sits at the top with a
 * separator under it, and a padded message in the center tells the user to press Finish.
 */
package frame.options.sdn.create;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class CreateSdnFinishPanel extends JPanel{
    private JLabel informationLabel;

    public JLabel getInformationLabel() {
        return informationLabel;
    }

    public void setInformationLabel(JLabel informationLabel) {
        this.informationLabel = informationLabel;
    }
    
    public CreateSdnFinishPanel(){
        
        this.setLayout(new BorderLayout());
        
        this.add(this.titlePanel(), BorderLayout.NORTH);
        this.add(this.contentPanel(), BorderLayout.CENTER);
    }
    
    private JPanel titlePanel(){
        
        JLabel titleLabel = new JLabel("Random SDN networks");
        // If this font is not installed, Java falls back to a default font, so the title still
        // shows in bold at 14 points.
        titleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 14));
        // The 10-pixel empty border pads the text on all four sides, making the strip the text
        // height plus 20 pixels tall.
        titleLabel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
        titleLabel.setOpaque(true);
        
        JSeparator separator = new JSeparator();
        
        JPanel titlePanel= new JPanel();
        
        titlePanel.setLayout(new BorderLayout());
        titlePanel.setBackground(Color.gray);
        
        titlePanel.add(titleLabel, BorderLayout.CENTER);
        titlePanel.add(separator, BorderLayout.SOUTH);
        
        return titlePanel;
    }
    
    private JPanel contentPanel(){
        
        JPanel contentPanel = new JPanel();
        // The panel keeps JPanel's default FlowLayout, so the message is centered horizontally at
        // its preferred width, 50 pixels in from each edge plus FlowLayout's own gap.
        contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
        
        contentPanel.add(new JLabel("Press \"Finish\" to incorporate created random SDN networks"));
        
        return contentPanel;
    }
}
