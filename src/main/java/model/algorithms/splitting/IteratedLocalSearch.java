/*
 * Searches for a cheap node-to-network assignment. A random start goes through the inherited
 * nodesMapping routine with a trial budget. Then five rounds each re-randomize most nodes, run
 * nodesMapping again, and keep the lowest networkMappingCost seen.
 */
package model.algorithms.splitting;

import model.components.networks.virtual.VirtualNetwork;

public class IteratedLocalSearch extends SplittingAlgorithm {

	public IteratedLocalSearch(String name) {
		super(name);
	}

	@Override
	protected int[] bestNodesMapping() {
		
		VirtualNetwork virtualNetwork = getVirtualNetwork();
		
		int virtualNodesNumber = virtualNetwork.getNodes().size();
		int physicalNetworksNumber = getSdnNetworks().size();
		
		int[] nodesMapping = new int[virtualNodesNumber];
		
		// Start with a random initial solution
		for (int i = 0; i < virtualNodesNumber; i++) {
			// Math.random() stays below 1, so the cast gives an index from 0 to networks−1.
			nodesMapping[i] = (int) (Math.random() * physicalNetworksNumber);
		}
		
		// For example, 4 networks and 5 nodes give 200 trials per call.
		int trialsNumber = 10 * physicalNetworksNumber * virtualNodesNumber;
		
		nodesMapping = nodesMapping(nodesMapping, trialsNumber);
		
		int maxExperimentsNumber = 5;
		
		double currentNetworkMappingCost = Integer.MAX_VALUE;
		int[] bestNodesMapping = new int[virtualNodesNumber];
		
		for (int g = 0; g < maxExperimentsNumber; g++) {
			
			// Randomly reassign the first nodes before the next local search
			int perturbation = (int) Math.round(0.8 * virtualNodesNumber);
			
			for (int i = 0; i < perturbation; i++) {
				nodesMapping[i] = (int) (Math.random() * physicalNetworksNumber);
			}
			
			nodesMapping = nodesMapping(nodesMapping, trialsNumber);
			
			double networkMappingCost = networkMappingCost(nodesMapping);
			
			if (networkMappingCost < currentNetworkMappingCost) {
				currentNetworkMappingCost = networkMappingCost;
				// The copy keeps the next round's writes from altering the stored best.
				bestNodesMapping = nodesMapping.clone();
			}
		}
		
		return bestNodesMapping;
	}

}
