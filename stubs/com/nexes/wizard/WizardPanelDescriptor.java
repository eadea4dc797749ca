/*
 * Stand-in for the outside wizard library, which no package registry serves: one page of a Wizard,
 * written from the calls this project makes.
 */
package com.nexes.wizard;

import java.awt.Component;

public class WizardPanelDescriptor {

    /** Returned by getNextPanelDescriptor on the last page: Next reads Finish and closes the wizard. */
    public static final String FINISH = "FINISH";

    private Wizard wizard;
    private Object panelDescriptorIdentifier;
    private Component panelComponent;

    public Wizard getWizard() {
        return wizard;
    }

    void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    public Object getPanelDescriptorIdentifier() {
        return panelDescriptorIdentifier;
    }

    public void setPanelDescriptorIdentifier(Object panelDescriptorIdentifier) {
        this.panelDescriptorIdentifier = panelDescriptorIdentifier;
    }

    public Component getPanelComponent() {
        return panelComponent;
    }

    public void setPanelComponent(Component panelComponent) {
        this.panelComponent = panelComponent;
    }

    /** Identifier of the page Next leads to, FINISH on the last page; asked when Next is clicked. */
    public Object getNextPanelDescriptor() {
        return null;
    }

    /** Identifier of the page Back leads to; null disables Back. */
    public Object getBackPanelDescriptor() {
        return null;
    }

    public void aboutToDisplayPanel() {
    }

    public void aboutToHidePanel() {
    }
}
