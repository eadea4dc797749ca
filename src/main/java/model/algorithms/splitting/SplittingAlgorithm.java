package model.algorithms.splitting;

import java.util.ArrayList;
import java.util.List;

import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

public class SplittingAlgorithm {
	/* Parameters of the algorithm */
	private String name;
	
	/* Virtual network */
	private VirtualNetwork virtualNetwork;
	
	/* Physical networks */
	private List<SdnNetwork> sdnNetworks;
	
	/* Nodes Parameters */
	private int[][] matchingNodesNumber;
	private boolean[][] matchingNodes;
	private double[][] nodesMappingCost;
	
	/* Links Parameters */
	private double[][][][] linksMappingCost;

	/* GETTER */
	public String getName() {
		return name;
	}
	
	/*  SETTER */
	public void setName(String name) {
		this.name = name;
	}
	
	/* GETTER */
	public VirtualNetwork getVirtualNetwork() {
		return virtualNetwork;
	}
	
	/*  SETTER */
	public void setVirtualNetwork(VirtualNetwork virtualNetwork) {
		this.virtualNetwork = virtualNetwork;
	}
	
	/* GETTER */
	public List<SdnNetwork> getSdnNetworks() {
		return sdnNetworks;
	}
	
	/*  SETTER */
	public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
		this.sdnNetworks = sdnNetworks;
	}
	
	/* GETTER */
	public int[][] getMatchingNodesNumber() {
		return matchingNodesNumber;
	}
	
	/*  SETTER */
	public void setMatchingNodesNumber(int[][] matchingNodesNumber) {
		this.matchingNodesNumber = matchingNodesNumber;
	}
	
	/* Calculates the number of physical nodes that matches each virtual node */
	private int[][] matchingNodesNumber() {
		
		/* Initializes data and variables */
		int[][] attributesMatchingNumber = new int[getSdnNetworks().size()][getVirtualNetwork().getNodes().size()];
		int i = 0;
		
		/* Checks every virtual node for every infrastructure */
		for (SdnNetwork sdnNetwork : getSdnNetworks()) {
			for (VirtualNode virtualNode : getVirtualNetwork().getVirtualNodes()) {
				for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {
						
						/* Same type and OS, with room for another virtual node */
						if (sdnNode.getAvailableVirtualNodesNumber() > 0 && virtualNode.getType().equals(sdnNode.getType()) &&
								virtualNode.getOS().equals(sdnNode.getOS())) {
							
							/* Enough CPU and RAM */
							if (virtualNode.getCPU() < sdnNode.getAvailableCPU() &&
									virtualNode.getRAM() < sdnNode.getAvailableRAM()) {
								
								/* Switches and Routers do not need Storage */
								if (virtualNode.getType().equals("Router") || virtualNode.getType().equals("Switch")) {
									// Rows follow the order of getSdnNetworks(); columns are
									// indexed by getNumber(), which must lie in 0 to
									// getNodes().size() - 1.
									attributesMatchingNumber[i][virtualNode.getNumber()]++;
								} else if (virtualNode.getType().equals("Server")) {
									if (virtualNode.getStorage() < sdnNode.getAvailableStorage()) {
										attributesMatchingNumber[i][virtualNode.getNumber()]++;
									}
								}
							}
						}
				}
			}
			i++;
		}
		
		/* Returns matching virtual nodes numbers */
		return attributesMatchingNumber;
	}
	
	/* GETTER */
	public boolean[][] getMatchingNodes() {
		return matchingNodes;
	}
	
	/*  SETTER */
	public void setMatchingNodes(boolean[][] matchingNodes) {
		this.matchingNodes = matchingNodes;
	}
	
	/* Marks, for every infrastructure, the virtual nodes that at least one of its physical nodes can host */
	private boolean[][] matchingNodes() {
		boolean[][] matchingNodes = new boolean[getSdnNetworks().size()][getVirtualNetwork().getNodes().size()];
		int i = 0;
		for (SdnNetwork sdnNetwork : getSdnNetworks()) {
			for (VirtualNode virtualNode : getVirtualNetwork().getVirtualNodes()) {
				for (SdnNode sdnNode : sdnNetwork.getSdnNodes()) {						
						if (sdnNode.getAvailableVirtualNodesNumber() > 0 && virtualNode.getType().equals(sdnNode.getType()) &&
								virtualNode.getOS().equals(sdnNode.getOS())) {
							if (virtualNode.getCPU() < sdnNode.getAvailableCPU() &&
									virtualNode.getRAM() < sdnNode.getAvailableRAM()) {
								if (virtualNode.getType().equals("Router") || virtualNode.getType().equals("Switch")) {
									matchingNodes[i][virtualNode.getNumber()] = true;
									// One hosting physical node is enough to set the flag, so the
									// scan stops at the first match.
									break;
								} else if (virtualNode.getType().equals("Server")) {
									if (virtualNode.getStorage() < sdnNode.getAvailableStorage()) {
										matchingNodes[i][virtualNode.getNumber()] = true;
										break;
									}
								}
							}
						}
					}
				}
			i++;
		}
		
		return matchingNodes;
	}
	
	/* GETTER */
	public double[][] getNodesMappingCost() {
		return nodesMappingCost;
	}
	
	/*  SETTER */
	public void setNodesMappingCost(double[][] nodesMappingCost) {
		this.nodesMappingCost = nodesMappingCost;
	}
	
	/* Calculates the cost of mapping each virtual node in every infrastructure */
	private double[][] nodesMappingCost() {
		
		/* Initializes data and variables */
		boolean[][] matchingNodes = getMatchingNodes();
		double[][] nodesMappingCost = new double[getSdnNetworks().size()][getVirtualNetwork().getNodes().size()];
		
		/* For each infrastructure */
		for (int i = 0; i < getSdnNetworks().size(); i++) {
			SdnNetwork sdnNetwork = getSdnNetworks().get(i);
			
			/* For each virtual node */
			for (VirtualNode virtualNode : getVirtualNetwork().getVirtualNodes()) {
				
				/* Calculates the cost for placing the virtual node in the current infrastructure according to resources prices */
				if (matchingNodes[i][virtualNode.getNumber()] == true) {
					// Example: CPU 2 at price 3 and RAM 4 at price 1 give 2*3 + 4*1 = 10; a Server
					// with storage 5 at price 2 adds 10, for 20.
					nodesMappingCost[i][virtualNode.getNumber()] = virtualNode.getCPU() * sdnNetwork.getCPUprice() +
							virtualNode.getRAM() * sdnNetwork.getRAMprice();
					if (virtualNode.getType().equals("Server")) {
						nodesMappingCost[i][virtualNode.getNumber()] += virtualNode.getStorage() * sdnNetwork.getStoragePrice();
					}
				} else {
					// Networks that cannot host the node get Double.MAX_VALUE, so any sum that
					// includes this entry exceeds every limit used in run().
					nodesMappingCost[i][virtualNode.getNumber()] = Double.MAX_VALUE;
				}
			}
		}
		
		/* Returns the nodes mapping cost matrix */
		return nodesMappingCost;
	}
	
	/* GETTER */
	public double[][][][] getLinksMappingCost() {
		return linksMappingCost;
	}
	
	/*  SETTER */
	public void setLinksMappingCost(double[][][][] linksMappingCost) {
		this.linksMappingCost = linksMappingCost;
	}
	
	/* Calculates the cost of mapping each virtual link in every infrastructure */
	private double[][][][] linksMappingCost() {
		
		/* Initializes data and variables */
		int sdnNetworksNumber = getSdnNetworks().size();
		int virtualNodesNumber = getVirtualNetwork().getNodes().size();
		double[][][][] linksMappingCost = new double[sdnNetworksNumber][sdnNetworksNumber][virtualNodesNumber][virtualNodesNumber];
		
		/* We need a 4D matrix to save the cost for every link and everyway. Particulary, we tend to two cases:
		 * 	- If the link is mapped intra-sdn: the cost is calculated according to the bandwidth price and the link bandwidth
		 *  - If the link is mapped inter-sdn. */
		
		/* For every possible way */
		for (int i = 0; i < sdnNetworksNumber; i++) {
			for (int j = 0; j < sdnNetworksNumber; j++) {
				
				/* For every virtual link */
				for (VirtualLink virtualLink : getVirtualNetwork().getVirtualLinks()) {
					int k = virtualLink.getFirstNode().getNumber();
					int l = virtualLink.getSecondNode().getNumber();
					
					/* If the link can be implemented */
					if (virtualLink.getBW() != 0) {
						if (i == j) {
							
							/* Intra-SDN */
							linksMappingCost[i][j][k][l] = virtualLink.getBW() * getSdnNetworks().get(i).getBWprice();
							linksMappingCost[i][j][l][k] = virtualLink.getBW() * getSdnNetworks().get(i).getBWprice();
						} else {
							
							/* Inter-SDN the price is three times the most expensive available one */
							linksMappingCost[i][j][k][l] = virtualLink.getBW() * 3 * maxBWprice();
							linksMappingCost[i][j][l][k] = virtualLink.getBW() * 3 * maxBWprice();
						}
					} else {
						linksMappingCost[i][j][k][l] = Integer.MAX_VALUE;
					}
				}
			}
		}
		
		/* Returns the matrix that contains the cost for every link and every way */
		return linksMappingCost;
	}
	
	/* Finds the SDN with the most expensive bandwidth */
	private int maxBWprice() {
		// Starts at 0, so an empty network list or all non-positive prices return 0 and make every
		// inter-SDN link free.
		int maxBWprice = 0;
		for (SdnNetwork sdnNetwork : getSdnNetworks()) {
			if (sdnNetwork.getBWprice() > maxBWprice) {
				maxBWprice = sdnNetwork.getBWprice();
			}
		}
		return maxBWprice;
	}
	
	/* ALGORITHM CONSTRUCTOR */
	public SplittingAlgorithm(String name) {
		setName(name);
	}
	
	/* SUPER-CLASS METHOD */
	public List<VirtualNetwork> run(VirtualNetwork virtualNetwork) {
		
		/* Sets and calculates several parameters and restrictions */
		setVirtualNetwork(virtualNetwork);							// INPUT ALWAYS NEEDED -> VIRTUAL NETWORK
		// Order matters: nodesMappingCost() reads getMatchingNodes(), so matchingNodes must be set
		// first, and all four matrices must be set before bestNodesMapping() and
		// networkMappingCost() read them.
		setMatchingNodesNumber(matchingNodesNumber());				// CALCULATES NODES THAT CAN BE PLACED IN EVERY SDN
		setMatchingNodes(matchingNodes());							// CALCULATES NODES THAT CAPABLE TO BE PLACED IN EVERY SDN
		setNodesMappingCost(nodesMappingCost());					// CALCULATES COST FOR PLACING A VIRTUAL NODE IN EVER SDN
		setLinksMappingCost(linksMappingCost());					// CALCULATES COST FOR PLACING A VIRTUAL LINK IN EVER SDN
		
		/* Placement */
		int[] bestNodesMapping = bestNodesMapping();				// CALCULATES THE MOST PROFITABLE WAY OF PLACING
		// The placement is accepted only if its total cost is below 2000000; a node or link cost
		// of Double.MAX_VALUE or Integer.MAX_VALUE pushes the sum past it, so infeasible placements
		// return null here.
		double coste = networkMappingCost(bestNodesMapping);
		System.out.println(coste);
		if (coste < 2000000) {										// DISCARDS TOO EXPENSIVE MAPPINGS
			bestNodesMapping = nodesMappingCheck(bestNodesMapping);	// CHECKS THE VALIDITY OF THE MOST PROFITABLE WAY
			if (bestNodesMapping != null) {	// IF GOOD
				return virtualSubnetworks(bestNodesMapping);		// SPLIT THE NETWORK INTO MANY SUBNETWORKS
			}
		} else {
			return null;
		}
		
		return null;
	}
	
	/* MAIN METHODS OF EACH ALGORITHM */
	protected int[] bestNodesMapping() {
		return null;
	}
	
	/* NODES MAPPING */
	protected int[] nodesMapping(int[] nodesMapping, int trials) {		
		
		/* Initializes data and parameters of all the virtual nodes */
		VirtualNetwork virtualNetwork = getVirtualNetwork();
		double[][][][] linksMappingCost = getLinksMappingCost();
		double[][] nodesMappingCost = getNodesMappingCost();
		double[][] bandwidths = virtualNetwork.getBandwidths();
		int virtualNodesNumber = virtualNetwork.getNodes().size();
		int sdnNetworksNumber = getSdnNetworks().size();
		int virtualNodeNumber;
		int sdnNetworkNumber;
		double networkMappingCost;
		double currentNetworkMappingCost;
		
		/* Tries to place a random node of the network randomly for as many times as the trial parameter demands */
		for (int h = 0; h < trials; h++) {
			/* Each iteration starts with a random virtual node (xi) and a random infrastructure (Fa) */
			virtualNodeNumber = (int) (Math.random() * virtualNodesNumber);
			sdnNetworkNumber = (int) (Math.random() * sdnNetworksNumber);
			
			/* Calculates (through cost) the profitability of the random placement */
			networkMappingCost = 0;
			// Sums the cost of the current mapping with only virtualNodeNumber moved to
			// sdnNetworkNumber; the input array is not changed unless the move is cheaper.
			for (int i = 0; i < virtualNodesNumber; i++) {
				if (i == virtualNodeNumber) {
					networkMappingCost += nodesMappingCost[sdnNetworkNumber][i];			
				} else {
					networkMappingCost += nodesMappingCost[nodesMapping[i]][i];
				}
			}
			// Only pairs with j >= i are read, so each link counts once. This matches
			// networkMappingCost, so the two sums compare directly.
			for (int i = 0; i < virtualNodesNumber; i++) {
				for (int j = i; j < virtualNodesNumber; j++) {				
					if (bandwidths[i][j] != 0) {
						if (i == virtualNodeNumber) {
							networkMappingCost += linksMappingCost[sdnNetworkNumber][nodesMapping[j]][i][j];
						} else if (j == virtualNodeNumber) {
							networkMappingCost += linksMappingCost[nodesMapping[i]][sdnNetworkNumber][i][j];
						} else if (i != virtualNodeNumber && j != virtualNodeNumber) {
							networkMappingCost += linksMappingCost[nodesMapping[i]][nodesMapping[j]][i][j];
						}
					}
				}
			}
			
			/* Again for comparing */
			currentNetworkMappingCost = networkMappingCost(nodesMapping);
			
			/* If it's better, saves it */
			if (networkMappingCost < currentNetworkMappingCost) {
				// Only a strict improvement is kept; the array passed in is changed in place and
				// also returned.
				nodesMapping[virtualNodeNumber] = sdnNetworkNumber;
			}
		}
		
		/* Returns the best placement */
 		return nodesMapping;	
	}
	
	/* Calculates the placement cost of a mapping */
	protected double networkMappingCost(int[] nodesMapping) {
		
		/* Initializes data and parameters */
		int virtualNodesNumber = getVirtualNetwork().getNodes().size();
		double[][] virtualNetworkBandwidths = getVirtualNetwork().getBandwidths();
		double[][] nodesMappingCost = getNodesMappingCost();
		double[][][][] linksMappingCost = getLinksMappingCost();
		double networkMappingCost = 0;
		
		/* Sums and returns the total placement cost through the cost saved in the matrix */
		for (int i = 0; i < virtualNodesNumber; i++) {
			networkMappingCost += nodesMappingCost[nodesMapping[i]][i];
		}
		for (int i = 0; i < virtualNodesNumber; i++) {
			for (int j = i; j < virtualNodesNumber; j++) {				
				if (virtualNetworkBandwidths[i][j] != 0) {
					networkMappingCost += linksMappingCost[nodesMapping[i]][nodesMapping[j]][i][j];
				}
			}
		}
	
		return networkMappingCost;
	}
	
	/* Checks the correctness of the mapping in terms of possible conflicts */
	private int[] nodesMappingCheck(int[] nodesMapping) {
		
		/* Initializes data and parameters */
		double[][] nodesMappingCost = getNodesMappingCost();
		boolean nodesMappingCheck = false;
		int[][] attributesMatchingNumber = getMatchingNodesNumber();
		List<List<Integer>> sameRequestNodes = sameVirtualNodes();
		int counter;
		double networkMappingCost;
		
		/* Iterates until an accepted final mapping is found */
		while (!nodesMappingCheck) {
			nodesMappingCheck = true;
			
			/* For every virtual node */
			for (int i = 0; i < getVirtualNetwork().getNodes().size(); i++) {
				
				/* For every infrastructure */
				for (int j = 0; j < getSdnNetworks().size(); j++) {
					counter = 0;
					
					/* We look for possible conflicts: more node placed that nodes allowed at the a physical network */
					for (int k = 0; k < sameRequestNodes.get(i).size(); k++) {
						if (nodesMapping[sameRequestNodes.get(i).get(k)] == j) {
							counter++;
						}
						// The counter grows inside the loop, so every group member from the first
						// one that exceeds the number of matching physical nodes in network j
						// onwards is priced out of j.
						if (counter > attributesMatchingNumber[j][i]) {
							
							/* If there is a conflict, we avoid this assignment */
							nodesMappingCost[j][sameRequestNodes.get(i).get(k)] = Integer.MAX_VALUE;
							nodesMappingCheck = false;
						}
					}
				}
			}
			
			/* If there were conflicts, it is needed a new placement without them */
			setNodesMappingCost(nodesMappingCost);
			if (nodesMappingCheck == false) {
				nodesMapping = bestNodesMapping();
			}
			
			/* Discards the mapping is not profitable enough (No infrastructure is accepting a part)  */
			networkMappingCost = networkMappingCost(nodesMapping);
			// The loop also ends here when the cost passes 200000 after re-placement, returning
			// null. This limit is lower than the one in run().
			if (networkMappingCost > 200000) {
				nodesMappingCheck = true;
				nodesMapping = null;
			}	
		}
		
		/* Return a profitable and accurate map */
		return nodesMapping;
	}
	
	/* Calculates groups of nodes that share type and OS, and are therefore possible to be mapped in the same infrastructure */
	private List<List<Integer>> sameVirtualNodes() {
		
		/* Initializes data and parameters */
		VirtualNetwork virtualNetwork = getVirtualNetwork();
		List<List<Integer>> sameVirtualNodes = new ArrayList<List<Integer>>();
		for (int i = 0; i < virtualNetwork.getNodes().size(); i++) {
			sameVirtualNodes.add(new ArrayList<Integer>());
		}
		
		/* Groups each node with every node of the same type and OS */
		for (VirtualNode virtualNodeA : virtualNetwork.getVirtualNodes()) {
			for (VirtualNode virtualNodeB : virtualNetwork.getVirtualNodes()) {
				if (virtualNodeA.getType().equals(virtualNodeB.getType()) &&
						virtualNodeA.getOS().equals(virtualNodeB.getOS())) {
					// Each node's group includes the node itself and is listed under its own
					// number.
					sameVirtualNodes.get(virtualNodeA.getNumber()).add(virtualNodeB.getNumber());
				}
			}
		}
		
		/* Returns the groups of nodes */
		return sameVirtualNodes;
	}
	
	/* From the array of nodes mapping build real prepared to a mapping subnets */
	private List<VirtualNetwork> virtualSubnetworks(int[] nodesMapping) {
		
		/* Initializes data and parameters */
		VirtualNetwork virtualNetwork = getVirtualNetwork();
		List<SdnNetwork> physicalNetworks = getSdnNetworks();
		int virtualNodesNumber = virtualNetwork.getNodes().size();
		List<VirtualNetwork> virtualSubnetworks = new ArrayList<VirtualNetwork> ();
		String[] virtualSubnetworksNames = new String[virtualNodesNumber];
		
		/* Names the physical network each virtual node is mapped to, then builds one subnetwork per physical network */
		for (int i = 0; i < virtualNodesNumber; i++) {
			// A node joins the subnetwork of the physical network at its mapped index in the list.
			virtualSubnetworksNames[i] = physicalNetworks.get(nodesMapping[i]).getName();
		}
		int i = 0;
		// One subnetwork is built per physical network, numbered in list order, even when no node
		// maps to it; its SDN name is set only if a node joins.
		for (SdnNetwork physicalNetwork : physicalNetworks) {
			VirtualNetwork virtualSubnetwork = new VirtualNetwork(virtualNetwork.getName() + "part", i++, virtualNetwork.getStartingDate(),
					virtualNetwork.getEndingDate());
			for (VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
				if (virtualSubnetworksNames[virtualNode.getNumber()].equals(physicalNetwork.getName())) {
					virtualSubnetwork.getGraph().addVertex(virtualNode);
					virtualSubnetwork.setSdnNetworkName(physicalNetwork.getName());
				}
			}
			virtualSubnetworks.add(virtualSubnetwork);
		}
		
		/* Adds to each subnetwork the links whose both ends are in it */
		int checkingLink;
		for (VirtualNetwork virtualSubnetwork : virtualSubnetworks) {
			for (VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {
				checkingLink = 0;
				for (VirtualNode virtualNode : virtualSubnetwork.getVirtualNodes()) {
					if (virtualNode.getNumber() == virtualLink.getFirstNode().getNumber()) {
						checkingLink++;
					}
					if (virtualNode.getNumber() == virtualLink.getSecondNode().getNumber()) {
						checkingLink++;
					}
				}
				// Only links with both ends in the same subnetwork are kept; links that cross
				// networks appear in no subnetwork.
				if (checkingLink == 2) {
					virtualSubnetwork.addLinkAndNodes(virtualLink, virtualLink.getFirstNode(), virtualLink.getSecondNode());
				}
			}
		}
		
		/* Sets node and link numbers for each subnetwork */
		for (VirtualNetwork virtualSubnetwork : virtualSubnetworks) {
			// Renumbering comes last because link grouping above compares the node numbers of the
			// full network.
			setNumberVirtualNetwork(virtualSubnetwork);
		}
		
		/* Returns the set of subnets */
		return virtualSubnetworks;
	}
	
	/* Sets nodes and links numbers in a network */
	private void setNumberVirtualNetwork(VirtualNetwork virtualNetwork) {
		int i = 0;
		for (VirtualNode virtualNode : virtualNetwork.getVirtualNodes()) {
			virtualNode.setNumber(i++);
		}
		i = 0;
		for (VirtualLink virtualLink : virtualNetwork.getVirtualLinks()) {
			virtualLink.setNumber(i++);
		}
	}
}
/* END OF ENTIRE SPLIT METHOD OF THE ALGORITHM */
