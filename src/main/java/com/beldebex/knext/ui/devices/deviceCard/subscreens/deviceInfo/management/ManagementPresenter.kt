/*
 * Drives the device management screen. setData reads the device model and optional preloaded info
 * from the Intent, fills the view, and fetches full info only when none was passed. A status
 * stream from RouterHelper then toggles the action buttons as the device goes online or offline.
 * Reset and reboot run through DeviceControlManager and return to the dashboard on success.
 * setData must be called first, because every other method reads the lateinit deviceModel, and
 * resetConfirmed also needs info to be loaded.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class ManagementPresenter(private val deviceManager: DeviceManager,
                          private val deviceControlManager: DeviceControlManager) : BasePresenter<IManagementScreen>() {

    /**
     * Set only in setData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null
    /**
     * Last info shown, or null; resetConfirmed needs it for the firmware version.
     */
    private var deviceInfoForShown: DeviceInfoForShown? = null
    private var resetDeviceDisposable: Disposable? = null


    fun setData(intent: Intent) {
        // A missing DEVICE_MODEL extra makes this non-null cast throw, while DEVICE_INFO uses a
        // nullable cast so it may be absent.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        val deviceInfoForShown = intent.getSerializableExtra("DEVICE_INFO") as DeviceInfoForShown?

        showInfo(deviceInfoForShown)

        // Buttons reflect the stored isOnline flag until the status stream reports.
        deviceOnlineStatusChange(deviceModel.isOnline)

        // Reads the field that showInfo has just set, so the fetch runs only when the Intent
        // carried no info.
        if (this.deviceInfoForShown == null) {
            viewState.showLoadingAnyway()
            addDisposable(deviceControlManager.getAllDeviceInfo(deviceModel)
                    .subscribe(
                            {
                                showInfo(it)
                            },
                            {
                                // On failure the fields are refilled from deviceModel alone, so
                                // hwid and service tag fall back to the stored model values.
                                showInfo(null)
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }))
        }

        updateDeviceOnlineStatus()
    }

    private fun updateDeviceOnlineStatus() {
        // Drops any earlier status subscription so that a repeated setData does not leave two
        // streams updating the view.
        deviceOnlineStatusIntervalDisposable?.dispose()
        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel)
                .subscribe { isOnline -> deviceOnlineStatusChange(isOnline) }
        addDisposable(deviceOnlineStatusIntervalDisposable!!)
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        viewState.setVisibility(
                isOnline,
                usersIsAvailable = isOnline,
                reboot = isOnline,
                reset = isOnline,
                showLogs = isOnline)
    }

    private fun showInfo(deviceInfoForShown: DeviceInfoForShown?) {
        viewState.hideLoading()
        // Passing null clears stored info, which disables reset until new info arrives.
        this.deviceInfoForShown = deviceInfoForShown

        viewState.setModel(deviceModel.model)
        val deviceInfo = deviceInfoForShown?.deviceInfo
        viewState.setManufacturer(deviceInfo?.manufacturer ?: "")
        viewState.setMode(deviceModel.deviceType.toVisibleString())
        // Fallback order is fetched info, then model, then empty. For example, with info null and
        // model hwid set, the model hwid is shown.
        viewState.setHwid(deviceInfo?.hwid ?: deviceModel.hwid ?: "")
        viewState.setRegion(deviceInfo?.region ?: "")
        viewState.setRelease(deviceModel.title)
        viewState.setServicetag(deviceInfoForShown?.serviceTagString ?: deviceModel.serviceTag ?: "")
        viewState.setCid(deviceModel.cid)
        viewState.setUptime(deviceInfoForShown?.uptimeString ?: "")
    }

    fun onResetClick() {
        viewState.showResetAlert()
    }

    fun resetConfirmed() {
        // The tap is ignored while no info is loaded, since the reset call needs its
        // firmwareVersion.
        val deviceInfoForShown = deviceInfoForShown ?: return

        viewState.logEvent(AnalyticsHelper.EVENT.keenetic_reset)

        // Cancels a reset that is still running before starting a new one.
        resetDeviceDisposable?.run {
            if (!isDisposed) dispose()
        }
        viewState.showLoading()

        resetDeviceDisposable = deviceControlManager
                .resetDevice(deviceModel, deviceInfoForShown.firmwareVersion)
                .subscribe({
                    LogHelper.d("hideLoading")
                    viewState.hideLoading()
                    viewState.showDashboard()
                }, {
                    LogHelper.d("hideLoading")
                    viewState.hideLoading()
                    handleThrowable(it)
                })
        // Registered with addOnDestroyDisposable, not addDisposable like the other subscriptions
        // here.
        addOnDestroyDisposable(resetDeviceDisposable!!)
    }

    fun onUsersClick() {
        viewState.startUsersListActivity(deviceModel)
    }

    fun onKeeneticOsClick() {
        viewState.startFirmwareActivity(deviceModel)
    }

    fun onLogClick() {
        viewState.startLogs(deviceModel)
    }

    fun onRebootClick() {
        viewState.showRebootAlert()
    }

    fun onRebootConfirmed() {
        viewState.logEvent(AnalyticsHelper.EVENT.keenetic_reboot)
        addDisposable(deviceControlManager.reboot(deviceModel).subscribe({ viewState.showDashboard() }, { handleThrowable(it) }))
    }

    fun onServicetagClick() {
        // Uses the same fallback as setServicetag in showInfo. An empty result copies nothing.
        val serviceTag = deviceInfoForShown?.serviceTagString ?: deviceModel.serviceTag ?: ""
        if(serviceTag.isEmpty()) return
        viewState.copyToClipboard("SERVICE TAG", serviceTag)
    }

    fun onCidClick() {
        val cid = deviceModel.cid
        // An empty cid is not copied.
        if(cid.isEmpty()) return
        viewState.copyToClipboard("SERVICE TAG", cid)
    }
}
