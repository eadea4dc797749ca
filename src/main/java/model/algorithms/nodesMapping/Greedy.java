/*
 * Greedily maps each virtual node, in the order the virtual network lists them, onto one substrate
 * node of the same kind (router, switch or server). A candidate must have every one of three
 * available capacities at least as large as the virtual node's and must match its type and OS;
 * among those, the one with the highest availability score wins. Scores are computed once up front
 * from a copy of the substrate network, and each chosen node is removed from that copy's graph
 * after mapping. If any virtual node finds no candidate, the whole mapping is returned as null.
 */
package model.algorithms.nodesMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import model.components.networks.Network;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.comparator.AvailableVirtualNodesNumberComparator;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.sdn.SdnServer;
import model.components.nodes.node.sdn.SdnSwitch;
import model.components.nodes.node.virtual.VirtualNode;

public class Greedy extends NodesMappingAlgorithm {

	public Greedy(String name) {
		super(name);
	}

	@Override
	public LinkedHashMap<VirtualNode, SdnNode> run(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork) {
		LinkedHashMap<VirtualNode, SdnNode> nodesMapping = new LinkedHashMap<>(); //virtual node and the mapped substrate node instance
		SdnNetwork copySdnNetwork = sdnNetwork.getCopy();
		// These scores are not recomputed inside the loop, so earlier placements do not change the
		// scores of later candidates.
		double[] sdnNetworkAvailability = physicalNetworkAvailability(copySdnNetwork);
		double[][] virtualNodesCapacities = virtualNetwork.getNodesCapacities();
		double[][] sdnNodesAvailableCapacities = copySdnNetwork.getSdnNodesAvailableCapacities();
		String[][] virtualNodesAttributes = getNodesAttributes(virtualNetwork);
		String[][] physicalNodesAttributes = getNodesAttributes(copySdnNetwork);
		for(VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
			// Since max starts at 0 and the test below is strict, a candidate scoring 0 is never
			// chosen, for example one with no adjacent available bandwidth.
			double max = 0;
			SdnNode selectedPhysicalNode = null;
			List<SdnNode> physicalNodes = null;
			// Only the strings Router, Switch and Server select a candidate list here.
			if (virtualNode.getType().equals("Router")) {
				physicalNodes = getRoutersSubstrateAvailability(copySdnNetwork);
			} else if (virtualNode.getType().equals("Switch")) {
				physicalNodes = getSwitchesSubstrateAvailability(copySdnNetwork);
			} else if (virtualNode.getType().equals("Server")) {
				physicalNodes = getServersSubstrateAvailability(copySdnNetwork);
			}
			for(SdnNode physicalNode : physicalNodes) {
				int checkCapacities = 0;
				int checkAttributes = 0;
				// Rows 0 to 2 of both capacity arrays are indexed by node number, and all three
				// must pass, so checkCapacities must reach 3.
				for(int i=0;i<3;i++) {
					if (sdnNodesAvailableCapacities[i][physicalNode.getNumber()] >= virtualNodesCapacities[i][virtualNode.getNumber()]) {
						checkCapacities++;
					}
				}
				// Columns 0 and 1 hold type and OS as filled by getNodesAttributes, and both must
				// be equal strings.
				for(int i=0;i<2;i++) {
					if (physicalNodesAttributes[physicalNode.getNumber()][i].equals(virtualNodesAttributes[virtualNode.getNumber()][i]) ) {
						checkAttributes++;
					}
				}
				// The strict comparison keeps the earliest candidate in the sorted list when
				// scores tie.
				if (checkCapacities==3 && checkAttributes==2 && sdnNetworkAvailability[physicalNode.getNumber()] > max) {
					max = sdnNetworkAvailability[physicalNode.getNumber()];
					selectedPhysicalNode = physicalNode;
				}
			}
			// Stopping at the first virtual node that cannot be placed leaves a partial map, which
			// the size check below turns into null.
			if (selectedPhysicalNode == null) {
				break;
			} else {
				nodesMapping.put(virtualNode, selectedPhysicalNode);
				copySdnNetwork.getGraph().removeVertex(selectedPhysicalNode);
			}
		}
		if (nodesMapping.size() != virtualNetwork.getNodes().size()) {
			nodesMapping = null;
		}
		return nodesMapping;
	}

