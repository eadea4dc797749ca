package model.components.networks;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.SparseMultigraph;
import edu.uci.ics.jung.graph.UndirectedGraph;
import edu.uci.ics.jung.graph.util.Pair;

import java.util.Collection;
import java.util.Iterator;

import model.components.links.link.Link;
import model.components.nodes.node.Node;

/**
 * An undirected multigraph of nodes and links, so parallel links between the same two nodes are
 * allowed.
 */
public class NetworkGraph extends SparseMultigraph<Node, Link> implements UndirectedGraph<Node, Link> {
	
	public Graph<Node, Link> getCopy() {
		NetworkGraph tempNetworkGraph = new NetworkGraph();
		
		Collection<Link> links = this.getEdges();
		
		for (Link thisLink : links) {
			Pair<Node> endPoints = this.getEndpoints(thisLink);
			// Nodes are looked up by number, so a node shared by several links is copied once, and
			// the copy keeps the same connectivity.
			Node source = tempNetworkGraph.getNode(endPoints.getFirst().getNumber());
			
			if (source == null) {
				source = endPoints.getFirst().getCopy();
			}
			
			Node destination = tempNetworkGraph.getNode(endPoints.getSecond().getNumber());
			
			if (destination == null) {
				destination = endPoints.getSecond().getCopy();
			}
			
			// Only link endpoints are carried over, so a node with no links is absent from the
			// copy.
			tempNetworkGraph.addEdge(thisLink.getCopy(), source, destination);
		}
		
		return tempNetworkGraph;
	}
	
	/**
	 * Method to return node identified by aNodeNumber
	 * 
	 * @param aNodeNumber to be searched on
	 * 
	 * @return the node, or null if not found
	 */
	private Node getNode(int aNodeNumber) {
		// A linear scan that returns the first node with the given number. Node numbers are
		// expected to be unique within one graph.
		Collection<Node> nodes = this.getVertices();
		
		for (Iterator<Node> iterator = nodes.iterator(); iterator.hasNext();) {
			Node node = iterator.next();
			
			if (node.getNumber() == aNodeNumber) {
				return node;
			}
		}
		
		return null;
	}
	
	/**
	 * Adds a link between two end vertices.
	 * 
	 * @param anEdge the link connecting the two end vertices
	 * @param thisVertex first end point
	 * @param thatVertex second end point
	 * 
	 * @return the result of the underlying graph's addEdge
	 */
	@Override
	public boolean addEdge(Link anEdge, Node thisVertex, Node thatVertex) {
		return super.addEdge(anEdge, thisVertex, thatVertex);
	}
}
