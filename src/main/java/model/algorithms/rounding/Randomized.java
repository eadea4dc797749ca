package model.algorithms.rounding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Roulette-wheel mapping: each virtual node picks a substrate node of its type at random, with
 * probability proportional to its flow sum. Picked nodes drop out of later searches.
 */
public class Randomized extends RoundingAlgorithm {

    public Randomized(String name) {
        super(name);
    }

    /**
     * @param virtualNetwork the virtual network request
     * @param physicalNetwork SDN Network
     * @param x a three dimensional Array, x[i][u][v], i is a vLink, u is a vNode, v is pNode u is mapped to and the value is one or zero, according to v is pNode is chosen to handle the resource demand of u
     * @param f  a three dimensional Array, f[i][u][v], i is a vLink, u and v are the adjacent vertices to the tunnel (it can be a vNode or a NFVnodeAugmented), represents the flow
     * @return NodeMappings
     */
    @Override
    public LinkedHashMap<VirtualNode, SdnNode> run(VirtualNetwork virtualNetwork, SdnNetwork physicalNetwork, double[][][] x, double[][][] f) {
        LinkedHashMap<VirtualNode, SdnNode> mappingNodes = new LinkedHashMap<>();
        SdnNetwork substrateCopy = physicalNetwork.getCopy();
        // Maps a candidate to its slot in sumsFlowsTotal. Entries from earlier requests remain,
        // but lookups walk only the current candidates, whose slots are rewritten.
        LinkedHashMap<SdnNode, Integer> correspondence = new LinkedHashMap<>();
        for (VirtualNode nodeRequest : virtualNetwork.getVirtualNodes()) {
            // An empty working copy makes the whole result null.
            if (substrateCopy.getNodes().size() != 0) {
                int iNodeReq = nodeRequest.getNumber();
                double sumFlowsTotal = 0;
                LinkedHashMap<SdnNode, Double> nodesSubSumFlows = new LinkedHashMap<>();
                for (SdnNode nodeSubstrate : substrateCopy.getSdnNodes()) {
                    if (nodeRequest.getType().equalsIgnoreCase(nodeSubstrate.getType())) {
                        int iNodeAug = nodeSubstrate.getNumber() + virtualNetwork.getNodes().size(); //augmented node
                        double sumFlows = 0;
                        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                            sumFlows += x[i][iNodeReq][iNodeAug] * (f[i][iNodeReq][iNodeAug] + f[i][iNodeAug][iNodeReq]);//soma os links de todos os tuneis
                        }
                        sumFlowsTotal += sumFlows;
                        nodesSubSumFlows.put(nodeSubstrate, sumFlows);
                    }
                }
                for (SdnNode nodeSubstrate : substrateCopy.getSdnNodes()) {
                    if (nodesSubSumFlows.containsKey(nodeSubstrate)) {
                        // Turns each sum into a share of the total, so the shares add up to 1.
                        // When every candidate carries no flow, the candidates share equally.
                        double averageSumFlows = sumFlowsTotal == 0 ? 1.0 / nodesSubSumFlows.size() : nodesSubSumFlows.get(nodeSubstrate) / sumFlowsTotal;
                        nodesSubSumFlows.put(nodeSubstrate, averageSumFlows);
                    }
                }

                Set<SdnNode> nodesSub = nodesSubSumFlows.keySet();

                sumFlowsTotal = 0;
                // Running totals of the shares, e.g. shares 0.5, 0.25, 0.25 give 0.5, 0.75, 1.0.
                ArrayList<Double> sumsFlowsTotal = new ArrayList<>();

                for (SdnNode nodeSubstrate : nodesSub) {
                    sumFlowsTotal += nodesSubSumFlows.get(nodeSubstrate);
                    sumsFlowsTotal.add(sumFlowsTotal);
                    correspondence.put(nodeSubstrate, sumsFlowsTotal.size() - 1);

                }

                // Math.random() is in [0, 1), so random stays below the last running total. With
                // the totals above, 0.6 selects slot 1.
                double random = Math.random() * sumFlowsTotal;
                int iNodeSubSel = -1;
                for (int i = 0; i < sumsFlowsTotal.size(); i++) {
                    // The first running total above random wins, so each slot is hit with a chance
                    // equal to its share.
                    if (sumsFlowsTotal.get(i) > random) {
                        iNodeSubSel = i;
                        break;
                    }
                }
                SdnNode nodeSubSel = null;
                for (SdnNode nodeSubstrate : nodesSub) {
                    if (correspondence.get(nodeSubstrate) == iNodeSubSel) {
                        nodeSubSel = nodeSubstrate;
                        break;
                    }
                }

                mappingNodes.put(nodeRequest, nodeSubSel);
                substrateCopy.getGraph().removeVertex(nodeSubSel);
            } else {
                mappingNodes = null;
            }
        }
        return mappingNodes;

    }
}
