/*
 * Colors each edge that the network viewer draws by reading the link's selected flag.
 */
package frame.networks.viewers.viewer;

import java.awt.Color;
import java.awt.Paint;

import model.components.links.link.Link;

import org.apache.commons.collections15.Transformer;

// The color for every link
public class LinkColorTransformer implements Transformer<Link, Paint> {
	@Override
	public Paint transform(Link link) {
		// The popup menu action sets this flag and then repaints the viewers.
		if (link.isSelected()) {
			return Color.GREEN;
		}
		else {
			return Color.BLACK;
		}
	}
}
