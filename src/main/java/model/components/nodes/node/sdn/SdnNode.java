/*
 * Adds remaining-capacity figures and a list of hosted virtual nodes to the base node. Available
 * CPU, RAM and virtual-node slots start equal to the totals passed to the constructor. Available
 * storage starts at 0 unless a subclass sets it. add and remove change only the list and never
 * these figures, so callers must adjust them through the setters.
 */
package model.components.nodes.node.sdn;

import java.util.ArrayList;
import java.util.List;

import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualNode;

public class SdnNode extends Node {
	private int availableCPU;
	private int availableRAM;
	/**
	 * Protected, so subclasses in any package can read and write it directly as well as through
	 * the accessors.
	 */
	protected int availableStorage;
	private int maxVirtualNodesNumber;
	/**
	 * Starts equal to maxVirtualNodesNumber. AvailableVirtualNodesNumberComparator ranks nodes by
	 * this value, largest first.
	 */
	private int availableVirtualNodesNumber;
	private List<VirtualNode> virtualNodes;
	
	public int getAvailableCPU() {
		return availableCPU;
	}

	public void setAvailableCPU(int availableCPU) {
		this.availableCPU = availableCPU;
	}

	public int getAvailableRAM() {
		return availableRAM;
	}

	public void setAvailableRAM(int availableRAM) {
		this.availableRAM = availableRAM;
	}
	
	public int getAvailableStorage() {
		return availableStorage;
	}

	public void setAvailableStorage(int availableStorage) {
		this.availableStorage = availableStorage;
	}
	
	public int getMaxVirtualNodesNumber() {
		return maxVirtualNodesNumber;
	}

	public void setMaxVirtualNodesNumber(int maxVirtualNodesNumber) {
		this.maxVirtualNodesNumber = maxVirtualNodesNumber;
	}
	
	public int getAvailableVirtualNodesNumber() {
		return availableVirtualNodesNumber;
	}

	public void setAvailableVirtualNodesNumber(int availableVirtualNodesNumber) {
		this.availableVirtualNodesNumber = availableVirtualNodesNumber;
	}
	
	public List<VirtualNode> getVirtualNodes() {
		return virtualNodes;
	}
	
	public void setVirtualNodes(List<VirtualNode> virtualNodes) {
		this.virtualNodes = virtualNodes;
	}
	
	public SdnNode(String networkName, String namePrefix, int number, String type, String os, int cpu, int ram,
			int maxVirtualNodesNumber, String greyIcon, String greenIcon, String yellowIcon, String redIcon) {
		super(networkName, namePrefix, number, type, os, cpu, ram, greyIcon, greenIcon, yellowIcon, redIcon);
		this.setAvailableCPU(cpu);
		this.setAvailableRAM(ram);
		this.setMaxVirtualNodesNumber(maxVirtualNodesNumber);
		this.setAvailableVirtualNodesNumber(maxVirtualNodesNumber);
		// Gives each new node its own empty list for add and remove to work on.
		this.setVirtualNodes(new ArrayList<>());
	}
	
	@Override
	public SdnNode getCopy() {
		return null;
	}
	
	public SdnNode getSoftCopy() {
		return null;
	}
	
	/**
	 * Appends with no check on capacity or duplicates, so the same virtual node can be listed
	 * twice.
	 */
	public void add(VirtualNode virtualNode) {
		getVirtualNodes().add(virtualNode);
	}
	
	/**
	 * Looks for an entry equal to the argument and removes it by index. indexOf returns the first
	 * equal entry, so with duplicates one call removes only one of them. If no entry matches, the
	 * list is left unchanged. The removal waits until after the for-each loop, because removing
	 * from a list such as ArrayList during that loop would break the iteration.
	 */
	public void remove(VirtualNode virtualNodeToRemove) {
		int virtualNodeIndex = -1;
		
		for (VirtualNode virtualNode : getVirtualNodes()) {
			if (virtualNode.equals(virtualNodeToRemove)) {
				virtualNodeIndex = getVirtualNodes().indexOf(virtualNode);
			}
		}
		
		if (virtualNodeIndex != -1) {
			getVirtualNodes().remove(virtualNodeIndex);
		}	
	}
}
