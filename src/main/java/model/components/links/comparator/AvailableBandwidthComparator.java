package model.components.links.comparator;

import java.util.Comparator;

import model.components.links.link.SdnLink;

/**
 * This is of an Available Bandwidth Comparator for sorting SDN links in a queue (e.g. PriorityQueue)
 * to bring<b>the one with greater available bandwidth</b>on the top, e.g. for poll operations.
 */
public class AvailableBandwidthComparator implements Comparator<SdnLink> {
	
	@Override
	public int compare(SdnLink aSoftwareLink, SdnLink bSoftwareLink) {
		Integer aSoftwareLinkAvailableBandwidth = aSoftwareLink.getAvailableBW();
		Integer bSoftwareLinkAvailableBandwidth = bSoftwareLink.getAvailableBW();
		
		// Negating the ascending result puts the larger available bandwidth first. Links with
		// equal bandwidth compare as 0, so their order in a queue is unspecified.
		return -(aSoftwareLinkAvailableBandwidth.compareTo(bSoftwareLinkAvailableBandwidth));
	}
	
}
