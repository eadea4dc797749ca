package model.components.links.comparator;

import java.util.Comparator;

import model.components.links.link.Link;

/**
 * This is a Link Number Comparator for sorting Network links in a queue (e.g. PriorityQueue)
 * to bring<b>the one with less link number</b>on the top, e.g. for poll operations.
 */
public class LinkNumberComparator implements Comparator<Link> {
	
	@Override
	public int compare(Link aLink, Link bLink) {
		Integer aLinkNumber = aLink.getNumber();
		Integer bLinkNumber = bLink.getNumber();
		
		// Ascending by number, so the smallest link number is polled first. Equal numbers compare
		// as 0.
		return aLinkNumber.compareTo(bLinkNumber);
	}
	
}
