/*
 * Runs five independent restarts. Each one fills a fully random node-to-network mapping and passes
 * it to the inherited nodesMapping with 10 × networks × nodes trials. The lowest-cost result by
 * networkMappingCost is kept.
 */
package model.algorithms.splitting;

public class RecursiveRandomPermutations extends SplittingAlgorithm {

	public RecursiveRandomPermutations(String name) {
		super(name);
	}

	@Override
	protected int[] bestNodesMapping() {
		
		int requestNodesNumber = getVirtualNetwork().getNodes().size();
		int substrateNetworksNumber = getSdnNetworks().size();
		
		int[] nodesMapping = new int[requestNodesNumber];
		
		int[] bestNodesMapping = new int[requestNodesNumber];
		double bestNetworkMappingCost = Integer.MAX_VALUE;
		
		int maxExperimentsNumber = 5;
		int trialsNumber = 10 * substrateNetworksNumber * requestNodesNumber;

		for (int i = 0; i < maxExperimentsNumber; i++) {
			for (int j = 0; j < requestNodesNumber; j++) {
				nodesMapping[j] = (int) (Math.random() * substrateNetworksNumber);
			}
			nodesMapping = nodesMapping(nodesMapping, trialsNumber);
			double networkMappingCost = networkMappingCost(nodesMapping);
			if (networkMappingCost < bestNetworkMappingCost) {
				bestNetworkMappingCost = networkMappingCost;
				// Cloned since the next restart overwrites the same array.
				bestNodesMapping = nodesMapping.clone();
			}
		}
		
		return bestNodesMapping;
	}

}
