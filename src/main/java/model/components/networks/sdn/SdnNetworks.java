/*
 * Builds a list of randomly generated SdnNetwork instances from inclusive min/max ranges, taken
 * either from the class constants or from the caller. For each network, sdnNetworks creates
 * routers, then switches, then servers with sequential node numbers. It then adds links and
 * finally draws the four unit prices. randomMinMaxNumber supplies every random count, capacity,
 * bandwidth, distance and price, randomOS picks each node's operating system, and
 * randomSdnSwitches returns the switch list in shuffled order. Both constructors run the generator
 * at once and store its result.
 */
package model.components.networks.sdn;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.List;

import model.components.links.link.Link;
import model.components.links.link.SdnLink;
import model.components.networks.NetworkGraph;
import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnRouter;
import model.components.nodes.node.sdn.SdnServer;
import model.components.nodes.node.sdn.SdnSwitch;

public class SdnNetworks
{
	/**
	 * Evaluates to "SdnNetwork", so default node and link names read like "SdnNetwork0",
	 * "SdnNetwork1".
	 */
	public static final String NAME_PREFIX = SdnNetwork.class.getSimpleName();
	
	public static final int NETWORKS_NUMBER = 5;
	public static final int	MIN_ROUTERS_NUMBER = 1;
	public static final int	MAX_ROUTERS_NUMBER = 5;
	public static final int	MIN_SERVERS_NUMBER = 3;
	public static final int	MAX_SERVERS_NUMBER = 10;
	public static final int	MIN_SWITCHES_NUMBER = 3;
	public static final int	MAX_SWITCHES_NUMBER = 10;
	
	/**
	 * The four percentages split the range 0 to 100; with Linux at 100, every generated node gets
	 * "Linux".
	 */
	public static final int LINUX_PERCENTAGE = 100;
	public static final int WINDOWS_PERCENTAGE = 0;
	public static final int SOLARIS_PERCENTAGE = 0;
	public static final int ANDROID_PERCENTAGE = 0;
	public static final int MIN_CPU = 50;
	public static final int MAX_CPU = 100;
	public static final int	MIN_CPU_PRICE = 50;
	public static final int	MAX_CPU_PRICE = 100;
	public static final int MIN_RAM = 50;
	public static final int MAX_RAM = 100;
	public static final int	MIN_RAM_PRICE = 50;
	public static final int	MAX_RAM_PRICE = 100;
	public static final int MIN_STORAGE = 50;
	public static final int MAX_STORAGE = 100;
	public static final int	MIN_STORAGE_PRICE = 50;
	public static final int	MAX_STORAGE_PRICE = 100;
	/**
	 * Passed unchanged to every router, switch and server constructor.
	 */
	public static final int MAX_VIRTUAL_NODES_NUMBER = 10;
	public static final int MIN_BW = 500;
	public static final int MAX_BW = 1000;
	public static final int	MIN_BW_PRICE = 50;
	public static final int	MAX_BW_PRICE = 100;
	public static final int	MIN_DISTANCE = 1;
	public static final int	MAX_DISTANCE = 100;
	
	private List<SdnNetwork> sdnNetworks;

	public List<SdnNetwork> getSdnNetworks()
	{
		return sdnNetworks;
	}

	public void setSdnNetworks(List<SdnNetwork> sdnNetworks)
	{
		this.sdnNetworks = sdnNetworks;
	}
	
	
	
