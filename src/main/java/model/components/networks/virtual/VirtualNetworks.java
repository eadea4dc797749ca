/*
 * Generates a list of random virtual network requests that arrive over time. The no-argument
 * constructor, using the class constants, and the constructor taking router, switch and server
 * ranges both feed a private generator. That generator draws a Poisson number of arrivals for each
 * time window and an exponential lifetime for each arrival. It then builds each network's graph
 * from random counts of routers, switches and virtual machines, with random CPU, RAM, storage and
 * bandwidth. Three private helpers supply a uniform integer in a closed range, an operating system
 * picked by percentage bands, and a random set of distinct switches; the finished list is stored
 * in the single field.
 */
package model.components.networks.virtual;

import cern.jet.random.Exponential;
import cern.jet.random.Poisson;
import cern.jet.random.engine.DRand;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.List;

import model.components.links.link.Link;
import model.components.links.link.VirtualLink;
import model.components.networks.NetworkGraph;
import model.components.nodes.node.Node;
import model.components.nodes.node.virtual.VirtualMachine;
import model.components.nodes.node.virtual.VirtualRouter;
import model.components.nodes.node.virtual.VirtualSwitch;

public class VirtualNetworks {
	
	/**
	 * Nodes and links are named by appending the network number to this prefix, so network 3 gives
	 * them the name "VirtualNetwork3".
	 */
	public final static String NAME_PREFIX = VirtualNetwork.class.getSimpleName();
	public final static int NETWORKS_NUMBER = 10;
	public final static int WINDOW_TIME_UNITS_NUMBER = 1;
	
	/**
	 * Mean number of requests arriving per time window, and mean request lifetime in time units;
	 * the generator passes 1/lifetime as the exponential rate, so 10.0 gives a rate of 0.1.
	 */
	public final static double POISSON_ARRIVES = 1.0;
	public final static double EXPONENTIAL_LIFETIME = 10.0;
	
	public final static int MIN_ROUTERS_NUMBER = 1;
	public final static int MAX_ROUTERS_NUMBER = 5;
	
	public final static int MIN_SERVERS_NUMBER = 1;
	public final static int MAX_SERVERS_NUMBER = 5;
	
	public final static int MIN_SWITCHES_NUMBER = 1;
	public final static int MAX_SWITCHES_NUMBER = 5;
	
	/**
	 * The shares are read as consecutive bands over 0..100; with Linux at 100 every node gets
	 * Linux.
	 */
	public final static int LINUX_PERCENTAGE = 100;
	public final static int WINDOWS_PERCENTAGE = 0;
	public final static int SOLARIS_PERCENTAGE = 0;
	public final static int ANDROID_PERCENTAGE = 0;

	public final static int MIN_CPU = 1;
	public final static int MAX_CPU = 20;

	public final static int MIN_RAM = 1;
	public final static int MAX_RAM = 20;

	public final static int MIN_STORAGE = 1;
	public final static int MAX_STORAGE = 20;
	
	public final static int MIN_BW = 1;
	public final static int MAX_BW = 50;
	
	
	private List<VirtualNetwork> virtualNetworks;
	
	
	public List<VirtualNetwork> getVirtualNetworks() {
		return virtualNetworks;
	}

	public void setVirtualNetworks(List<VirtualNetwork> virtualNetworks) {
		this.virtualNetworks = virtualNetworks;
	}

	
	public final static int MIN_NODES_NUMBER = 8;
	public final static int MAX_NODES_NUMBER = 8;
	
	public final static int LINKS_NUMBER_PERCENTAGE = 25;
	public final static int MIN_LINKS_NUMBER_RANGE = 1;
	public final static int MAX_LINKS_NUMBER_RANGE = 10;
	

