/*
 * Builds the fixed content of the finish step: a bold title strip across the top and a centred
 * message telling the user that Finish adds the generated networks. The panel has no input fields,
 * so it needs no listeners.
 */
package frame.options.virtual.create;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class CreateVirtualFinishPanel extends JPanel
{
    private JLabel informationLabel;

    public JLabel getInformationLabel()
    {
        return informationLabel;
    }

    public void setInformationLabel(JLabel informationLabel)
    {
        this.informationLabel = informationLabel;
    }

    public CreateVirtualFinishPanel()
    {
        setLayout(new BorderLayout());

        add(titlePanel(), BorderLayout.NORTH);
        add(contentPanel(), BorderLayout.CENTER);
    }

    private JPanel titlePanel()
    {
        JLabel titleLabel = new JLabel("Random virtual networks");
        // Opaque, so the label paints its own background over the gray title panel; the 10-pixel
        // empty border gives the strip its height.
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

    private JPanel contentPanel()
    {
        JPanel contentPanel = new JPanel();
        // JPanel's default FlowLayout centres the single message label, and the 50-pixel empty
        // border keeps it away from the panel edges.
        contentPanel.setBorder(new EmptyBorder(new Insets(50, 50, 50, 50)));
        contentPanel.add(new JLabel("Press \"Finish\" to incorporate created random virtual networks"));

        return contentPanel;
    }
}
