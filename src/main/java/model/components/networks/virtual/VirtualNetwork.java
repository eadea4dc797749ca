/*
 * Holds one virtual network request: a graph of virtual nodes and links, the time window it is
 * active in, the name of the software network hosting it, a mapping of its nodes to SDN nodes, a
 * four-dimensional link mapping, a denial flag and a cost, all set from outside through setters.
 * Its read methods turn the graph into lists ordered by number and into capacity and bandwidth
 * matrices indexed by node number, so they rely on node numbers running from 0 to the node count
 * minus one.
 */
package model.components.networks.virtual;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import model.components.links.comparator.LinkNumberComparator;
import model.components.links.link.Link;
import model.components.links.link.VirtualLink;
import model.components.networks.Network;
import model.components.networks.NetworkGraph;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualNode;

public class VirtualNetwork extends Network {
	
	/**
	 * Time unit at which the request starts; the generator sets it to the start of the arrival
	 * window, and sets endingDate to that plus a drawn lifetime.
	 */
	private int startingDate;
	private int endingDate;

	public int getStartingDate() {
		return startingDate;
	}
	public void setStartingDate(int startingDate) {
		this.startingDate = startingDate;
	}

	public int getEndingDate() {
		return endingDate;
	}
	public void setEndingDate(int endingDate) {
		this.endingDate = endingDate;
	}
	
	private String sdnNetworkName; // the name of the software network where this virtual network is allocated
	/**
	 * Both constructors leave this list, the node mapping and the link mapping null, so callers
	 * must set them before reading them.
	 */
	private List<VirtualNetwork> virtualSubnetworks;
	private LinkedHashMap<VirtualNode, SdnNode> nodesMapping;
	private int linksMapping[][][][];
	private boolean denied;
	private int networkCost;
	
	public String getSdnNetworkName() {
		return sdnNetworkName;
	}
	public void setSdnNetworkName(String sdnNetworkName) {
		this.sdnNetworkName = sdnNetworkName;
	}

	public List<VirtualNetwork> getVirtualSubnetworks() {
		return virtualSubnetworks;
	}
	public void setVirtualSubnetworks(List<VirtualNetwork> virtualSubnetworks) {
		this.virtualSubnetworks = virtualSubnetworks;
	}

	public LinkedHashMap<VirtualNode, SdnNode> getNodesMapping() {
		return nodesMapping;
	}
	public void setNodesMapping(LinkedHashMap<VirtualNode, SdnNode> nodesMapping) {
		this.nodesMapping = nodesMapping;
	}

	public int[][][][] getLinksMapping() {
		return linksMapping;
	}
	public void setLinksMapping(int[][][][] linksMapping) {
		this.linksMapping = linksMapping;
	}
	
	public boolean isDenied() {
		return denied;
	}
	public void setDenied(boolean denied) {
		this.denied = denied;
	}
	
	public int getNetworkCost() {
		return networkCost;
	}
	public void setNetworkCost(int networkCost) {
		this.networkCost = networkCost;
	}
	

	public VirtualNetwork(String namePrefix, int number, int startingDate, int endingDate) {
		super(namePrefix, number, new NetworkGraph());
		
		this.sdnNetworkName = "";
		
		setStartingDate(startingDate);
		setEndingDate(endingDate);
	}
	
	public VirtualNetwork(String namePrefix, int number, Graph<Node, Link> graph,
						int startingDate, int endingDate) {
		
		super(namePrefix, number, graph);
		
		this.sdnNetworkName = "";
		
		setStartingDate(startingDate);
		setEndingDate(endingDate);
	}
	
	/**
	 * Builds the copy from NetworkGraph's own graph copy plus dates, state, change flag and time
	 * stamp; the SDN network name comes back empty and the mapping, denial and cost fields are not
	 * carried over.
	 */
	public VirtualNetwork getCopy() {
		VirtualNetwork virtualNetwork = new VirtualNetwork(getNamePrefix(), getNumber(),
															((NetworkGraph)getGraph()).getCopy(),
															getStartingDate(), getEndingDate());
		virtualNetwork.setState(getState());
		virtualNetwork.setChange(isChange());
		virtualNetwork.setTimeStamp(getTimeStamp());
		
		return virtualNetwork;
	}

	/**
	 * Casts every graph node to VirtualNode, so a graph holding any other Node type throws
	 * ClassCastException; sorting by number makes list position equal node number when numbers run
	 * 0..n-1.
	 */
	public List<VirtualNode> getVirtualNodes() {
		List<VirtualNode> virtualNodes = new ArrayList<VirtualNode>();
		for (Node node : getNodes())
			virtualNodes.add((VirtualNode)node);
		
		Collections.sort(virtualNodes, new NodeNumberComparator());
		
		return virtualNodes;
	}
	
	// rows: CPU, RAM and storage (storage only for virtual machines); columns: virtual nodes ordered by number
	public double[][] getNodesCapacities() {
		// The storage row stays 0 for routers and switches because Java zero-fills new arrays; for
		// example a router numbered 0 with CPU 4 and RAM 7 gives column 0 = {4, 7, 0}.
		double[][] nodesCapacities = new double[3][getNodes().size()];
		for (int i = 0; i < getVirtualNodes().size(); i++) {
			VirtualNode virtualNode = getVirtualNodes().get(i);
			nodesCapacities[0][i] = virtualNode.getCPU();
			nodesCapacities[1][i] = virtualNode.getRAM();
			if (virtualNode instanceof VirtualMachine)
			nodesCapacities[2][i] = virtualNode.getStorage();
		}
		
		return nodesCapacities;
	}

	/**
	 * Casts each link to VirtualLink and orders the result by link number.
	 */
	public List<VirtualLink> getVirtualLinks() {
		List<VirtualLink> links = new ArrayList<VirtualLink>();
		for (Link link : getLinks())
			links.add((VirtualLink)link);
		
		Collections.sort(links, new LinkNumberComparator());
		
		return links;
	}
	
	public double[][] getBandwidths() {
		// Square matrix indexed directly by node number, so numbers must lie in 0..n-1 or the
		// writes below throw; pairs with no link stay 0.
		double bandwidths[][] = new double[getNodes().size()][getNodes().size()];
		
		for (VirtualLink virtualLink : getVirtualLinks()) {
			// Both directions get the same value, keeping the matrix symmetric: a link of BW 30
			// between nodes 2 and 5 sets [2][5] and [5][2] to 30, and a later link on the same
			// pair would overwrite both.
			bandwidths[virtualLink.getFirstNode().getNumber()][virtualLink.getSecondNode().getNumber()]
					= virtualLink.getBW();
			bandwidths[virtualLink.getSecondNode().getNumber()][virtualLink.getFirstNode().getNumber()]
					= virtualLink.getBW();
		}
		return bandwidths;
	}
}
