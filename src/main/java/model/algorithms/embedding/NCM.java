/*
 * Gives the embedding model a cost objective that CPLEX minimizes: the sum of link, node and hop
 * costs, each weighted by the inverse of available capacity so scarce resources cost more.
 * Everything else is inherited from EmbeddingAlgorithm. This class only overrides minimize, which
 * run calls after the constraints are set. linksCost prices the flow on physical links, nodesCost
 * prices placements through x, and hopsCost prices each physical link that x marks as used.
 */
package model.algorithms.embedding;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

public class NCM extends EmbeddingAlgorithm {

    public NCM(final String name) {
        super(name);
    }

    @Override
    protected void minimize(final IloCplex cplex, final IloNumVar[][][] f, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork, final SdnNetwork augmentedNetwork)
            throws IloException {

        // these criteria are added to objective function

        // links
        final IloLinearNumExpr linksCost = this.linksCost(cplex, f, virtualNetwork, augmentedNetwork);
        // nodes
        final IloLinearNumExpr nodesCost = this.nodesCost(cplex, x, virtualNetwork, physicalNetwork);
        // hops
        final IloLinearNumExpr hopsCost = this.hopsCost(cplex, x, virtualNetwork, augmentedNetwork);

        // The three parts carry equal weight because alpha, beta and gamma are all 1.
        cplex.addMinimize(this.costsSum(cplex, linksCost, nodesCost, hopsCost));
    }

    // c_k^u,v * f_k^u,v
    private IloLinearNumExpr linksCost(final IloCplex cplex, final IloNumVar[][][] f,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        final IloLinearNumExpr costsLinks = cplex.linearNumExpr();

        final double[][] availableBandwidths = augmentedNetwork.getAvailableBWs();

        // Only physical-to-physical pairs are priced, so flow on the added virtual-to-physical
        // links is free; each direction of a link is priced separately.
        for (int u = virtualNetwork.getNodes().size(); u < augmentedNetwork.getNodes().size(); u++) {
            for (int v = virtualNetwork.getNodes().size(); v < augmentedNetwork.getNodes().size(); v++) {

                final double alpha = 1;
                final double delta = 0.000001;
                // Cost per unit of flow is the inverse of available bandwidth. For bandwidth 100
                // this is about 0.01, and delta is far too small to change that value; with no
                // bandwidth the cost is a large finite 1,000,000.
                final double costLink = alpha / (availableBandwidths[u][v] + delta);

                for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                    costsLinks.addTerm(costLink, f[i][u][v]);
                }
            }
        }

        return costsLinks;
    }

    // c_k^m,w * omegam
    private IloLinearNumExpr nodesCost(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork) throws IloException {

        final IloLinearNumExpr nodesCost = cplex.linearNumExpr();

        // virtual node capacities
        final double[][] virtualNodesCapacities = virtualNetwork.getNodesCapacities();

        // physical node available capacities
        final double[][] availablePhysicalNodesCapacities = physicalNetwork.getSdnNodesAvailableCapacities();

        // For each capacity row j and each same-type pair, adds demand times inverse availability
        // on x once per virtual link copy. Because those copies are forced equal, a placement
        // costs the link count times its per-copy cost. Demand 2 against availability 8 gives
        // about 0.25 per copy.
        for (int j = 0; j < 3; j++) {
            for (int a = 0; a < this.nodesNumberByType(virtualNetwork).size(); a++) {
                for (final int w : this.nodesNumberByType(physicalNetwork).get(a)) {

                    final double beta = 1;
                    final double delta = 0.000001;
                    final double nodeCost = beta / (availablePhysicalNodesCapacities[j][w] + delta);

                    for (final int m : this.nodesNumberByType(virtualNetwork).get(a)) {
                        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {

                            nodesCost.addTerm(nodeCost * virtualNodesCapacities[j][m],
                                    x[i][m][w + virtualNetwork.getNodes().size()]);
                        }
                    }
                }
            }
        }

        return nodesCost;
    }

    /**
     * Uses the same inverse-bandwidth weight as linksCost but on x, so it charges for using a
     * physical link at all, whatever flow it carries. Bandwidth 50 gives 0.02 per copy and
     * direction, and since x is symmetric a used link is charged in both directions.
     */
    private IloLinearNumExpr hopsCost(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        final IloLinearNumExpr hopsCost = cplex.linearNumExpr();

        final double[][] availableBandwidths = augmentedNetwork.getAvailableBWs();

        for (int u = virtualNetwork.getNodes().size(); u < augmentedNetwork.getNodes().size(); u++) {
            for (int v = virtualNetwork.getNodes().size(); v < augmentedNetwork.getNodes().size(); v++) {

                final double gamma = 1;
                final double delta = 0.000001;
                final double hopCost = gamma / (availableBandwidths[u][v] + delta);

                for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {

                    hopsCost.addTerm(hopCost, x[i][u][v]);
                }
            }
        }

        return hopsCost;
    }

    private IloNumExpr costsSum(final IloCplex cplex, final IloLinearNumExpr linksCost,
            final IloLinearNumExpr nodesCost, final IloLinearNumExpr hopsCost) throws IloException {

        // Plain sum with no further weighting.
        return cplex.sum(cplex.sum(linksCost, nodesCost), hopsCost);
    }
}
