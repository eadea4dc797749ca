package model.algorithms.rounding;

import java.util.LinkedHashMap;

import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Base of the node-mapping strategies that turn x and f into one substrate node per virtual node.
 * Subclasses override run.
 */
public class RoundingAlgorithm extends NodesMappingAlgorithm {

    public RoundingAlgorithm(String name) {
        super(name);
    }

    /**
     * @param virtualNetwork the virtual network request
     * @param physicalNetwork SDN Network
     * @param x a three dimensional Array, x[i][u][v], i is a vLink, u is a vNode, v is NFVnode/pNodeAugmented u is mapped to and the value is one or zero, according to u is embedded on flow links of a tunel
     * @param f  a three dimensional Array, f[i][u][v], i is a vLink, u and v are the adjacent vertices to the tunnel (it can be a vNode or a NFVnodeAugmented), represents the flow
     * @return NodeMappings
     */
    public LinkedHashMap<VirtualNode, SdnNode> run(VirtualNetwork virtualNetwork, SdnNetwork physicalNetwork, double[][][] x, double[][][] f) {
        // Null is also what the subclasses return when a mapping cannot be completed, so callers
        // must check for it.
        return null;
    }

}
