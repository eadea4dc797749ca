package model.algorithms.linksMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.components.links.link.Link;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

/**
 * Maps every virtual link onto a substrate path chosen by one of two cost metrics, reserving
 * bandwidth along each path before the next link is routed.
 */
public class ShortPath extends LinksMappingAlgorithm {

	public ShortPath(String name) {
		super(name);
	}

	@Override
	protected int[][][] linksMapping(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork,
			LinkedHashMap<VirtualNode, SdnNode> nodesMapping, double[][] availableBWsIn) {
		// Entry [v][a][b] holds the bandwidth of virtual link v on hop a to b. Hops the link does
		// not use stay 0.
		int[][][] linksMapping = new int[virtualNetwork.getLinks().size()][sdnNetwork.getNodes().size()][sdnNetwork.getNodes().size()]; //initial capacity of 0
		boolean isLinksMapping = true;
		List<Link> virtualLinks = virtualNetwork.getLinks();
		int sdnNodesNumber = sdnNetwork.getNodes().size();
		// Working copies, so reservations made here do not change availableBWsIn.
		double[][] availableBWs = new double[sdnNodesNumber][sdnNodesNumber]; //initial capacity of 0
		double[][] availableBWsCostMetric = new double[sdnNodesNumber][sdnNodesNumber]; //initial capacity of 0 - to select links with enough bandwidth and cost is bandwidth
		for(int i=0;i<sdnNetwork.getNodes().size();i++) {
			for(int j=0;j<sdnNetwork.getNodes().size();j++) {
				availableBWs[i][j] = availableBWsIn[i][j];
				availableBWsCostMetric[i][j] = availableBWsIn[i][j];
			}
		}
		for(int i=0;i<sdnNodesNumber;i++) {
			for(int j=0;j<sdnNodesNumber;j++) {
				if (availableBWsCostMetric[i][j] != 0) {
					// Cost is the inverse of available bandwidth, so wider links are cheaper; for
					// example, 50 becomes 0.02. A zero still means no link and is left at 0.
					availableBWsCostMetric[i][j] = 1/availableBWsCostMetric[i][j]; //reverse values - cost is bandwidth
				}
			}
		}
		for(Link virtualLink : virtualLinks) {
			int firstSubstrateNodeNumber = 0;
			int secondSubstrateNodeNumber = 0;
			// Looks up the substrate nodes hosting both endpoints by comparing node numbers. The
			// loop stops once one entry matches both endpoints.
			Iterator<Map.Entry<VirtualNode, SdnNode>> it = nodesMapping.entrySet().iterator();
			while(it.hasNext()) {
				boolean isFirstSubstrateNodeNumber = false;
				boolean isSecondSubstrateNodeNumber = false;
				Map.Entry<VirtualNode, SdnNode> nodeMapping = it.next();
				if (virtualLink.getFirstNode().getNumber() == nodeMapping.getKey().getNumber()) {
					isFirstSubstrateNodeNumber = true;
					firstSubstrateNodeNumber = nodeMapping.getValue().getNumber();
				}
				if (virtualLink.getSecondNode().getNumber() == nodeMapping.getKey().getNumber()) {
					isSecondSubstrateNodeNumber = true;
					secondSubstrateNodeNumber = nodeMapping.getValue().getNumber();
				}
				if (isFirstSubstrateNodeNumber && isSecondSubstrateNodeNumber) {
					break;
				}
			}
			// For example, BW 10 gives 0.1. A neighbour cost below this means more than 10 is
			// available.
			double bandwidthCostMetric = 1/(double)virtualLink.getBW();
			int[] previousSubstrateNodeNumber = null;
			// Any cost metric other than these two names leaves the predecessor array null, so the
			// whole mapping fails.
			if (getCostMetric().equals("distance")) {
				previousSubstrateNodeNumber = shortestDistanceNodesNumbers(sdnNetwork, firstSubstrateNodeNumber, availableBWs, virtualLink.getBW());
			} else if (getCostMetric().equals("availableBandwidth")) {
				previousSubstrateNodeNumber = higherAvailableBandwidthNodesNumbers(sdnNetwork, firstSubstrateNodeNumber, availableBWsCostMetric, bandwidthCostMetric);
			}
			List<Integer> shortPath = new ArrayList<>();
			if (previousSubstrateNodeNumber == null) {
				// One unroutable virtual link discards the mapping of every link, including those
				// already routed.
				isLinksMapping = false;
				break;
			} else {
				shortPath = shortPath(previousSubstrateNodeNumber, firstSubstrateNodeNumber, secondSubstrateNodeNumber);
				if (shortPath.get(shortPath.size()-1) != secondSubstrateNodeNumber) {
					isLinksMapping = false;
					break;
				} else {
					for(int i=0;i<shortPath.size()-1;i++) {
						int substrateNodeNumber = shortPath.get(i);
						int nextSubstrateNodeNumber = shortPath.get(i+1);
						linksMapping[virtualLink.getNumber()][substrateNodeNumber][nextSubstrateNodeNumber] = virtualLink.getBW();
						// Converts the cost back to bandwidth, subtracts the demand and re-inverts
						// it. For example, 1/0.02 = 50, minus 10 leaves 40, and the cost becomes
						// 0.025. A residual of 0 gives an infinite cost, which later fails the
						// neighbour test.
						availableBWsCostMetric[substrateNodeNumber][nextSubstrateNodeNumber] = 1/availableBWsCostMetric[substrateNodeNumber][nextSubstrateNodeNumber] - 1/Math.abs(bandwidthCostMetric);
						availableBWsCostMetric[substrateNodeNumber][nextSubstrateNodeNumber] = 1/availableBWsCostMetric[substrateNodeNumber][nextSubstrateNodeNumber];
						// Both directions are updated together, so the matrices stay symmetric.
						availableBWsCostMetric[nextSubstrateNodeNumber][substrateNodeNumber] = availableBWsCostMetric[substrateNodeNumber][nextSubstrateNodeNumber];
						availableBWs[substrateNodeNumber][nextSubstrateNodeNumber] -= virtualLink.getBW();
						availableBWs[nextSubstrateNodeNumber][substrateNodeNumber] = availableBWs[substrateNodeNumber][nextSubstrateNodeNumber];
					}
				}
			}			
		}
		if (isLinksMapping == false) {
			linksMapping = null;
		} 
		return linksMapping;
	}

