package model.algorithms.rounding;

import java.util.LinkedHashMap;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Greedy mapping: each virtual node goes to the substrate node of its type that carries the most
 * flow for it. Chosen nodes drop out of later searches.
 */
public class Deterministic extends RoundingAlgorithm {

    public Deterministic(String name) {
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
        SdnNetwork netSubCopy = physicalNetwork.getCopy();
        for (VirtualNode nodeRequest : virtualNetwork.getVirtualNodes()) {
            // Once netSubCopy has no nodes left, the result becomes null and stays null for the
            // remaining requests, since nodes are only ever removed.
            if (netSubCopy.getNodes().size() != 0) {
                int iNodeReq = nodeRequest.getNumber();
                // Starting below zero lets a matching node whose flow sum is 0 still be chosen.
                double sumFlowsMax = -1;
                SdnNode nodeSubSel = null;
                for (SdnNode nodeSubstrate : netSubCopy.getSdnNodes()) {
                    if (nodeRequest.getType().equalsIgnoreCase(nodeSubstrate.getType())) {
                        // Substrate nodes come after the virtual nodes in the augmented index
                        // space: with 3 virtual nodes, substrate node 2 is index 5.
                        int iNodeAug = nodeSubstrate.getNumber() + virtualNetwork.getNodes().size(); //augmented node
                        double sumFlows = 0;
                        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                            // Flow in both directions counts, weighted by x for each virtual link.
                            sumFlows += x[i][iNodeReq][iNodeAug] * (f[i][iNodeReq][iNodeAug] + f[i][iNodeAug][iNodeReq]);//sum flows on tunnels
                        }
                        // Strict > keeps the first node on ties.
                        if (sumFlows > sumFlowsMax) {
                            sumFlowsMax = sumFlows;
                            nodeSubSel = nodeSubstrate;
                        }
                    }
                }
                // With no substrate node of the request's type, the request maps to null.
                mappingNodes.put(nodeRequest, nodeSubSel);
                netSubCopy.getGraph().removeVertex(nodeSubSel);
            } else {
                mappingNodes = null;
            }
        }
        return mappingNodes;
    }
}
