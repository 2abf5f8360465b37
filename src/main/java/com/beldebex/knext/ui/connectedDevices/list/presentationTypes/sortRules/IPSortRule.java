package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.sortRules;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;

/**
 * Order: null IPs last, then fewer dot-separated parts first, then active before inactive, then by
 * padded address.
 */
public class IPSortRule implements SortRule {
    @Override
    public int compare(ConnectedDevice o1, ConnectedDevice o2) {
        if (o1.getIp() == null)
            if (o2.getIp() == null)
                return 0;
            else
                return 1;
        else if (o2.getIp() == null)
            return -1;
        String[] ip1 = o1.getIp().split("\\.");
        String[] ip2 = o2.getIp().split("\\.");
        // A different part count decides the order before activity is checked.
        if (ip1.length > ip2.length)
            return 1;
        else if (ip1.length < ip2.length)
            return -1;

        // Octets are padded to equal width so that string order matches numeric order
        String v1 = String.format(
                "%3s.%3s.%3s.%3s", ip1[0], ip1[1], ip1[2], ip1[3]
        );
        String v2 = String.format(
                "%3s.%3s.%3s.%3s", ip2[0], ip2[1], ip2[2], ip2[3]
        );
        int activeComparison = Boolean.compare(o2.isActive(), o1.isActive());
        return activeComparison == 0 ? v1.compareTo(v2) : activeComparison;
    }
}
