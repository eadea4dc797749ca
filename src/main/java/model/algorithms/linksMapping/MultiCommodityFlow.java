/*
 * Finds link mappings by solving a multi-commodity flow linear program in CPLEX, one commodity per
 * virtual link. Each virtual link's endpoints are translated to substrate node numbers through the
 * node mapping. Flow variables then get conservation, source, sink and shared capacity
 * constraints, plus an objective chosen by the inherited cost metric. The solved flows are rounded
 * to integers and returned per link and substrate pair, or null when the model has no solution or
 * CPLEX raises an exception.
 */
package model.algorithms.linksMapping;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import java.util.LinkedHashMap;
import java.util.List;

import model.components.links.link.Link;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

public class MultiCommodityFlow extends LinksMappingAlgorithm {

    public MultiCommodityFlow(String name) {
        super(name);
    }

    @Override
    protected int[][][] linksMapping(VirtualNetwork requestNetwork, SdnNetwork substrateNetwork, LinkedHashMap<VirtualNode, SdnNode> nodesMapping, double[][] availableBandwidth) {

        List<Link> requestLinks = requestNetwork.getLinks();
        List<Node> requestNodes = requestNetwork.getNodes();

        int requestLinksNumber = requestLinks.size();
        int substrateNodesNumber = substrateNetwork.getNodes().size();
        int[][][] linksMapping = new int[requestLinksNumber][substrateNodesNumber][substrateNodesNumber];

        try {
            // Endpoints are stored by link number, so link numbers must run from 0 to the link
            // count minus one.
            int[] firstRequestNodeNumber = new int[requestLinksNumber];
            int[] secondRequestNodeNumber = new int[requestLinksNumber];
            for (Link requestLink : requestLinks) {
                firstRequestNodeNumber[requestLink.getNumber()] = requestLink.getFirstNode().getNumber();
                secondRequestNodeNumber[requestLink.getNumber()] = requestLink.getSecondNode().getNumber();
            }

            // An endpoint missing from nodesMapping keeps the default 0, so its commodity is
            // anchored at substrate node 0.
            int[] firstSubstrateNodeNumber = new int[requestLinksNumber];
            for (int i = 0; i < firstRequestNodeNumber.length; i++)
                if (nodesMapping.containsKey(requestNodes.get(firstRequestNodeNumber[i])))
                    firstSubstrateNodeNumber[i] = nodesMapping.get(requestNodes.get(firstRequestNodeNumber[i])).getNumber();

            int[] secondSubstrateNodeNumber = new int[requestLinksNumber];
            for (int i = 0; i < secondRequestNodeNumber.length; i++)
                if (nodesMapping.containsKey(requestNodes.get(secondRequestNodeNumber[i])))
                    secondSubstrateNodeNumber[i] = nodesMapping.get(requestNodes.get(secondRequestNodeNumber[i])).getNumber();

            IloCplex multiCommodityFlowCplex = new IloCplex();
            // Solving stops after 600 seconds, the objective limits are opened to the full double
            // range, and setOut(null) silences solver logging.
            multiCommodityFlowCplex.setParam(IloCplex.DoubleParam.TiLim, 600);
            multiCommodityFlowCplex.setParam(IloCplex.DoubleParam.ObjLLim, -Double.MAX_VALUE);
            multiCommodityFlowCplex.setParam(IloCplex.DoubleParam.ObjULim, Double.MAX_VALUE);
            multiCommodityFlowCplex.setOut(null);

            IloNumVar[][][] linksMappingFunction = new IloNumVar[requestLinksNumber][substrateNodesNumber][substrateNodesNumber];

            // Flow variables are continuous and non-negative; they become integers only through
            // the rounding after the solve.
            for (int k = 0; k < requestLinksNumber; k++)
                for (int i = 0; i < substrateNodesNumber; i++)
                    linksMappingFunction[k][i] = multiCommodityFlowCplex.numVarArray(substrateNodesNumber, 0, Double.MAX_VALUE);

            // Flow conservation at intermediate nodes
            for (int k = 0; k < requestLinksNumber; k++)
                for (int i = 0; i < substrateNodesNumber; i++) {
                    // At a source or destination node the expression stays empty, so the added
                    // equality 0 = 0 constrains nothing; those nodes get their own equalities
                    // below.
                    IloLinearNumExpr left = multiCommodityFlowCplex.linearNumExpr();
                    if (firstSubstrateNodeNumber[k] != i && secondSubstrateNodeNumber[k] != i) {
                        for (int j = 0; j < substrateNodesNumber; j++) {
                            left.addTerm(1, linksMappingFunction[k][i][j]);
                            left.addTerm(-1, linksMappingFunction[k][j][i]);
                        }
                    }

                    multiCommodityFlowCplex.addEq(left, 0);
                }

            double[][] requestLinksBandwidth = requestNetwork.getBandwidths();

            // Source nodes emit the requested bandwidth
            for (int k = 0; k < requestLinksNumber; k++) {
                IloLinearNumExpr left = multiCommodityFlowCplex.linearNumExpr();
                for (int i = 0; i < substrateNodesNumber; i++) {
                    left.addTerm(1, linksMappingFunction[k][firstSubstrateNodeNumber[k]][i]);
                    left.addTerm(-1, linksMappingFunction[k][i][firstSubstrateNodeNumber[k]]);
                }
                // Demand is read from the request bandwidth matrix at the link's request
                // endpoints. If both endpoints map to one substrate node, this equality and the
                // sink equality ask for net outflow of d and -d at that node, so only a demand of
                // 0 is feasible.
                double right = requestLinksBandwidth[firstRequestNodeNumber[k]][secondRequestNodeNumber[k]];

                multiCommodityFlowCplex.addEq(left, right);
            }

            // Destination nodes absorb the requested bandwidth
            for (int k = 0; k < requestLinksNumber; k++) {
                IloLinearNumExpr left = multiCommodityFlowCplex.linearNumExpr();

                for (int i = 0; i < substrateNodesNumber; i++) {
                    left.addTerm(1, linksMappingFunction[k][secondSubstrateNodeNumber[k]][i]);
                    left.addTerm(-1, linksMappingFunction[k][i][secondSubstrateNodeNumber[k]]);
                }
                // Negative so that net outflow at the sink is minus the demand: with demand 10,
                // inflow exceeds outflow by 10.
                double right = -requestLinksBandwidth[firstRequestNodeNumber[k]][secondRequestNodeNumber[k]];

                multiCommodityFlowCplex.addEq(left, right);
            }

            // Link capacity constraints
            for (int i = 0; i < substrateNodesNumber; i++)
                for (int j = 0; j < substrateNodesNumber; j++) {
                    // Multiplying a variable by zero gives a base expression to sum onto. It reads
                    // index [0][0][0], so at least one request link and one substrate node are
                    // needed.
                    IloNumExpr left = multiCommodityFlowCplex.prod(linksMappingFunction[0][0][0], 0);

                    // Flow in both directions counts against one pair's capacity: 4 units each way
                    // on pair 1-3 use 8 of availableBandwidth[1][3].
                    for (int k = 0; k < requestLinksNumber; k++) {
                        IloNumExpr a = multiCommodityFlowCplex.prod(linksMappingFunction[k][i][j], 1);
                        IloNumExpr b = multiCommodityFlowCplex.prod(linksMappingFunction[k][j][i], 1);
                        IloNumExpr sum = multiCommodityFlowCplex.sum(a, b);

                        left = multiCommodityFlowCplex.sum(left, sum);
                    }

                    double right = availableBandwidth[i][j];

                    multiCommodityFlowCplex.addLe(left, right);
                }

            double[][] distances = distances(substrateNetwork);

            IloLinearNumExpr objectiveFunction = multiCommodityFlowCplex.linearNumExpr();

            for (int k = 0; k < requestLinksNumber; k++)
                for (int i = 0; i < substrateNodesNumber; i++)
                    for (int j = 0; j < substrateNodesNumber; j++) {
                        // A cost metric matching neither constant leaves every cost at 0, so any
                        // feasible flow is optimal. Under the distance metric, pairs with no
                        // substrate link cost Double.MAX_VALUE. Under the bandwidth metric, 50
                        // available units give 0.02 per unit of flow.
                        double cost = 0;

                        if (getCostMetric().equals(LinksMappingAlgorithm.DISTANCE_COST))
                            cost = distances[i][j];
                        else if (getCostMetric().equals(LinksMappingAlgorithm.BW_COST))
                            cost = 1 / (availableBandwidth[i][j] + 0.000001);
                        objectiveFunction.addTerm(cost, linksMappingFunction[k][i][j]);
                    }

            multiCommodityFlowCplex.addMinimize(objectiveFunction);

            // solve returns false when CPLEX finds no feasible solution within the limits.
            boolean isFeasible = multiCommodityFlowCplex.solve();

            if (isFeasible) {
                for (int k = 0; k < requestLinksNumber; k++)
                    for (int i = 0; i < substrateNodesNumber; i++)
                        for (int j = 0; j < substrateNodesNumber; j++)
                            linksMapping[k][i][j] = (int) Math.round(multiCommodityFlowCplex.getValue(linksMappingFunction[k][i][j]));
            } else
                linksMapping = null;

            // Releases the CPLEX model before the mapping is returned.
            multiCommodityFlowCplex.end();
            return linksMapping;

        } catch (IloException e) {
            // On exception there is no mapping, as when the model is infeasible.
            System.err.println("Concert exception caught: " + e.toString());
            linksMapping = null;
        }

        return linksMapping;
    }

}
