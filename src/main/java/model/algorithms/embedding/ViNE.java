/*
 * Builds the objective for an embedding model solved with CPLEX. A link term charges each flow
 * variable the inverse of the available bandwidth on its substrate pair. A node term charges each
 * placement variable the virtual node's demand divided by the physical node's available capacity,
 * for each of three capacity kinds. The two linear expressions are summed and added to cplex as
 * the quantity to minimize, using the flow array f and placement array x passed in.
 */
package model.algorithms.embedding;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;

public class ViNE extends EmbeddingAlgorithm {

    public ViNE(String name) {
        super(name);
    }

    @Override
    protected void minimize(IloCplex cplex, IloNumVar[][][] f, IloNumVar[][][] x, VirtualNetwork virtualNetwork, SdnNetwork physicalNetwork, SdnNetwork augmentedPhysicalNetwork) throws IloException {

        IloLinearNumExpr linksCost = linksCost(cplex, f, virtualNetwork, augmentedPhysicalNetwork);
        IloLinearNumExpr nodesCost = nodesCost(cplex, x, virtualNetwork, physicalNetwork);

        IloNumExpr sumOfCosts = sumCosts(cplex, linksCost,  nodesCost);

        cplex.addMinimize(sumOfCosts);

    }

    private IloLinearNumExpr linksCost(IloCplex cplex, IloNumVar[][][] f, VirtualNetwork virtualNetwork, SdnNetwork augmentedPhysicalNetwork) throws IloException {

        IloLinearNumExpr linksCost = cplex.linearNumExpr();

        double[][] availableBandwidths = augmentedPhysicalNetwork.getAvailableBWs();

        // Both indices start at the virtual node count, so only pairs among the trailing augmented
        // indices are charged. Example: 3 virtual nodes and 8 augmented nodes give u and v in
        // 3..7, which is 25 ordered pairs including u equal to v.
        for (int u = virtualNetwork.getNodes().size(); u < augmentedPhysicalNetwork.getNodes().size(); u++)
            for (int v = virtualNetwork.getNodes().size(); v < augmentedPhysicalNetwork.getNodes().size(); v++) {
                double alpha = 1;
                double delta = 0.000001;
                // delta keeps the denominator from being exactly zero, so a pair with no bandwidth
                // left costs a large finite 1,000,000. Example: 50 units of available bandwidth
                // give a cost of 0.02 per unit of flow.
                double linkCost = alpha / (availableBandwidths[u][v] + delta);

                // Every virtual link gets the same coefficient on its own flow variable for this
                // pair, so f needs at least one row per virtual link.
                for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                    linksCost.addTerm(linkCost, f[i][u][v]);
                }
            }

        return linksCost;
    }

    private IloLinearNumExpr nodesCost(IloCplex cplex, IloNumVar[][][] x, VirtualNetwork virtualNetwork, SdnNetwork physicalNetwork) throws IloException {

        IloLinearNumExpr nodesCost = cplex.linearNumExpr();

        double[][] virtualNodesCapacities = virtualNetwork.getNodesCapacities();
        double[][] availablePhysicalNodesCapacities = physicalNetwork.getSdnNodesAvailableCapacities();

        // j selects one of three capacity rows, so both capacity matrices need at least three
        // rows. Group a of virtual node numbers is paired with group a of physical node numbers,
        // so the physical grouping needs at least as many groups as the virtual one.
        for (int j = 0; j < 3; j++)
            for (int a = 0; a < nodesNumberByType(virtualNetwork).size(); a++)
                for (int w : nodesNumberByType(physicalNetwork).get(a)) {
                    double beta = 1;
                    double delta = 0.000001;
                    // Example: demand 10 against 40 available gives 1/40 * 10 = 0.25. A node with
                    // nothing left costs a large finite 1,000,000 per unit of demand.
                    double nodeCost = beta / (availablePhysicalNodesCapacities[j][w] + delta);

                    // The physical number w is shifted by the virtual node count to index x in
                    // augmented numbering; with 3 virtual nodes, physical node 2 is column 5. The
                    // same term is added once per virtual link i, so a virtual node's cost is
                    // counted against each link's placement variable.
                    for (int m : nodesNumberByType(virtualNetwork).get(a))
                        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++)
                            nodesCost.addTerm(
                                    nodeCost * virtualNodesCapacities[j][m],
                                    x[i][m][w + virtualNetwork.getNodes().size()]);
                }
        return nodesCost;
    }

    private IloNumExpr sumCosts(IloCplex cplex, IloLinearNumExpr linksCost, IloLinearNumExpr nodesCost) throws IloException {
        return cplex.sum(linksCost, nodesCost);
    }

}
