package model.algorithms.rounding;

import java.util.LinkedHashMap;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Roulette-wheel mapping like Randomized, working in place on arrays indexed by substrate node
 * number. A taken node is flagged in nodesSubSel instead of being removed.
 */
public class Randomized2 extends RoundingAlgorithm {

    public Randomized2(String name) {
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
        boolean[] nodesSubSel = new boolean[physicalNetwork.getNodes().size()];
        double[] sumFlows = new double[physicalNetwork.getNodes().size()];
        boolean control = true;
        for (VirtualNode nodeRequest : virtualNetwork.getVirtualNodes()) {
            int iNodeReq = nodeRequest.getNumber();
            double sumFlowsTotal = 0;
            for (SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
                int iNodeSub = nodeSubstrate.getNumber();
                int iNodeAug = iNodeSub + virtualNetwork.getNodes().size(); //augmented node
                // Only free nodes of the request's type add to the total.
                if (nodeRequest.getType().equalsIgnoreCase(nodeSubstrate.getType()) && nodesSubSel[iNodeSub] == false) {
                    sumFlows[iNodeSub] = 0; // each request is scored on its own flows
                    for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                        sumFlows[iNodeSub] += x[i][iNodeReq][iNodeAug] * (f[i][iNodeReq][iNodeAug] + f[i][iNodeAug][iNodeReq]);//soma os links de todos os tuneis
                    }
                    sumFlowsTotal += sumFlows[iNodeSub];
                }
            }

            double averageSumFlows = 0;
            // Shares are normalised and summed in the same pass that draws the node. With shares
            // 0.2, 0.5, 0.3 and random 0.6, the running sum first passes 0.6 at the second node
            // (0.7).
            double random = Math.random();
            SdnNode nodeSubSel = null;
            for (SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
                if (nodeRequest.getType().equalsIgnoreCase(nodeSubstrate.getType()) && nodesSubSel[nodeSubstrate.getNumber()] == false) {
                    sumFlows[nodeSubstrate.getNumber()] = sumFlows[nodeSubstrate.getNumber()] / sumFlowsTotal;
                    averageSumFlows += sumFlows[nodeSubstrate.getNumber()];
                    if (averageSumFlows > random) {
                        nodesSubSel[nodeSubstrate.getNumber()] = true;
                        nodeSubSel = nodeSubstrate;
                        mappingNodes.put(nodeRequest, nodeSubSel);
                        // Stopping at the first hit flags only one node.
                        break;
                    }
                }
            }

            // No hit, such as no free node of the type, clears control. The whole result becomes
            // null after all requests are processed.
            if (nodeSubSel == null) {
                control = false;
            }
        }

        if (!control) {
            mappingNodes = null;
        }

        return mappingNodes;
    }
}
