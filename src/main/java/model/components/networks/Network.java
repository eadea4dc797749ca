package model.components.networks;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import model.components.links.comparator.LinkNumberComparator;
import model.components.links.link.Link;
import model.components.nodes.comparator.NodeNumberComparator;
import model.components.nodes.node.Node;

/**
 * This abstracts A NETWORK which is either Virtual or Physical topology that has a unique graph to express links
 * associations among nodes.
 */
public class Network {
	
	public static final String ACCEPTED_STATE = "Accepted";
	public static final String REJECTED_STATE = "Rejected";
	public static final String AVAILABLE_STATE = "Available";
	public static final String READY_STATE = "Ready";
	
	private String namePrefix;
	private int number;
	private String name;
	private int timeStamp;
	// graph of the network's nodes (vertices) and links (edges)
	private Graph<Node, Link> graph;
	private String state;
	
	private boolean change = false;
	
	public String getNamePrefix() {
		return namePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
		
		// The name is rebuilt from the prefix, so the prefix must be set first. For example,
		// prefix "VN" with number 3 gives "VN3".
		setName(getNamePrefix() + number);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
		
		// The timestamp is pushed to every node and link currently in the graph, so the graph must
		// already be set.
		List<Node> nodes = getNodes();
		
		for (Node thisNode : nodes) {
			thisNode.setTimeStamp(timeStamp);
		}
		
		List<Link> links = getLinks();
		
		for (Link thisLink : links) {
			thisLink.setTimeStamp(timeStamp);
		}
	}
	
	public Graph<Node, Link> getGraph() {
		return graph;
	}

	public void setGraph(Graph<Node, Link> graph) {
		this.graph = graph;
		
		// Whenever a graph is assigned, each link takes its first and second node from the graph's
		// endpoints.
		setEndPoints();
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Network(String namePrefix, int number, Graph<Node, Link> graph) {
		super();
		
		// Order matters: the prefix comes before the number for the name, and the graph before the
		// timestamp that walks it.
		setNamePrefix(namePrefix);
		setNumber(number);
		setGraph(graph);
		setState(AVAILABLE_STATE);
		setTimeStamp(-1);
	}

	/**
	 * Method to return the list of nodes in this network ordered by their numbers
	 * 
	 * @return a sorted list of network nodes
	 */
	public List<Node> getNodes() {
		// A new list is built on each call, so sorting or changing it does not touch the graph.
		List<Node> nodes = new ArrayList<Node>();
		
		Collection<Node> nodes0 = getGraph().getVertices();
		
		for (Node myNode : nodes0) {
			nodes.add(myNode);
		}
		
		Collections.sort(nodes, new NodeNumberComparator());
		
		return nodes;
	}

	/**
	 * Method to return the list of this network links ordered by their numbers
	 * 
	 * @return A sorted list of network links
	 */
	public List<Link> getLinks() {
		List<Link> links = new ArrayList<Link>();
		
		Collection<Link> links0 = getGraph().getEdges();
		
		for (Link myLink : links0) {
			links.add(myLink);
		}
		
		Collections.sort(links, new LinkNumberComparator());
		
		return links;
	}

	/**
	 * Method to add a link <em>aLink</em> and its end point nodes <em>from</em> and
	 * <em>to</em> to the network's graph. Besides, the link--->node relationship is
	 * set.
	 * 
	 * @param aLink   the link to add
	 * @param from    the first node of the link
	 * @param to      the second node of the link
	 */
	public void addLinkAndNodes(Link aLink, Node from, Node to) {
		// Endpoints are re-synchronised for all links afterwards, so each call costs a pass over
		// every link.
		getGraph().addEdge(aLink, from, to);
		getGraph().addVertex(from);
		getGraph().addVertex(to);
		
		// reset the relationship between link---->node association to be proper
		setEndPoints();
	}

	/**
	 * Method to re-associate each link with its two representative nodes.
	 */
	private void setEndPoints() {
		Collection<Link> links = getGraph().getEdges();
		
		for (Link thisLink : links) {
			// This overwrites whatever nodes the link held before, such as separate copies made
			// when the link was copied.
			thisLink.setFirstNode(getGraph().getEndpoints(thisLink).getFirst());
			thisLink.setSecondNode(getGraph().getEndpoints(thisLink).getSecond());
		}
	}

}