	/**
	 * Rebuilds the path by following predecessors back from secondNodeNumber. A value of -1 ends
	 * the walk. For example, prev = [-1,0,1] with first 0 and second 2 gives [0,1,2]. When both
	 * ends are equal, or the walk ends at -1 before reaching firstNodeNumber (an unreachable
	 * destination), the result is just [first].
	 */
	private List<Integer> shortPath(int[] previousNodesNumbers, int firstNodeNumber, int secondNodeNumber) {
		List<Integer> shortPath = new ArrayList<>();
		int previousSecondNodeNumber = secondNodeNumber;
		while ((previousSecondNodeNumber != firstNodeNumber) && (previousSecondNodeNumber > -1)) {
			shortPath.add(0, previousSecondNodeNumber);
			previousSecondNodeNumber = previousNodesNumbers[previousSecondNodeNumber]; 
		}
		if (previousSecondNodeNumber != firstNodeNumber) {
			shortPath.clear();
		}
		shortPath.add(0, firstNodeNumber);
		return shortPath;
	}

	/**
	 * Dijkstra search where each edge weighs 1/available bandwidth. Only edges whose bandwidth
	 * exceeds the demand are used. Returns each node's predecessor.
	 */
	private int[] higherAvailableBandwidthNodesNumbers( SdnNetwork substrateNetwork, int firstNodeNumber, double[][] availableBandwidthsCostMetric, double bandwidthCostMetric) {  // firstNodeNumber means virtual link first substrate node number
		int nodesNumber = substrateNetwork.getNodes().size();
		double[] shortestDistances = new double[nodesNumber]; //initial capacity of integer max value (source - unit link value - express capacity)
		for(int i=0;i<shortestDistances.length;i++) {
			shortestDistances[i] = Integer.MAX_VALUE;
		}
		shortestDistances[firstNodeNumber] = 0;
		boolean[] areVisitedNodes = new boolean[nodesNumber]; //not visited yet initially all nodes
		int[] shortestDistanceNodesNumbers = new int[nodesNumber];
		for(int i=0;i<nodesNumber;i++) { //disconnected graph
			shortestDistanceNodesNumbers[i] = -1;
		}
		for(int i=0;i<shortestDistances.length;i++) {
			int shortestDistanceNodeNumber = shortestDistanceNodeNumber(shortestDistances, areVisitedNodes); //choose the node with the highest bandwidth among the nodes not appear in the shortest route tree
			if (shortestDistanceNodeNumber == -1) {
				break;
			} else {
				areVisitedNodes[shortestDistanceNodeNumber] = true; //visited node
				List<Integer> neighbourNodesNumbers = new ArrayList<>();   //find neighbour nodes with available bandwidth greater than the virtual link bandwidth
				for(int j=0;j<nodesNumber;j++) {
					// A strict < on inverted values admits only bandwidth strictly greater than
					// the demand.
					if (availableBandwidthsCostMetric[shortestDistanceNodeNumber][j]!=0 && availableBandwidthsCostMetric[shortestDistanceNodeNumber][j] < Math.abs(bandwidthCostMetric)) { //if available BW is zero in a number of positions -> no link
						neighbourNodesNumbers.add(j);
					}
				}
				for(int j=0;j<neighbourNodesNumbers.size();j++) {
					int neighbourNodeNumber = neighbourNodesNumbers.get(j);
					double shortestDistance = shortestDistances[shortestDistanceNodeNumber] + availableBandwidthsCostMetric[shortestDistanceNodeNumber][neighbourNodeNumber]; //there is an edge
					if (shortestDistance < shortestDistances[neighbourNodeNumber]) {
						shortestDistances[neighbourNodeNumber] = shortestDistance;
						shortestDistanceNodesNumbers[neighbourNodeNumber] = shortestDistanceNodeNumber;
					}
				}
			}
		}
		return shortestDistanceNodesNumbers;
	}

