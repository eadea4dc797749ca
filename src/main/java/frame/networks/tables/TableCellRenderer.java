/*
 * Colors each table row by its network state, which it reads as text from the model's last column,
 * so every table that uses this renderer must put the state there.
 */
package frame.networks.tables;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public class TableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String networkStateName = table.getModel().getValueAt(row, table.getModel().getColumnCount() - 1).toString();
        // Selected cells keep the selection colors set by the superclass. For other cells, a state
        // such as "ready" matches "Ready" because the comparison ignores case, and any
        // unrecognized state falls back to white.
        if (!isSelected) {
            if (networkStateName.equalsIgnoreCase("Available")) {
                component.setBackground(Color.WHITE);
            } else if (networkStateName.equalsIgnoreCase("Ready")) {
                component.setBackground(Color.CYAN);
            } else if (networkStateName.equalsIgnoreCase("Accepted")) {
                component.setBackground(Color.GREEN);
            } else if (networkStateName.equalsIgnoreCase("Rejected")) {
                component.setBackground(Color.RED);
            } else {
                component.setBackground(Color.WHITE);
            }
        }
        return component;
    }

}
