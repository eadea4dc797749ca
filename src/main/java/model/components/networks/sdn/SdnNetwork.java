/*
 * Models one SDN substrate network on top of Network. It adds per-unit CPU, RAM, storage and
 * bandwidth prices, a revenue value and a selection flag. Nodes and links are exposed as sorted
 * SdnNode and SdnLink lists, and these lists feed two numeric views: a per-node capacity matrix
 * and a node-by-node available-bandwidth matrix. getCopy rebuilds the network from a graph copy
 * made by NetworkGraph.
 */
package model.components.networks.sdn;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.components.links.comparator.LinkNumberComparator;
import model.components.links.link.Link;
import model.components.links.link.SdnLink;
import model.components.networks.Network;
import model.components.networks.NetworkGraph;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;

public class SdnNetwork extends Network
{
	//SDN network specific atributes
	private int cpuPrice;
	private int ramPrice;
	private int storagePrice;
	private int bwPrice;
	/**
	 * Neither constructor assigns revenue, so it stays 0 until its setter is called.
	 */
	private int networkRevenue;
	

	public int getCPUprice()
	{
		return cpuPrice;
	}

	public void setCPUprice(int cpuPrice)
	{
		this.cpuPrice = cpuPrice;
	}

	public int getRAMprice()
	{
		return ramPrice;
	}

	public void setRAMprice(int ramPrice)
	{
		this.ramPrice = ramPrice;
	}

	public int getStoragePrice()
	{
		return storagePrice;
	}

	public void setStoragePrice(int storagePrice)
	{
		this.storagePrice = storagePrice;
	}

	public int getBWprice()
	{
		return bwPrice;
	}

	public void setBWprice(int bwPrice)
	{
		this.bwPrice = bwPrice;
	}

	public int getNetworkRevenue()
	{
		return networkRevenue;
	}

	public void setNetworkRevenue(int networkRevenue)
	{
		this.networkRevenue = networkRevenue;
	}
	
	
	
	private boolean selected = false;

	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	
	
	//Simple constructor
	public SdnNetwork(String namePrefix)
	{
		// Starts with number 0, an empty NetworkGraph and all four prices at 0.
		super(namePrefix, 0, new NetworkGraph());
	}
	
	
	
	//Full constructor
	public SdnNetwork(
						String namePrefix, int number, Graph<Node, Link> graph, 
						int cpuPrice, int ramPrice, int storagePrice, int bwPrice)
	{
		super(namePrefix, number, graph);
				
		setCPUprice(cpuPrice);
		setRAMprice(ramPrice);
		setStoragePrice(storagePrice);
		setBWprice(bwPrice);
	}

	
	
	public SdnNetwork getCopy()
	{
		// The cast requires the graph to be a NetworkGraph; any other Graph implementation throws
		// ClassCastException here.
		SdnNetwork sdnNetwork = new SdnNetwork(
				getNamePrefix(), getNumber(), ((NetworkGraph)getGraph()).getCopy(), 
				getCPUprice(), getRAMprice(), getStoragePrice(), getBWprice());
		
		// The full constructor does not take state, change flag or timestamp, so they are copied
		// here; revenue and the selection flag stay at their defaults in the copy.
		sdnNetwork.setState(getState());
		sdnNetwork.setChange(isChange());
		sdnNetwork.setTimeStamp(getTimeStamp());
		
		return sdnNetwork;
	}
	
	
	
	public List<SdnNode> getSdnNodes()
	{
		List<SdnNode> sdnNodes = new ArrayList<SdnNode>();
		
		// Every node must be an SdnNode, or the cast throws ClassCastException.
		for (Node node : getNodes())
			sdnNodes.add((SdnNode)node);
		
		// This sort fixes the column order used by getSdnNodesAvailableCapacities.
		Collections.sort(sdnNodes, new NodeNumberComparator());
		
		return sdnNodes;
	}
	
	
	
	public double[][] getSdnNodesAvailableCapacities()
	{
		// Row 0 holds available CPU, row 1 available RAM and row 2 available storage, with one
		// column per node in getSdnNodes order.
		double[][] sdnNodesAvailableCapacities = new double[3][getSdnNodes().size()];
		
		for (int i = 0; i < getNodes().size(); i++)
		{
			SdnNode sdnNode = getSdnNodes().get(i);
			
			sdnNodesAvailableCapacities[0][i] = sdnNode.getAvailableCPU();
			sdnNodesAvailableCapacities[1][i] = sdnNode.getAvailableRAM();
			// Only nodes of type "Server" fill row 2; for any other node that cell keeps its
			// initial 0.0.
			if (sdnNode.getType().equals("Server")) sdnNodesAvailableCapacities[2][i] = sdnNode.getAvailableStorage();
		}
		
		return sdnNodesAvailableCapacities;
	}
	
	
	
	public List<SdnLink> getSdnLinks()
	{
		List<SdnLink> sdnLink = new ArrayList<SdnLink>();
		
		for (Link link : getLinks())
			sdnLink.add((SdnLink)link);
		
		Collections.sort(sdnLink, new LinkNumberComparator());
		
		return sdnLink;
	}
	
	
	
	public double[][] getAvailableBWs()
	{
		// Node numbers are used directly as indexes, so they must lie in 0..n-1 for n nodes; pairs
		// without a link stay 0.0.
		double[][] sdnLinksAvailableBWs = new double[getNodes().size()][getNodes().size()];
		
		for (SdnLink sdnLink : getSdnLinks())
		{
			// Both directions are written so the matrix is symmetric; for example, a link between
			// nodes 1 and 4 with 700 available sets both [1][4] and [4][1] to 700.
			sdnLinksAvailableBWs[sdnLink.getFirstNode().getNumber()][sdnLink.getSecondNode().getNumber()] = sdnLink.getAvailableBW();
			sdnLinksAvailableBWs[sdnLink.getSecondNode().getNumber()][sdnLink.getFirstNode().getNumber()] = sdnLink.getAvailableBW();
		}
		
		return sdnLinksAvailableBWs;
	}
	
}