	public VirtualNetworks(String namePrefix, int networksNumber,
			int windowTimeUnitsNumber,
			double arrivalRate, double lifeTime, int minNodesNumber, int maxNodesNumber,
			int routersPercentage, int switchesPercentage, int serversPercentage,
			int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage,
			int minCPU, int maxCPU, int minRAM, int maxRAM, int minStorage, int maxStorage,
			int linksNumberPercentage, int vlanPercentage, int sonetPercentage, int eight0211Percentage,
			int minBW, int maxBW) {
		
		
	}
	
	
	public VirtualNetworks(String namePrefix, int networksNumber,
			int windowTimeUnitsNumber,
			double arrivalRate, double lifeTime, int minNodesNumber, int maxNodesNumber,
			int routersPercentage, int switchesPercentage, int serversPercentage,
			int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage,
			int minCPU, int maxCPU, int minRAM, int maxRAM, int minStorage, int maxStorage,
			int minLinksNumber, int maxLinksNumber, int vlanPercentage, int sonetPercentage, int eight0211Percentage,
			int minBW, int maxBW) {
		
		
	}
	
	
	public VirtualNetworks() {
		
		List<VirtualNetwork> virtualNetworks = virtualNetworks(
				NAME_PREFIX, NETWORKS_NUMBER, WINDOW_TIME_UNITS_NUMBER,
				POISSON_ARRIVES, EXPONENTIAL_LIFETIME,
				MIN_ROUTERS_NUMBER, MAX_ROUTERS_NUMBER,
				MIN_SWITCHES_NUMBER, MAX_SWITCHES_NUMBER,
				MIN_SERVERS_NUMBER, MAX_SERVERS_NUMBER,
				LINUX_PERCENTAGE, WINDOWS_PERCENTAGE, SOLARIS_PERCENTAGE, ANDROID_PERCENTAGE,
				MIN_CPU, MAX_CPU,
				MIN_RAM, MAX_RAM,
				MIN_STORAGE, MAX_STORAGE,
				MIN_BW, MAX_BW);
		
		setVirtualNetworks(virtualNetworks);
	}
	
	public VirtualNetworks(String namePrefix, int networksNumber,
							int windowTimeUnitsNumber,
							double arrivalRate, double lifeTime,
							int minRoutersNumber, int maxRoutersNumber,
							int minSwitchesNumber, int maxSwitchesNumber,
							int minServersNumber, int maxServersNumber,
							int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage,
							int minCPU, int maxCPU,
							int minRAM, int maxRAM,
							int minStorage, int maxStorage,
							int minBW, int maxBW) {
		
		List<VirtualNetwork> virtualNetworks = virtualNetworks(namePrefix, networksNumber,
																windowTimeUnitsNumber,
																arrivalRate, lifeTime,
																minRoutersNumber, maxRoutersNumber,
																minSwitchesNumber, maxSwitchesNumber,
																minServersNumber, maxServersNumber,
																linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage,
																minCPU, maxCPU,
																minRAM, maxRAM,
																minStorage, maxStorage, 
																minBW, maxBW);
		
		setVirtualNetworks(virtualNetworks);
	}

	
	
