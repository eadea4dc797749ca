package model.algorithms.rounding;

import java.util.LinkedHashMap;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Like Deterministic, but taken substrate nodes are flagged in nodesSubSel instead of being
 * removed from a copy of the network.
 */
public class Deterministic2 extends RoundingAlgorithm {

    public Deterministic2(String name) {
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
        // Both arrays are indexed by substrate node number, so numbers must lie in 0 to node count
        // - 1. A 1 in nodesSubSel marks a node already taken.
        double[] nodesSubSel = new double[physicalNetwork.getNodes().size()];
        double[] sumFlows = new double[physicalNetwork.getNodes().size()];
        // Cleared when any request gets no node. The rest are still mapped, but null is returned
        // at the end.
        boolean control = true;
        for (VirtualNode nodeRequest : virtualNetwork.getVirtualNodes()) {
            int iNodeReq = nodeRequest.getNumber();
            double sumFlowsMax = -1;
            int iNodeSubMax = 0;
            SdnNode nodeSubSel = null;
            for (SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
                if (nodeRequest.getType().equalsIgnoreCase(nodeSubstrate.getType())) {
                    int iNodeSub = nodeSubstrate.getNumber();
                    int iNodeAug = nodeSubstrate.getNumber() + virtualNetwork.getNodes().size(); //augmented node
                    sumFlows[iNodeSub] = 0; // each request is scored on its own flows
                    for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                        sumFlows[iNodeSub] += x[i][iNodeReq][iNodeAug] * (f[i][iNodeReq][iNodeAug] + f[i][iNodeAug][iNodeReq]);//sum flows on tunnels
                    }
                    // Taken nodes are skipped. Strict > keeps the first node on ties.
                    if (sumFlows[iNodeSub] > sumFlowsMax && nodesSubSel[iNodeSub] == 0) {
                        sumFlowsMax = sumFlows[iNodeSub];
                        iNodeSubMax = iNodeSub;
                        nodeSubSel = nodeSubstrate;
                    }
                }
            }
            // A best sum of 0, or none (-1: no free node of the type), counts as no mapping for
            // this request.
            if (sumFlowsMax > 0) {
                nodesSubSel[iNodeSubMax] = 1;
                mappingNodes.put(nodeRequest, nodeSubSel);
            } else {
                control = false;
            }

        }
        if (!control) {
            mappingNodes = null;
        }
        return mappingNodes;
    }
}