	/**
	 * Dijkstra search over distances(), restricted to edges whose available bandwidth is strictly
	 * greater than the requested bandwidth.
	 */
	private int[] shortestDistanceNodesNumbers( SdnNetwork substrateNetwork, int firstNodeNumber, double[][] availableBandwidths, double bandwidth) {
		int nodesNumber = substrateNetwork.getNodes().size();
		double[][] distances = distances(substrateNetwork);
		double[] shortestDistances = new double[nodesNumber]; //initial capacity of integer max value (source - unit link value)
		for(int i=0;i<shortestDistances.length;i++) {
			shortestDistances[i] = Integer.MAX_VALUE;
		}
		shortestDistances[firstNodeNumber] = 0;
		boolean[] areVisitedNodes = new boolean[nodesNumber]; //not visited yet initially all nodes
		int[] shortestDistanceNodesNumbers = new int[nodesNumber];
		// A value of -1 marks nodes never reached, including the source itself.
		for(int i=0;i<nodesNumber;i++) { //disconnected graph
			shortestDistanceNodesNumbers[i] = -1;
		}
		for(int i=0;i<shortestDistances.length;i++) {
			int shortestDistanceNodeNumber = shortestDistanceNodeNumber(shortestDistances, areVisitedNodes); //choose the node with the lowest distance among the nodes not appear in the shortest route tree
			if (shortestDistanceNodeNumber == -1) {
				break;
			} else {
				areVisitedNodes[shortestDistanceNodeNumber] = true; //visited node
				List<Integer> neighbourNodesNumbers = new ArrayList<>();   //find neighbour nodes with available bandwidth greater than the virtual link bandwidth
				for(int j=0;j<nodesNumber;j++) {
					if (availableBandwidths[shortestDistanceNodeNumber][j]!=0 && bandwidth < availableBandwidths[shortestDistanceNodeNumber][j]) { //if available BW is zero in a number of positions -> no link
						neighbourNodesNumbers.add(j);
					}
				}
				for(int j=0;j<neighbourNodesNumbers.size();j++) {
					int neighbourNodeNumber = neighbourNodesNumbers.get(j);
					double shortestDistance = shortestDistances[shortestDistanceNodeNumber] + distances[shortestDistanceNodeNumber][neighbourNodeNumber]; //there is an edge
					if (shortestDistance < shortestDistances[neighbourNodeNumber]) {
						shortestDistances[neighbourNodeNumber] = shortestDistance;
						shortestDistanceNodesNumbers[neighbourNodeNumber] = shortestDistanceNodeNumber;
					}
				}
			}
		}
		//control in case of disconnected graph
		boolean hasConnectedComponent = false;
		for(int i=0;i<nodesNumber;i++) { //disconnected graph
			if (shortestDistanceNodesNumbers[i] != -1) {
				hasConnectedComponent = true;
				break;
			}
		}
		// If not even one node was reached from the source, the method returns null instead of an
		// all -1 array.
		if (!hasConnectedComponent) {
			shortestDistanceNodesNumbers = null;
		}
		return shortestDistanceNodesNumbers;
	}

	/**
	 * Returns the unvisited node with the smallest distance below Integer.MAX_VALUE, or -1 if none
	 * is left. Unreachable nodes are never chosen. The strict < lets the lowest index win ties.
	 */
	private int shortestDistanceNodeNumber(double[] shortestDistances, boolean[] areVisitedNodes) {
		double shortestDistance = Integer.MAX_VALUE;
		int shortDistanceNodeNumber = -1;
		for(int i=0;i<shortestDistances.length;i++) {
			if (!areVisitedNodes[i] && shortestDistances[i] < shortestDistance) {
				shortestDistance = shortestDistances[i];
				shortDistanceNodeNumber = i;
			}
		}
		return shortDistanceNodeNumber;
	}

}
