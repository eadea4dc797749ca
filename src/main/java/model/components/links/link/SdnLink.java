package model.components.links.link;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This is AN SDN LINK which is an instance of a network LINK for mapping
 * virtual links into.<br>
 * This class extends from the common Link root class and adds its specifics.
 */
public class SdnLink extends Link {
	private LinkedHashMap<VirtualLink, BWbackupFlag> virtualLinksBWbackupFlags;
	/**
	 * Starts equal to the capacity, is lowered by put and raised by remove. For example, a
	 * capacity of 100 with flows of 30 and 20 leaves 50.
	 */
	private int availableBW;
	private int distance;

	/**
	 * Method to get the map of virtual links and their BWbackupFlags using this
	 * software link
	 * 
	 * @return Map of VirtualLink(s) and BWbackupFlag
	 */
	public LinkedHashMap<VirtualLink, BWbackupFlag> getVirtualLinksBWbackupFlags() {
		return virtualLinksBWbackupFlags;
	}

	/**
	 * Method to set the virtual links over this software link
	 * 
	 * @param virtualLinksBWbackupFlags set for using virtual links
	 */
	public void setVirtualLinksBWbackupFlags(LinkedHashMap<VirtualLink, BWbackupFlag> virtualLinksBWbackupFlags) {
		this.virtualLinksBWbackupFlags = virtualLinksBWbackupFlags;
	}

	/**
	 * Method to get the link's available bandwidth
	 * 
	 * @return available bandwidth, in integer
	 */
	public int getAvailableBW() {
		return availableBW;
	}

	/**
	 * Method to set the link's available bandwidth
	 * 
	 * @param availableBW available bandwidth, in integer, to set
	 */
	public void setAvailableBW(int availableBW) {
		this.availableBW = availableBW;
	}

	/**
	 * Method to get the link's distance
	 * 
	 * @return distance, in integer
	 */
	public int getDistance() {
		return distance;
	}

	/**
	 * Method to set the link's distance
	 * 
	 * @param distance value, in integer, to set
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	/**
	 * This is Physical Link Constructor.
	 * 
	 * @param networkName the Constant name of the underlying Physical Network
	 * @param number the integer number of the physical link in the network
	 * @param bw     the link's capacity, in integer, to set for it
	 * @param d 	 the link's distance, in integer, to set for it
	 */
	public SdnLink(String networkName, int number, int bw, int d) {
		super(networkName, SdnLink.class.getSimpleName(), number, bw, "/icons/physicalLink.png");
		
		setVirtualLinksBWbackupFlags(new LinkedHashMap<VirtualLink, BWbackupFlag>());
		// A new link carries no virtual links yet, so all of its capacity is available.
		setAvailableBW(bw);
		setDistance(d);
	}

	/**
	 * Method to get a clone object/copy of this object
	 */
	@Override
	public SdnLink getCopy() {
		SdnLink sdnLink = new SdnLink(getNetworkName(), getNumber(), getBW(), getDistance());
		
		sdnLink.setNamePrefix(getNamePrefix());
		sdnLink.setName(getName());
		// Both end nodes must be set before copying, since each one is copied through its own
		// getCopy.
		sdnLink.setFirstNode(getFirstNode().getCopy());
		sdnLink.setSecondNode(getSecondNode().getCopy());
		// The constructor resets available bandwidth to the capacity, so this line carries over
		// the current, possibly reduced, value.
		sdnLink.setAvailableBW(getAvailableBW());
		sdnLink.setTimeStamp(getTimeStamp());
		sdnLink.setSelected(isSelected());
		sdnLink.setVirtualLinksBWbackupFlags(getCopyVirtualLinksBWbackupFlags());
		
		return sdnLink;
	}

	/**
	 * Helper method to create copy of virtual links mapped via this sdn link
	 * 
	 * @return A copy of the mapped virtual links over this sdn link
	 */
	private LinkedHashMap<VirtualLink, BWbackupFlag> getCopyVirtualLinksBWbackupFlags() {
		LinkedHashMap<VirtualLink, BWbackupFlag> copyVirtualLinksBWbackupFlags = new LinkedHashMap<VirtualLink, BWbackupFlag>();
		
		for (Iterator<Map.Entry<VirtualLink, BWbackupFlag>> iterator = getVirtualLinksBWbackupFlags()
				.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<VirtualLink, BWbackupFlag> virtualLinkBWbackupFlag = iterator.next();
			
			// The keys are fresh virtual link copies, but the BWbackupFlag values are the same
			// objects held by this link.
			copyVirtualLinksBWbackupFlags.put(
					virtualLinkBWbackupFlag.getKey().getCopy(),
					virtualLinkBWbackupFlag.getValue());
		}
		
		return copyVirtualLinksBWbackupFlags;
	}

	/**
	 * Method to appropriately place/map a virtual link over this sdn link according to its BW requirement
	 * 
	 * @param virtualLink requested BW flow to be accommodated
	 * @param virtualLinkBW requested BW of this flow
	 * @param protectionFlagForVirtualLink backup flag of this flow
	 */
	public void put(VirtualLink virtualLink, int virtualLinkBW, int protectionFlagForVirtualLink) {
		// Available bandwidth is not checked here, so it may drop below zero. Putting a virtual
		// link that is already present replaces its flag and subtracts its bandwidth again.
		getVirtualLinksBWbackupFlags().put(virtualLink, new BWbackupFlag(virtualLinkBW, protectionFlagForVirtualLink));
		
		setAvailableBW(getAvailableBW() - virtualLinkBW);
	}

	/**
	 * Method to delete a virtual link from the set of virtual links traversing this sdn link
	 * 
	 * @param removeVirtualLink as a VirtualLink to be removed
	 */
	public void remove(VirtualLink removeVirtualLink) {
		VirtualLink virtualLink = null;
		int virtualLinkBW = 0;
		boolean found = false;
		
		for (Iterator<Map.Entry<VirtualLink, BWbackupFlag>> iterator = getVirtualLinksBWbackupFlags()
				.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<VirtualLink, BWbackupFlag> virtualLinkBWbackupFlag = iterator.next();
			
			virtualLink = virtualLinkBWbackupFlag.getKey();
			virtualLinkBW = virtualLinkBWbackupFlag.getValue().getBW();
			
			// Matching uses equals. virtualLinkBW belongs to the matched entry only when found is
			// true.
			if (removeVirtualLink.equals(virtualLink)) {
				found = true;
				break;
			}
		}
		
		// An unknown virtual link leaves both the map and the available bandwidth unchanged.
		// Otherwise the bandwidth recorded at put time is given back.
		if (found) {
			getVirtualLinksBWbackupFlags().remove(virtualLink);
			setAvailableBW(getAvailableBW() + virtualLinkBW);
		}
	}

	/**
	 * Method to get a clone object/copy of this object without setting virtual links mapped over it
	 */
	public SdnLink getSoftCopy() {
		// Same as getCopy, but the copy starts with an empty virtual link map. This lets
		// VirtualLink.getCopy copy its sdn links without copying virtual links again.
		SdnLink sdnLink = new SdnLink(getNetworkName(), getNumber(), getBW(), getDistance());
		
		sdnLink.setNamePrefix(getNamePrefix());
		sdnLink.setName(getName());
		sdnLink.setFirstNode(getFirstNode().getCopy());
		sdnLink.setSecondNode(getSecondNode().getCopy());
		sdnLink.setAvailableBW(getAvailableBW());
		sdnLink.setTimeStamp(getTimeStamp());
		sdnLink.setSelected(isSelected());
		
		return sdnLink;
	}

}