	/**
	 * Generates NETWORKS_NUMBER networks from the class constants.
	 */
	public SdnNetworks()
	{
		List<SdnNetwork> sdnNetworks = 
				sdnNetworks(
							NAME_PREFIX, NETWORKS_NUMBER, 
							MIN_ROUTERS_NUMBER, MAX_ROUTERS_NUMBER, 
							MIN_SWITCHES_NUMBER, MAX_SWITCHES_NUMBER, 
							MIN_SERVERS_NUMBER, MAX_SERVERS_NUMBER, 
							LINUX_PERCENTAGE, WINDOWS_PERCENTAGE, 
							SOLARIS_PERCENTAGE, ANDROID_PERCENTAGE, 
							MIN_CPU, MAX_CPU, MIN_CPU_PRICE, MAX_CPU_PRICE,
							MIN_RAM, MAX_RAM, MIN_RAM_PRICE, MAX_RAM_PRICE, 
							MIN_STORAGE, MAX_STORAGE, MIN_STORAGE_PRICE, MAX_STORAGE_PRICE, MAX_VIRTUAL_NODES_NUMBER, 
							MIN_BW, MAX_BW, MIN_BW_PRICE, MAX_BW_PRICE, 
							MIN_DISTANCE, MAX_DISTANCE);
		
		setSdnNetworks(sdnNetworks);
	}
	
	

	/**
	 * Runs the same generation as the default constructor, with every bound supplied by the caller
	 * and each range treated as inclusive.
	 */
	public SdnNetworks
			(
				String namePrefix,
				int networksNumber,
				int minRoutersNumber,
				int maxRoutersNumber,
				int minSwitchesNumber,
				int maxSwitchesNumber,
				int minServersNumber,
				int maxServersNumber,
				int linuxPercentage,
				int windowsPercentage,
				int solarisPercentage,
				int androidPercentage,
				int minCPU,
				int maxCPU,
				int minCPUprice,
				int maxCPUprice,
				int minRAM,
				int maxRAM,
				int minRAMprice,
				int maxRAMprice,
				int minStorage,
				int maxStorage,
				int minStoragePrice,
				int maxStoragePrice,
				int maxVirtualNodesNumber,
				int minBW,
				int maxBW,
				int minBWprice,
				int maxBWprice,
				int minDistance,
				int maxDistance
			)
	{
		List<SdnNetwork> sdnNetworks = 
				sdnNetworks(
							namePrefix, networksNumber, 
							minRoutersNumber, maxRoutersNumber, 
							minSwitchesNumber, maxSwitchesNumber, 
							minServersNumber, maxServersNumber, 
							linuxPercentage, windowsPercentage, 
							solarisPercentage, androidPercentage, 
							minCPU, maxCPU, minCPUprice, maxCPUprice,
							minRAM, maxRAM, minRAMprice, maxRAMprice, 
							minStorage, maxStorage, minStoragePrice, maxStoragePrice, maxVirtualNodesNumber, 
							minBW, maxBW, minBWprice, maxBWprice, 
							minDistance, maxDistance);
		
		setSdnNetworks(sdnNetworks);
	}
	
	
	
