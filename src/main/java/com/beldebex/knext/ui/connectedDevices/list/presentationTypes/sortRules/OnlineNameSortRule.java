/*
 * Puts active devices before inactive ones, then orders each set by visible name ignoring case,
 * with nameless devices first.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.sortRules;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;

public class OnlineNameSortRule implements SortRule {

    @Override
    public int compare(ConnectedDevice o1, ConnectedDevice o2) {
        int activeComparison = Boolean.compare(o2.isActive(), o1.isActive());
        if (activeComparison != 0)
            return activeComparison;

        if (o1.getVisibleName() == null)
            if (o2.getVisibleName() == null)
                return 0;
            else
                return -1;
        else if (o2.getVisibleName() == null)
            return 1;
        // Lowercasing makes alpha sort before Beta, which plain compareTo would reverse.
        return o1.getVisibleName().toLowerCase().compareTo(o2.getVisibleName().toLowerCase());
    }
}
