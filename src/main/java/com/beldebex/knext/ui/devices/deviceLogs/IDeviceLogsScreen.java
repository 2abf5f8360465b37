/*
 * Declares the device logs screen. The class-level AddToEndSingleStrategy makes showLogs keep only
 * its latest list for replay, while showSortDialog is switched to one-execution so the dialog is
 * not reopened when a view re-attaches.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.DeviceLogEntry;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IDeviceLogsScreen extends IScreen {
    void showLogs(List<DeviceLogEntry> list);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSortDialog(String[] sortVariants, int selectedItem);
}
