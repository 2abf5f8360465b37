/*
 * Runs the device login screen: it checks the entered credentials, logs into the device and reads
 * its info, then looks at the device's internet status. If the user is signed in, it registers the
 * device with the account; otherwise it shows an alert or the setup screen. After registration it
 * loads firmware info and offers an update if one exists. An accepted update is started and then
 * polled every second until it finishes or fails, and then the networks list opens. One of the two
 * attachView overloads must run before onConnect, because every later step reads the shared device
 * field they set.
 */
package com.beldebex.knext.ui.devices.search.loginDevice

import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

@InjectViewState
class LoginDevicePresenter(private val deviceManager: DeviceManager,
                           private val deviceControlManager: DeviceControlManager,
                           private val authenticationManager: AuthenticationManager,
                           private val multipleNetworkManager: MultipleNetworkManager,
                           private val devicesManager: DevicesManager,
                           private val deviceRepository: DeviceRepository) : BasePresenter<ILoginDeviceScreen>() {

    /**
     * Null until attachView runs; the !! uses in onConnect, connectError and the polling code
     * throw NullPointerException if it is still null.
     */
    private var device: DeviceModel? = null
    private var updFirmwareStatusDisposable: Disposable? = null
    private var updStatusIntervalDisposable: Disposable? = null
    /**
     * True only for the attachView overload that takes a found DeviceModel; it decides whether
     * onResume and onPause switch the network mode.
     */
    private var isAddingByWifi: Boolean = false
    private var addingStatus: DevicesManager.DeviceAddingStatus? = null

    /**
     * Copies model, hwid, vendor, components and version (stored as release) onto the passed model
     * and emits that same instance, changed in place.
     */
    private fun getDeviceInfoAndSaveToModel(deviceModel: DeviceModel): Observable<DeviceModel> {
        LogHelper.d("getDeviceInfoAndSaveToModel")
        return deviceControlManager.getDeviceInfo(deviceModel).map {
            LogHelper.d("getDeviceInfoAndSaveToModel ${it.model}")

            deviceModel.model = it.model
            deviceModel.hwid = it.hwid
            deviceModel.vendor = it.vendor
            deviceModel.components = it.components
            deviceModel.release = it.version

            deviceModel
        }
    }

    private fun startAddFoundDevice(device: DeviceModel?) {
        addingStatus = null
        // Errors from starting the agent are swallowed by onErrorComplete, so adding still
        // proceeds. addDevice is evaluated while the chain is built, so its changes to the model
        // happen before subscription. The timeout covers the agent start and the adding together.
        addDisposable(
                deviceControlManager.startDeviceCoalaAgent(this.device)
                        .onErrorComplete()
                        .andThen(addDevice(device!!.model, device))
                        .timeout(DEVICE_ADDING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .subscribe({
                            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.SCREEN_ADDDEVICE_DONE)

                            // The device is saved before the firmware check, so it stays stored
                            // even if checkUpdate fails.
                            deviceRepository.save(device, true)
                            checkUpdate(device, it)
                        }, {
                            it.printStackTrace()

                            viewState.hideLoading()

                            if(!handleThrowable(it)) {
                                viewState.showError()
                            }
                        })
        )
    }

    /**
     * First loads the summary with no sandbox, retrying up to 3 times. Its localSandbox then
     * selects the sandbox for the second load in getLoaderForCurrentDeviceSandbox.
     */
    private fun checkUpdate(deviceModel: DeviceModel, addingStatus: DevicesManager.DeviceAddingStatus) {
        this.addingStatus = addingStatus

        addDisposable(deviceControlManager.loadComponents(deviceModel, null)
                .retry(3)
                .flatMap({ getLoaderForCurrentDeviceSandbox(deviceModel, it) })
                .subscribe({ updateDataLoad(it) }, {
                    it.printStackTrace()
                    // A throwable with a null message is shown as an empty string.
                    viewState.showError(it.message ?: "")
                    handleThrowable(it)
                    viewState.hideLoading()
                }))
    }

    /**
     * zip pairs the first emission of each source. On failure, retry(3) resubscribes to both
     * sources.
     */
    private fun getLoaderForCurrentDeviceSandbox(deviceModel: DeviceModel, info: FirmwareSummaryInfo): Observable<FirmwareCurrentInfo> {
        return Observable.zip(
                deviceControlManager.loadComponents(deviceModel, info.localSandbox),
                deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                BiFunction<FirmwareSummaryInfo, FirmwareCurrentInfo, FirmwareCurrentInfo> { t1, t2 ->
                    proceedUpdateInfo(t1, t2)
                }).retry(3)
    }

    /**
     * Writes the update fields from the summary into the current info and returns that same
     * object.
     */
    private fun proceedUpdateInfo(summaryInfo: FirmwareSummaryInfo, currentInfo: FirmwareCurrentInfo): FirmwareCurrentInfo {
        currentInfo.sandbox = summaryInfo.sandbox
        currentInfo.localSandbox = summaryInfo.localSandbox
        currentInfo.updateDescription = summaryInfo.changeLog
        currentInfo.updateVersion = summaryInfo.version
        currentInfo.updateVersionTitle = summaryInfo.title

        return currentInfo
    }

    private fun updateDataLoad(info: FirmwareCurrentInfo) {
        viewState.hideLoading()

        if (info.haveUpdateForCurrentDeviceSandbox()) {
            // updateVersionTitle must be non-null whenever an update is reported, or the !! throws
            // here.
            viewState.showOldVersionAlert(info.updateVersionTitle!!)
        } else {
            exit()
        }
    }

    private fun exit() {
        viewState.openNetworksList()
    }

    private fun addDevice(name: String?, deviceModel: DeviceModel?): Observable<DevicesManager.DeviceAddingStatus> {
        // The device's model string becomes its name, so a model left null by getDeviceInfo throws
        // here.
        deviceModel!!.name = name!!
        deviceModel.preAdded = false

        return devicesManager.addDevice(deviceModel, null)
    }

    /**
     * Wi-Fi path: reuses the model found during the search.
     */
    fun attachView(screen: ILoginDeviceScreen, deviceModel: DeviceModel?) {
        super.attachView(screen)

        this.device = deviceModel

        this.isAddingByWifi = true
    }

    fun attachView(screen: ILoginDeviceScreen, cid: String?) {
        super.attachView(screen)

        // cid path: starts from a blank model that holds only the cid; a null cid throws.
        this.device = DeviceModel()
        this.device!!.cid = cid!!

        this.isAddingByWifi = false
    }

    fun onConnect(params: LoginParams) {
        var isCorrect = true

        viewState.hideError()

        // Both fields are checked before returning, so empty name and empty password show both
        // errors at once.
        if (params.userName.isEmpty()) {
            viewState.showNameError(R.string.activity_login_device_name_req)
            isCorrect = false
        }

        if (params.password.isEmpty()) {
            viewState.showPswError(R.string.activity_login_device_psw_req)
            isCorrect = false
        }

        if (!isCorrect) return

        viewState.showLoading()

        addDisposable(
                Observable.just(params)
                        .flatMap {
                            // The credentials are stored on the shared device, which lets
                            // connectError retry with them after a key-mismatch confirmation.
                            device!!.login = it.userName
                            device!!.password = it.password

                            deviceManager.login(device)
                        }
                        .flatMap {
                            getDeviceInfoAndSaveToModel(it)
                        }
                        .subscribe({
                            connectSuccess(it)
                        }, {
                            connectError(it)
                        })
        )
    }

    private fun connectSuccess(deviceModel: DeviceModel) {
        addDisposable(deviceControlManager.getInternetStatus(deviceModel).subscribe(
            { internetStatus ->
                viewState.hideLoading()

                // A router without internet is never added here: a signed-in user sees an alert,
                // and anyone else gets the setup screen.
                if (!internetStatus.haveInternet() && deviceModel.deviceType == DeviceType.ROUTER) {
                    if (authenticationManager.isLoggedIn())
                        viewState.showRouterWithoutInternetAlertActivity(deviceModel)
                    else
                        viewState.showSetupScreen(deviceModel)

                    return@subscribe
                }

                // Only a signed-in user adds the device. For anyone else, the internet status
                // chooses which alert is shown.
                if (authenticationManager.isLoggedIn())
                    startAddFoundDevice(device)
                else {
                    if (internetStatus.haveInternet())
                        viewState.showNoLoginButWithInternet()
                    else
                        viewState.showHaveInternetNoAccAlert()
                }
            },
            { err ->
                viewState.hideLoading()

                err.printStackTrace()
                handleThrowable(err)
                viewState.showError()
            }))
    }

    private fun connectError(err: Throwable) {
        LogHelper.e("doOnError, throwable:$err")
        if(err is PeerPublicKeyMismatchException) {
            // Confirming the alert retries onConnect with the stored credentials, using "admin"
            // and an empty password when they are null.
            viewState.showPeerMismatchAlert(device!!, object : ILoginDeviceScreen.Listener {
                override fun onPositive() {
                    LogHelper.d("Key mismatch alert confirmed")
                    onConnect(LoginParams(
                            device!!.login ?: "admin",
                            device!!.password ?: ""
                    ))
                }
            })
        } else if (err is WrongAuthDataException || err is SessionThrowable && err.cause is WrongAuthDataException) {
            // Matches the exception either directly or as the cause of a SessionThrowable, and
            // shows an inline error instead of the generic one.
            viewState.setError(R.string.activity_login_device_error_wrong_login_or_psw)

            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.adddevice_error_wrongpass)
        } else {
            // handleThrowable returning false means nothing handled the error, so the generic
            // error is shown.
            if (!handleThrowable(err)) {
                viewState.showError()
            }

            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.adddevice_error)
        }
        // Runs after every branch, including the alert branch, whose retry shows loading again.
        viewState.hideLoading()
    }

    override fun actionsAfterErrorProceed(payloadError: PayloadError) {
        // Code 2006 maps to the unreachable alert; every other code goes to the base handling.
        if (payloadError == PayloadError.CODE_2006)
            viewState.showDeviceUnreachableAlert()
        else
            super.actionsAfterErrorProceed(payloadError)
    }

    fun startLogIn() {
        viewState.startLogIn()
    }

    fun onResume() {
        // onResume limits traffic to the Wi-Fi network and onPause restores all networks, but only
        // on the Wi-Fi adding path.
        if (isAddingByWifi)
            multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
    }

    fun onPause() {
        if (isAddingByWifi)
            multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    fun onOldVersionUpdateClick() {
        // Polling starts only after updateFirmware succeeds.
        viewState.showOldVersionAlertUpdateProgress()

        addDisposable(deviceControlManager.updateFirmware(device)
                .subscribe({
                    updUpdateStatus()
                }, {
                    viewState.hideLoading()
                    it.printStackTrace()
                    handleThrowable(it)
                    viewState.showError()
                }))
    }

    // Polls the firmware update status every second, replacing the previous request
    private fun updUpdateStatus() {
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    // Disposing the previous status request on each tick keeps at most one in
                    // flight. The interval itself keeps ticking until the update finishes or a
                    // status request fails.
                    if (updFirmwareStatusDisposable != null && !updFirmwareStatusDisposable!!.isDisposed)
                        updFirmwareStatusDisposable!!.dispose()

                    updFirmwareStatusDisposable = deviceControlManager.updateFirmwareStatus(device)
                            .subscribe({
                                proceedUpdateStatus(it)
                            }, {
                                // Only NdmError closes the update alert and shows its message. Any
                                // error stops the polling and opens the networks list.
                                if (it is NdmError) {
                                    if (updFirmwareStatusDisposable != null)
                                        updFirmwareStatusDisposable!!.dispose()

                                    viewState.closeOldVersionAlert()
                                    viewState.showError(it.message)
                                }

                                updStatusIntervalDisposable?.dispose()
                                exit()
                            })
                }.also { updStatusIntervalDisposable = it })
    }

    private fun proceedUpdateStatus(fus: FirmwareUpdateStatus) {
        // The update counts as finished only when progress is 100 and fileSize is present; for
        // example, progress 100 with a null fileSize keeps polling.
        if (fus.progress != null
                && fus.progress?.updateProgress == 100
                && fus.fileSize != null) {
            updStatusIntervalDisposable?.dispose()
            exit()
        }
    }

    fun onOldVersionSkipClick() {
        exit()
    }

    companion object {
        /**
         * Limits the agent start and device adding together to 60 seconds.
         */
        private val DEVICE_ADDING_TIMEOUT_SECONDS = 60L
    }
}
