/*
 * Runs the create-simulation wizard's algorithm choices directly through Simulation, without the
 * GUI, on a Simulator's default networks. Each run must leave every request Accepted or Rejected
 * and return every substrate resource. simulate performs one full run: it resets the simulator,
 * picks the SDN networks by number and the algorithms by name, steps the Simulation through every
 * date, and counts the accepted requests. The remaining tests call splitting, ShortPath and the
 * rounding algorithms on their own, partly on a hand-built substrate of two unconnected parts with
 * a two-node request. Each test has its own Simulator and a 600-second limit.
 */
package model.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import frame.options.simulation.Simulation;
import frame.options.simulator.Simulator;
import model.algorithms.embedding.EmbeddingAlgorithm;
import model.algorithms.linksMapping.LinksMappingAlgorithm;
import model.algorithms.linksMapping.ShortPath;
import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.algorithms.rounding.Deterministic;
import model.algorithms.rounding.Deterministic2;
import model.algorithms.rounding.Randomized;
import model.algorithms.rounding.Randomized2;
import model.algorithms.rounding.RoundingAlgorithm;
import model.algorithms.splitting.SplittingAlgorithm;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.virtual.VirtualNode;
import model.components.nodes.node.virtual.VirtualRouter;
import model.components.nodes.node.virtual.VirtualSwitch;

/** Every algorithm choice of the create-simulation wizard, run through Simulation on the default networks. */
public class AlgorithmsTest {

    @Rule
    public Timeout timeout = Timeout.seconds(600);

    /**
     * JUnit 4 creates a new test instance for each test method, so this Simulator is never shared
     * between tests.
     */
    private final Simulator simulator = new Simulator();

    private static <T> T named(List<T> algorithms, String name) {
        for (T algorithm : algorithms) {
            // Matches on getName after casting to the first of the first three algorithm types the
            // element belongs to; anything else is cast to LinksMappingAlgorithm. The first match
            // wins, and a missing name fails the test.
            String algorithmName = algorithm instanceof SplittingAlgorithm ? ((SplittingAlgorithm) algorithm).getName()
                    : algorithm instanceof NodesMappingAlgorithm ? ((NodesMappingAlgorithm) algorithm).getName()
                    : algorithm instanceof EmbeddingAlgorithm ? ((EmbeddingAlgorithm) algorithm).getName()
                    : ((LinksMappingAlgorithm) algorithm).getName();
            if (algorithmName.equals(name))
                return algorithm;
        }
        throw new AssertionError("no algorithm " + name);
    }

    /**
     * Lets the call sites of simulate read the SDN network numbers as one named argument.
     */
    private static int[] sdn(int... numbers) {
        return numbers;
    }

    private List<SdnNetwork> sdnNetworks(int... numbers) {
        List<SdnNetwork> sdnNetworks = new ArrayList<SdnNetwork>();
        // Indexes into the simulator's current list, so it must run after any reset for the
        // networks to be the ones the run uses.
        for (int number : numbers)
            sdnNetworks.add(simulator.getSdnNetworks().get(number));
        return sdnNetworks;
    }

