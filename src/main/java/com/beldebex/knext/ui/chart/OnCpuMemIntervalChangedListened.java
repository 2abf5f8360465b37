/*
 * Callback for a newly chosen data interval of the data service manager's type.
 */
package com.beldebex.knext.ui.chart;

import com.beldebex.knext.managers.DataServiceManager;

public interface OnCpuMemIntervalChangedListened {
    void onNewIntervalSelected(DataServiceManager.IntervalOfData value);
}
