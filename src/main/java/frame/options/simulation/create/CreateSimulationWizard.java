/*
 * Extends the Wizard base class with a plain holder for the settings a simulation is created from:
 * the SDN and virtual network lists, a backup flag, an algorithm for each stage and a cost metric
 * string. Page descriptors reach it by casting getWizard() to this type and store their page's
 * result through the setters. For example, the backup page sets the flag, and the coordinated page
 * clears the algorithms of the branch not taken. Nothing here checks that the fields agree, so
 * readers must cope with values still null from pages that were never visited.
 */
package frame.options.simulation.create;

import com.nexes.wizard.Wizard;

import java.util.List;

import model.algorithms.embedding.EmbeddingAlgorithm;
import model.algorithms.linksMapping.LinksMappingAlgorithm;
import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.algorithms.rounding.RoundingAlgorithm;
import model.algorithms.splitting.SplittingAlgorithm;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

public class CreateSimulationWizard extends Wizard {
    
    /**
     * The setters store the caller's list references as they are, so later changes made through
     * those references show up here.
     */
    private List<SdnNetwork> sdnNetworks;
    private List<VirtualNetwork> virtualNetworks;
    /**
     * Starts false, matching the No button the backup page starts with; BackupDescriptor writes it
     * when the user leaves that page with Next.
     */
    private boolean backup;
    /**
     * Each algorithm stays null until a page sets it; on every Next, CoordinatedDescriptor nulls
     * either the node mapping algorithm or the embedding and rounding pair, depending on the
     * branch chosen.
     */
    private SplittingAlgorithm splittingAlgorithm;
    private NodesMappingAlgorithm nodesMappingAlgorithm;
    private EmbeddingAlgorithm embeddingAlgorithm;
    private RoundingAlgorithm roundingAlgorithm;
    private LinksMappingAlgorithm linksMappingAlgorithm;
    /**
     * Held as a free-form string; no value is checked here.
     */
    private String costMetric;
    
    public List<SdnNetwork> getSdnNetworks() {
        return sdnNetworks;
    }

    public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
        this.sdnNetworks = sdnNetworks;
    }
    
    public List<VirtualNetwork> getVirtualNetworks() {
        return virtualNetworks;
    }

    public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks) {
        this.virtualNetworks = virtualNetworks;
    }
    
    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }
    
    public SplittingAlgorithm getSplittingAlgorithm() {
        return splittingAlgorithm;
    }

    public void setSplittingAlgorithm(SplittingAlgorithm splittingAlgorithm) {
        this.splittingAlgorithm = splittingAlgorithm;
    } 

    public NodesMappingAlgorithm getNodesMappingAlgorithm() {
        return nodesMappingAlgorithm;
    }

    public void setNodesMappingAlgorithm(NodesMappingAlgorithm nodesMappingAlgorithm) {
        this.nodesMappingAlgorithm = nodesMappingAlgorithm;
    }
    
    public EmbeddingAlgorithm getEmbeddingAlgorithm() {
        return embeddingAlgorithm;
    }

    public void setEmbeddingAlgorithm(EmbeddingAlgorithm embeddingAlgorithm) {
        this.embeddingAlgorithm = embeddingAlgorithm;
    }
    
    public RoundingAlgorithm getRoundingAlgorithm() {
        return roundingAlgorithm;
    }

    public void setRoundingAlgorithm(RoundingAlgorithm roundingAlgorithm) {
        this.roundingAlgorithm = roundingAlgorithm;
    }
    
    public LinksMappingAlgorithm getLinksMappingAlgorithm() {
        return linksMappingAlgorithm;
    }

    public void setLinksMappingAlgorithm(LinksMappingAlgorithm linksMappingAlgorithm) {
        this.linksMappingAlgorithm = linksMappingAlgorithm;
    }

    public String getCostMetric() {
        return costMetric;
    }

    public void setCostMetric(String costMetric) {
        this.costMetric = costMetric;
    }
}
