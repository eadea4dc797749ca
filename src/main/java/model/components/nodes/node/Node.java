/*
 * Holds the state every network node shares: its network, a name built from a prefix and a number,
 * type and OS labels, CPU, RAM and storage amounts, a selection flag and four coloured icons. The
 * constructor fills all of these except timestamp and storage, which stay 0 until they are set.
 * The number can change later, while initialNumber keeps the value given at construction. Each
 * change made through setNumber also rebuilds the name. The SDN subclasses add capacity tracking
 * and copying on top of this state.
 */
package model.components.nodes.node;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Node {
	/**
	 * Classpath paths, from the root, of the grey, green, yellow and red icon for each node kind.
	 * The constructor loads whichever four paths it is given.
	 */
	public static final String GREY_ROUTER = "/icons/greyRouter.png";
	public static final String GREEN_ROUTER = "/icons/greenRouter.png";
	public static final String YELLOW_ROUTER = "/icons/yellowRouter.png";
	public static final String RED_ROUTER = "/icons/redRouter.png";
	public static final String GREY_SWITCH = "/icons/greySwitch.png";
	public static final String GREEN_SWITCH = "/icons/greenSwitch.png";
	public static final String YELLOW_SWITCH = "/icons/yellowSwitch.png";
	public static final String RED_SWITCH = "/icons/redSwitch.png";
	public static final String GREY_SDN_SERVER = "/icons/greyPhysicalServer.png";
	public static final String GREEN_SDN_SERVER = "/icons/greenPhysicalServer.png";
	public static final String YELLOW_SDN_SERVER = "/icons/yellowPhysicalServer.png";
	public static final String RED_SDN_SERVER = "/icons/redPhysicalServer.png";
	public static final String GREY_VIRTUAL_MACHINE = "/icons/greyVirtualServer.png";
	public static final String GREEN_VIRTUAL_MACHINE = "/icons/greenVirtualServer.png";
	public static final String YELLOW_VIRTUAL_MACHINE = "/icons/yellowVirtualServer.png";
	public static final String RED_VIRTUAL_MACHINE = "/icons/redVirtualServer.png";
	/**
	 * Values meant for type and OS. Nothing here checks that a given value is one of them.
	 */
	public static final String ROUTER_TYPE = "Router";
	public static final String SWITCH_TYPE = "Switch";
	public static final String SERVER_TYPE = "Server";
	public static final String LINUX_OS = "Linux";
	public static final String WINDOWS_OS = "Windows";
	public static final String SOLARIS_OS = "Solaris";
	public static final String ANDROID_OS = "Android";
	
	private String networkName;
	private String namePrefix;
	private String name;
	/**
	 * Number given at construction. setNumber does not change it, so it records the node's
	 * starting number even after renumbering.
	 */
	private int initialNumber;
	private int number;
	/**
	 * The constructor never sets it, so it starts at 0 until setTimeStamp is called.
	 */
	private int timeStamp;
	private String type;
	private String os;
	private int cpu;
	private int ram;
	/**
	 * Only set by subclasses such as SdnServer. Routers and switches keep 0.
	 */
	private int storage;
	private boolean selected;
	private Icon greyIcon;
	private Icon greenIcon;
	private Icon yellowIcon;
	private Icon redIcon;
	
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
	 * Keeps the name in step with the number, so prefix SdnRouter with number 3 gives the name
	 * SdnRouter3. The prefix must already be set, or the name becomes "null3".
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
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getOS() {
		return os;
	}
	
	public void setOS(String os) {
		this.os = os;
	}
	
	public int getCPU() {
		return cpu;
	}
	
	public void setCPU(int cpu) {
		this.cpu = cpu;
	}
	
	public int getRAM() {
		return ram;
	}
	
	public void setRAM(int ram) {
		this.ram = ram;
	}
	
	public int getStorage() {
		return storage;
	}
	
	public void setStorage(int storage) {
		this.storage = storage;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public Icon getGreyIcon() {
		return greyIcon;
	}
	
	public void setGreyIcon(Icon greyIcon) {
		this.greyIcon = greyIcon;
	}

	public Icon getGreenIcon() {
		return greenIcon;
	}
	
	public void setGreenIcon(Icon greenIcon) {
		this.greenIcon = greenIcon;
	}
	
	public Icon getYellowIcon() {
		return yellowIcon;
	}
	
	public void setYellowIcon(Icon yellowIcon) {
		this.yellowIcon = yellowIcon;
	}
	
	public Icon getRedIcon() {
		return redIcon;
	}
	
	public void setRedIcon(Icon redIcon) {
		this.redIcon = redIcon;
	}

	/**
	 * Sets fields one by one through the setters. The order matters: the prefix has to be set
	 * before the number, because setNumber reads the prefix to build the name.
	 */
	public Node(String networkName, String namePrefix, int number, String type, String os, 
			int cpu, int ram, String greyIcon, String greenIcon, String yellowIcon, String redIcon) {
		this.setNetworkName(networkName);
		this.setNamePrefix(namePrefix);
		this.setNumber(number);
		// Both numbers start equal. Only number moves when the node is renumbered later.
		this.setInitialNumber(number);
		this.setType(type);
		this.setOS(os);
		this.setCPU(cpu);
		this.setRAM(ram);
		this.setSelected(false);
		// getResource resolves each path from the classpath root because of the leading slash, so
		// the lookup is the same whichever subclass is being built.
		this.setGreyIcon(new ImageIcon(getClass().getResource(greyIcon)));
		this.setGreenIcon(new ImageIcon(getClass().getResource(greenIcon)));
		this.setYellowIcon(new ImageIcon(getClass().getResource(yellowIcon)));
		this.setRedIcon(new ImageIcon(getClass().getResource(redIcon)));
	}
	
	public Node getCopy() {
		return null;
	}
	
	@Override
	public String toString() {
		// Shows only the number, not the name, so node 12 prints as "12".
		return Integer.toString(this.getNumber());
	}
}