	private List<SdnNetwork> sdnNetworks(
											String namePrefix,
											int networksNumber,
											int minRoutersNumber,
											int maxRoutersNumber,
											int minSwitchesNumber,
											int maxSwitchesNumber,
											int minServersNumber,
											int maxServersNumber,
											int linuxPercentage,
											int windowsPercentage,
											int solarisPercentage,
											int androidPercentage,
											int minCPU,
											int maxCPU,
											int minCPUprice,
											int maxCPUprice,
											int minRAM,
											int maxRAM,
											int minRAMprice,
											int maxRAMprice,
											int minStorage,
											int maxStorage,
											int minStoragePrice,
											int maxStoragePrice,
											int maxVirtualNodesNumber,
											int minBW,
											int maxBW,
											int minBWprice,
											int maxBWprice,
											int minDistance,
											int maxDistance
										)
	{
		List<SdnNetwork> sdnNetworks = new ArrayList<SdnNetwork>();
		
		for (int i = 0; i < networksNumber; i++)
		{
			// Nodes and links get the prefix plus the loop index as their name, while the
			// SdnNetwork itself receives the bare prefix and number i.
			String nameNetwork = namePrefix + i;
			
			Graph<Node, Link> graph = new NetworkGraph();

			// One counter numbers all nodes of this network: routers take 0..r-1, switches take
			// r..r+s-1 and servers follow, so numbers stay within 0..n-1 as getAvailableBWs
			// requires.
			int nodeCount = 0;

			int sdnRoutersNumber = randomMinMaxNumber(minRoutersNumber, maxRoutersNumber);
			List<SdnRouter> sdnRouters = new ArrayList<SdnRouter>();
			for (int j = 0; j < sdnRoutersNumber; j++)
			{
				String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
				int cpu = randomMinMaxNumber(minCPU, maxCPU);
				int ram = randomMinMaxNumber(minRAM, maxRAM);
				
				SdnRouter sdnRouter = new SdnRouter(nameNetwork, nodeCount++, os, cpu, ram, maxVirtualNodesNumber);
				
				sdnRouters.add(sdnRouter);
				graph.addVertex(sdnRouter);
			}
			
			int sdnSwitchesNumber = randomMinMaxNumber(minSwitchesNumber, maxSwitchesNumber);
			List<SdnSwitch> sdnSwitches = new ArrayList<SdnSwitch>();
			for (int j = 0; j < sdnSwitchesNumber; j++)
			{
				String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
				int cpu = randomMinMaxNumber(minCPU, maxCPU);
				int ram = randomMinMaxNumber(minRAM, maxRAM);
				
				SdnSwitch sdnSwitch = new SdnSwitch(nameNetwork, nodeCount++, os, cpu, ram, maxVirtualNodesNumber);
				
				sdnSwitches.add(sdnSwitch);
				graph.addVertex(sdnSwitch);
			}
			
			int sdnServersNumber = randomMinMaxNumber(minServersNumber, maxServersNumber);
			List<SdnServer> sdnServers = new ArrayList<SdnServer>();
			for (int j = 0; j < sdnServersNumber; j++)
			{
				String os = randomOS(linuxPercentage, windowsPercentage, solarisPercentage, androidPercentage);
				int cpu = randomMinMaxNumber(minCPU, maxCPU);
				int ram = randomMinMaxNumber(minRAM, maxRAM);
				int storage = randomMinMaxNumber(minStorage, maxStorage);
				
				SdnServer sdnServer = new SdnServer(nameNetwork, nodeCount++, os, cpu, ram, storage, maxVirtualNodesNumber);
				
				sdnServers.add(sdnServer);
				graph.addVertex(sdnServer);
			}
			
			
			// Link numbers likewise run on across all three link phases in creation order.
			int linkCount = 0; 
			
			for (SdnRouter sdnRouter : sdnRouters)
			{
				// randomSdnSwitches returns every switch, so each router is linked to all
				// switches, only in shuffled order.
				List<SdnSwitch> randomSdnSwitches = randomSdnSwitches(sdnSwitches);
				
				for (SdnSwitch randomSdnSwitch : randomSdnSwitches)
				{
					int bw = randomMinMaxNumber(minBW, maxBW);
					int distance = randomMinMaxNumber(minDistance, maxDistance);
					
					SdnLink sdnLink = new SdnLink(nameNetwork, linkCount++, bw, distance);
					
					graph.addEdge(sdnLink, sdnRouter, randomSdnSwitch);
				}
			}
			
			for (SdnSwitch sdnSwitch : sdnSwitches)
			{
				for (SdnSwitch otherSdnSwitch : sdnSwitches)
				{
					// Comparing numbers links each unordered pair once and skips self-links, so
					// the switches form a full mesh; for example, 3 switches get 3 links.
					if (sdnSwitch.getNumber() < otherSdnSwitch.getNumber())
					{
						int bw = randomMinMaxNumber(minBW, maxBW);
						int distance = randomMinMaxNumber(minDistance, maxDistance);
						
						SdnLink sdnLink = new SdnLink(nameNetwork, linkCount++, bw, distance);
						
						graph.addEdge(sdnLink, sdnSwitch, otherSdnSwitch);
					}
				}
			}
			
			for (SdnServer sdnServer : sdnServers)
			{
				// Each server is also linked to every switch; for example, 2 routers, 3 switches
				// and 4 servers give 6 + 3 + 12 = 21 links in total.
				List<SdnSwitch> randomSdnSwitches = randomSdnSwitches(sdnSwitches);
				
				for (SdnSwitch randomSdnSwitch : randomSdnSwitches)
				{
					int bw = randomMinMaxNumber(minBW, maxBW);
					int distance = randomMinMaxNumber(minDistance, maxDistance);
					
					SdnLink sdnLink = new SdnLink(nameNetwork, linkCount++, bw, distance);
					
					graph.addEdge(sdnLink, sdnServer, randomSdnSwitch);
				}
			}
			
			
			// Prices are drawn once per network, after its graph is complete.
			int cpuPrice = randomMinMaxNumber(minCPUprice, maxCPUprice);
			int ramPrice = randomMinMaxNumber(minRAMprice, maxRAMprice);
			int storagePrice = randomMinMaxNumber(minStoragePrice, maxStoragePrice);
			int bwPrice = randomMinMaxNumber(minBWprice, maxBWprice);
			
			sdnNetworks.add(new SdnNetwork(namePrefix, i, graph, cpuPrice, ramPrice, storagePrice, bwPrice));
		}
		
		return sdnNetworks;
	}
	
	
	
