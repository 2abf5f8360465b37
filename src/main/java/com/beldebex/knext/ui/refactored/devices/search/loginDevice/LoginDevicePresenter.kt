/*
 * Logs into a found device, adds it to the user's account and offers a firmware update. onConnect
 * validates the credentials, logs in and copies the device info into the shared device model.
 * connectSuccess then checks whether the EULA and DPN still need accepting, and
 * checkDeviceInternetConnection picks the next screen. When the user is logged in,
 * startAddFoundDevice adds the device and loads its firmware data, and updateDataLoad either
 * offers an update or leaves through exit. One of the attachView overloads must run before
 * onConnect, because every later step reads device with !!.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice

import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.show.ShowEulaDpnDocumentModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LoginDevicePresenter @Inject constructor(private val deviceManager: DeviceManager,
                                               private val deviceControlManager: DeviceControlManager,
                                               private val deviceSystemControlManager: DeviceSystemControlManager,
                                               private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
                                               private val authenticationManager: AuthenticationManager,
                                               private val multipleNetworkManager: MultipleNetworkManager,
                                               private val devicesManager: DevicesManager,
                                               private val deviceRepository: DeviceRepository,
                                               private val keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager) : BasePresenter<ILoginDeviceScreen>() {
    /**
     * Changes before each step and is read only in log messages, so an error log shows which step
     * failed.
     */
    private var connectStage = ConnectStage.NOTHING
    private var device: DeviceModel? = null
    /**
     * Holds the result of the add request. It is reset to null at each start and only logged on
     * success.
     */
    private var addingStatus: DevicesManager.DeviceAddingStatus? = null
    /**
     * True for the DeviceModel overload of attachView and false for the cid overload. It is read
     * only by onResume and onPause.
     */
    private var isAddingByWifi: Boolean = false
    /**
     * Stays true from the moment the EULA/DPN check finds a document not accepted until the
     * documents are accepted or fail to load. While it is true, onResume and onPause leave the
     * network mode alone.
     */
    private var skipNetworkIntermediateSteps = false
    /**
     * Holds the status request currently in flight. Each polling tick disposes it before starting
     * the next request.
     */
    private var updFirmwareStatusDisposable: Disposable? = null
    /**
     * Holds the one-second polling interval, so the poller can stop itself once the update ends or
     * fails.
     */
    private var updStatusIntervalDisposable: Disposable? = null

    /**
     * Both are set together when the two documents load. eulaDocModel is cleared after acceptance,
     * and dpnDocModel is read afterwards to decide whether the DPN still has to be shown.
     */
    private var eulaDocModel: ShowEulaDpnDocumentModel? = null
    private var dpnDocModel: ShowEulaDpnDocumentModel? = null

    /**
     * newName must be non-null, or !! throws inside the calling flatMap and the chain's error
     * handler receives it. startAddFoundDevice passes the model string, so the device is named
     * after its model.
     */
    private fun addDevice(newName: String?, deviceModel: DeviceModel): Observable<DevicesManager.DeviceAddingStatus> {
        connectStage = ConnectStage.ADD_DEVICE
        deviceModel.name = newName!!
        deviceModel.isPreAdded = false
        return devicesManager.addDevice(deviceModel, null)
    }

    /**
     * A device model passed in means the device was found over Wi-Fi, so network switching in
     * onResume and onPause is turned on.
     */
    fun attachView(screen: ILoginDeviceScreen, deviceModel: DeviceModel?) {
        super.attachView(screen)
        this.device = deviceModel
        isAddingByWifi = true
    }

    /**
     * Builds a fresh model that carries only the cid, which must be non-null. Login and device
     * info later fill in the rest of it.
     */
    fun attachView(screen: ILoginDeviceScreen, cid: String?) {
        super.attachView(screen)
        device = DeviceModel()
        device!!.cid = cid!!
        isAddingByWifi = false
    }

    /**
     * Both fields are checked before returning, so an empty name and an empty password show both
     * errors at once. No request is sent unless both are filled.
     */
    fun onConnect(params: LoginParams) {
        viewState.hideError()
        var isValid = true
        if (params.userName.isEmpty()) {
            viewState.showNameError(R.string.activity_login_device_name_req)
            isValid = false
        }

        if (params.password.isEmpty()) {
            viewState.showPswError(R.string.activity_login_device_psw_req)
            isValid = false
        }

        if (!isValid) return

        viewState.showLoading()
        // Login and device info run in sequence. A failure in either step reaches connectError,
        // with connectStage naming the step.
        addOnDestroyDisposable(Observable
                .just(params)
                .flatMap { p: LoginParams ->
                    connectStage = ConnectStage.LOGIN
                    // The credentials are kept on the shared model, so the key-mismatch retry in
                    // connectError can reuse them.
                    device!!.login = p.userName
                    device!!.password = p.password
                    deviceManager.login(device)
                }
                .flatMap { deviceModel: DeviceModel ->
                    connectStage = ConnectStage.GET_DEVICE_INFO_AND_SAVE
                    getDeviceInfoAndSaveToModel(deviceModel)
                }
                .composeBase()
                .subscribe(this::connectSuccess, this::connectError)
        )
    }

    /**
     * Writes model, ids, vendor, components and release into the given model and returns that same
     * instance. The next step therefore works on the updated object.
     */
    private fun getDeviceInfoAndSaveToModel(deviceModel: DeviceModel): Observable<DeviceModel> {
        LogHelper.d("getDeviceInfoAndSaveToModel")
        return deviceControlManager.getDeviceInfo(deviceModel).map { deviceInfo: DeviceInfo ->
            LogHelper.d("getDeviceInfoAndSaveToModel " + deviceInfo.model)
            deviceModel.model = deviceInfo.model
            deviceModel.hwid = deviceInfo.hwid
            deviceModel.vendor = deviceInfo.vendor
            deviceModel.setComponents(deviceInfo.components)
            deviceModel.release = deviceInfo.version
            deviceModel
        }
    }

    /**
     * Accepting the DPN is the last document step, so on completion it goes straight to the
     * internet check. Failures are handled in doOnError, and the empty subscribe error consumer
     * keeps the error from going unhandled.
     */
    fun onDpnConfirmed() {
        val deviceModel = device ?: return

        viewState.showLoading()
        addOnDestroyDisposable(keeneticLegalDocumentsManager.acceptDpn(deviceModel)
                .doOnComplete {
                    skipNetworkIntermediateSteps = false
                    checkDeviceInternetConnection(deviceModel)
                }
                .composeBase()
                .doOnError { throwable ->
                    skipNetworkIntermediateSteps = false
                    throwable.handleThrowable()
                    viewState.hideLoading()
                    LogHelper.e("LoginDevicePresenter: accept dpn error:" + throwable.localizedMessage)
                }
                .subscribe({}, {})
        )
    }

    /**
     * After the EULA is accepted, the DPN is shown next if its text is non-empty. Otherwise the
     * flow goes on to the internet check.
     */
    fun onEulaConfirmed() {
        val deviceModel = device ?: return

        viewState.showLoading()
        addOnDestroyDisposable(keeneticLegalDocumentsManager.acceptEula(deviceModel)
                .doOnComplete {
                    eulaDocModel = null
                    if (dpnDocModel?.text.isNullOrEmpty()) {
                        skipNetworkIntermediateSteps = false
                        checkDeviceInternetConnection(deviceModel)
                    } else {
                        viewState.hideLoading()
                        viewState.showDpn(deviceModel.name, dpnDocModel!!.text!!)
                    }
                }
                .composeBase()
                .doOnError { throwable ->
                    skipNetworkIntermediateSteps = false
                    throwable.handleThrowable()
                    viewState.hideLoading()
                }
                .subscribe({}, {})
        )
    }

    /**
     * Reads the device's last-change state. If the EULA or the DPN is not yet accepted, both
     * documents are fetched in parallel and only the non-empty ones are shown, EULA first. For
     * example, with an empty EULA text and a non-empty DPN text, showDpn is called. With both
     * texts empty, the flow moves straight on.
     */
    private fun connectSuccess(deviceModel: DeviceModel) {
        connectStage = ConnectStage.GET_LAST_CHANGE
        LogHelper.d("connectStage ${connectStage.name}")
        addOnDestroyDisposable(deviceControlManager.getLastChange(deviceModel)
                .doOnError { throwable ->
                    throwable.handleThrowable()
                    viewState.hideLoading()
                }
                .doOnSuccess { showLastChange ->
                    if (!showLastChange.isEulaAccepted || !showLastChange.isDpnAccepted) {
                        // Set before the documents load, so the document screens can pause and
                        // resume the view without the network mode switching.
                        skipNetworkIntermediateSteps = true
                        connectStage = ConnectStage.ACCEPT_EULA_AND_DPN

                        // zip fails if either fetch fails. Each source reports its own error, and
                        // the subscribe error consumer clears the skip flag.
                        addOnDestroyDisposable(Single.zip(
                                keeneticLegalDocumentsManager.getEula(deviceModel).doOnError { throwable ->
                                    throwable.handleThrowable()
                                    viewState.hideLoading()
                                    LogHelper.e("LoginDevicePresenter: on eula load error, connectStage ${connectStage.name}:" + throwable.localizedMessage)
                                },
                                keeneticLegalDocumentsManager.getDpn(deviceModel).doOnError { throwable ->
                                    throwable.handleThrowable()
                                    viewState.hideLoading()
                                    LogHelper.e("LoginDevicePresenter: on dpn load error, connectStage ${connectStage.name}:" + throwable.localizedMessage)
                                },
                                BiFunction<ShowEulaDpnDocumentModel, ShowEulaDpnDocumentModel, Unit> { eula, dpn ->
                                    eulaDocModel = eula
                                    dpnDocModel = dpn
                                    if (eula.text.isNullOrEmpty().not()) {
                                        viewState.hideLoading()
                                        viewState.showEula(deviceModel.name, eula.text!!)
                                        return@BiFunction
                                    }

                                    if (dpn.text.isNullOrEmpty().not()) {
                                        viewState.hideLoading()
                                        viewState.showDpn(deviceModel.name, dpn.text!!)
                                        return@BiFunction
                                    }

                                    skipNetworkIntermediateSteps = false
                                    checkDeviceInternetConnection(deviceModel)
                                }
                        ).composeBase().subscribe({}, { skipNetworkIntermediateSteps = false }))
                    } else {
                        checkDeviceInternetConnection(deviceModel)
                    }
                }
                .composeBase()
                .subscribe({}, {})
        )
    }

    /**
     * Picks the next screen from the internet status, the device type and the account login. A
     * router without internet leads to the no-internet alert when logged in, or to the setup
     * screen otherwise. In every other case, a logged-in user goes on to add the device. A user
     * who is not logged in sees showNoLoginButWithInternet when the device has internet and
     * showHaveInternetNoAccAlert when it does not.
     */
    private fun checkDeviceInternetConnection(deviceModel: DeviceModel) {
        connectStage = ConnectStage.CHECK_DEVICE_INTERNET_CONNECTION
        LogHelper.d("checkDeviceInternetConnection, connectStage ${connectStage.name}")
        addOnDestroyDisposable(deviceControlManager.getInternetStatus(deviceModel)
                .composeBase()
                .subscribe({ internetStatus ->
                    if (!internetStatus.haveInternet() && deviceModel.deviceType == DeviceType.ROUTER) {
                        if (authenticationManager.isLoggedIn) {
                            viewState.hideLoading()
                            viewState.showRouterWithoutInternetAlertActivity(deviceModel)
                        } else {
                            viewState.hideLoading()
                            viewState.showSetupScreen(deviceModel)
                        }
                        return@subscribe
                    }

                    if (authenticationManager.isLoggedIn) {
                        startAddFoundDevice(deviceModel)
                    } else if (internetStatus.haveInternet()) {
                        viewState.hideLoading()
                        viewState.showNoLoginButWithInternet()
                    } else {
                        viewState.hideLoading()
                        viewState.showHaveInternetNoAccAlert()
                    }
                }, { err ->
                    viewState.hideLoading()
                    err.printStackTrace()
                    LogHelper.e("Error then get internet status, connectStage ${connectStage.name} $err ${err.message}")
                    err.handleThrowable()
                    viewState.showError()
                })
        )
    }

    /**
     * Starts the agent first only when isCloudEnabled is exactly false (null counts as enabled)
     * and then waits 30 s. The device is then added, its components loaded and the current
     * sandbox's firmware info fetched. retry(3) resubscribes the whole chain, agent start and add
     * included. One pass with the agent can take 30 s of delay plus two 30 s step timeouts, over
     * 90 s, so a second pass usually runs into the 120 s overall timeout.
     */
    private fun startAddFoundDevice(deviceModel: DeviceModel) {
        connectStage = ConnectStage.ENABLE_CLOUD
        LogHelper.d("startAddFoundDevice, connectStage ${connectStage.name}, isCloudEnabled = ${deviceModel.isCloudEnabled}")

        addingStatus = null
        addOnDestroyDisposable((if (deviceModel.isCloudEnabled == false) deviceSystemControlManager.startDeviceCoalaAgent(device).delay(30, TimeUnit.SECONDS) else Observable.just(0))
                .flatMap {
                    LogHelper.d("Start to add device")
                    connectStage = ConnectStage.ADD_DEVICE
                    addDevice(deviceModel.model, deviceModel) }
                .flatMap { status ->
                    LogHelper.d("Device added, start to load components")
                    connectStage = ConnectStage.LOAD_COMPONENTS
                    addingStatus = status
                    deviceFirmwareControlManager.loadComponents(deviceModel, null).timeout(30, TimeUnit.SECONDS)
                            .onErrorReturn {
                                LogHelper.e("loadComponents too long time, skip")
                                FirmwareSummaryInfo()
                            }
                }
                .flatMap {
                    LogHelper.d("Components loaded, connectStage ${ConnectStage.LOADER_FOR_CURRENT_SANDBOX.also { connectStage = it }.name}")
                    getLoaderForCurrentDeviceSandbox(deviceModel, it).timeout(30, TimeUnit.SECONDS)
                            .onErrorReturn {
                                LogHelper.e("getLoaderForCurrentDeviceSandbox too long time, skip")
                                FirmwareCurrentInfo(null)
                            }
                }
                .retry(3)
                .timeout(120, TimeUnit.SECONDS)
                .composeBase()
                .subscribe({ updateInfo: FirmwareCurrentInfo ->
                    connectStage = ConnectStage.FINAL
                    LogHelper.d("Device added, status = $addingStatus, connectStage ${connectStage.name} info = $updateInfo")
                    AppAnalytics.logEvent(AppAnalytics.EVENT.SCREEN_ADDDEVICE_DONE)
                    // The model is saved only after the whole chain succeeds. When the chain
                    // fails, the device has no local record from this step.
                    deviceRepository.save(deviceModel, true)
                    viewState.hideLoading()
                    updateDataLoad(updateInfo)
                }, { throwable: Throwable ->
                    if (throwable is TimeoutException) {
                        LogHelper.e("TimeoutException, connectStage ${connectStage.name} ${throwable.message}")
                    }
                    throwable.handleThrowable()
                    viewState.hideLoading()
                }
                ))
    }

    /**
     * Loads components again for the local sandbox named in the first summary and reads the
     * current firmware in parallel. It then merges the two through proceedUpdateInfo. This inner
     * retry(3) runs before the outer retry takes over.
     */
    private fun getLoaderForCurrentDeviceSandbox(deviceModel: DeviceModel, firmwareSummaryInfo: FirmwareSummaryInfo): Observable<FirmwareCurrentInfo> {
        return Observable.zip(
                deviceFirmwareControlManager.loadComponents(deviceModel, firmwareSummaryInfo.localSandbox),
                deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                { info: FirmwareSummaryInfo, updInfo: FirmwareCurrentInfo ->
                    proceedUpdateInfo(info, updInfo)
                }).retry(3)
    }

    /**
     * Copies the sandbox, the changelog, the version and the title from the summary into the
     * current-firmware object. It changes and returns that same object.
     */
    private fun proceedUpdateInfo(info: FirmwareSummaryInfo, updInfo: FirmwareCurrentInfo): FirmwareCurrentInfo {
        updInfo.apply {
            this.sandbox = info.sandbox
            this.localSandbox = info.localSandbox
            this.updateDescription = info.changeLog
            setUpdateVersion(info.version)
            this.updateVersionTitle = info.title
        }

        return updInfo
    }

    /**
     * When an update exists for the current sandbox, the user is offered it, and
     * updateVersionTitle must then be non-null. Otherwise the flow ends at the networks list.
     */
    private fun updateDataLoad(updateInfo: FirmwareCurrentInfo) {
        viewState.hideLoading()
        if (updateInfo.haveUpdateForCurrentDeviceSandbox()) {
            viewState.showOldVersionAlert(updateInfo.updateVersionTitle!!)
        } else {
            exit()
        }
    }

    /**
     * Key mismatch asks for confirmation, wrong credentials (direct or wrapped in
     * SessionThrowable) show a field error, and any other error goes to handleThrowable. The
     * loading indicator is hidden in every case.
     */
    private fun connectError(err: Throwable) {
        LogHelper.e("doOnError, connectStage ${connectStage.name}, throwable:$err")
        when {
            err is PeerPublicKeyMismatchException -> {
                viewState.showPeerMismatchAlert(device!!, object : ILoginDeviceScreen.Listener {
                    override fun onPositive() {
                        // Clears the stored peer key and saves it with skipNullCheck, then repeats
                        // the login. The stored login defaults to "admin" and the password to
                        // empty when missing.
                        device!!.peerPublicKey = null
                        device = deviceRepository.save(device!!, true, skipNullCheck = true)
                        LogHelper.d("Key mismatch alert confirmed")
                        onConnect(LoginParams(device!!.login ?: "admin", device!!.password ?: ""))
                    }
                })
            }
            err is WrongAuthDataException || (err is SessionThrowable && err.cause is WrongAuthDataException) -> {
                viewState.apply {
                    setError(R.string.activity_login_device_error_wrong_login_or_psw)
                    showError(R.string.activity_login_device_error_wrong_login_or_psw)
                }
                AppAnalytics.logEvent(AppAnalytics.EVENT.adddevice_error_wrongpass)
            }
            else -> {
                // handleThrowable reports whether it dealt with the error itself. The generic
                // error is shown only when it did not.
                if (!err.handleThrowable()) {
                    viewState.showError()
                }
                AppAnalytics.logEvent(AppAnalytics.EVENT.adddevice_error)
            }
        }

        viewState.hideLoading()
    }

    override fun actionsAfterErrorProceed(payloadError: PayloadError?) {
        // Payload error 2006 gets its own unreachable-device alert. Every other code gets the base
        // handling.
        if (payloadError == PayloadError.CODE_2006) {
            viewState.showDeviceUnreachableAlert()
        } else {
            super.actionsAfterErrorProceed(payloadError)
        }
    }

    fun startLogIn() {
        viewState.startLogIn()
    }

    /**
     * While the screen is visible during a Wi-Fi add, traffic is kept on the Wi-Fi network.
     * onPause reverses this.
     */
    fun onResume() {
        if (isAddingByWifi && !skipNetworkIntermediateSteps) multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
    }

    fun onPause() {
        if (isAddingByWifi && !skipNetworkIntermediateSteps) multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    /**
     * Starts the update and begins status polling once the request succeeds. A failure of the
     * update request itself only shows an error.
     */
    fun onOldVersionUpdateClick() {
        viewState.showOldVersionAlertUpdateProgress()
        addOnDestroyDisposable(
                deviceFirmwareControlManager.updateFirmware(device)
                        .composeBase()
                        .subscribe({ updUpdateStatus() }) { err: Throwable ->
                            viewState.hideLoading()
                            err.printStackTrace()
                            err.handleThrowable()
                            viewState.showError()
                        }
        )
    }

    private fun updUpdateStatus() {
        // Polls the firmware status every second until the update finishes or a status request
        // fails. Each tick disposes the previous request so at most one is in flight.
        addOnDestroyDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    if (updFirmwareStatusDisposable != null && !updFirmwareStatusDisposable!!.isDisposed) {
                        updFirmwareStatusDisposable!!.dispose()
                    }
                    updFirmwareStatusDisposable = deviceFirmwareControlManager.updateFirmwareStatus(device)
                            .composeBase()
                            .subscribe({ status: FirmwareUpdateStatus -> proceedUpdateStatus(status) }) { err: Throwable ->
                                if (err is NdmError) {
                                    updFirmwareStatusDisposable?.dispose()
                                    viewState.closeOldVersionAlert()
                                    viewState.showError(err.textToShow)
                                }
                                updStatusIntervalDisposable?.dispose()
                                exit()
                            }
                }.also { updStatusIntervalDisposable = it })
    }

    /**
     * The update counts as finished only when progress is 100 and fileSize is present. For
     * example, progress 100 with a null fileSize, or no progress at all, keeps the polling going.
     */
    private fun proceedUpdateStatus(status: FirmwareUpdateStatus) {
        status.progress?.let { progress ->
            if (progress.updateProgress == 100 && status.fileSize != null) {
                updStatusIntervalDisposable?.dispose()
                exit()
            }
        }
    }

    fun onOldVersionSkipClick() {
        exit()
    }

    /**
     * Every way the flow ends, whether skipped, finished, failed during polling or no update
     * available, lands on the networks list.
     */
    private fun exit() {
        viewState.openNetworksList()
    }

    /**
     * Listed in the order the steps run. The stage is used only to label log messages.
     */
    private enum class ConnectStage {
        NOTHING, LOGIN, GET_DEVICE_INFO_AND_SAVE, GET_LAST_CHANGE, ACCEPT_EULA_AND_DPN, CHECK_DEVICE_INTERNET_CONNECTION,
        ENABLE_CLOUD, ADD_DEVICE, LOAD_COMPONENTS, LOADER_FOR_CURRENT_SANDBOX, FINAL
    }
}
