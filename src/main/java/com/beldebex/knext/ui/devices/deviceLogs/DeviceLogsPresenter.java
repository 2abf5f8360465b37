/*
 * Loads up to MAX_LOGS_SIZE log entries for one device, keeps the last loaded list, and sends a
 * filtered copy to the screen through the view state. attachView stores the device and starts an
 * online-status subscription that closes the screen once the device reports offline. onResume,
 * refreshLogs and a successful clearLogs each reload the list. A filter change reapplies the rule
 * to the cached list without a new request, and onDestroy disposes the status subscription.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.RouterHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.DeviceLogEntry;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

@InjectViewState
public class DeviceLogsPresenter extends BasePresenter<IDeviceLogsScreen> {
    /**
     * Upper bound on the number of entries requested in each getLogs call.
     */
    public static final int MAX_LOGS_SIZE = 100;
    private DeviceControlManager deviceControlManager;

    private DeviceModel device;
    /**
     * Stays null until the first load succeeds, so updateLogList must not run before then.
     */
    private ArrayList<DeviceLogEntry> logsList;

    /**
     * Kept so that onDestroy and a repeated attach can dispose the status subscription.
     */
    private Disposable deviceOnlineStatusIntervalDisposable;
    private DeviceManager deviceManager;

    /**
     * Defaults to ALL, so the first load shows every entry.
     */
    private DeviceLogsSortRules logsSortRules = DeviceLogsSortRules.ALL;

    public DeviceLogsPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        this.deviceControlManager = deviceControlManager;
        this.deviceManager = deviceManager;
    }

    public void attachView(IDeviceLogsScreen view, DeviceModel device) {
        super.attachView(view);

        // The device must be stored before the status query and any load, since both pass it to
        // the managers.
        this.device = device;

        updateDeviceOnlineStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != deviceOnlineStatusIntervalDisposable && !deviceOnlineStatusIntervalDisposable.isDisposed())
            deviceOnlineStatusIntervalDisposable.dispose();
    }

    public void refreshLogs() {
        getLogsList();
    }

    public void clearLogs() {
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticLogs_clear);
        deviceControlManager.clearLogs(device)
                .subscribe(integer -> {
                    getLogsList();
                }, throwable -> {
                    LogHelper.w("error: " + throwable.toString());
                    throwable.printStackTrace();
                    handleThrowable(throwable);
                });
    }

    // region Sort rules

    void onSortRuleChangeClick() {
        getViewState().showSortDialog(DeviceLogsSortRules.getSortNames(), logsSortRules.ordinal());
    }

    public void onSortRuleChange(int ordinal) {
        // Any ordinal other than 1 falls back to ALL through getByOrdinal.
        logsSortRules = DeviceLogsSortRules.getByOrdinal(ordinal);

        // Before any list has loaded, the rule is only stored and is applied when the next load
        // completes.
        if (null != logsList) {
            updateLogList();
        }
    }

    private void updateLogList() {
        // A new list is built each time so the cached logsList stays complete. For example, with
        // 100 loaded entries of which 3 are errors, ERROR shows 3 rows and switching back to ALL
        // shows all 100 again.
        ArrayList<DeviceLogEntry> sortedList = new ArrayList<>();
        switch (logsSortRules) {
            case ALL:
                sortedList.addAll(logsList);
                break;
            case ERROR:
                for (DeviceLogEntry dli : logsList) {
                    if (dli.isError()) sortedList.add(dli);
                }
                break;
        }
        getViewState().showLogs(sortedList);
    }
    // endregion


    // region Logs querying
    private void getLogsList() {
        // Every showLoading is matched by hideLoading on both the success path and the error path
        // below.
        getViewState().showLoading();
        deviceControlManager.getLogs(device, MAX_LOGS_SIZE)
                .subscribe(deviceLogEntries -> {
                    logsList = deviceLogEntries;
                    updateLogList();
                    getViewState().hideLoading();
                }, throwable -> {
                    LogHelper.w("error: " + throwable.toString());
                    throwable.printStackTrace();
                    getViewState().hideLoading();
                    handleThrowable(throwable);
                });
    }
    // endregion


    protected void onResume() {
        getLogsList();
    }


    // region Online status query methods
    private void updateDeviceOnlineStatus() {
        // Any earlier subscription is disposed first, so a repeated attach does not leave two
        // status streams that could close the screen.
        if (null != deviceOnlineStatusIntervalDisposable)
            deviceOnlineStatusIntervalDisposable.dispose();

        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, device)
                .subscribe(this::deviceOnlineStatusChange);
    }

    private void deviceOnlineStatusChange(Boolean aBoolean) {
        // Only an offline result closes the screen; online results are ignored.
        if (!aBoolean) {
            getViewState().close();
        }
    }
    // endregion
}