    /**
     * Runs a simulation as the running frame does, step by step to its ending date, checks that
     * every request was decided and every resource was given back at the end, and returns how
     * many requests were accepted.
     */
    private int simulate(int[] sdnNumbers, String splitting, String nodes, String embedding,
            String rounding, String links, String cost, boolean backup) {
        // As after every run of the program, the simulator starts again from fresh copies.
        simulator.reset();
        List<SdnNetwork> sdnNetworks = sdnNetworks(sdnNumbers);
        // Backup and the cost metric are set on the instance taken from the simulator's list
        // before the Simulation is built.
        LinksMappingAlgorithm linksMappingAlgorithm = named(simulator.getLinksMappingAlgorithms(), links);
        linksMappingAlgorithm.setBackupVirtualNetwork(backup);
        linksMappingAlgorithm.setCostMetric(cost);
        // Rounding algorithms are copied into a NodesMappingAlgorithm list, which Java allows only
        // because they are NodesMappingAlgorithms. named therefore matches them through that
        // branch, and the result is cast back. A null nodes, embedding or rounding name passes
        // null for that step.
        Simulation simulation = new Simulation(sdnNetworks, simulator.getVirtualNetworks(),
                named(simulator.getSplittingAlgorithms(), splitting),
                nodes == null ? null : named(simulator.getNodesMappingAlgorithms(), nodes),
                embedding == null ? null : named(simulator.getEmbeddingAlgorithms(), embedding),
                rounding == null ? null : (RoundingAlgorithm) named(new ArrayList<NodesMappingAlgorithm>(simulator.getRoundingAlgorithms()), rounding),
                linksMappingAlgorithm);
        // Only the value returned for the last date is kept, and the check below treats it as the
        // number of requests rejected over the whole run.
        int rejected = 0;
        // Dates run from 0 up to and including the ending date, with one call for each date.
        for (int i = 0; i <= simulation.getSimulationEndingDate(); i++)
            rejected = simulation.run(i);
        int accepted = 0;
        for (VirtualNetwork virtualNetwork : simulation.getVirtualNetworks()) {
            // Every request must have been decided; any other state is reported as the failure
            // message.
            assertTrue(virtualNetwork.getState(), Arrays.asList("Accepted", "Rejected").contains(virtualNetwork.getState()));
            if (virtualNetwork.getState().equals("Accepted"))
                accepted++;
        }
        // Accepted plus rejected must equal the number of requests, so no request is missed or
        // counted twice.
        assertEquals(simulation.getVirtualNetworks().size(), accepted + rejected);
        for (SdnNetwork sdnNetwork : sdnNetworks) {
            // Every node's available CPU and every link's available bandwidth must be back at full
            // capacity, so each accepted request has released what it held.
            for (SdnNode sdnNode : sdnNetwork.getSdnNodes())
                assertEquals(sdnNode.getName(), sdnNode.getCPU(), sdnNode.getAvailableCPU());
            for (SdnLink sdnLink : sdnNetwork.getSdnLinks())
                assertEquals(sdnLink.getName(), sdnLink.getBW(), sdnLink.getAvailableBW());
        }
        return accepted;
    }

    @Test
    public void eachSplittingChoiceRunsOnASubsetOfTheSdnNetworks() {
        int accepted = 0;
        // Each splitting algorithm runs on SDN networks 1 and 3 only, and the sum must be
        // positive, so at least one run accepts a request.
        for (SplittingAlgorithm splitting : simulator.getSplittingAlgorithms())
            accepted += simulate(sdn(1, 3), splitting.getName(), "Greedy", null, null, "Short Path", "distance", false);
        assertTrue(accepted > 0);
    }

    @Test
    public void eachLinksMappingRunsWithEachCostMetricWithAndWithoutBackup() {
        // Multi Commodity Flow and Short Path each run with both cost metrics, with backup on in
        // one of the two runs.
        int accepted = simulate(sdn(0, 2), "Iterated Local Search", "Greedy", null, null, "Multi Commodity Flow", "distance", true)
                + simulate(sdn(0, 2), "Iterated Local Search", "Greedy", null, null, "Multi Commodity Flow", "availableBandwidth", false)
                + simulate(sdn(0, 2), "Iterated Local Search", "Greedy", null, null, "Short Path", "availableBandwidth", true)
                + simulate(sdn(0, 2), "Iterated Local Search", "Greedy", null, null, "Short Path", "distance", false);
        assertTrue(accepted > 0);
    }

    @Test
    public void eachEmbeddingRunsWithEachRounding() {
        int accepted = 0;
        // With an embedding algorithm the nodes step is null, and every pairing of embedding and
        // rounding runs on all five SDN networks.
        for (EmbeddingAlgorithm embedding : simulator.getEmbeddingAlgorithms())
            for (RoundingAlgorithm rounding : simulator.getRoundingAlgorithms())
                accepted += simulate(sdn(0, 1, 2, 3, 4), "Exact", null, embedding.getName(), rounding.getName(), "Short Path", "distance", false);
        assertTrue(accepted > 0);
    }

    @Test
    public void aRequestThatCannotBeEmbeddedIsRejected() {
        List<SdnNetwork> sdnNetworks = sdnNetworks(0);
        // No reset comes first, so zeroing the available CPU of network 0's nodes changes the same
        // network object that the Simulation receives.
        for (SdnNode sdnNode : sdnNetworks.get(0).getSdnNodes())
            sdnNode.setAvailableCPU(0);
        // Embedding and rounding are the first in their lists and links mapping is the second,
        // with no nodes step.
        Simulation simulation = new Simulation(sdnNetworks, simulator.getVirtualNetworks(), simulator.getSplittingAlgorithms().get(0),
                null, simulator.getEmbeddingAlgorithms().get(0), simulator.getRoundingAlgorithms().get(0), simulator.getLinksMappingAlgorithms().get(1));
        simulation.getLinksMappingAlgorithm().setCostMetric("distance");
        VirtualNetwork first = simulation.getVirtualNetworks().get(0);
        // Only the first request's starting date is run, which is enough for that request to be
        // decided.
        simulation.run(first.getStartingDate());
        assertEquals("Rejected", first.getState());
    }