	/**
	 * Works through one time window at a time until networksNumber networks exist: startingDate
	 * begins at 0 and grows by windowTimeUnitsNumber after each window. Every node and link of a
	 * network carries that network's start and end dates and the prefix joined to the network
	 * number.
	 */
	private List<VirtualNetwork> virtualNetworks(String namePrefix, int networksNumber,
													int windowTimeUnitsNumber,
													double arrivalRate, double lifeTime,
													int minRoutersNumber, int maxRoutersNumber,
													int minSwitchesNumber, int maxSwitchesNumber,
													int minServersNumber, int maxServersNumber,
													int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage,
													int minCPU, int maxCPU,
													int minRAM, int maxRAM,
													int minStorage, int maxStorage, 
													int minBW, int maxBW) {

		List<VirtualNetwork> virtualNetworks = new ArrayList<VirtualNetwork>();
		
		Poisson poisson = new Poisson(arrivalRate, new DRand());
		Exponential exponential = new Exponential(1 / lifeTime, new DRand());
		
		int networkNumber = 0;
		int startingDate = 0;
		while (networkNumber < networksNumber) {
			// Number of requests in this window; arrivals past networksNumber are skipped by the
			// check below, so with 9 networks already made and 3 arrivals only one more network is
			// built.
			int virtualNetworkRequestsNumber = poisson.nextInt();
			
			for (int i = 0; i < virtualNetworkRequestsNumber; i++)
				if (networkNumber < networksNumber) {
					// The lifetime is an integer draw from the exponential, added to the window
					// start.
					int endingDate = startingDate + exponential.nextInt();
					
					String nameNetwork = namePrefix + networkNumber;
					Graph<Node, Link> graph = new NetworkGraph();
					
					// Node numbers run contiguously from 0 across routers, then switches, then
					// virtual machines: 2 routers, 3 switches and 2 machines get 0-1, 2-4 and 5-6,
					// which VirtualNetwork's bandwidth matrix indexes by directly.
					int nodeCount = 0;
					
					// Create routers
					int virtualRoutersNumber = randomMinMaxNumber(minRoutersNumber, maxRoutersNumber);
					List<VirtualRouter> virtualRouters = new ArrayList<VirtualRouter>();
					for (int j = 0; j < virtualRoutersNumber; j++) {
						String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
						int cpu = randomMinMaxNumber(minCPU, maxCPU);
						int ram = randomMinMaxNumber(minRAM, maxRAM);
						
						VirtualRouter virtualRouter = new VirtualRouter(nameNetwork,
																	 startingDate, endingDate,
																	 nodeCount++,
																	 os, cpu, ram);
						virtualRouters.add(virtualRouter);
						graph.addVertex(virtualRouter);
					}
					
					// Create switches
					int virtualSwitchesNumber = randomMinMaxNumber(minSwitchesNumber, maxSwitchesNumber);
					List<VirtualSwitch> virtualSwitches = new ArrayList<VirtualSwitch>();
					for (int j = 0; j < virtualSwitchesNumber; j++) {
						String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
						int cpu = randomMinMaxNumber(minCPU, maxCPU);
						int ram = randomMinMaxNumber(minRAM, maxRAM);
						
						VirtualSwitch virtualSwitch = new VirtualSwitch(nameNetwork,
																		 startingDate, endingDate,
																		 nodeCount++,
																		 os, cpu, ram);
						virtualSwitches.add(virtualSwitch);
						graph.addVertex(virtualSwitch);
					}
					
					// Create virtual machines
					int virtualMachinesNumber = randomMinMaxNumber(minServersNumber, maxServersNumber);
					 List<VirtualMachine> virtualMachines = new ArrayList<VirtualMachine>();
					for (int j = 0; j < virtualMachinesNumber; j++) {
						String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
						int cpu = randomMinMaxNumber(minCPU, maxCPU);
						int ram = randomMinMaxNumber(minRAM, maxRAM);
						int storage = randomMinMaxNumber(minStorage, maxStorage);
						
						VirtualMachine virtualMachine = new VirtualMachine(nameNetwork,
																			startingDate, endingDate,
																			nodeCount++,
																			os, cpu, ram, storage);
						virtualMachines.add(virtualMachine);
						graph.addVertex(virtualMachine);
					}
					
					// Creating links between routers and switches
					int linkCount = 0;
					for (VirtualRouter virtualRouter : virtualRouters) {
						// Each router connects to a random non-empty set of distinct switches, so
						// the switch count must be at least one; with the default minimum of one
						// switch every router has at least one link.
						List<VirtualSwitch> randomVirtualSwitches = randomVirtualSwitches(virtualSwitches);
						for (VirtualSwitch randomVirtualSwitch : randomVirtualSwitches) {
							int bw = randomMinMaxNumber(minBW, maxBW);
							VirtualLink virtualLink = new VirtualLink(nameNetwork,
																		 startingDate, endingDate,
																		 linkCount++,
																		 bw);
							graph.addEdge(virtualLink,
										   virtualRouter, randomVirtualSwitch);
						}
					}
					
					// Creating links between switches
					for (VirtualSwitch virtualSwitch : virtualSwitches)
						for (VirtualSwitch otherVirtualSwitch : virtualSwitches)
							if (virtualSwitch.getNumber() < otherVirtualSwitch.getNumber()) {
								int bw = randomMinMaxNumber(minBW, maxBW);
								VirtualLink virtualLink = new VirtualLink(nameNetwork,
																			startingDate, endingDate,
																			linkCount++,
																			bw);
								graph.addEdge(virtualLink, 
											   virtualSwitch, otherVirtualSwitch);
							}
					
					// Creating links between virtual machines and switches
					for (VirtualMachine virtualMachine : virtualMachines) {
						int bw = randomMinMaxNumber(minBW, maxBW);
						VirtualLink virtualLink = new VirtualLink(nameNetwork,
																	startingDate, endingDate,
																	linkCount++,
																	bw);
						// Each machine attaches to one uniformly chosen switch, so every machine
						// has exactly one link.
						VirtualSwitch virtualSwitch = virtualSwitches.get(randomMinMaxNumber(0, virtualSwitches.size() - 1));
						graph.addEdge(virtualLink,
									   virtualMachine, virtualSwitch);
					}
					
					// The network itself takes the bare prefix and its number, while its nodes and
					// links were named with the prefix already joined to that number;
					// networkNumber advances only here.
					virtualNetworks.add(new VirtualNetwork(namePrefix, networkNumber++, graph,
															startingDate,
															endingDate));
				}
			
			// Advances the window even when no request arrived, so start dates of consecutive
			// networks can jump by several windows.
			startingDate += windowTimeUnitsNumber;
		}
		
		return virtualNetworks;
	}
	
