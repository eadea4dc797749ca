/*
 * Formulates virtual network embedding as a CPLEX linear program and keeps the solved flow and
 * mapping values. run builds an augmented network in which every virtual node is linked to every
 * physical node. It then allocates a flow variable f and a mapping variable x for each virtual
 * link and each ordered pair of augmented nodes, adds every constraint family through
 * setConstrains, lets minimize add an objective, and solves. The builders index virtual node m at
 * m and physical node w at w plus the virtual node count, matching the renumbering done in
 * augmentedPhysicalNetwork.
 */
package model.algorithms.embedding;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import java.util.ArrayList;
import java.util.List;

import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.Network;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * The constraint set is fixed here; subclasses choose the objective only by overriding minimize.
 */
public class EmbeddingAlgorithm {

    private String name;
    /**
     * Solved flow values indexed [virtual link][augmented node u][augmented node v]. They stay
     * null until a run whose solve returns true, and a failed run leaves the values of the last
     * successful run in place.
     */
    private double fValues[][][];
    /**
     * Solved x values with the same shape as fValues; each lies in [0, 1] because the x variables
     * are continuous with those bounds, not integer.
     */
    private double xValues[][][];

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public double[][][] getFValues() {
        return fValues;
    }

    public void setFValues(final double[][][] fValues) {
        this.fValues = fValues;
    }

    public double[][][] getXValues() {
        return this.xValues;
    }

    public void setXValues(final double[][][] xValues) {
        this.xValues = xValues;
    }

    public EmbeddingAlgorithm(final String name) {
        this.setName(name);
    }

    /**
     * Returns true only when CPLEX reports a solution; an IloException is printed to standard
     * error and yields false. With 3 virtual links, 2 virtual nodes and 4 physical nodes, f and x
     * each get 3 x 6 x 6 slots, filled with variables later by setDomainConstrains.
     */
    public boolean run(final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork) {

        boolean isSolve = false;

        try {

            // augmented physical network
            final SdnNetwork augmentedPhysicalNetwork = this.augmentedPhysicalNetwork(virtualNetwork,
                    physicalNetwork);
            // flow variable
            final IloNumVar[][][] f = new IloNumVar[virtualNetwork.getVirtualLinks().size()][augmentedPhysicalNetwork
                    .getNodes().size()][augmentedPhysicalNetwork.getNodes().size()];
            // embedding variable
            final IloNumVar[][][] x = new IloNumVar[virtualNetwork.getVirtualLinks().size()][augmentedPhysicalNetwork
                    .getNodes().size()][augmentedPhysicalNetwork.getNodes().size()];

            // Time limit and objective bounds are applied before any variable or constraint is
            // added.
            final IloCplex cplex = this.setCplex(new IloCplex());
            // Passing null to setOut silences the solver log.
            cplex.setOut(null);

            // set constrains
            this.setConstrains(cplex, f, x, virtualNetwork, physicalNetwork, augmentedPhysicalNetwork);

            // minimize
            this.minimize(cplex, f, x, virtualNetwork, physicalNetwork, augmentedPhysicalNetwork);

            // If the time limit stops the search after a feasible point was found, solve still
            // returns true and the best point so far is read.
            isSolve = cplex.solve();
            if (isSolve) {

                // Values are copied into plain arrays here because after end the Ilo variables can
                // no longer be queried.
                this.setFValues(this.fValues(cplex, f, virtualNetwork, augmentedPhysicalNetwork));
                this.setXValues(this.xValues(cplex, x, virtualNetwork, augmentedPhysicalNetwork));

            }

            // Releases the native model; f and x must not be used after this call.
            cplex.end();

        } catch (final IloException e) {
            System.err.println("Concert exception caught: " + e);
        }

        return isSolve;
    }