    /**
     * Each request that SplittingAlgorithm.run splits has each virtual node in exactly one
     * subnetwork, named after a selected network.
     */
    private void assertSplitOnto(SplittingAlgorithm splitting, List<SdnNetwork> sdnNetworks) {
        // Splitting renumbers the nodes it places, so each pass starts from fresh requests.
        simulator.reset();
        splitting.setSdnNetworks(sdnNetworks);
        // The names of the selected networks, which each non-empty subnetwork must carry.
        Set<String> names = new HashSet<String>();
        for (SdnNetwork sdnNetwork : sdnNetworks)
            names.add(sdnNetwork.getName());
        int split = 0;
        for (VirtualNetwork virtualNetwork : simulator.getVirtualNetworks()) {
            List<VirtualNetwork> subnetworks = splitting.run(virtualNetwork);
            // A null result means the request was not split, and it is left out of the checks.
            if (subnetworks == null)
                continue;
            split++;
            List<Node> placed = new ArrayList<Node>();
            for (VirtualNetwork subnetwork : subnetworks) {
                if (subnetwork.getNodes().size() > 0)
                    assertTrue(subnetwork.getSdnNetworkName(), names.contains(subnetwork.getSdnNetworkName()));
                placed.addAll(subnetwork.getNodes());
            }
            // Equal counts together with containing all original nodes means each node is placed
            // exactly once; with 4 nodes, 4 placed entries that hold all 4 leave no room for a
            // repeat.
            assertEquals(virtualNetwork.getNodes().size(), placed.size());
            assertTrue(placed.containsAll(virtualNetwork.getNodes()));
        }
        // At least one request must have been split, so the checks above ran on something.
        assertTrue(split > 0);
    }

    @Test
    public void splittingNamesEachNodesNetworkWhateverTheSelection() {
        SplittingAlgorithm splitting = named(simulator.getSplittingAlgorithms(), "Iterated Local Search");
        assertSplitOnto(splitting, sdnNetworks(1, 3));

        List<SdnNetwork> elevenNetworks = new ArrayList<SdnNetwork>();
        // Eleven copies cycle through the five defaults and are renumbered 0 to 10; copy 7, for
        // example, is network 2 numbered 7, so the selection holds more networks than the
        // defaults.
        for (int i = 0; i < 11; i++) {
            SdnNetwork sdnNetwork = simulator.getSdnNetworks().get(i % 5).getCopy();
            sdnNetwork.setNumber(i);
            elevenNetworks.add(sdnNetwork);
        }
        assertSplitOnto(splitting, elevenNetworks);
    }

    /** Substrate routers 0-1 and 2-3 in two parts with no link between them. */
    private static SdnNetwork twoPartSubstrate() {
        SdnNetwork sdnNetwork = new SdnNetwork("Substrate");
        List<SdnRouter> routers = new ArrayList<SdnRouter>();
        for (int i = 0; i < 4; i++)
            routers.add(new SdnRouter(sdnNetwork.getName(), i, Node.LINUX_OS, 100, 100, 10));
        // Link 0 joins routers 0 and 1, and link 1 joins routers 2 and 3, with no link between the
        // pairs, so neither pair can reach the other.
        sdnNetwork.addLinkAndNodes(new SdnLink(sdnNetwork.getName(), 0, 100, 1), routers.get(0), routers.get(1));
        sdnNetwork.addLinkAndNodes(new SdnLink(sdnNetwork.getName(), 1, 100, 1), routers.get(2), routers.get(3));
        return sdnNetwork;
    }

    /** Two virtual routers joined by one link. */
    private static VirtualNetwork oneLinkRequest() {
        VirtualNetwork virtualNetwork = new VirtualNetwork("Request", 0, 0, 5);
        virtualNetwork.addLinkAndNodes(new VirtualLink(virtualNetwork.getName(), 0, 5, 0, 10),
                new VirtualRouter(virtualNetwork.getName(), 0, 5, 0, "1", 1, 1), new VirtualRouter(virtualNetwork.getName(), 0, 5, 1, "1", 1, 1));
        return virtualNetwork;
    }

