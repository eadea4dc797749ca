/*
 * Sets the draw colour of each link in the physical network view: green when the link is selected,
 * otherwise red, yellow or black by how much of its bandwidth is still free.
 */
package frame.options.simulation.results.sdn.graphical;

import java.awt.Color;
import java.awt.Paint;

import model.components.links.link.Link;
import model.components.links.link.SdnLink;

import org.apache.commons.collections15.Transformer;

public class SdnLinkColorTransformer implements Transformer<Link, Paint> {
    @Override
    public Paint transform(Link sdnLink) {
        if (sdnLink.isSelected()) {
            return Color.GREEN;
        } else if (((SdnLink) sdnLink).getAvailableBW() < sdnLink.getBW() * 0.2) {
            return Color.RED;
        } else if (((SdnLink) sdnLink).getAvailableBW() < sdnLink.getBW()) {
            return Color.YELLOW;
        } else {
            return Color.BLACK;
        }
    }
}
