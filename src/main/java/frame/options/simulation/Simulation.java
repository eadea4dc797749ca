/*
 * Runs virtual network embedding over one or more SDN substrate networks in discrete time steps. A
 * caller builds a Simulation from the substrate list, the request list and a chain of algorithms,
 * then calls run once per time instant. Each run first frees the resources of accepted requests
 * ending at that instant. It then splits each request starting there across the substrates, maps
 * its nodes and links, and commits the mappings by debiting node capacities and attaching virtual
 * links to SDN links. Requests that fail any stage are marked Rejected and counted, and the
 * counter carries over between calls.
 */
package frame.options.simulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import model.algorithms.embedding.EmbeddingAlgorithm;
import model.algorithms.linksMapping.LinksMappingAlgorithm;
import model.algorithms.nodesMapping.Greedy;
import model.algorithms.nodesMapping.NodesMappingAlgorithm;
import model.algorithms.rounding.RoundingAlgorithm;
import model.algorithms.splitting.SplittingAlgorithm;
import model.components.links.link.SdnLink;
import model.components.links.link.VirtualLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualNode;

public class Simulation {

	
	/**
	 * This class itself only assigns READY_STATE, in the constructor; virtual network states are
	 * set with the literals "Accepted" and "Rejected" instead.
	 */
	public static final String CANCELED_STATE = "Canceled";
	public static final String DONE_STATE = "Done";
	public static final String READY_STATE = "Ready";
	private String name;
	private String state;
	private List<SdnNetwork> sdnNetworks;
	private List<VirtualNetwork> virtualNetworks;
	private SplittingAlgorithm splittingAlgorithm;
	private NodesMappingAlgorithm nodesMappingAlgorithm;
	private EmbeddingAlgorithm embeddingAlgorithm;
	private RoundingAlgorithm roundingAlgorithm;
	private LinksMappingAlgorithm linksMappingAlgorithm;
	/**
	 * Cumulative across run calls: run adds one per rejected request and returns the running
	 * total.
	 */
	private int rejectedVirtualNetworksNumber;

	
	
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public List<SdnNetwork> getSdnNetworks() {
		return sdnNetworks;
	}
	
	public void setSdnNetworks(List<SdnNetwork> sdnNetworks) {
		this.sdnNetworks = sdnNetworks;
	}
	
	public List<VirtualNetwork> getVirtualNetworks() {
		return virtualNetworks;
	}
	