	private int randomMinMaxNumber(int minNumber, int maxNumber)
	{
		// Both ends are inclusive: for 50 and 100, Math.random() times 51 lies in [0, 51),
		// truncates to 0..50 and shifts to 50..100.
		return minNumber + (int)(Math.random() * ((maxNumber - minNumber) + 1));
	}
	
	
	
	private String randomOS(int linuxPercentage, int windowsPercentage, int solarisPercentage, int androidPercentage)
	{
		// Draws a value in [0, 100) and checks consecutive bands: Linux from 0, then Windows, then
		// Solaris, and Android for whatever remains below 100. For example, with 70/20/10/0 a draw
		// of 85 returns "Windows".
		double randomOS = 100 * Math.random();
		
		if (0 <= randomOS && randomOS < linuxPercentage)
		{
			return "Linux";
		}
		else if (linuxPercentage <= randomOS && randomOS < linuxPercentage + windowsPercentage)
		{
			return "Windows";
		}
		else if (linuxPercentage + windowsPercentage <= randomOS && randomOS < linuxPercentage + windowsPercentage + solarisPercentage)
		{
			return "Solaris";
		}
		else if (linuxPercentage + windowsPercentage + solarisPercentage <= randomOS && randomOS < 100)
		{
			return "Android";
		}
		
		// Reached only when the draw falls in none of the four bands.
		return null;
	}
	
	
	
	private List<SdnSwitch> randomSdnSwitches(List<SdnSwitch> sdnSwitches)
	{
		List<SdnSwitch> randomSdnSwitches = new ArrayList<SdnSwitch>();
		
		List<Integer> selectedIndexes = new ArrayList<Integer>();
		
		// The target count is the whole list, so the result is a random permutation of all
		// switches; an empty list skips the loop and returns an empty result.
		int randomSdnSwitchesNumber = sdnSwitches.size();
		
		int numberOk = 0;
		while(numberOk < randomSdnSwitchesNumber)
		{
			// Indexes are drawn with replacement and repeats are rejected, so the loop continues
			// until each index has been picked once.
			int randomIndex = randomMinMaxNumber(0, sdnSwitches.size() - 1);
			
			boolean isSelected = false;
			
			for (int selectedIndex : selectedIndexes)
			{
				if (selectedIndex == randomIndex)
				{
					isSelected = true;
					
					break;
				}
			}
			
			if (!isSelected)
			{
				selectedIndexes.add(randomIndex);
				randomSdnSwitches.add(sdnSwitches.get(randomIndex));
				
				numberOk++;
			}
		}
		
		return randomSdnSwitches;
	}
	
	
}
