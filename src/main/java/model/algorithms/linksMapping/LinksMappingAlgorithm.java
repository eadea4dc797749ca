/*
 * Drives the mapping of virtual links onto substrate paths. run asks the linksMapping hook for a
 * primary mapping. When the backup flag is set, it removes the substrate pairs that mapping uses
 * and asks the hook again for a backup that avoids them. Both results go into one four-dimensional
 * array whose last index is 0 for primary and 1 for backup. The base hook yields null, so a
 * subclass must override it for run to succeed. distances supplies a symmetric edge-length matrix
 * that subclasses can use as a cost.
 */
package model.algorithms.linksMapping;

import java.util.LinkedHashMap;

import model.components.links.link.SdnLink;
import model.components.networks.sdn.SdnNetwork;
import model.components.networks.virtual.VirtualNetwork;
import model.components.nodes.node.sdn.SdnNode;
import model.components.nodes.node.virtual.VirtualNode;

public class LinksMappingAlgorithm {

    public static final String DISTANCE_COST = "distance";
    public static final String BW_COST = "availableBandwidth";
    private String name;
    private String costMetric;
    /**
     * False by default, so run fills only layer 0 unless this is set.
     */
    private boolean isBackupVirtualNetwork;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCostMetric() {
        return costMetric;
    }

    public void setCostMetric(String costMetric) {
        this.costMetric = costMetric;
    }

    public boolean isBackupVirtualNetwork() {
        return isBackupVirtualNetwork;
    }

    public void setBackupVirtualNetwork(boolean isBackupVirtualNetwork) {
        this.isBackupVirtualNetwork = isBackupVirtualNetwork;
    }

    public LinksMappingAlgorithm(String name) {
        this.setName(name);
    }

    /**
     * Returns null when either solve fails; otherwise layer 1 stays all zero unless a backup
     * mapping is computed.
     */
    public int[][][][] run(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork, LinkedHashMap<VirtualNode, SdnNode> nodesMapping) {
        double[][] availableBWs = sdnNetwork.getAvailableBWs();

        int[][][] normalLinksMapping = linksMapping(virtualNetwork, sdnNetwork, nodesMapping, availableBWs);

        if (normalLinksMapping == null)
            return null;

        int requestLinksNumber = virtualNetwork.getLinks().size();
        int substrateNodesNumber = sdnNetwork.getNodes().size();
        int[][][][] linksMapping = new int[requestLinksNumber][substrateNodesNumber][substrateNodesNumber][2];

        for (int k = 0; k < requestLinksNumber; k++)
            for (int i = 0; i < substrateNodesNumber; i++)
                for (int j = 0; j < substrateNodesNumber; j++) {
                    linksMapping[k][i][j][0] = normalLinksMapping[k][i][j];
                }

        // Example: if link k routes over pair 2-5, availableBWs[2][5] and [5][2] become 0 for
        // every request link, so no backup path can use that pair in either direction. These
        // writes go into the array returned by getAvailableBWs.
        if (isBackupVirtualNetwork()) {
            // Links used by the normal mapping are excluded from the backup mapping
            for (int k = 0; k < requestLinksNumber; k++)
                for (int i = 0; i < substrateNodesNumber; i++)
                    for (int j = 0; j < substrateNodesNumber; j++)
                        if (normalLinksMapping[k][i][j] != 0) {
                            availableBWs[i][j] = 0;
                            availableBWs[j][i] = 0;
                        }

            int[][][] backupLinksMapping = linksMapping(virtualNetwork, sdnNetwork, nodesMapping, availableBWs);

            if (backupLinksMapping == null)
                return null;

            for (int k = 0; k < requestLinksNumber; k++)
                for (int i = 0; i < substrateNodesNumber; i++)
                    for (int j = 0; j < substrateNodesNumber; j++)
                        if (backupLinksMapping[k][i][j] != 0)
                            linksMapping[k][i][j][1] = backupLinksMapping[k][i][j];


            return linksMapping;
        }


        return linksMapping;
    }


    protected int[][][] linksMapping(VirtualNetwork virtualNetwork, SdnNetwork sdnNetwork, LinkedHashMap<VirtualNode, SdnNode> nodesMapping, double[][] availableBWs) {
        return null;
    }

    /**
     * Non-adjacent pairs keep Double.MAX_VALUE, and so does the diagonal unless a link joins a
     * node to itself. Node numbers from links index the matrix directly, so they must be below the
     * SDN node count. If two links join the same pair, the one met later in getSdnLinks sets the
     * distance.
     */
    public double[][] distances(SdnNetwork substrateNetwork) {

        final int substrateNodesNumber = substrateNetwork.getSdnNodes().size();
        double[][] distances = new double[substrateNodesNumber][substrateNodesNumber];

        for (int i = 0; i < substrateNodesNumber; i++)
            for (int j = 0; j < substrateNodesNumber; j++)
                distances[i][j] = Double.MAX_VALUE;

        for (SdnLink substrateLink : substrateNetwork.getSdnLinks()) {
            distances[substrateLink.getFirstNode().getNumber()]
                    [substrateLink.getSecondNode().getNumber()] =
                    substrateLink.getDistance();

            distances[substrateLink.getSecondNode().getNumber()]
                    [substrateLink.getFirstNode().getNumber()] =
                    substrateLink.getDistance();
        }

        return distances;
    }
}
