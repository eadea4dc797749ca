package model.components.links.link;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This is A VIRTUAL LINK which is an instance to be mapped into network links.<br>
 * This class extends from the common Link root class and adds its specifics.
 */
public class VirtualLink extends Link {
	private int startingDate;
	private int endingDate;
	/**
	 * Set only in the constructor; the date setters do not update it.
	 */
	private int lifeTime;
	private LinkedHashMap<SdnLink, BWbackupFlag> sdnLinksBWbackupFlags;
	/**
	 * The constructor does not set it, so it stays 0 until setBWprice is called.
	 */
	private int bwPrice;

	/**
	 * Method to get the link's starting date
	 * 
	 * @return the starting date for creating the virtual link, in integer
	 */
	public int getStartingDate() {
		return startingDate;
	}

	/**
	 * Method to set the starting creation date for the virtual link
	 * 
	 * @param startingDate the starting date, in integer, to set for this link
	 */
	public void setStartingDate(int startingDate) {
		this.startingDate = startingDate;
	}

	/**
	 * Method to get the link's ending date
	 * 
	 * @return the ending date for the virtual link, in integer
	 */
	public int getEndingDate() {
		return endingDate;
	}

	/**
	 * Method to set the ending date for the virtual link
	 * 
	 * @param endingDate the ending date, in integer, for this link to set
	 */
	public void setEndingDate(int endingDate) {
		this.endingDate = endingDate;
	}

	/**
	 * Method to get the link's lifetime LT<br>
	 * <em>LT = endingDate - startingDate</em>
	 * 
	 * @return the lifetime of the virtual link, in integer
	 */
	public int getLifeTime() {
		return lifeTime;
	}

	/**
	 * Method to set the link's lifetime<br>
	 * lifeTime = endingDate - startingDate
	 * 
	 * @param lifeTime the lifetime for this link to set, in integer
	 */
	public void setLifeTime(int lifeTime) {
		this.lifeTime = lifeTime;
	}

	/**
	 * Method to get the map of sdn links and their BWbackupFlags mapped via this
	 * virtual link
	 * 
	 * @return Map of SdnLink(s) and BWbackupFlag
	 */
	public LinkedHashMap<SdnLink, BWbackupFlag> getSdnLinksBWbackupFlags() {
		return sdnLinksBWbackupFlags;
	}

	/**
	 * Method to set the sdn links used by a virtual link
	 * 
	 * @param sdnLinksBWbackupFlags the sdn links, in Map of SdnLink and
	 *                              BWbackupFlag, to set for this virtual link
	 */
	public void setSdnLinksBWbackupFlags(LinkedHashMap<SdnLink, BWbackupFlag> sdnLinksBWbackupFlags) {
		this.sdnLinksBWbackupFlags = sdnLinksBWbackupFlags;
	}

	/**
	 * Method to get the link's BW price
	 * 
	 * @return BW price, in integer
	 */
	public int getBWprice() {
		return bwPrice;
	}

	/**
	 * Method to set the link's BW price
	 * 
	 * @param bwPrice as BW price to set in integer value
	 */
	public void setBWprice(int bwPrice) {
		this.bwPrice = bwPrice;
	}

	/**
	 * This is Virtual Link Constructor.
	 * 
	 * @param aNetworkName the Constant name of the underlying Virtual Network
	 * @param startingDate starting date
	 * @param endingDate ending date
	 * @param aNumber an integer representing the Virtual Link number within the network
	 * @param aBw the required bandwidth to route this Virtual Link
	 */
	public VirtualLink(String aNetworkName, int startingDate, int endingDate, int aNumber, int aBw) {
		super(aNetworkName, VirtualLink.class.getSimpleName(), aNumber, aBw, "/icons/virtualLink.png");

		setStartingDate(startingDate);
		setEndingDate(endingDate);
		// For example, a starting date of 5 and an ending date of 12 give a lifetime of 7.
		setLifeTime(endingDate - startingDate);

		setSdnLinksBWbackupFlags(new LinkedHashMap<SdnLink, BWbackupFlag>());
	}

	/**
	 * Method to get a clone object/copy of this object
	 */
	@Override
	public VirtualLink getCopy() {
		// The constructor recomputes the lifetime from the dates rather than copying the field.
		VirtualLink virtualLink = new VirtualLink(getNetworkName(), getStartingDate(), getEndingDate(), getNumber(), getBW());
		
		virtualLink.setNamePrefix(getNamePrefix());
		virtualLink.setName(getName());
		virtualLink.setFirstNode(getFirstNode().getCopy());
		virtualLink.setSecondNode(getSecondNode().getCopy());
		virtualLink.setTimeStamp(getTimeStamp());
		virtualLink.setSelected(isSelected());
		virtualLink.setBWprice(getBWprice());
		
		virtualLink.setSdnLinksBWbackupFlags(new LinkedHashMap<SdnLink, BWbackupFlag>());
		
		for (Iterator<Map.Entry<SdnLink, BWbackupFlag>> iterator = getSdnLinksBWbackupFlags()
				.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<SdnLink, BWbackupFlag> entry = iterator.next();
			
			// Sdn links are soft-copied, without their own virtual link maps. Full copies would
			// copy virtual links, which copy sdn links again, recursing whenever the two maps
			// reference each other. Unlike in SdnLink.getCopy, the flags are copied too.
			virtualLink.getSdnLinksBWbackupFlags().put(entry.getKey() .getSoftCopy(), entry.getValue().getCopy());
		}
		
		return virtualLink;
	}

	/**
	 * Method to appropriately set/map a virtual link over a sdn link without changing its available bandwidth
	 * 
	 * @param sdnLink the underlying network link for this virtual link to map over it
	 * @param sdnLinkBW the bandwidth to be used on that link
	 * @param protectionFlagForSdnLink the backup flag of this flow
	 */
	public void put(SdnLink sdnLink, int sdnLinkBW, int protectionFlagForSdnLink) {
		// Only this side of the mapping is recorded. The sdn link's available bandwidth and its
		// own map change only through SdnLink.put. Repeating an sdn link replaces its flag.
		getSdnLinksBWbackupFlags().put(sdnLink, new BWbackupFlag(sdnLinkBW, protectionFlagForSdnLink));
	}

	/**
	 * Method to remove an sdn link from the set of sdn links used by a virtual link
	 * 
	 * @param removeSdnLink sdn link segment (the first found) to remove from this virtual link
	 */
	public void remove(SdnLink removeSdnLink) {
		SdnLink sdnLink = null;
		boolean found = false;
		
		for (Iterator<Map.Entry<SdnLink, BWbackupFlag>> iterator = getSdnLinksBWbackupFlags().entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<SdnLink, BWbackupFlag> sdnLinkBWbackupFlag = iterator.next();
			
			sdnLink = sdnLinkBWbackupFlag.getKey();
			
			// Matching uses equals. Only the first match is removed, and an sdn link that is not
			// present changes nothing.
			if (removeSdnLink.equals(sdnLink)) {
				found = true;
				break;
			}
		}
		
		if (found) {
			getSdnLinksBWbackupFlags().remove(sdnLink);
		}
	}

}