    /**
     * Builds the network the flows run on: a copy of the physical network with node numbers
     * shifted up by the virtual node count, plus one link from each virtual node to each physical
     * node. With 2 virtual nodes, physical node 0 becomes 2, and 2 virtual and 4 physical nodes
     * add 8 links.
     */
    private SdnNetwork augmentedPhysicalNetwork(final VirtualNetwork virtualNetwork,
            final SdnNetwork physicalNetwork) {

        final SdnNetwork copyPhysicalNetwork = physicalNetwork.getCopy();

        for (final SdnNode copyPhysicalNode : copyPhysicalNetwork.getSdnNodes()) {
            // The shift makes physical node w sit at index w plus the virtual node count, which
            // every x[i][m][w + n] lookup relies on.
            copyPhysicalNode.setNumber(copyPhysicalNode.getNumber() + virtualNetwork.getNodes().size());
        }

        final SdnNetwork augmentedPhysicalNetwork = new SdnNetwork("augmentedPhysicalNetwork");
        // Physical links go in first, carrying the copied, shifted endpoints.
        for (final SdnLink physicalLink : copyPhysicalNetwork.getSdnLinks()) {
            augmentedPhysicalNetwork.addLinkAndNodes(physicalLink, physicalLink.getFirstNode(),
                    physicalLink.getSecondNode());
        }

        // Added links are numbered after the physical ones: with 5 physical links the first added
        // link gets 6.
        int i = augmentedPhysicalNetwork.getSdnLinks().size() + 1;
        for (final VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
            for (final SdnNode copyPhysicalNode : copyPhysicalNetwork.getSdnNodes()) {
                // Every virtual node is joined to every physical node, so a virtual link's flow
                // can enter the physical part at any candidate host; the x, capacity and matching
                // constraints then limit which joins may carry it.
                augmentedPhysicalNetwork.addLinkAndNodes(
                        new SdnLink(physicalNetwork.getName(), i++, Integer.MAX_VALUE, 0), virtualNode,
                        copyPhysicalNode);
            }
        }

        return augmentedPhysicalNetwork;
    }

    /**
     * Returns the same instance so it can be configured inline in run.
     */
    private IloCplex setCplex(final IloCplex cplex) throws IloException {

        // interrupt at the time limit and return the best solution
        // obtained up to that point
        cplex.setParam(IloCplex.DoubleParam.TiLim, 10 * 60); // 10 min
        // set upper limit on objective value
        cplex.setParam(IloCplex.DoubleParam.ObjULim, Double.MAX_VALUE);
        // set lower limit on objective value
        cplex.setParam(IloCplex.DoubleParam.ObjLLim, -Double.MAX_VALUE);

        return cplex;
    }

    /**
     * setDomainConstrains must run first: it creates the variables that every later builder reads,
     * and until then the f and x slots hold null. The remaining families are independent of one
     * another.
     */
    private void setConstrains(final IloCplex cplex, final IloNumVar[][][] f, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork,
            final SdnNetwork augmentedNetwork) throws IloException {

        // domain
        this.setDomainConstrains(cplex, f, x, virtualNetwork, augmentedNetwork);

        // node capacities
        this.setNodeCapacitiesConstrains(cplex, x, virtualNetwork, physicalNetwork);

        // link capacities
        this.setLinkCapacitiesConstrains(cplex, f, x, virtualNetwork, augmentedNetwork);

        // flow
        this.setFlowConstrains(cplex, f, virtualNetwork, augmentedNetwork);

        // one physical node per virtual node
        this.setOneNodeConstrains(cplex, x, virtualNetwork, physicalNetwork);

        // each physical node is assigned no more than one virtual node
        this.setSameTypeConstrains(cplex, x, virtualNetwork, physicalNetwork, augmentedNetwork);

        // x constrains
        this.setXConstrains(cplex, f, x, virtualNetwork, augmentedNetwork);

        // graph connected
        this.setGraphConnectedConstrains(cplex, x, virtualNetwork, augmentedNetwork);

        // matching constraint
        this.setMatchingConstrains(cplex, x, virtualNetwork, physicalNetwork);
    }

