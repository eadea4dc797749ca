/*
 * Extends Node with a start and end date, a derived lifetime, an optional SDN node and integer
 * prices for CPU, RAM and storage. VirtualMachine, VirtualRouter and VirtualSwitch build on it.
 * Each passes its own prefix, type and icon paths through this constructor and overrides getCopy
 * to return its own type.
 */
package model.components.nodes.node.virtual;

import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;

public class VirtualNode extends Node {

	private int startingDate;
	private int endingDate;
	/**
	 * Set only by the constructor or setLifeTime. The date setters leave it unchanged, so a caller
	 * who changes either date must update it too.
	 */
	private int lifeTime;
	
	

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
	public int getLifeTime() {
		return lifeTime;
	}
	public void setLifeTime(int lifeTime) {
		this.lifeTime = lifeTime;
	}

	
	/**
	 * Null until set. The subclasses' getCopy methods check for null before copying it.
	 */
	private SdnNode sdnNode=null;
	private int cpuPrice;
	private int ramPrice;
	private int storagePrice;
	public SdnNode getSdnNode() {
		return sdnNode;
	}
	public void setSdnNode(SdnNode sdnNode) {
		this.sdnNode = sdnNode;
	}
	public int getCPUprice() {
		return cpuPrice;
	}
	public void setCPUprice(int cpuPrice) {
		this.cpuPrice = cpuPrice;
	}
	public int getRAMprice() {
		return ramPrice;
	}
	public void setRAMprice(int ramPrice) {
		this.ramPrice = ramPrice;
	}
	public int getStoragePrice() {
		return storagePrice;
	}
	public void setStoragePrice(int storagePrice) {
		this.storagePrice = storagePrice;
	}
	public VirtualNode(String virtualNetworkName, int startingDate, int endingDate, String namePrefix, int number, String type, String os, int cpu, int ram, String greyIconPath, String greenIconPath, String yellowIconPath, String redIconPath) {
		super(virtualNetworkName, namePrefix, number, type, os, cpu, ram, greyIconPath, greenIconPath, yellowIconPath, redIconPath);
		this.setStartingDate(startingDate);
		this.setEndingDate(endingDate);
		// Example: a start of 3 and an end of 10 give a lifetime of 7. Nothing checks the order of
		// the dates, so an end before the start gives a negative value.
		this.setLifeTime(endingDate - startingDate);

	}

	@Override
	public VirtualNode getCopy() {
		return null;
	}

}
