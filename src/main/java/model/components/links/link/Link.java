package model.components.links.link;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import model.components.nodes.node.Node;

/**
 * Base model for a network link. It holds identity, bandwidth, its two end nodes, a selection
 * flag and an icon loaded from a classpath resource. Equality stays object identity, since links
 * are keys of graphs and maps while they are renumbered.
 */
public class Link {
	private String networkName;
	private String namePrefix;
	private String name;
	private int initialNumber;
	private int number;
	private int timeStamp;
	private int bw;
	private Node firstNode;
	private Node secondNode;
	private boolean selected;
	private Icon icon;

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getNamePrefix() {
		return namePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getInitialNumber() {
		return initialNumber;
	}

	public void setInitialNumber(int initialNumber) {
		this.initialNumber = initialNumber;
	}

	public int getNumber() {
		return number;
	}

	/**
	 * Also rebuilds the name as prefix plus number, as Node does.
	 */
	public void setNumber(int number) {
		this.number = number;
		this.setName(getNamePrefix() + number);
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getBW() {
		return bw;
	}

	public void setBW(int bw) {
		this.bw = bw;
	}

	public Node getFirstNode() {
		return firstNode;
	}

	public void setFirstNode(Node firstNode) {
		this.firstNode = firstNode;
	}

	public Node getSecondNode() {
		return secondNode;
	}

	public void setSecondNode(Node secondNode) {
		this.secondNode = secondNode;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public Link(String networkName, String namePrefix, int number, int bw, String iconPath) {
		this.setNetworkName(networkName);
		this.setNamePrefix(namePrefix);
		this.setNumber(number);
		this.setInitialNumber(number);
		this.setBW(bw);
		this.setSelected(false);
		this.setIcon(new ImageIcon(getClass().getResource(iconPath)));
	}

	/**
	 * Subclasses override this with a copy of their own type; this base version returns null.
	 */
	public Link getCopy() {
		return null;
	}
}