    @Test
    public void shortPathRefusesAnUnreachableDestinationWithEitherCostMetric() {
        SdnNetwork substrate = twoPartSubstrate();
        VirtualNetwork request = oneLinkRequest();
        LinkedHashMap<VirtualNode, SdnNode> nodesMapping = new LinkedHashMap<VirtualNode, SdnNode>();
        // With the two ends on substrate nodes 1 and 3, ShortPath must find no route and return
        // null under both cost metrics.
        nodesMapping.put(request.getVirtualNodes().get(0), substrate.getSdnNodes().get(1));
        nodesMapping.put(request.getVirtualNodes().get(1), substrate.getSdnNodes().get(3));
        ShortPath shortPath = new ShortPath("Short Path");
        for (String cost : new String[] { "distance", "availableBandwidth" }) {
            shortPath.setCostMetric(cost);
            assertNull(cost, shortPath.run(request, substrate, nodesMapping));
        }
        // Moving the second end to substrate node 0 puts both ends in the part joined by link 0,
        // so a route exists and run returns an array.
        nodesMapping.put(request.getVirtualNodes().get(1), substrate.getSdnNodes().get(0));
        assertEquals(10, shortPath.run(request, substrate, nodesMapping)[0][1][0][0]);
    }

    @Test
    public void roundingPlacesEachVirtualNodeOnItsOwnSubstrateNode() {
        SdnNetwork substrate = twoPartSubstrate();
        VirtualNetwork request = oneLinkRequest();
        // Two virtual nodes plus four substrate nodes give an augmented size of 6, with the
        // virtual nodes at indexes 0-1 and the substrate nodes at 2-5.
        int size = request.getNodes().size() + substrate.getNodes().size();
        double[][][] x = new double[1][size][size];
        double[][][] f = new double[1][size][size];
        // Both virtual nodes carry their flow through substrate node 0 (augmented index 2).
        for (int u = 0; u < 2; u++) {
            x[0][u][2] = 1;
            f[0][u][2] = 10;
        }
        LinkedHashMap<VirtualNode, SdnNode> mapping = new Deterministic("Deterministic").run(request, substrate, x, f);
        // Although both virtual nodes favour the same substrate node, the mapping must use two
        // distinct substrate nodes, one for each virtual node.
        assertEquals(2, new HashSet<SdnNode>(mapping.values()).size());
        mapping = new Randomized("Randomized").run(request, substrate, x, f);
        assertEquals(2, new HashSet<SdnNode>(mapping.values()).size());

        // With no flow at all every node is still placed, each on its own substrate node.
        mapping = new Randomized("Randomized").run(request, substrate, new double[1][size][size], new double[1][size][size]);
        assertEquals(2, new HashSet<SdnNode>(mapping.values()).size());
        assertTrue(!mapping.containsValue(null));
    }

    @Test
    public void roundingWithFlagsScoresEachRequestOnItsOwnFlowsAndRefusesOneWithNoNodeOfItsType() {
        SdnNetwork substrate = twoPartSubstrate();
        VirtualNetwork request = oneLinkRequest();
        int size = request.getNodes().size() + substrate.getNodes().size();
        double[][][] x = new double[1][size][size];
        double[][][] f = new double[1][size][size];
        // The first virtual node's flow runs through substrate nodes 0 and 1, the second's through
        // substrate node 2 alone (augmented indexes 2, 3 and 4).
        int[][] flows = { { 0, 2, 100 }, { 0, 3, 1 }, { 1, 4, 1 } };
        // Each row is a virtual index, an augmented index and a flow: virtual node 0 puts 100 on
        // substrate node 0 and 1 on node 1, and virtual node 1 puts 1 on node 2.
        for (int[] flow : flows) {
            x[0][flow[0]][flow[1]] = 1;
            f[0][flow[0]][flow[1]] = flow[2];
        }
        VirtualNode second = request.getVirtualNodes().get(1);
        // The second virtual node's only flow goes to substrate node 2, so it must land there even
        // though node 0 carries far more flow from the first node.
        assertEquals(2, new Deterministic2("Deterministic 2").run(request, substrate, x, f).get(second).getNumber());
        // Randomized2 draws at random, so all 20 draws must give the same answer.
        for (int i = 0; i < 20; i++)
            assertEquals(2, new Randomized2("Randomized 2").run(request, substrate, x, f).get(second).getNumber());

        // No substrate node is a switch.
        VirtualNetwork routerAndSwitch = new VirtualNetwork("Request", 0, 0, 5);
        // The same x and f arrays still fit, since this request also has two virtual nodes on the
        // same substrate, and Deterministic2 must refuse it with null.
        routerAndSwitch.addLinkAndNodes(new VirtualLink(routerAndSwitch.getName(), 0, 5, 0, 10),
                new VirtualRouter(routerAndSwitch.getName(), 0, 5, 0, "1", 1, 1), new VirtualSwitch(routerAndSwitch.getName(), 0, 5, 1, "1", 1, 1));
        assertNull(new Deterministic2("Deterministic 2").run(routerAndSwitch, substrate, x, f));
    }
}
