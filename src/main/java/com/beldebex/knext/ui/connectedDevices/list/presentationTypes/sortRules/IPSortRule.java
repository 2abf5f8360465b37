/*
 * Orders devices by dotted address: devices without an address go last, then addresses with fewer
 * dot-separated parts come first, then active devices before inactive ones, and finally the
 * addresses compared part by part.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.sortRules;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;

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
        if (ip1.length > ip2.length)
            return 1;
        else if (ip1.length < ip2.length)
            return -1;

        // Octets are padded to equal width so that string order matches numeric order
        String v1 = pad(ip1);
        String v2 = pad(ip2);
        // Activity is checked only after the null and part-count checks; the arguments are swapped
        // so that active devices come first.
        int activeComparison = Boolean.compare(o2.isActive(), o1.isActive());
        return activeComparison == 0 ? v1.compareTo(v2) : activeComparison;
    }

    private static String pad(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(parts.length, 4); i++) {
            if (i > 0)
                sb.append('.');
            sb.append(String.format("%3s", parts[i]));
        }
        return sb.toString();
    }
}
