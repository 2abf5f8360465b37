/*
 * Drives the device management screen: it shows identity fields, toggles controls by online state
 * and admin rights, and runs reset, reboot, self-test download and file export. setData must run
 * before the first attachView, because attachView reads the lateinit deviceModel.
 * deviceInfoForShown, whoami and lastSavedFilePath are shared between the steps: fetched info
 * enables reset, whoami gates the main visibility flag, and the saved self-test path links the
 * download to saveFileToUri. Subscriptions are registered with addOnDestroyDisposable so they end
 * with the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import android.content.Intent
import android.net.Uri
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.deviceControl.WhoamiInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ManagementPresenter @Inject constructor(
        private val deviceManager: DeviceManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val fileManager: FileManager
) : BasePresenter<IManagementScreen>() {

    override val errorHandleScreenName = ServerErrorHelper.ErrorHandleScreenName.DEVICE_MANAGEMENT

    private lateinit var deviceModel: DeviceModel
    private var deviceInfoForShown: DeviceInfoForShown? = null
    private var resetDeviceDisposable: Disposable? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null

    private var lastSavedFilePath: String? = null

    private var whoami: WhoamiInfo? = null

    private var downloadSelftestDisposable: Disposable? = null

    override fun attachView(view: IManagementScreen) {
        super.attachView(view)

        // A self-test download that is still running when a view attaches shows the loading state
        // again, so the view matches the download in flight.
        if (downloadSelftestDisposable != null && !downloadSelftestDisposable!!.isDisposed) {
            viewState.showLoadingAnyway()
        }

        // whoami is fetched on every attach, and the status subscription is then restarted so that
        // visibility is worked out again with the admin-rights info.
        addOnDestroyDisposable(deviceSystemControlManager
                .getWhoami(deviceModel)
                .subscribe({
                    this.whoami = it
                    updateDeviceOnlineStatus()
                }, {
                    handleThrowable(it)
                })
        )
    }

    fun setData(intent: Intent) {
        if (::deviceModel.isInitialized) return // данные уже установлены

        // The extra must be present and be a DeviceModel; the non-null cast throws otherwise.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        // DEVICE_INFO is optional; with null, showInfo falls back to deviceModel fields or empty
        // strings.
        showInfo(intent.getSerializableExtra("DEVICE_INFO") as DeviceInfoForShown?)
        // Sets the first visibility from the cached isOnline flag before any status update
        // arrives.
        deviceOnlineStatusChange(deviceModel.isOnline)

        // Device info is loaded only when the caller passed none; on failure showInfo(null)
        // redraws the fields from the deviceModel fallbacks.
        if (deviceInfoForShown == null) {
            viewState.showLoadingAnyway()
            addOnDestroyDisposable(deviceControlManager
                    .getAllDeviceInfo(deviceModel)
                    .subscribe({
                        viewState.hideLoading()
                        showInfo(it)
                    }, {
                        showInfo(null)
                        viewState.hideLoading()
                        handleThrowable(it)
                    })
            )
        }

        updateDeviceOnlineStatus()
    }

    private fun updateDeviceOnlineStatus() {
        // Cancels the previous status subscription so that calls from both setData and the whoami
        // result leave only one running.
        deviceOnlineStatusIntervalDisposable?.dispose()

        addOnDestroyDisposable(RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel)
                .subscribe {
                    deviceOnlineStatusChange(it)
                }
                .also { deviceOnlineStatusIntervalDisposable = it }
        )
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        // Needs all three conditions. Until whoami loads, `null == false` is false, so a device
        // that is online still gets visible = false.
        val visible = isOnline
                && deviceModel.isRouterAdditionalModeInMws.not()
                && whoami?.isLimitedRightsAdmin == false

        // Only the first flag depends on rights and mode; the other four follow isOnline alone.
        viewState.setVisibility(visible, isOnline, isOnline, isOnline, isOnline)
        viewState.setDownloadSelfTestVisibility(isOnline)
        viewState.setButtonsDividersVisibility(isOnline)
    }

    private fun showInfo(deviceInfoForShown: DeviceInfoForShown?) {
        this.deviceInfoForShown = deviceInfoForShown
        viewState.setModel(deviceModel.model.orEmpty())
        viewState.setManufacturer(deviceInfoForShown?.deviceInfo?.manufacturer.orEmpty())
        viewState.setMode(deviceModel.deviceType.toVisibleString())
        // The fetched hwid wins over the model's hwid; the service tag below uses the same order.
        // Manufacturer, region and uptime become empty without fetched info.
        viewState.setHwid((deviceInfoForShown?.deviceInfo?.hwid ?: deviceModel.hwid).orEmpty())
        viewState.setRegion(deviceInfoForShown?.deviceInfo?.region.orEmpty())
        viewState.setRelease(deviceModel.title)
        viewState.setServicetag(deviceInfoForShown?.serviceTagString ?: deviceModel.serviceTag ?: "")
        viewState.setCid(deviceModel.cid)
        viewState.setUptime(deviceInfoForShown?.uptimeString.orEmpty())
    }

    fun onResetClick() {
        viewState.showResetAlert()
    }

    fun resetConfirmed() {
        // Reset needs firmwareVersion from the fetched info, so a confirmation is ignored until
        // that info has loaded.
        if (deviceInfoForShown == null) {
            return
        }
        viewState.logEvent(AppAnalytics.EVENT.keenetic_reset)
        // Drops an unfinished earlier reset request so repeated confirmations don't run two at
        // once.
        resetDeviceDisposable?.let { if (it.isDisposed.not()) it.dispose() }
        viewState.showLoading()
        resetDeviceDisposable = deviceSystemControlManager
                .resetDevice(deviceModel, deviceInfoForShown!!.firmwareVersion)
                .subscribe({
                    LogHelper.d("hideLoading")
                    viewState.hideLoading()
                    viewState.showDashboard()
                }, {
                    LogHelper.d("hideLoading")
                    viewState.hideLoading()
                    handleThrowable(it)
                }).also { addOnDestroyDisposable(it) }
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
        viewState.logEvent(AppAnalytics.EVENT.keenetic_reboot)
        // Unlike reset, reboot shows no loading state and only opens the dashboard on success.
        deviceSystemControlManager.reboot(deviceModel)
                .subscribe({
                    viewState.showDashboard()
                }, {
                    handleThrowable(it)
                }).also { addOnDestroyDisposable(it) }
    }

    fun onServicetagClick() {
        // Same fallback chain as showInfo; an empty result copies nothing.
        val text = deviceInfoForShown?.serviceTagString ?: deviceModel.serviceTag ?: ""
        if (text.isEmpty()) return
        viewState.copyToClipboard("SERVICE TAG", text)
    }

    fun onCidClick() {
        val text = deviceModel.cid
        if (text.isEmpty()) return
        viewState.copyToClipboard("SERVICE TAG", text)
    }

    fun onSelfTestDownloadClick() {
        val fileType = FirmwareUpdateAlertPresenter.FileType.SELFTEST
        // Calendar.MONTH is zero-based, hence the +1; the fields are not zero-padded, so month 3
        // and day 5 give "_3_5.txt".
        val fileName = "${fileType}_${Calendar.getInstance().let { "${it.get(Calendar.YEAR)}_${it.get(Calendar.MONTH) + 1}_${it.get(Calendar.DAY_OF_MONTH)}" }}.txt"
        // Each emitted byte array is saved to app-private storage; only the first saved path is
        // taken, and the whole chain fails if it takes longer than five minutes.
        downloadSelftestDisposable = deviceSystemControlManager.getFile(deviceModel, FirmwareUpdateAlertPresenter.FileType.SELFTEST.toString(), null, false)
                .flatMap {
                    LogHelper.d("File $fileType download, size: ${it.size}")
                    fileManager.saveBytesToFile(FileHelper.APP_PRIVATE_FILES_DIR, fileName, it)
                }
                .firstOrError()
                .timeout(5, TimeUnit.MINUTES)
                .doOnSuccess {
                    LogHelper.d("File $fileType saved, try to showCreateFile")
                    viewState.hideLoading()
                    // Kept so that saveFileToUri can copy this file to the destination the user
                    // chooses.
                    lastSavedFilePath = it
                    viewState.showCreateFile(fileName)
                }
                .doOnError {
                    LogHelper.d("Can't download file $fileType with error ${it.message}")
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnSubscribe {
                    LogHelper.d("File $fileType download started")
                    viewState.showLoading()
                }
                .composeBase()
                .subscribe({ }, { })
                .also { addOnDestroyDisposable(it) }
    }

    fun saveFileToUri(uri: Uri?) {
        // Does nothing without a pending saved file or a target uri.
        if (lastSavedFilePath.isNullOrEmpty() || uri == null) return

        fileManager.copyFileToContentResolver(lastSavedFilePath!!, uri)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnComplete {
                    // After a successful copy, the private file is deleted and the path cleared,
                    // so a second call does nothing.
                    fileManager.removeFile(lastSavedFilePath!!)
                    viewState.hideLoading()
                    lastSavedFilePath = null
                }
                .subscribe({ }, { })
                .also { addOnDestroyDisposable(it) }
    }
    
}
