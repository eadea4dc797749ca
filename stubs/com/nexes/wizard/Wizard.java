/*
 * Stand-in for the outside wizard library, which no package registry serves: a small modal Swing
 * dialog with Back, Next (Finish on the last page) and Cancel, moving between registered pages.
 */
package com.nexes.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class Wizard {

    public static final int FINISH_RETURN_CODE = 0;
    public static final int CANCEL_RETURN_CODE = 1;

    private final JDialog dialog = new JDialog();
    private final CardLayout cardLayout = new CardLayout();
    private final JPanel cardPanel = new JPanel(cardLayout);
    private final JButton backButton = new JButton("< Back");
    private final JButton nextButton = new JButton("Next >");
    private final JButton cancelButton = new JButton("Cancel");
    private final Map<Object, WizardPanelDescriptor> panels = new HashMap<Object, WizardPanelDescriptor>();
    private WizardPanelDescriptor currentPanel;
    private int returnCode = CANCEL_RETURN_CODE;

    public Wizard() {
        backButton.addActionListener(e -> setCurrentPanel(currentPanel.getBackPanelDescriptor()));
        nextButton.addActionListener(e -> next());
        cancelButton.addActionListener(e -> close(CANCEL_RETURN_CODE));

        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.add(backButton);
        buttonsPanel.add(nextButton);
        buttonsPanel.add(cancelButton);
        JPanel southPanel = new JPanel(new BorderLayout());
        southPanel.add(new JSeparator(), BorderLayout.NORTH);
        southPanel.add(buttonsPanel, BorderLayout.CENTER);

        dialog.setModal(true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(cardPanel, BorderLayout.CENTER);
        dialog.getContentPane().add(southPanel, BorderLayout.SOUTH);
    }

    public JDialog getDialog() {
        return dialog;
    }

    public void registerWizardPanel(Object id, WizardPanelDescriptor panel) {
        panel.setWizard(this);
        cardPanel.add(panel.getPanelComponent(), id.toString());
        panels.put(id, panel);
        dialog.pack();
    }

    /** Leaves the current page (aboutToHidePanel) and shows the page registered under id. */
    public void setCurrentPanel(Object id) {
        if (currentPanel != null)
            currentPanel.aboutToHidePanel();
        currentPanel = panels.get(id);
        backButton.setEnabled(currentPanel.getBackPanelDescriptor() != null);
        nextButton.setText(WizardPanelDescriptor.FINISH.equals(currentPanel.getNextPanelDescriptor()) ? "Finish" : "Next >");
        currentPanel.aboutToDisplayPanel();
        cardLayout.show(cardPanel, id.toString());
    }

    public void setNextFinishButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /** Shows the dialog until Finish (returns 0), Cancel or the window is closed (returns 1). */
    public int showModalDialog() {
        returnCode = CANCEL_RETURN_CODE;
        dialog.pack();
        dialog.setVisible(true);
        return returnCode;
    }

    private void next() {
        Object nextId = currentPanel.getNextPanelDescriptor();
        if (WizardPanelDescriptor.FINISH.equals(nextId)) {
            currentPanel.aboutToHidePanel();
            close(FINISH_RETURN_CODE);
        } else if (nextId != null) {
            setCurrentPanel(nextId);
        }
    }

    private void close(int code) {
        returnCode = code;
        dialog.dispose();
    }
}
