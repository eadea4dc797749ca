/*
 * Picks a node's icon from its selection and resource use. Selected nodes are green. Routers,
 * switches and servers are red when any tracked resource has less than 20% of its capacity left,
 * and yellow when any resource is partly used. Everything else is grey.
 */
package frame.options.simulation.results.sdn.graphical;

import javax.swing.Icon;

import model.components.nodes.node.Node;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.sdn.SdnServer;

import org.apache.commons.collections15.Transformer;

public class SdnNodeIconTransformer implements Transformer<Node, Icon> {

	public Icon transform (Node node) {
		if (node.isSelected()) {
			return node.getGreenIcon();
		}
		else if (node.getType().equals("Router") || node.getType().equals("Switch")) {
			// Relies on nodes typed Router or Switch being SdnNode instances; otherwise the cast
			// throws.
			SdnNode sdnNode = (SdnNode) node;
			// Example: CPU 10 with 1.5 available is below 2, so the icon is red. With 8 available
			// it is yellow, and with all CPU and RAM free it falls through to grey.
			if (sdnNode.getAvailableCPU() < 0.2 * sdnNode.getCPU() || sdnNode.getAvailableRAM() < 0.2 * sdnNode.getRAM()) {
				return sdnNode.getRedIcon();
			}
			else if (sdnNode.getAvailableCPU() < sdnNode.getCPU() || sdnNode.getAvailableRAM() < sdnNode.getRAM()) {
				return sdnNode.getYellowIcon();
			}
		}
		else if (node.getType().equals("Server")) {
			SdnServer sdnServer = (SdnServer) node;
			if (sdnServer.getAvailableCPU() < 0.2 * sdnServer.getCPU() || sdnServer.getAvailableRAM() < 0.2 * sdnServer.getRAM() 
					|| sdnServer.getAvailableStorage() < 0.2 * sdnServer.getStorage()) {
				return sdnServer.getRedIcon();
			}
			else if (sdnServer.getAvailableCPU() < sdnServer.getCPU() || sdnServer.getAvailableRAM() < sdnServer.getRAM() 
					|| sdnServer.getAvailableStorage() < sdnServer.getStorage()) {
				return sdnServer.getYellowIcon();
			}
		}
		return node.getGreyIcon();
	}
	
}
