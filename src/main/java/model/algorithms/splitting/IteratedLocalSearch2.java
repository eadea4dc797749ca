/*
 * Seeds the mapping greedily, putting each node on the network with its lowest node cost. The
 * mapping is then passed through the inherited nodesMapping. Five rounds each randomly reassign
 * the first 70% of nodes, call nodesMapping again, and keep the result with the lowest
 * networkMappingCost.
 */
package model.algorithms.splitting;

import model.components.networks.virtual.VirtualNetwork;

public class IteratedLocalSearch2 extends SplittingAlgorithm {

	public IteratedLocalSearch2(String name) {
		super(name);
	}

	@Override
	protected int[] bestNodesMapping() {
		
		VirtualNetwork requestNetwork = getVirtualNetwork();
		
		double[][] nodesMappingCost = getNodesMappingCost();
		
		int requestNodesNumber = requestNetwork.getNodes().size();
		int substrateNetworksNumber = getSdnNetworks().size();
		
		int[] nodesMapping = new int[requestNodesNumber];

		// Start by mapping each node to its cheapest network
		for (int j = 0; j < requestNodesNumber; j++) {
			double minNodesMappingCost = Integer.MAX_VALUE;
			for (int i = 0; i < substrateNetworksNumber; i++) {
				// Strict < keeps the lowest index on ties: costs 5, 3, 3 for one node pick network
				// 1.
				if (nodesMappingCost[i][j] < minNodesMappingCost) {
					minNodesMappingCost = nodesMappingCost[i][j];
					nodesMapping[j] = i;
				}
			}
		}
		
		int trialsNumber = 10 * substrateNetworksNumber * requestNodesNumber;
		
		nodesMapping = nodesMapping(nodesMapping, trialsNumber);
		
		int maxExperimentsNumber = 5;
		
		int[] bestNodesMapping = new int[requestNodesNumber];
		
		double bestNetworkMappingCost = Integer.MAX_VALUE;
		for (int g = 0; g < maxExperimentsNumber; g++) { 

			// For 10 nodes, round(7.0)=7, so nodes 0–6 are re-randomized and nodes 7–9 keep their
			// last values.
			int perturbationStrength = (int)Math.round(0.7 * requestNodesNumber);
			for (int i = 0; i < perturbationStrength; i++) {
				nodesMapping[i] = (int) (Math.random() * substrateNetworksNumber);
			}
			
			nodesMapping = nodesMapping(nodesMapping, trialsNumber);
			
			double networkMappingCost = networkMappingCost(nodesMapping);
			if (networkMappingCost < bestNetworkMappingCost) {
				bestNetworkMappingCost = networkMappingCost;
				// A copy is needed because the next round writes into the array again.
				bestNodesMapping = nodesMapping.clone();
			}
		}
		
		return bestNodesMapping;
	}

}
