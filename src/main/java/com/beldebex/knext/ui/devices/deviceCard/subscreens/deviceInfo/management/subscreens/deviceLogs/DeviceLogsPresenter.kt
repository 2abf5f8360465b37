/*
 * Loads a device's logs, caches the full result and sends a filtered copy to the screen, closing
 * the screen when the status stream reports the device offline. attachView stores the device, then
 * starts the status watch and the first load; refresh, clear and sort changes all end in
 * updateLogList, which filters the cache by the current rule. Only the status subscription is kept
 * and disposed in onDestroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class DeviceLogsPresenter(private val deviceControlManager: DeviceControlManager,
                          private val deviceManager: DeviceManager) : BasePresenter<IDeviceLogsScreen>() {

    /**
     * Set in attachView before the status watch and the log requests, which all read it.
     */
    private var device: DeviceModel? = null
    /**
     * Full last fetched result, null until the first load succeeds.
     */
    private var logsList: ArrayList<DeviceLogEntry>? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null
    private var logsSortRules: DeviceLogsSortRules = DeviceLogsSortRules.ALL

    fun attachView(screen: IDeviceLogsScreen, deviceModel: DeviceModel?) {
        super.attachView(screen)
        this.device = deviceModel
        updateDeviceOnlineStatus()
        refreshLogs()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (deviceOnlineStatusIntervalDisposable != null && !deviceOnlineStatusIntervalDisposable!!.isDisposed) {
            deviceOnlineStatusIntervalDisposable!!.dispose()
        }
    }

    fun refreshLogs() {
        getLogsList()
    }

    fun clearLogs() {
        viewState.logEvent(AnalyticsHelper.EVENT.keeneticLogs_clear)
        deviceControlManager.clearLogs(device)
            .subscribe({
                // After a successful clear the list is fetched again, not emptied locally.
                getLogsList()
            }, { e ->
                LogHelper.w("error: $e")
                e.printStackTrace()
                handleThrowable(e)
            })
    }

    fun onSortRuleChangeClick() {
        viewState.showSortDialog(DeviceLogsSortRules.sortNames, logsSortRules.ordinal)
    }

    fun onSortRuleChange(sortRulePosition: Int) {
        logsSortRules = DeviceLogsSortRules.getByOrdinal(sortRulePosition)
        // Before the first load finishes, only the rule is stored; getLogsList applies it when
        // data arrives.
        if (logsList != null) {
            updateLogList()
        }
    }

    /**
     * Builds a fresh list so the cache stays intact; for example, 300 entries with 12 errors show
     * 12 rows under ERROR and 300 under ALL.
     */
    private fun updateLogList() {
        val filteredLogsList = ArrayList<DeviceLogEntry>()

        when (logsSortRules) {
            DeviceLogsSortRules.ALL -> {
                filteredLogsList.addAll(logsList!!)
            }
            DeviceLogsSortRules.ERROR -> {
                logsList!!.forEach { entry ->
                    if (entry.isError()) {
                        filteredLogsList.add(entry)
                    }
                }
            }
            else -> {
            }
        }

        viewState.showLogs(filteredLogsList)
    }

    private fun getLogsList() {
        viewState.showLoadingAnyway()
        // Requests at most MAX_LOGS_SIZE (300) entries; loading is hidden on success and on
        // failure.
        deviceControlManager.getLogs(device, MAX_LOGS_SIZE)
            .subscribe({
                logsList = it
                updateLogList()
                viewState.hideLoading()
            }, { e ->
                LogHelper.w("error: $e")
                e.printStackTrace()
                viewState.hideLoading()
                handleThrowable(e)
            })
    }

    private fun updateDeviceOnlineStatus() {
        device?.let { device ->
            deviceOnlineStatusIntervalDisposable?.dispose()
            deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, device)
                .subscribe {
                    deviceOnlineStatusChange(it)
                }
        }
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        if (!isOnline) {
            viewState.close()
        }
    }

    companion object {
        const val MAX_LOGS_SIZE = 300
    }
}
