/*
 * Picks a drawing colour for each virtual link by priority: green when it is selected, yellow when
 * it is mapped onto at least one SDN link, blue when its two ends sit on SDN nodes with different
 * network names, and black otherwise. Every link passed in must be a VirtualLink whose end nodes
 * are VirtualNodes, because of the casts.
 */
package frame.options.simulation.results.virtual.graphical;

import java.awt.Color;
import java.awt.Paint;

import model.components.links.link.Link;
import model.components.links.link.VirtualLink;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

import org.apache.commons.collections15.Transformer;

public class VirtualLinkColorTransformer implements Transformer<Link, Paint> {

    // Method transform(Link) from the interface Transformer<Link, Paint>
    @Override
    public Paint transform(Link link) {
        if (link.isSelected())
            return Color.GREEN;
        int sdnLinksNumber = ((VirtualLink) link).getSdnLinksBWbackupFlags().size();
        if (sdnLinksNumber > 0)
            return Color.YELLOW;
        SdnNode firstSdnNode = ((VirtualNode) link.getFirstNode()).getSdnNode();
        SdnNode secondSdnNode = ((VirtualNode) link.getSecondNode()).getSdnNode();
        // Both ends must be mapped before their network names are compared; if either end is
        // unmapped, the link falls through to black.
        if ((firstSdnNode != null) && (secondSdnNode != null) && !firstSdnNode.getNetworkName().equals(secondSdnNode.getNetworkName()))
            return Color.BLUE;
        return Color.BLACK;
    }
}
