/*
 * Wizard page descriptor for choosing coordinated (Yes) or separate (No) node and link mapping. It
 * listens to its own panel's radio buttons, so every change re-runs setNextFinishButton, which
 * blocks Next with a red message when Yes is chosen while the Cplex solver cannot be started.
 * Going forward leads to the embedding page or the node mapping page; Back leads to the splitting
 * page.
 */
package frame.options.simulation.create.coordinated;

import com.nexes.wizard.WizardPanelDescriptor;

import frame.options.simulation.create.CreateSimulationWizard;
import frame.options.simulation.create.embedding.EmbeddingDescriptor;
import frame.options.simulation.create.nodes.NodesDescriptor;
import frame.options.simulation.create.splitting.SplittingDescriptor;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CoordinatedDescriptor extends WizardPanelDescriptor implements ActionListener {

    public static final String IDENTIFIER = CoordinatedDescriptor.class.getSimpleName();
    
    private CoordinatedPanel coordinatedPanel;

    public CoordinatedPanel getCoordinatedPanel() {
        return coordinatedPanel;
    }

    public void setCoordinatedPanel(CoordinatedPanel coordinatedPanel) {
        this.coordinatedPanel = coordinatedPanel;
    }
    
    public CoordinatedDescriptor() {
        
        setCoordinatedPanel(new CoordinatedPanel());
        // Registering this descriptor as listener makes each button click refresh the Next button
        // state, not only the display of the page.
        getCoordinatedPanel().addListeners(this);
        
        setPanelDescriptorIdentifier(IDENTIFIER);
        
        setPanelComponent(getCoordinatedPanel());
    }

    @Override
    public Object getBackPanelDescriptor() {
        return SplittingDescriptor.IDENTIFIER;
    }
    
    @Override
    public Object getNextPanelDescriptor() {
        
        // Yes goes to the embedding page, No to the node mapping page; null if neither button is
        // selected. The algorithms of the other branch, chosen on an earlier pass, are dropped, so
        // the simulation follows this choice.
        if (getCoordinatedPanel().getYesRadioButton().isSelected()) {
            ((CreateSimulationWizard) getWizard()).setNodesMappingAlgorithm(null);
            return EmbeddingDescriptor.IDENTIFIER;
        } else if (getCoordinatedPanel().getNoRadioButton().isSelected()) {
            ((CreateSimulationWizard) getWizard()).setEmbeddingAlgorithm(null);
            ((CreateSimulationWizard) getWizard()).setRoundingAlgorithm(null);
            return NodesDescriptor.IDENTIFIER;
        }
        else
            return null;
    }
    
    @Override
    public void aboutToDisplayPanel() {
        // Rechecked on every display because a revisited page keeps the selection from the earlier
        // visit.
        setNextFinishButton();
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        setNextFinishButton();
    }
    
    private void setNextFinishButton() {

        // Resetting the message and disabling Next first keeps a stale message or a stale button
        // state from an earlier check from lingering.
        getCoordinatedPanel().getErrorLabel().setText("");
        getWizard().setNextFinishButtonEnabled(false);
        
        // isCplexInstalled is evaluated first in this condition, so the solver is probed on every
        // call even when No is selected; with No, Next is enabled whatever the probe returns.
        if (!isCplexInstalled() && getCoordinatedPanel().getYesRadioButton().isSelected())
            getCoordinatedPanel().getErrorLabel().setText("\"Yes\" is not selectable because Cplex is not installed");
        else
            getWizard().setNextFinishButtonEnabled(true);
    }
    
    // Cplex counts as installed when its native library can be loaded and a solver instance created
    private boolean isCplexInstalled() {
        
        try {
            // end() releases the instance at once, because only the ability to construct one
            // matters; UnsatisfiedLinkError is an Error rather than an Exception, so it needs its
            // own catch.
            new IloCplex().end();
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        } catch (IloException e) {
            return false;
        }
    } 
}