    /**
     * Creates the variables rather than adding constraints; their bounds are the domain. Each call
     * makes one row of augmented-node-count variables, and the Double.MAX_VALUE upper bound leaves
     * f effectively unbounded above.
     */
    private void setDomainConstrains(final IloCplex cplex, final IloNumVar[][][] f, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
                // 0 <= f_k^{u, v} <= infinity
                f[i][u] = cplex.numVarArray(augmentedNetwork.getNodes().size(), 0, Double.MAX_VALUE);
            }
        }

        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
                // 0 <= x_k^{u, v} <= 1
                x[i][u] = cplex.numVarArray(augmentedNetwork.getNodes().size(), 0, 1);
            }
        }
    }

    private void setNodeCapacitiesConstrains(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork) throws IloException {

        // virtual node capacities
        final double[][] virtualNodesCapacities = virtualNetwork.getNodesCapacities();
        // physical node available capacities
        final double[][] availablePhysicalNodesCapacities = physicalNetwork.getSdnNodesAvailableCapacities();

        // For every virtual link copy, every same-type pair (virtual m, physical w) and each of
        // the three capacity rows j, demand times x may not exceed w's available capacity. Demand
        // 4 against availability 3 forces x at most 0.75. Pairs of different types get no
        // constraint here.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int a = 0; a < this.nodesNumberByType(physicalNetwork).size(); a++) {
                for (final int w : this.nodesNumberByType(physicalNetwork).get(a)) {
                    for (final int m : this.nodesNumberByType(virtualNetwork).get(a)) {
                        for (int j = 0; j < 3; j++) {
                            // nodes capacities cons.
                            cplex.addLe(
                                    cplex.prod(virtualNodesCapacities[j][m],
                                            x[i][m][w + virtualNetwork.getNodes().size()]),
                                    availablePhysicalNodesCapacities[j][w]);
                        }
                    }
                }
            }

        }
    }

    private void setLinkCapacitiesConstrains(final IloCplex cplex, final IloNumVar[][][] f,
            final IloNumVar[][][] x, final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork)
            throws IloException {

        // physical bandwidths
        final double[][] availablePhysicalBandwidth = augmentedNetwork.getAvailableBWs();

        // Physical-to-physical pairs only: flow of link i in either direction is bounded by
        // bandwidth times x, so x at 0 blocks the pair. Flows of 3 and 4 on a link of bandwidth 10
        // need x of at least 0.7.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = virtualNetwork.getNodes().size(); u < augmentedNetwork.getNodes().size(); u++) {
                for (int v = virtualNetwork.getNodes().size(); v < augmentedNetwork.getNodes().size(); v++) {

                    // the bandwidths of the mapped virtual links does not
                    // exceed the physical bandwidths
                    cplex.addLe(cplex.sum(f[i][u][v], f[i][v][u]),
                            cplex.prod(availablePhysicalBandwidth[u][v], x[i][u][v]));
                }
            }
        }

        // Over all augmented pairs, including the added virtual-to-physical links, the flows of
        // all virtual links together must fit the available bandwidth.
        for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
            for (int v = 0; v < augmentedNetwork.getNodes().size(); v++) {

                // Starts the sum at zero by scaling x[0][0][0] by 0, so at least one virtual link
                // is needed here.
                IloNumExpr virtualBandwidth = cplex.prod(x[0][0][0], 0.);
                for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {

                    virtualBandwidth = cplex.sum(virtualBandwidth, cplex.sum(f[i][u][v], f[i][v][u]));
                }

                // the total mapped virtual traffic does not exceed the
                // physical bandwidth
                cplex.addLe(virtualBandwidth, availablePhysicalBandwidth[u][v]);
            }
        }
    }

    private void setFlowConstrains(final IloCplex cplex, final IloNumVar[][][] f,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        // source virtual nodes
        final int[] sourceVirtualNodes = new int[virtualNetwork.getVirtualLinks().size()];
        // destination virtual nodes
        final int[] destinationVirtualNodes = new int[virtualNetwork.getVirtualLinks().size()];
        // Arrays are indexed by link number, so link numbers must run from 0 to the link count
        // minus one; a repeated number overwrites the earlier link's endpoints.
        for (final VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {

            sourceVirtualNodes[virtualLink.getNumber()] = virtualLink.getFirstNode().getNumber();
            destinationVirtualNodes[virtualLink.getNumber()] = virtualLink.getSecondNode().getNumber();
        }

        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
                // Every augmented node that is neither endpoint of link i, physical or virtual,
                // must have net outflow zero.
                if (u != sourceVirtualNodes[i] && u != destinationVirtualNodes[i]) {

                    final IloLinearNumExpr mappedVirtualBandwidth = cplex.linearNumExpr();

                    for (int w = 0; w < augmentedNetwork.getNodes().size(); w++) {

                        // flux conservation
                        mappedVirtualBandwidth.addTerm(1, f[i][u][w]);
                        mappedVirtualBandwidth.addTerm(-1, f[i][w][u]);
                    }
                    cplex.addEq(mappedVirtualBandwidth, 0);
                }
            }
        }

        // virtual bandwidths
        final double[][] virtualBandwidths = virtualNetwork.getBandwidths();

        // Net outflow at the source node equals the demand taken from the bandwidth matrix at
        // [source][destination]; source and destination numbers double as augmented indices.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {

            final IloLinearNumExpr mappedVirtualBandwidth = cplex.linearNumExpr();

            for (int w = 0; w < augmentedNetwork.getNodes().size(); w++) {

                // if the source virtual node is mapped (whether is
                // assigned to a physical node), the amount of the
                // mapped virtual bandwidths is the same as that of
                // the virtual bandwidth
                mappedVirtualBandwidth.addTerm(1, f[i][sourceVirtualNodes[i]][w]);
                mappedVirtualBandwidth.addTerm(-1, f[i][w][sourceVirtualNodes[i]]);
            }

            cplex.addEq(mappedVirtualBandwidth, virtualBandwidths[sourceVirtualNodes[i]][destinationVirtualNodes[i]]);
        }

        // Net outflow at the destination is the negated demand, so demand 5 means 5 units leave
        // the source and 5 arrive at the destination.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {

            final IloLinearNumExpr mappedVirtualBandwidth = cplex.linearNumExpr();

            for (int w = 0; w < augmentedNetwork.getNodes().size(); w++) {

                // if the destination virtual node is mapped (whether
                // is assigned to a physical node), the summation of
                // the mapped virtual bandwidths is the same as that
                // of the virtual bandwidth
                mappedVirtualBandwidth.addTerm(1, f[i][destinationVirtualNodes[i]][w]);
                mappedVirtualBandwidth.addTerm(-1, f[i][w][destinationVirtualNodes[i]]);
            }
            cplex.addEq(mappedVirtualBandwidth, -virtualBandwidths[sourceVirtualNodes[i]][destinationVirtualNodes[i]]);
        }
    }

    private void setOneNodeConstrains(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork) throws IloException {

        // For each typed virtual node, its x values to the physical nodes of the same type must
        // sum to exactly 1. Virtual nodes whose type is not Router, Switch or Server get no such
        // constraint.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int a = 0; a < this.nodesNumberByType(physicalNetwork).size(); a++) {
                for (final int m : this.nodesNumberByType(virtualNetwork).get(a)) {

                    final IloLinearNumExpr nodesNumber = cplex.linearNumExpr();

                    for (final int w : this.nodesNumberByType(physicalNetwork).get(a)) {
                        nodesNumber.addTerm(x[i][m][w + virtualNetwork.getNodes().size()], 1);
                    }

                    // if the node is mapped, the assigned number of the
                    // physical nodes is one
                    cplex.addEq(nodesNumber, 1);
                }
            }
        }
    }

    private void setSameTypeConstrains(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork, final SdnNetwork augmentedNetwork)
            throws IloException {

        // For each physical node, the x values from same-type virtual nodes sum to at most 1.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int a = 0; a < this.nodesNumberByType(physicalNetwork).size(); a++) {
                for (final int w : this.nodesNumberByType(physicalNetwork).get(a)) {

                    final IloLinearNumExpr sameType = cplex.linearNumExpr();

                    for (final int m : this.nodesNumberByType(virtualNetwork).get(a)) {
                        sameType.addTerm(x[i][m][w + virtualNetwork.getNodes().size()], 1);
                    }

                    // each physical node is assigned no more than one
                    // virtual node (only if the nodes have the same type)
                    cplex.addLe(sameType, 1);
                }
            }
        }

        // For each virtual node, the x values over all physical nodes, whatever their type, sum to
        // at most 1.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int m = 0; m < virtualNetwork.getNodes().size(); m++) {

                final IloLinearNumExpr sameType = cplex.linearNumExpr();

                for (int w = virtualNetwork.getNodes().size(); w < augmentedNetwork.getNodes().size(); w++) {
                    sameType.addTerm(x[i][m][w], 1);

                }

                // each virtual node is assigned no more than one
                // physical node
                cplex.addLe(sameType, 1);

            }

        }
    }

    private void setXConstrains(final IloCplex cplex, final IloNumVar[][][] f, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        // x on a pair may be positive only if link i sends at least that much flow across it in
        // one direction or the other, so x of 1 needs at least one unit of flow.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
                for (int v = 0; v < augmentedNetwork.getNodes().size(); v++) {
                    cplex.addGe(cplex.sum(f[i][u][v], f[i][v][u]), x[i][u][v]);
                }
            }
        }

        // Makes x symmetric; both orders of every pair are visited, so each equation is added
        // twice and the diagonal gives x equal to itself.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int u = 0; u < augmentedNetwork.getNodes().size(); u++) {
                for (int v = 0; v < augmentedNetwork.getNodes().size(); v++) {

                    cplex.addEq(x[i][u][v], x[i][v][u]);
                }
            }
        }
    }

    // every virtual link sees the same virtual-to-physical node assignment
    private void setGraphConnectedConstrains(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork augmentedNetwork) throws IloException {

        // Adds one equality per ordered pair of links and per virtual-physical pair, including i
        // equal to j; 3 links, 2 virtual and 4 physical nodes add 9 x 2 x 4 = 72 equations.
        for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
            for (int j = 0; j < virtualNetwork.getVirtualLinks().size(); j++) {
                for (int u = 0; u < virtualNetwork.getNodes().size(); u++) {
                    for (int v = virtualNetwork.getNodes().size(); v < augmentedNetwork.getNodes().size(); v++) {
                        cplex.addEq(x[i][u][v], x[j][u][v]);
                    }
                }
            }
        }
    }

    private void setMatchingConstrains(final IloCplex cplex, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork) throws IloException {

        // Type and OS are compared with equals on the physical node's values, so a physical node
        // whose type or OS is null throws here.
        for (final Node nodSub : physicalNetwork.getNodes()) {
            for (final Node nodReq : virtualNetwork.getNodes()) {
                if (!nodSub.getType().equals(nodReq.getType()) || !nodSub.getOS().equals(nodReq.getOS())) {

                    for (int i = 0; i < virtualNetwork.getVirtualLinks().size(); i++) {
                        // nodes differing in type or OS cannot be mapped onto each other
                        cplex.addEq(x[i][nodReq.getNumber()][nodSub.getNumber() + virtualNetwork.getNodes().size()], 0);
                    }

                }

            }

        }
    }

    /**
     * Hook for the objective, called by run after all constraints and before solve. Here it adds
     * none, so solve only looks for a feasible point; subclasses add their objective to cplex.
     */
    protected void minimize(final IloCplex cplex, final IloNumVar[][][] f, final IloNumVar[][][] x,
            final VirtualNetwork virtualNetwork, final SdnNetwork physicalNetwork, final SdnNetwork augmentedNetwork)
            throws IloException {

    }

    /**
     * Reads one row of solved values per (link, u) pair; valid only after a successful solve and
     * before end.
     */
    private double[][][] fValues(final IloCplex cplex, final IloNumVar[][][] f, final VirtualNetwork virtualNetwork,
            final SdnNetwork augmentedNetwork) throws IloCplex.UnknownObjectException, IloException {

        final double[][][] fValues = new double[virtualNetwork.getVirtualLinks().size()][augmentedNetwork.getNodes()
                .size()][augmentedNetwork.getNodes().size()];

        for (int k = 0; k < virtualNetwork.getVirtualLinks().size(); k++) {
            for (int i = 0; i < augmentedNetwork.getNodes().size(); i++) {
                fValues[k][i] = cplex.getValues(f[k][i]);
            }
        }

        return fValues;
    }

    /**
     * Same reading pattern as fValues, applied to the mapping variables.
     */
    private double[][][] xValues(final IloCplex cplex, final IloNumVar[][][] x, final VirtualNetwork virtualNetwork,
            final SdnNetwork augmentedNetwork) throws IloCplex.UnknownObjectException, IloException {

        final double[][][] xValues = new double[virtualNetwork.getVirtualLinks().size()][augmentedNetwork.getNodes()
                .size()][augmentedNetwork.getNodes().size()];

        for (int k = 0; k < virtualNetwork.getVirtualLinks().size(); k++) {
            for (int i = 0; i < augmentedNetwork.getNodes().size(); i++) {
                xValues[k][i] = cplex.getValues(x[k][i]);
            }
        }

        return xValues;
    }

    /**
     * Returns three lists of node positions in getNodes order: Router at 0, Switch at 1, Server at
     * 2. Entries are list indices, not getNumber values, and names must match exactly. Any other
     * type is left out, so such a node gets no capacity, one-node or same-type constraint. Types
     * [Server, Router, Server] give [[1], [], [0, 2]].
     */
    @SuppressWarnings("boxing")
    public List<List<Integer>> nodesNumberByType(final Network network) {

        // network components type
        final List<List<Integer>> nodesNumberByType = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            nodesNumberByType.add(new ArrayList<Integer>());
        }

        for (int i = 0; i < network.getNodes().size(); i++) {
            final String nodeType = network.getNodes().get(i).getType();
            if (nodeType.equals("Router")) {
                nodesNumberByType.get(0).add(i);
            } else if (nodeType.equals("Switch")) {
                nodesNumberByType.get(1).add(i);
            } else if (nodeType.equals("Server")) {
                nodesNumberByType.get(2).add(i);
            }
        }

        return nodesNumberByType;
    }
}