	public List<SdnNode> getRoutersSubstrateAvailability(SdnNetwork physicalNetwork) {
		List<SdnNode> routersSubstrateAvailability = new ArrayList<>();
		for(SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
			if (nodeSubstrate instanceof SdnRouter) {
				routersSubstrateAvailability.add(nodeSubstrate);
			}
		}
		// Sorting by node number first, then by the second comparator, relies on Collections.sort
		// being stable, so nodes equal under the second comparator stay in node-number order.
		Collections.sort(routersSubstrateAvailability, new NodeNumberComparator());
		Collections.sort(routersSubstrateAvailability, new AvailableVirtualNodesNumberComparator());
		return routersSubstrateAvailability;
	}

	public List<SdnNode> getSwitchesSubstrateAvailability(SdnNetwork physicalNetwork) {
		List<SdnNode> switchesSubstrateAvailability = new ArrayList<>();
		for(SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
			if (nodeSubstrate instanceof SdnSwitch) {
				switchesSubstrateAvailability.add(nodeSubstrate);
			}
		}
		Collections.sort(switchesSubstrateAvailability, new NodeNumberComparator());
		Collections.sort(switchesSubstrateAvailability, new AvailableVirtualNodesNumberComparator());
		return switchesSubstrateAvailability;
	}

	public List<SdnNode> getServersSubstrateAvailability(SdnNetwork physicalNetwork) {
		List<SdnNode> serversSubstrateAvailability = new ArrayList<>();
		for(SdnNode nodeSubstrate : physicalNetwork.getSdnNodes()) {
			if (nodeSubstrate instanceof SdnServer) {
				serversSubstrateAvailability.add(nodeSubstrate);
			}
		}
		Collections.sort(serversSubstrateAvailability, new NodeNumberComparator());
		Collections.sort(serversSubstrateAvailability, new AvailableVirtualNodesNumberComparator());
		return serversSubstrateAvailability;
	}

	/**
	 * The score is (available CPU + RAM, plus storage for servers) times the sum of available
	 * bandwidth in the node's row. For example, CPU 4 and RAM 8 with adjacent bandwidths 10 and 5
	 * give 12 × 15 = 180.
	 */
	public double[] physicalNetworkAvailability(SdnNetwork physicalNetwork) {
		double[] availability = new double[physicalNetwork.getSdnNodes().size()];
		// availability of hosting capacity for nodes
		for(int i=0;i<physicalNetwork.getSdnNodes().size();i++) {
			SdnNode substrateNode = physicalNetwork.getSdnNodes().get(i);
			availability[i] = substrateNode.getAvailableCPU() + substrateNode.getAvailableRAM();
			if (substrateNode instanceof SdnServer) {
				availability[i] += substrateNode.getAvailableStorage();
			}
		}
		// availability of bandwidth for links
		double[][] bandwidthsAvailable = physicalNetwork.getAvailableBWs();
		double[] bandwidthAdjacent = new double[physicalNetwork.getSdnNodes().size()];
		for(int i=0;i<physicalNetwork.getSdnNodes().size();i++) {
			for(int j=0;j<physicalNetwork.getSdnNodes().size();j++) {
				if (bandwidthsAvailable[i][j] != 0) {
					bandwidthAdjacent[i] += bandwidthsAvailable[i][j];
				}
			}
			availability[i] *= bandwidthAdjacent[i];
		}
		return availability;
	}

	public String[][] getNodesAttributes(Network network) {
		// Rows are indexed by node number but sized by vertex count, so node numbers must run from
		// 0 to count − 1.
		String[][] nodesAttributes = new String[network.getGraph().getVertexCount()][2];
		for(Node node : network.getGraph().getVertices()) {
			nodesAttributes[node.getNumber()][0] = node.getType();
			nodesAttributes[node.getNumber()][1] = node.getOS();
		}
		return nodesAttributes;
	}

}
