/*
 * Orders devices by visible name, case-sensitively, with devices lacking a name placed before all
 * named ones; activity plays no part.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.sortRules;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.SortRule;

public class NameSortRule implements SortRule {
    @Override
    public int compare(ConnectedDevice o1, ConnectedDevice o2) {
        if (o1.getVisibleName() == null)
            if (o2.getVisibleName() == null)
                return 0;
            else
                return -1;
        else if (o2.getVisibleName() == null)
            return 1;
        return o1.getVisibleName().compareTo(o2.getVisibleName());
    }
}