	/**
	 * Maps one uniform draw in [0,100) onto consecutive bands: Linux [0,L), Windows [L,L+W),
	 * Solaris [L+W,L+W+S) and Android from L+W+S up to 100. The Android share is not read, so
	 * Android gets whatever the other three leave; with shares 50/30/0 a draw of 85.2 gives
	 * Android. With non-negative shares no draw reaches the null branch.
	 */
	private String randomOS(int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage) {
		double randomOS = 100 * Math.random();
		if (0 <= randomOS && randomOS < linuxPercentage)
			return "Linux";
		else if (linuxPercentage <= randomOS && randomOS < (linuxPercentage + windowsPercentage))
			return "Windows";
		else if ((linuxPercentage + windowsPercentage) <= randomOS && randomOS < (linuxPercentage + windowsPercentage + solarisPercentage))
			return "Solaris";
		else if ((linuxPercentage + windowsPercentage + solarisPercentage) <= randomOS && randomOS < 100)
			return "Android";
		else
			return null;
	}
	
	/**
	 * Uniform integer in [min,max], both ends included. For 1 and 5, Math.random() times 5 lies in
	 * [0,5), truncates to 0..4, and adding 1 gives 1..5. When max equals min the result is min.
	 */
	private int randomMinMaxNumber(int minNumber, int maxNumber) {
		return minNumber + (int)(Math.random() * ((maxNumber - minNumber) + 1));
	}
	
	/**
	 * Picks a count k uniformly from 1 to the list size, then draws indexes and keeps only unseen
	 * ones until k distinct switches are chosen; repeated indexes are simply redrawn. For example,
	 * with 4 switches and k = 2, the draws 3, 3, 1 keep switches 3 and 1. The list must be
	 * non-empty so that get finds an index.
	 */
	private List<VirtualSwitch> randomVirtualSwitches(List<VirtualSwitch> virtualSwitches) {
		List<VirtualSwitch> randomVirtualSwitches = new ArrayList<VirtualSwitch>();
		List<Integer> selectedIndexes = new ArrayList<Integer>();
		
		int randomVirtualSwitchesNumber = randomMinMaxNumber(1, virtualSwitches.size());
		int randomIndex, numberOk = 0;
		boolean isSelected;
		
		while (numberOk < randomVirtualSwitchesNumber) {
			randomIndex = randomMinMaxNumber(0, virtualSwitches.size() - 1);
			isSelected = false;
			for (int selectedIndex : selectedIndexes)
				if (selectedIndex == randomIndex) {
					isSelected = true;
					break;
				}
			if (!isSelected) {
				selectedIndexes.add(randomIndex);
				randomVirtualSwitches.add(virtualSwitches.get(randomIndex));
				numberOk++;
			}
		}
		
		return randomVirtualSwitches;
	}
}
