/*
 * Holds the simulator's working state: the starting SDN and virtual networks, the current editable
 * copies of them, one list of algorithm instances per algorithm family, and the current
 * simulation. The constructor loads the starting networks once, then reset derives everything else
 * from them, and each later reset restores the current lists to fresh copies of those starting
 * networks. Getters hand out the live lists, so changes made through them are changes to the
 * simulator's state.
 */
package frame.options.simulator;

import frame.options.simulation.Simulation;

import java.util.ArrayList;
import java.util.List;

import model.algorithms.embedding.EmbeddingAlgorithm;
import model.algorithms.embedding.NCM;
import model.algorithms.embedding.ViNE;
import model.algorithms.linksMapping.LinksMappingAlgorithm;
import model.algorithms.linksMapping.MultiCommodityFlow;
import model.algorithms.linksMapping.ShortPath;
import model.algorithms.nodesMapping.Greedy;
import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.algorithms.rounding.Deterministic;
import model.algorithms.rounding.Deterministic2;
import model.algorithms.rounding.Randomized;
import model.algorithms.rounding.Randomized2;
import model.algorithms.rounding.RoundingAlgorithm;
import model.algorithms.splitting.Exact;
import model.algorithms.splitting.IteratedLocalSearch;
import model.algorithms.splitting.IteratedLocalSearch2;
import model.algorithms.splitting.RecursiveRandomPermutations;
import model.algorithms.splitting.SplittingAlgorithm;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.sdn.SdnNetworks;
import model.components.networks.virtual.VirtualNetwork;
import model.components.networks.virtual.VirtualNetworks;

public class Simulator {

    /**
     * Loaded once in the constructor and only read by reset, which copies each entry; edits made
     * to these entries themselves would carry into every later reset.
     */
    private List<SdnNetwork> initSdnNetworks;       // Available SDN Networks
    /**
     * The same list object from the first reset on, since reset refills it in place rather than
     * replacing it.
     */
    private List<SdnNetwork> sdnNetworks;           // Current SDN Networks

    private List<VirtualNetwork> initVirtualNetworks;   // Available Virtual Networks
    private List<VirtualNetwork> virtualNetworks;       // Current Virtual Networks

    private List<SplittingAlgorithm> splittingAlgorithms;       // Splitting Algorithms
    private List<NodesMappingAlgorithm> nodesMappingAlgorithms; // Nodes Mapping Algorithms
    private List<EmbeddingAlgorithm> embeddingAlgorithms;       // Embedding Algorithms
    private List<RoundingAlgorithm> roundingAlgorithms;         // Rounding Algorithms
    private List<LinksMappingAlgorithm> linksMappingAlgorithms; // Links Mapping Algorithms

    /**
     * reset leaves this field untouched; it changes only through setSimulation.
     */
    private Simulation simulation;                  // Current Simulation

    public List<SdnNetwork> getInitSdnNetworks() {
        return initSdnNetworks;
    }

    /**
     * Replacing this list takes effect at the next reset, not on the current networks.
     */
    public void setInitSdnNetworks(List<SdnNetwork> initSdnNetworks) {
        this.initSdnNetworks = initSdnNetworks;
    }

    /**
     * Returns the live list, not a copy; reset clears and refills this same object, so a holder
     * sees the new copies.
     */
    public List<SdnNetwork> getSdnNetworks() {
        return sdnNetworks;
    }