	public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks) {
		this.virtualNetworks = virtualNetworks;
	}
	
	public SplittingAlgorithm getSplittingAlgorithm() {
		return splittingAlgorithm;
	}
	
	public void setSplittingAlgorithm(SplittingAlgorithm splittingAlgorithm) {
		this.splittingAlgorithm = splittingAlgorithm;
	}
	
	public NodesMappingAlgorithm getNodesMappingAlgorithm() {
		return nodesMappingAlgorithm;
	}
	
	public void setNodesMappingAlgorithm(NodesMappingAlgorithm nodesMappingAlgorithm) {
		this.nodesMappingAlgorithm = nodesMappingAlgorithm;
	}

	public EmbeddingAlgorithm getEmbeddingAlgorithm() {
		return embeddingAlgorithm;
	}

	public void setEmbeddingAlgorithm(EmbeddingAlgorithm embeddingAlgorithm) {
		this.embeddingAlgorithm = embeddingAlgorithm;
	}

	public RoundingAlgorithm getRoundingAlgorithm() {
		return roundingAlgorithm;
	}

	public void setRoundingAlgorithm(RoundingAlgorithm roundingAlgorithm) {
		this.roundingAlgorithm = roundingAlgorithm;
	}

	public LinksMappingAlgorithm getLinksMappingAlgorithm() {
		return linksMappingAlgorithm;
	}
	
	public void setLinksMappingAlgorithm(LinksMappingAlgorithm linksMappingAlgorithm) {
		this.linksMappingAlgorithm = linksMappingAlgorithm;
	}
	
	public int getRejectedVirtualNetworksNumber() {
		return rejectedVirtualNetworksNumber;
	}
	
	public void setRejectedVirtualNetworksNumber(int rejectedVirtualNetworksNumber) {
		this.rejectedVirtualNetworksNumber=rejectedVirtualNetworksNumber;
	}
	
	
	/**
	 * The splitting algorithm receives the substrate list only when there is more than one
	 * substrate, because run bypasses splitting for a single substrate. splittingAlgorithm and
	 * linksMappingAlgorithm are dereferenced unconditionally, so they must be non-null. Without an
	 * embedding algorithm, nodesMappingAlgorithm must also be non-null; with one,
	 * roundingAlgorithm must be.
	 */
	public Simulation(List<SdnNetwork> sdnNetworks, List<VirtualNetwork> virtualNetworks,
					  SplittingAlgorithm splittingAlgorithm, NodesMappingAlgorithm nodesMappingAlgorithm,
					  EmbeddingAlgorithm embeddingAlgorithm, RoundingAlgorithm roundingAlgorithm,
					  LinksMappingAlgorithm linksMappingAlgorithm) {
		
		setSdnNetworks(sdnNetworks);
		setVirtualNetworks(virtualNetworks);
		setSplittingAlgorithm(splittingAlgorithm);
		setNodesMappingAlgorithm(nodesMappingAlgorithm);
		setEmbeddingAlgorithm(embeddingAlgorithm);
		setRoundingAlgorithm(roundingAlgorithm);
		setLinksMappingAlgorithm(linksMappingAlgorithm);	
		if(getSdnNetworks().size()>1) splittingAlgorithm.setSdnNetworks(sdnNetworks);
		// The name joins algorithm names with underscores. For example, splitting S, node mapper N
		// and link mapper L give S_N_L, while with an embedder E and rounder R the name is
		// S_E_R_L.
		if(embeddingAlgorithm==null) setName(splittingAlgorithm.getName()+"_"+nodesMappingAlgorithm.getName()+"_"+linksMappingAlgorithm.getName());
		else setName(splittingAlgorithm.getName()+"_"+embeddingAlgorithm.getName()+"_"+roundingAlgorithm.getName()+"_"+linksMappingAlgorithm.getName());
		setState(READY_STATE);
			
	}	
	
	/**
	 * Releasing happens before mapping so capacity freed at an instant is usable by requests
	 * starting at that same instant: a request ending at 5 frees CPU that a request starting at 5
	 * can take. Dates are matched by equality, so each instant must be passed to run for its
	 * requests to start and end. The return value is the total of rejections so far, not just this
	 * step's.
	 */
	public int run(int timeInstant) {
				
		networksReleasing(completedVirtualNetworks(timeInstant));		
	 	List<VirtualNetwork> startingVirtualNetworks=startingVirtualNetworks(timeInstant);
		
     	
     	for(VirtualNetwork startingVirtualNetwork:startingVirtualNetworks) { 
     		
     		// Per-request results keyed by substrate name, filled while mapping and read only if
     		// the whole request is accepted. A request that fails part-way therefore has no
     		// capacity debited by this class.
     		LinkedHashMap<String,LinkedHashMap<VirtualNode,SdnNode>> nodesMappings=new LinkedHashMap<String,LinkedHashMap<VirtualNode,SdnNode>>();
			LinkedHashMap<String,int[][][][]> linksMappings=new LinkedHashMap<String,int[][][][]>();		
			List<VirtualNetwork> virtualSubnetworks=new ArrayList<VirtualNetwork>(); 		
     		     	
     		// With a single substrate no splitting is done and the whole request becomes its only
     		// subnetwork. Its links are renumbered 0,1,2,... in list order, which is what
     		// linksAllocating matches against index k; nodesAllocating later restores each node's
     		// initial number.
     		if(getSdnNetworks().size()==1) {
     			int i=0;
     			for(VirtualNode virtualNode:startingVirtualNetwork.getVirtualNodes())
         			virtualNode.setNumber(i++);
     			i=0;
     			for(VirtualLink virtualLink:startingVirtualNetwork.getVirtualLinks())
         			virtualLink.setNumber(i++);
     			startingVirtualNetwork.setSdnNetworkName(getSdnNetworks().get(0).getName());
     			virtualSubnetworks.add(startingVirtualNetwork);
     		}
			else virtualSubnetworks=getSplittingAlgorithm().run(startingVirtualNetwork);
     				
     		// A null result from the splitting algorithm is stored as is and handled below as a
     		// rejection.
     		startingVirtualNetwork.setVirtualSubnetworks(virtualSubnetworks);
     		     		
     		if(virtualSubnetworks!=null) {     			
     			// Each subnetwork is mapped onto the substrate whose name it carries, visiting
     			// substrates in list order. A break inside the subnetwork loop only leaves that
     			// loop; the isDenied check at the top of the next substrate iteration stops the
     			// rest.
     			for(SdnNetwork sdnNetwork:getSdnNetworks()) {			
     				if(startingVirtualNetwork.isDenied()==true) break;     				
     				for(VirtualNetwork virtualSubnetwork:virtualSubnetworks) {     					
     					if(virtualSubnetwork.getSdnNetworkName().equals(sdnNetwork.getName())) {
     						// Subnetworks with no links or a single node need no routing, so the
     						// built-in Greedy mapper is used whatever algorithms are configured,
     						// and no links mapping is stored for them.
     						if(virtualSubnetwork.getLinks().size()==0 || virtualSubnetwork.getNodes().size()==1) {
     							LinkedHashMap<VirtualNode,SdnNode> nodesMapping=new Greedy("Greedy").run(virtualSubnetwork,sdnNetwork);
     	     					if(nodesMapping!=null)
         							nodesMappings.put(sdnNetwork.getName(), nodesMapping);
     	     					else if(nodesMapping==null) {
     	     						System.out.println("Greedy KO");
     	     						startingVirtualNetwork.setDenied(true);     	     					    
     	     						break;
     	     					}
     	     				}
     						else if(virtualSubnetwork.getVirtualLinks().size()>0) {
     							// There are two node-mapping paths: the configured node mapper
     							// alone, or the embedding algorithm followed by rounding its X and
     							// F values into a node mapping. Either way the link mapper then
     							// routes links for that node mapping.
     							LinkedHashMap<VirtualNode,SdnNode> nodesMapping=null;     						    
     							int[][][][] linksMapping=null;     						    
         	     		    	if(getEmbeddingAlgorithm()==null) {
         	     		    		nodesMapping=getNodesMappingAlgorithm().run(virtualSubnetwork,sdnNetwork);
         	     		    		if(nodesMapping==null) {     	     		    	 
         	     		    			System.out.println("NodesMappingAlgorithm KO");
         	     		    			startingVirtualNetwork.setDenied(true);
         	     		    			break;
         	     		    		}
         	     		    	}
         	     		    	else if(getEmbeddingAlgorithm()!=null) {
         	     		    	 // Rounding reads the X and F values left by this embedding run,
         	     		    	 // so it has to follow a successful run call directly.
         	     		    	 if(getEmbeddingAlgorithm().run(virtualSubnetwork,sdnNetwork)==true) {
									nodesMapping=getRoundingAlgorithm().run(virtualSubnetwork,
											sdnNetwork,
											getEmbeddingAlgorithm().getXValues(),
											getEmbeddingAlgorithm().getFValues());
         	     		    		 if(nodesMapping==null) {
         	     		    			 System.out.println("RoundingAlgorithm KO");
         	     		    			 startingVirtualNetwork.setDenied(true);         	     		    			 
         	     		    			 break;
         	     		    		 }
         	     		    	 }
         	     		    	 else {
         	     		    		 System.out.println("EmbeddingAlgorithm KO");
         	     		    		startingVirtualNetwork.setDenied(true);         	     		    		
         	     		    		break;
         	     		    	}
         	     		    }     						    
         	     		    	// Reached only with a non-null node mapping, since every null or
         	     		    	// failed path above breaks out first.
         	     		    	linksMapping=getLinksMappingAlgorithm().run(virtualSubnetwork,sdnNetwork,nodesMapping);
        	     		    	
         	     		    	if(linksMapping==null) {        	     		    		 				
         	     		    		System.out.println("LinksMappingAlgorithm KO");
         	     		    		startingVirtualNetwork.setDenied(true);         	     		    		
         	     		    		break;
         	     		    	}
     							// Both maps are keyed by substrate name, so each substrate holds
     							// one subnetwork's mapping; a later subnetwork for the same
     							// substrate replaces an earlier one.
     							nodesMappings.put(sdnNetwork.getName(), nodesMapping);        	     					
     	     					linksMappings.put(sdnNetwork.getName(),linksMapping);
     	     		    														    	
     	     		    }
     					}
     				}
     			}
     		}
     		else {
        		System.out.println("SplittingAlgorithm KO");
        		startingVirtualNetwork.setDenied(true);        		
        	}     		
     		
     		// Commit phase, reached only when no stage denied the request, so capacities change
     		// only after every subnetwork has been mapped.
     		if(startingVirtualNetwork.isDenied()==false) {
		    	startingVirtualNetwork.setState("Accepted");
		    	startingVirtualNetwork.setChange(true);
		    	     	 
		    	for(SdnNetwork sdnNetwork:getSdnNetworks()) {		    		 
		    		 for(VirtualNetwork virtualSubnetwork:virtualSubnetworks) {
		    			 if(virtualSubnetwork.getSdnNetworkName().equals(sdnNetwork.getName())) {
				    		
		    				 // Clearing the subnetwork's denied flag is what lets
		    				 // networksReleasing free it when the request ends.
		    				 virtualSubnetwork.setDenied(false);		    				 
				    		
		    				 // The label names an if statement; break nodesLoop leaves it after
		    				 // the first matching entry, and since map keys are unique at most one
		    				 // entry can match.
		    				 nodesLoop:
		    				 if(virtualSubnetwork.getNodes().size()>0) {     				    		 
		    					 for(Entry<String,LinkedHashMap<VirtualNode,SdnNode>> virtualNodesMapping : nodesMappings.entrySet())			    		 
				    				 if(virtualSubnetwork.getSdnNetworkName().equals(virtualNodesMapping.getKey())) {
				    					 virtualSubnetwork.setNodesMapping(virtualNodesMapping.getValue());
								    	 nodesAllocating(virtualSubnetwork, sdnNetwork);
								    	 break nodesLoop;
				    				 } 
		    				 }
				    		
		    				 linksLoop:
		    				 if(virtualSubnetwork.getLinks().size()>0) {     				    		 
		    					 for(Entry<String,int[][][][]> virtualLinksMapping : linksMappings.entrySet())			    		 
				    				 if(virtualSubnetwork.getSdnNetworkName().equals(virtualLinksMapping.getKey())) {
				    					 virtualSubnetwork.setLinksMapping(virtualLinksMapping.getValue());
				    					 linksAllocating(virtualSubnetwork, sdnNetwork);
								    	 break linksLoop;
				    				 } 
		    				 }				    		 
		    				sdnNetwork.setChange(true);					       	
		    			}
		    		 }		    		 
		    	 }			
		    	
        	}
        	else{
        		// Rejected requests hold no allocation, and networksReleasing skips them because
        		// it only handles the Accepted state.
        		startingVirtualNetwork.setState("Rejected");        		
        		setRejectedVirtualNetworksNumber(getRejectedVirtualNetworksNumber()+1);
        	}  
            		     							
		}
					
		return getRejectedVirtualNetworksNumber();
	}
	
	/**
	 * Latest ending date over all requests, or 0 when the list is empty or no date exceeds 0.
	 */
	public int getSimulationEndingDate() {
		int simulationEndingDate=0;
		for (VirtualNetwork virtualNetwork: getVirtualNetworks())		
			if(virtualNetwork.getEndingDate()>simulationEndingDate) simulationEndingDate=virtualNetwork.getEndingDate();
		return simulationEndingDate;		
	}
	
	/**
	 * Fresh list, in list order, of the requests whose starting date equals timeInstant exactly.
	 */
	public List<VirtualNetwork> startingVirtualNetworks(int timeInstant) {		
		List<VirtualNetwork> virtualNetworks=new ArrayList<VirtualNetwork>();
		
		for(VirtualNetwork virtualNetwork:getVirtualNetworks())
			 if(virtualNetwork.getStartingDate()==timeInstant) virtualNetworks.add(virtualNetwork);
	  
	    return virtualNetworks;
	}
	
	/**
	 * For each substrate node, every mapping entry targeting a node with the same number is
	 * applied. CPU, RAM and one virtual-node slot are debited, and storage only for type Server.
	 * The virtual node is then attached to the substrate node and priced at the substrate's rates.
	 * Matching is by number, not object identity, so the mapping's SdnNode need not be the
	 * instance in the substrate list.
	 */
	private void nodesAllocating(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork) {
				
		Iterator<SdnNode> sdnNodesIterator=sdnNetwork.getSdnNodes().iterator();
			while(sdnNodesIterator.hasNext()) {
			SdnNode sdnNode=sdnNodesIterator.next();
			Iterator<Entry<VirtualNode,SdnNode>> nodesMappingIterator=virtualNetwork.getNodesMapping().entrySet().iterator();
			while(nodesMappingIterator.hasNext()) {
				Entry<VirtualNode,SdnNode> nodesMapping=nodesMappingIterator.next();
				VirtualNode mappedVirtualNode=nodesMapping.getKey();
				SdnNode mappedSdnNode=nodesMapping.getValue();								
					
				if(sdnNode.getNumber()==mappedSdnNode.getNumber()) {
					
					sdnNode.setAvailableCPU(sdnNode.getAvailableCPU()-mappedVirtualNode.getCPU());										
					
					sdnNode.setAvailableRAM(sdnNode.getAvailableRAM()-mappedVirtualNode.getRAM());											
				
					if(mappedVirtualNode.getType().equals("Server"))
							sdnNode.setAvailableStorage(sdnNode.getAvailableStorage()-mappedVirtualNode.getStorage());										
										
					sdnNode.setAvailableVirtualNodesNumber(sdnNode.getAvailableVirtualNodesNumber()-1);			 		
								
					// Restores the node's initial number, undoing the renumbering done before
					// mapping.
					mappedVirtualNode.setNumber(mappedVirtualNode.getInitialNumber());												
					sdnNode.add(mappedVirtualNode);
					mappedVirtualNode.setSdnNode(sdnNode);
					mappedVirtualNode.setCPUprice(sdnNetwork.getCPUprice());			
					mappedVirtualNode.setRAMprice(sdnNetwork.getRAMprice());
					if(mappedVirtualNode.getType().equals("Server"))
					mappedVirtualNode.setStoragePrice(sdnNetwork.getStoragePrice());
				}
			}
		}
	}
	
	/**
	 * Walks every cell of the mapping array, so its dimensions must cover the virtual link count,
	 * the substrate node count twice, and 2, or indexing fails. Each nonzero cell is applied to
	 * the virtual link numbered k and to the SDN link joining nodes i and j in either direction.
	 * For example, linksMapping[0][2][3][1]=10 records 10 with flag 1 on the link between nodes 2
	 * and 3, on both that SDN link and virtual link 0.
	 */
	private void linksAllocating(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork) {
		
		// indexed by [virtual link][sdn node][sdn node][backup flag], value is the allocated bandwidth
		int[][][][] linksMapping=virtualNetwork.getLinksMapping();
		
		if(linksMapping!=null) {
			for(int k=0;k<virtualNetwork.getVirtualLinks().size();k++)		
				for(int i=0;i<sdnNetwork.getNodes().size();i++)
					for(int j=0;j<sdnNetwork.getNodes().size();j++)
						for(int b=0;b<2;b++)
				
							if(linksMapping[k][i][j][b]!=0)
								for(VirtualLink virtualLink:virtualNetwork.getVirtualLinks()) 
									if(virtualLink.getNumber()==k) 
										for(SdnLink sdnLink:sdnNetwork.getSdnLinks()) {
									
											if(((i==sdnLink.getFirstNode().getNumber() && j==sdnLink.getSecondNode().getNumber()))||
									   
												(i==sdnLink.getSecondNode().getNumber() && j==sdnLink.getFirstNode().getNumber())) {
											
												int bw=linksMapping[k][i][j][b];																				
												sdnLink.put(virtualLink,bw,b);	
												virtualLink.put(sdnLink,bw,b);
												virtualLink.setBWprice(sdnNetwork.getBWprice());
											}
										}
		}
	}
	
	/**
	 * Fresh list, in list order, of the requests whose ending date equals timeInstant exactly.
	 */
	public List<VirtualNetwork> completedVirtualNetworks(int timeInstant) {		
		List<VirtualNetwork> virtualNetworks=new ArrayList<VirtualNetwork>();
		
	    for(VirtualNetwork virtualNetwork:getVirtualNetworks())
		 if(virtualNetwork.getEndingDate()==timeInstant)
		virtualNetworks.add(virtualNetwork);
			
		return virtualNetworks;
	}
	
	/**
	 * Only Accepted requests hold resources, so others are skipped. Each subnetwork is released on
	 * the substrate whose name it carries, and only if its denied flag is clear, which run sets at
	 * commit.
	 */
	private void networksReleasing(List<VirtualNetwork> virtualNetworks) {
		for(VirtualNetwork virtualNetwork:virtualNetworks)			
					
			if(virtualNetwork.getState().equals("Accepted")) {				
				
				virtualNetwork.setChange(true);
					
				if(virtualNetwork.getVirtualSubnetworks()!=null)
					for(VirtualNetwork virtualSubnetwork:virtualNetwork.getVirtualSubnetworks())
						for(SdnNetwork sdnNetwork:getSdnNetworks()) {
					
						if(virtualSubnetwork.getSdnNetworkName().equals(sdnNetwork.getName())) {
							if(virtualSubnetwork.isDenied()==false) {
								
								sdnNetwork.setChange(true);					       
								
								//nodes Releasing
								nodesReleasing(virtualSubnetwork, sdnNetwork);  	    	
								
								//links Releasing
					    		linksReleasing(virtualSubnetwork, sdnNetwork);
					    		
							}	        	    	
						}
					}       			
			}
	}
	
	/**
	 * Mirror of nodesAllocating: CPU, RAM and a node slot are credited back to the matching
	 * substrate node, and the virtual node is detached with its prices zeroed. Storage is credited
	 * when the virtual node is a VirtualMachine instance, while the storage price is zeroed when
	 * its type is Server. A null mapping releases nothing.
	 */
	private void nodesReleasing(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork) {
		LinkedHashMap<VirtualNode,SdnNode> nodesMapping=virtualNetwork.getNodesMapping();
		
		Iterator<SdnNode> sdnNodesIterator=sdnNetwork.getSdnNodes().iterator();
		while(sdnNodesIterator.hasNext()) {
			SdnNode sdnNode=sdnNodesIterator.next();
			if(nodesMapping!=null) {
				Iterator<Entry<VirtualNode,SdnNode>> nodesMappingIterator=nodesMapping.entrySet().iterator();
				while(nodesMappingIterator.hasNext()) {
					Entry<VirtualNode,SdnNode> nodeMapping=nodesMappingIterator.next();
					VirtualNode mappedVirtualNode=nodeMapping.getKey();
					SdnNode mappedSdnNode=nodeMapping.getValue();										
						if(sdnNode.getNumber()==mappedSdnNode.getNumber()) {
								sdnNode.setAvailableCPU(sdnNode.getAvailableCPU()+mappedVirtualNode.getCPU());										
								sdnNode.setAvailableRAM(sdnNode.getAvailableRAM()+mappedVirtualNode.getRAM());
										
								if(mappedVirtualNode instanceof VirtualMachine)
									sdnNode.setAvailableStorage(sdnNode.getAvailableStorage()+mappedVirtualNode.getStorage());
								
								sdnNode.setAvailableVirtualNodesNumber(sdnNode.getAvailableVirtualNodesNumber()+1);			 												
														
								sdnNode.remove(mappedVirtualNode);						
								mappedVirtualNode.setSdnNode(null);		
								
								mappedVirtualNode.setCPUprice(0);			
								mappedVirtualNode.setRAMprice(0);
								if(mappedVirtualNode.getType().equals("Server"))
									mappedVirtualNode.setStoragePrice(0);
										    		        			
						}
				}
			}
		}
	}
	
	/**
	 * Same traversal as linksAllocating, but each matching pair has its association removed on
	 * both sides and the virtual link's bandwidth price zeroed. The cell value only decides
	 * whether a cell is nonzero.
	 */
	private void linksReleasing(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork) {
		
		int[][][][] linksMapping=virtualNetwork.getLinksMapping();
		
		if(linksMapping!=null) {
					for(int k=0;k<virtualNetwork.getVirtualLinks().size();k++)		
						for(int i=0;i<sdnNetwork.getNodes().size();i++)
							for(int j=0;j<sdnNetwork.getNodes().size();j++)
								for(int b=0;b<2;b++)
								
							 if(linksMapping[k][i][j][b]!=0)
								for(VirtualLink virtualLink:virtualNetwork.getVirtualLinks()) 
									if(virtualLink.getNumber()==k) 
										for(SdnLink sdnLink:sdnNetwork.getSdnLinks()) {
									
											if(((i==sdnLink.getFirstNode().getNumber() && j==sdnLink.getSecondNode().getNumber()))||
									   
												(i==sdnLink.getSecondNode().getNumber() && j==sdnLink.getFirstNode().getNumber())) {
													
													sdnLink.remove(virtualLink);	
													virtualLink.remove(sdnLink);
													virtualLink.setBWprice(0);
											}
										}
		}
	}

}
