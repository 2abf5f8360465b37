/*
 * Callback for a newly chosen statistics period.
 */
package com.beldebex.knext.ui.chart;

import com.beldebex.knext.managers.StatisticManager;

public interface OnIntervalChangedListened {
    void onNewIntervalSelected(StatisticManager.Companion.Period value);
}
