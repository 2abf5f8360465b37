/*
 * Declares the dashboard's view calls and, through StateStrategyType annotations, how
 * IDashboardScreen$$State queues each one while views attach and detach.
 */
package com.beldebex.knext.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * Type-level default: each method without its own annotation keeps only its latest call queued and
 * repeats it to every view that attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IDashboardScreen extends IScreen {

    /**
     * Method-level annotations override the default, so these calls are delivered once and then
     * dropped from the queue.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showCurrentNetworkName(String networkName, boolean isGlobal);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showTraffic(long downloadData, long uploadData);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showConnectedDevicesCount(int connectedDevicesCount);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showFamilyProfilesCount(int familyProfilesCount);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showApplicationsCount(int applicationsCount);

    /**
     * This method, the two below it and setTrafficStatsData carry no annotation and take the
     * AddToEndSingleStrategy default, matching the strategy their command classes use.
     */
    void showEventsCount(int eventsCount);

    void showUsbCount(int usbCount);

    void setUsbCounterVisibility(boolean visible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showNetworkDevices(List<DeviceModel> devices);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void updateList();

    /**
     * The parameter names differ from the command fields, but the values pass by position:
     * statsData becomes trafficDeviceData and interval becomes intervalOfData.
     */
    void setTrafficStatsData(List<DataServiceManager.InfoForChart> statsData,
                             DataServiceManager.IntervalOfData interval);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setRecyclerScrollListener(RecyclerView.OnScrollListener onScrollListener);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onRecyclerScrollStateChanged(int newState);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openNetworks();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showEventList(String networkUid);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showUsbList(String networkUid);
}