    public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
        this.sdnNetworks = sdnNetworks;
    }

    public List<VirtualNetwork> getInitVirtualNetworks() {
        return initVirtualNetworks;
    }

    public void setInitVirtualNetworks(List<VirtualNetwork> initVirtualNetworks) {
        this.initVirtualNetworks = initVirtualNetworks;
    }

    public List<VirtualNetwork> getVirtualNetworks() {
        return virtualNetworks;
    }

    public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks) {
        this.virtualNetworks = virtualNetworks;
    }

    /**
     * Returns the list built at the last reset; a reference kept across a reset goes stale, as
     * reset swaps in a new list.
     */
    public List<SplittingAlgorithm> getSplittingAlgorithms() {
        return splittingAlgorithms;
    }

    public void setSplittingAlgorithms(List<SplittingAlgorithm> splittingAlgorithms) {
        this.splittingAlgorithms = splittingAlgorithms;
    }

    public List<NodesMappingAlgorithm> getNodesMappingAlgorithms() {
        return nodesMappingAlgorithms;
    }

    public void setNodesMappingAlgorithms(List<NodesMappingAlgorithm> nodesMappingAlgorithms) {
        this.nodesMappingAlgorithms = nodesMappingAlgorithms;
    }

    public List<EmbeddingAlgorithm> getEmbeddingAlgorithms() {
        return embeddingAlgorithms;
    }

    public void setEmbeddingAlgorithms(List<EmbeddingAlgorithm> embeddingAlgorithms) {
        this.embeddingAlgorithms = embeddingAlgorithms;
    }

    public List<RoundingAlgorithm> getRoundingAlgorithms() {
        return roundingAlgorithms;
    }

    public void setRoundingAlgorithms(List<RoundingAlgorithm> roundingAlgorithms) {
        this.roundingAlgorithms = roundingAlgorithms;
    }

    public List<LinksMappingAlgorithm> getLinksMappingAlgorithms() {
        return linksMappingAlgorithms;
    }

    public void setLinksMappingAlgorithms(List<LinksMappingAlgorithm> linksMappingAlgorithms) {
        this.linksMappingAlgorithms = linksMappingAlgorithms;
    }

    public Simulation getSimulation() {
        return simulation;
    }

    public void setSimulation(Simulation simulation) {
        this.simulation = simulation;
    }

    public Simulator() {
        // The starting lists must be set before reset, since reset iterates them; reversing these
        // lines would throw a NullPointerException.
        setInitSdnNetworks(new SdnNetworks().getSdnNetworks());
        setInitVirtualNetworks(new VirtualNetworks().getVirtualNetworks());
        reset();
    }

    /**
     * Puts the simulator back to its starting state. The current network lists are refilled in
     * place with getCopy() results, so whoever holds them (the networks tables) sees the copies,
     * and adding to or removing from them leaves the init lists intact for the next reset. Every
     * algorithm list is built anew, so no algorithm object outlives a reset.
     */
    public void reset() {
        // Copies are built before the current lists are touched, so if a getCopy call throws, the
        // current networks are left as they were.
        List<SdnNetwork> copySdnNetworks = new ArrayList<SdnNetwork>();
        for (SdnNetwork sdnNetwork : getInitSdnNetworks()) {
            copySdnNetworks.add(sdnNetwork.getCopy());
        }
        List<VirtualNetwork> copyVirtualNetworks = new ArrayList<VirtualNetwork>();
        for (VirtualNetwork virtualNetwork: getInitVirtualNetworks()) {
            copyVirtualNetworks.add(virtualNetwork.getCopy());
        }
        // Only the first reset, from the constructor, finds the lists null; both are created
        // together, so checking one suffices.
        if (getSdnNetworks() == null) {
            setSdnNetworks(new ArrayList<SdnNetwork>());
            setVirtualNetworks(new ArrayList<VirtualNetwork>());
        }
        // Clearing and refilling keeps the list identity. Example: with three starting SDN
        // networks and a user who removed one from the current list, after reset the current list
        // again holds three fresh copies.
        getSdnNetworks().clear();
        getSdnNetworks().addAll(copySdnNetworks);
        getVirtualNetworks().clear();
        getVirtualNetworks().addAll(copyVirtualNetworks);
        // The algorithm lists are replaced, not refilled, so a caller still holding an old
        // algorithm list keeps the old objects.
        setSplittingAlgorithms(splittingAlgorithms());
        setNodesMappingAlgorithms(nodesMappingAlgorithms());
        setEmbeddingAlgorithms(embeddingAlgorithms());
        setRoundingAlgorithms(roundingAlgorithms());
        setLinksMappingAlgorithms(linksMappingAlgorithms());
    }

    /**
     * Four splitting algorithms, each constructed with the name given here.
     */
    private List<SplittingAlgorithm> splittingAlgorithms() {
        List<SplittingAlgorithm> splittingAlgorithms = new ArrayList<SplittingAlgorithm>();
        splittingAlgorithms.add(new Exact("Exact"));
        splittingAlgorithms.add(new IteratedLocalSearch("Iterated Local Search"));
        splittingAlgorithms.add(new IteratedLocalSearch2("Iterated Local Search 2"));
        splittingAlgorithms.add(new RecursiveRandomPermutations("Recursive Random Permutations"));
        return splittingAlgorithms;
    }

    /**
     * A single nodes mapping algorithm, so this family offers no choice.
     */
    private List<NodesMappingAlgorithm> nodesMappingAlgorithms() {
        List<NodesMappingAlgorithm> nodesMappingAlgorithms = new ArrayList<NodesMappingAlgorithm>();
        nodesMappingAlgorithms.add(new Greedy("Greedy"));
        return nodesMappingAlgorithms;
    }

    /**
     * Two embedding algorithms, each given its name as a string.
     */
    private List<EmbeddingAlgorithm> embeddingAlgorithms() {
        List<EmbeddingAlgorithm> embeddingAlgorithms = new ArrayList<EmbeddingAlgorithm>();
        embeddingAlgorithms.add(new NCM("Networked Cloud Mapping"));
        embeddingAlgorithms.add(new ViNE("Virtual Network Embedding"));
        return embeddingAlgorithms;
    }

    /**
     * Four rounding algorithms: deterministic and randomized, in two variants each.
     */
    private List<RoundingAlgorithm> roundingAlgorithms() {
        List<RoundingAlgorithm> roundingAlgorithms = new ArrayList<RoundingAlgorithm>();
        roundingAlgorithms.add(new Deterministic("Deterministic"));
        roundingAlgorithms.add(new Deterministic2("Deterministic 2"));
        roundingAlgorithms.add(new Randomized("Randomized"));
        roundingAlgorithms.add(new Randomized2("Randomized 2"));
        return roundingAlgorithms;
    }

    /**
     * Two links mapping algorithms, each labelled by its constructor argument.
     */
    private List<LinksMappingAlgorithm> linksMappingAlgorithms() {
        List<LinksMappingAlgorithm> linksMappingAlgorithms = new ArrayList<LinksMappingAlgorithm>();
        linksMappingAlgorithms.add(new MultiCommodityFlow("Multi Commodity Flow"));
        linksMappingAlgorithms.add(new ShortPath("Short Path"));
        return linksMappingAlgorithms;
    }

}
