/*
 * Runs the card screen for one device. setData must supply the device model before a view
 * attaches; otherwise nothing starts. Attaching a view either logs in again every 15 seconds or,
 * once a dispatcher exists for the device cid, polls every 15 seconds. Each poll gathers device,
 * interface, IP, mode, firmware, KeenDNS and fail-safe data into one DeviceInfoForShown for the
 * view. An online-status stream and a 3-second interface speed loop run alongside. Each loop keeps
 * its Disposable in a field; stopUpdating disposes them when the view detaches or the presenter is
 * destroyed. The CODE_3000 CoAP payload error is caught by handleThrowable to prompt for an admin
 * password, and rename, reboot, delete, statistics and old-firmware update are driven by view
 * callbacks.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import com.beldebex.api.session.P2PSession
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentKeenDns
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Moxy presenter for IDeviceCardScreen. Network work goes through the injected managers, and
 * composeBase is applied before results reach viewState.
 */
@InjectViewState
class DeviceCardPresenter @Inject constructor(private val deviceControlManager: DeviceControlManager,
                                              private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
                                              private val deviceSystemControlManager: DeviceSystemControlManager,
                                              private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
                                              private val dataServiceManager: DataServiceManager,
                                              private val devicesManager: DevicesManager,
                                              private val deviceManager: DeviceManager,
                                              private val deviceRepository: DeviceRepository,
                                              private val sessionStorage: SessionStorage,
                                              private val sharedPrefManager: SharedPrefManager,
                                              private val oldRoutersManager: OldRoutersManager,
                                              private val multimodesManager: MultimodesManager,
                                              private val statisticManager: StatisticManager,
                                              private val networksManager: NetworksManager,
                                              private val stringsManager: AndroidStringManager) : BasePresenter<IDeviceCardScreen>() {

    // Created in setData for the current device model, so reading it before setData throws. It is
    // only used when the device has the KeenDNS component.
    private lateinit var keenDnsManager: KeenDnsManager

    override val errorHandleScreenName = ServerErrorHelper.ErrorHandleScreenName.DEVICE_SCREEN

    // Holds the 15-second statistics timer started by onStatsFragmentOpened; stopUpdating disposes
    // it.
    private var disposable: Disposable? = null
    // Each polling feature keeps two handles: an interval handle for the repeating timer and a
    // plain handle for the single request currently in flight. The in-flight handle doubles as a
    // busy flag in updateDeviceInfo.
    private var updateDeviceInfoIntervalDisposable: Disposable? = null
    private var updateDeviceInfoDisposable: Disposable? = null
    private var updateDeviceNameDisposable: Disposable? = null
    private var deviceLoginIntervalDisposable: Disposable? = null
    private var deviceLoginDisposable: Disposable? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null
    private var intervalShowIFaceStatDisposable: Disposable? = null
    private var showIFaceStatDisposable: Disposable? = null
    // Holds the latest combined result. startSpeedUpdate reads its networkId, so it must be set
    // before the speed loop starts.
    private var deviceInfo: DeviceInfoForShown? = null
    // Stays null until the first successful poll. That null decides whether updateDeviceInfo shows
    // the loader, and onManagementClicked needs it to be non-null.
    private var deviceInfoForShown: DeviceInfoForShown? = null
    // While this is not disposed, a password-setting chain is running. New attempts are ignored,
    // and handleThrowable suppresses the empty-password dialog.
    private var setAdminPasswordDisposable: Disposable? = null
    // Last KeenDNS configuration received by the poll; onKeenDnsClick reads the address from it.
    private var keenDnsConfigurationModel: KeenDnsManager.KeenDnsConfigurationModel? = null

    // Null until the statistics screen opens or the user picks a period. getDeviceTraffic unwraps
    // it with !!, so router-type devices need it set first.
    private var intervalOfTrafficUsageData: StatisticManager.Companion.Period? = null
    private var intervalOfCpuMemLoadingData = DataServiceManager.IntervalOfData.MIN_10

    // Null until the first status arrives. getMenuList offers reboot only when this is exactly
    // true.
    private var actualDeviceIsOnlineStatus: Boolean? = null
    private lateinit var deviceModel: DeviceModel

    // Runs the action only when the model has been set and at least one view is attached;
    // otherwise it returns silently.
    private fun executeifDeviceModelInit(action: () -> Unit) {
        if (!::deviceModel.isInitialized) return

        if (attachedViews.isNotEmpty()) {
            action.invoke()
        }
    }

    // Runs on every attach, not only the first. detachView stops all loops, so they have to be
    // restarted here together with the old-version check.
    override fun attachView(view: IDeviceCardScreen) {
        super.attachView(view)

        executeifDeviceModelInit {
            checkUpdate(deviceModel)
            startUpdating()
        }
    }

    // Shows the device once, on the first attach only, provided setData has already run.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        executeifDeviceModelInit {
            viewState.showDevice(deviceModel)
        }
    }

    // Must be called before the view attaches. Calling it again replaces both the model and the
    // KeenDNS manager built for it.
    fun setData(deviceModel: DeviceModel) {
        this.deviceModel = deviceModel
        keenDnsManager = KNextApplication.dependencyGraph.keenDnsComponent.create(deviceModel).provideKeenDnsManager()
    }

    // Stops every loop while no view is attached; the next attachView restarts them.
    override fun detachView(view: IDeviceCardScreen) {
        super.detachView(view)
        stopUpdating()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopUpdating()
    }

    // Shows the update alert only when the device is online, the version parsed from its title is
    // below major 3, minor 1 according to DeviceVersionHelper.versionLess, and the user has not
    // chosen to hide this alert. An empty title skips the check with a warning.
    private fun checkUpdate(deviceModel: DeviceModel) {
        if (deviceModel.title.isEmpty()) {
            LogHelper.w("device title is null")
            return
        }

        if (deviceModel.isOnline &&
                DeviceVersionHelper.versionLess(DeviceVersionHelper.parseVersionFromString(deviceModel.title), 3, 1) &&
                !sharedPrefManager.isHideOldRouterVersionAlert
        ) {
            viewState.showUpdateAlert()
        }
    }

    // Opens the rename popup prefilled with the current name; without a model it only logs.
    fun onDeviceNameClick() {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize onDeviceNameClick")
        viewState.showChangeNamePopup(deviceModel.name)
    }

    // Cancels any rename still running first. An empty name shows a toast, and an unchanged name
    // does nothing. Both the success and the error path also dispose the in-flight info request,
    // so the next tick of the info loop issues a fresh one.
    fun updateDeviceName(deviceName: String) {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize updateDeviceName")

        updateDeviceNameDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        if (deviceName.isEmpty()) {
            viewState.showToast(R.string.activity_device_card_dialog_nameEdit_error_empty)
            return
        }

        if (deviceModel.name == deviceName) {
            return
        }

        viewState.showLoading()

        updateDeviceNameDisposable = devicesManager.updateDeviceName(deviceModel, deviceName)
                .subscribe({
                    deviceModel.name = deviceName
                    // The saved copy returned by the repository replaces the field; a null return
                    // throws through !!.
                    deviceModel = deviceRepository.save(deviceModel, false)!!
                    viewState.showDevice(deviceModel)

                    updateDeviceInfoDisposable?.let {
                        if (!it.isDisposed) it.dispose()
                    }

                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    updateDeviceInfoDisposable?.let {
                        if (!it.isDisposed) it.dispose()
                    }

                    viewState.showError()
                    viewState.hideLoading()
                })
    }

    // Used after a reboot: opens the device list and closes this card.
    private fun startDevicesList() {
        viewState.startDevicesList()
        viewState.close()
    }

    // Chooses the starting path. With a dispatcher for the cid it polls data directly; otherwise
    // it starts the login loop, whose first success calls back into this method and then finds the
    // dispatcher. The online-status stream is restarted in either case.
    private fun startUpdating() {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize startUpdating or cid is empty")

        if (deviceModel.cid.isEmpty()) {
            LogHelper.w("device model not initialize startUpdating or cid is empty")
            return
        }

        LogHelper.d(deviceModel.toString())

        if (deviceControlManager.haveDispatcherForCid(deviceModel.cid)) {
            updateDeviceInfo()
        } else {
            tryToLogin()
        }

        updateDeviceOnlineStatus()
    }

    // Called after every successful poll, but the guard keeps only one 3-second timer alive. While
    // the current timer is undisposed, later calls return at once.
    private fun startSpeedUpdate() {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize startSpeedUpdate")

        intervalShowIFaceStatDisposable?.let {
            if (!it.isDisposed) {
                return
            }
        }

        intervalShowIFaceStatDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribe {
                    // Each tick drops the previous speed request so that only the newest one can
                    // update the view.
                    showIFaceStatDisposable?.let {
                        if (!it.isDisposed) it.dispose()
                    }

                    // deviceInfo is set just before updateDeviceInfo calls this method, so the !!
                    // holds once the loop is running.
                    showIFaceStatDisposable = deviceInterfacesControlManager.showInterfaceStat(deviceModel, deviceInfo!!.networkId).composeBase()
                            .subscribe({
                                viewState.showCurrentConnectionSpeedInfo(it.first!!, it.second!!)
                            }, {
                                it.printStackTrace()
                            })

                    // Each request is also registered for disposal on destroy, because
                    // stopUpdating does not touch this handle.
                    addOnDestroyDisposable(showIFaceStatDisposable!!)
                }

        addOnDestroyDisposable(intervalShowIFaceStatDisposable!!)
    }

    // Stops data polling, then tries to log in immediately and every 15 seconds after that. Each
    // attempt cancels the previous one and removes the stored session for the cid, so the login
    // starts from a fresh session. The first success disposes this timer and re-enters
    // startUpdating.
    private fun tryToLogin() {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize tryToLogin or cid is empty")

        if (deviceModel.cid.isEmpty()) {
            LogHelper.w("device model not initialize tryToLogin or cid is empty")
            return
        }

        updateDeviceInfoIntervalDisposable?.dispose()

        deviceLoginIntervalDisposable = Observable.interval(0, LOGIN_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .subscribe {
                    deviceLoginDisposable?.dispose()
                    sessionStorage.removeStoredSession(deviceModel.cid)

                    deviceLoginDisposable = deviceManager.login(deviceModel).composeBase()
                            .doOnError {
                                handleLoginThrowable(it)
                            }
                            .subscribe {
                                deviceLoginIntervalDisposable!!.dispose()
                                startUpdating()
                            }
                }
    }

    // Applies general error handling first. A peer public key mismatch shows an alert and lets
    // retries continue. Wrong credentials, thrown directly or as the cause, stop both the login
    // and status loops, mark the device offline and ask the user for a new login. The loader is
    // hidden in every case.
    private fun handleLoginThrowable(throwable: Throwable) {
        handleThrowable(throwable)
        when {
            throwable is PeerPublicKeyMismatchException ->
                viewState.showPeerMismatchAlert(deviceModel)
            throwable is WrongAuthDataException ||
                    throwable.cause != null && throwable.cause is WrongAuthDataException -> {
                deviceOnlineStatusIntervalDisposable?.dispose()
                deviceLoginIntervalDisposable?.dispose()
                deviceOnlineStatusChange(false)
                viewState.showWrongLoginPassword(deviceModel)
            }
        }

        viewState.hideLoading()
    }

    // Stops the login loop, then polls immediately and every 15 seconds. The loader appears only
    // before the first result, when deviceInfoForShown is still null.
    private fun updateDeviceInfo() {
        if (!::deviceModel.isInitialized) return LogHelper.w("device model not initialize updateDeviceInfo")

        deviceLoginIntervalDisposable?.dispose()

        if (viewState != null && deviceInfoForShown == null) {
            viewState.showLoading()
        }

        updateDeviceInfoIntervalDisposable = Observable.interval(0, UPDATE_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .subscribe {
                    // A tick is skipped while the previous combined request is still running, so
                    // slow responses never stack up.
                    updateDeviceInfoDisposable?.let {
                        if (!it.isDisposed) return@subscribe
                    }

                    val allDeviceInfo = deviceControlManager.getAllDeviceInfo(deviceModel)
                    val deviceInterfaces = deviceInterfacesControlManager.getInterfaces(deviceModel)
                    val ipData = deviceControlManager.getIp(deviceModel)
                    // A router-mode failure is replaced by a default RouterModeInfo("router",
                    // "router", empty array, false). This lets the zip below still emit instead of
                    // failing the whole poll.
                    val routerModeInfo = deviceSystemControlManager.getRouterMode(deviceModel)
                            .onErrorReturn {
                                LogHelper.e("Error then get router mode: ${it.localizedMessage}")
                                RouterModeInfo("router", "router", emptyArray(), false)
                            }
                    val currentFirmwareControlData = deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel)
                    val availableUpdate = deviceFirmwareControlManager
                            .getAvailableUpdateInfo(deviceModel)
                            .onErrorReturn {
                                LogHelper.e("Error then getAvailableUpdateInfo:${it.localizedMessage}")
                                // A failed update lookup likewise yields a placeholder
                                // AvailableUpdateInfo so that the poll continues.
                                AvailableUpdateInfo("", "", "", "", true, "", false)
                            }

                    // Devices without the KeenDNS component get an empty configuration, so the zip
                    // always has all eight sources.
                    val getKeenDnsUrl = if (deviceModel.hasComponentKeenDns()) {
                        keenDnsManager.getKeenDnsConfiguration().toObservable()
                    } else {
                        Observable.just(KeenDnsManager.KeenDnsConfigurationModel())
                    }

                    val lastChange = deviceControlManager.getLastChange(deviceModel).toObservable()

                    // zip pairs the first item of each of the eight sources into one result. If
                    // any source without a fallback fails, the whole poll fails and falls back to
                    // login.
                    val updateFirmwareDataObservable =
                            Observable.zip(allDeviceInfo, deviceInterfaces, ipData, routerModeInfo, currentFirmwareControlData, availableUpdate, getKeenDnsUrl, lastChange)
                                { deviceInfoForShown, interfaces, ipInfo, routerMode, firmwareControlData, updateInfoData, keenDnsConfigurationModel, lastChangeModel ->
                                    val newVersion = updateInfoData.component1()
                                    val title = updateInfoData.component3()
                                    deviceInfoForShown.addInterfacesListData(interfaces!!)
                                    deviceInfoForShown.interfacesList.addIpInfo(ipInfo!!)
                                    deviceInfoForShown.routerModeInfo = routerMode

                                    firmwareControlData.setUpdateVersion(newVersion)
                                    firmwareControlData.updateVersionTitle = title
                                    deviceInfoForShown.firmwareCurrentInfo = firmwareControlData

                                    this.keenDnsConfigurationModel = keenDnsConfigurationModel

                                    // This value on the model later decides whether the KeenDNS
                                    // entry is visible.
                                    deviceModel.keendns = keenDnsConfigurationModel.getCustomNameOrDefault(true)

                                    // True only when the last change reports an active fail-safe;
                                    // a missing fail-safe counts as false.
                                    deviceInfoForShown.isFailSafeEnabled = lastChangeModel.failSafe?.isActive == true

                                    deviceInfoForShown
                                }

                    // On success the result is cached in both fields, the device is marked online,
                    // the loader is hidden, the speed loop is started if it is not already
                    // running, and KeenDNS visibility is set. On error the flow falls back to
                    // tryToLogin, which disposes this timer.
                    updateDeviceInfoDisposable = updateFirmwareDataObservable.composeBase()
                            .subscribe({
                                LogHelper.d("updateDeviceInfo success")
                                deviceInfoForShown = it
                                if (viewState != null) { // сообщить обновлению UI только если activity существует
                                    deviceInfo = it
                                    viewState.showInfo(it!!)
                                    deviceOnlineStatusChange(true)

                                    viewState.hideLoading()
                                    startSpeedUpdate()
                                    viewState.setKeenDnsVisibility(!deviceModel.keendns.isNullOrEmpty())
                                }
                            }, {
                                LogHelper.w("updateDeviceInfo error: $it")
                                it.printStackTrace()
                                tryToLogin()
                            })
                }
    }

    // Replaces any earlier status subscription, so only one stream feeds deviceOnlineStatusChange.
    // It is only called from startUpdating after the model and cid checks.
    private fun updateDeviceOnlineStatus() {
        deviceOnlineStatusIntervalDisposable?.dispose()
        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel)
                .composeBase()
                .doOnError(::handleThrowable)
                .subscribe { isOnline ->
                    deviceOnlineStatusChange(isOnline)
                }
    }

    // Disposes every loop and request that has its own field. The speed requests and the password
    // chain are not in this list.
    private fun stopUpdating() {
        updateDeviceInfoIntervalDisposable?.dispose()
        updateDeviceInfoDisposable?.dispose()
        disposable?.dispose()
        updateDeviceNameDisposable?.dispose()
        deviceLoginIntervalDisposable?.dispose()
        deviceLoginDisposable?.dispose()
        deviceOnlineStatusIntervalDisposable?.dispose()
        intervalShowIFaceStatDisposable?.dispose()
    }


    // Loads CPU and memory statistics for the chosen interval, failing after 5 seconds. On error
    // the statistics loader is hidden and the error is handled. Each call adds a new subscription
    // that is disposed on destroy.
    private fun getSystemState() =
            addOnDestroyDisposable(dataServiceManager.getSystemState(deviceModel.cid, intervalOfCpuMemLoadingData)
                    .timeout(5, TimeUnit.SECONDS)
                    .doOnError {
                        viewState.hideSystemStatsLoader()
                        handleThrowable(it)
                    }
                    .composeBase()
                    .subscribe {
                        LogHelper.d("systemInfoData:$it")
                        viewState.setSystemStatsData(it, intervalOfCpuMemLoadingData)
                    })

    // Only router-type devices have traffic statistics; for other devices the section is hidden.
    // isNeedVisualUpdate is true when the user changes the period and false for the periodic
    // refresh.
    private fun getDeviceTraffic(isNeedVisualUpdate: Boolean) {
        if (deviceModel.isRouterType) {
            addOnDestroyDisposable(statisticManager.getIFaceDeviceTraffic(deviceModel.cid, intervalOfTrafficUsageData!!)
                    .doOnNext {
                        when {
                            it.isEmpty() -> viewState.setTrafficStatsData(emptyList(), intervalOfTrafficUsageData!!, isNeedVisualUpdate)
                            else -> viewState.setTrafficStatsData(it, intervalOfTrafficUsageData!!, isNeedVisualUpdate)
                        }
                    }
                    .timeout(5, TimeUnit.SECONDS)
                    .composeBase()
                    .doOnError {
                        viewState.hideTrafficStatsLoader()
                        handleThrowable(it)
                    }
                    .subscribe())

        } else {
            viewState.hideTrafficStats()
        }
    }

    // OnCLick and async-actions on user op-------------------------------------
    fun onFirmwareClicked() {
        viewState.startFirmwareActivity(deviceModel)
    }

    // Only asks for confirmation; the reboot runs from onRebootConfirmed.
    private fun onRebootClicked() {
        viewState.showRebootAlert()
    }

    fun onRebootConfirmed() {
        viewState.logEvent(AppAnalytics.EVENT.keenetic_reboot)
        reboot()
    }

    // When the reboot request completes, the card closes and the device list opens.
    private fun reboot() {
        addOnDestroyDisposable(deviceSystemControlManager.reboot(deviceModel)
                .subscribe {
                    startDevicesList()
                })
    }

    // Only the 10-minute and hour intervals are logged to analytics. Any choice then reloads the
    // statistics at once with the new interval.
    fun onCpuMemLoadingIntervalChanged(intervalOfData: DataServiceManager.IntervalOfData) {

        when (intervalOfData) {
            DataServiceManager.IntervalOfData.MIN_10 -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_cpu_10)
            DataServiceManager.IntervalOfData.HOUR -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_cpu_60)
            else -> {}
        }

        intervalOfCpuMemLoadingData = intervalOfData
        getSystemState()
    }

    fun onDeleteClicked() {
        viewState.showDeleteAlert()
    }

    // Success opens the networks screen and leaves the loader to it; failure hides the loader and
    // handles the error.
    fun deleteConfirmed() {
        viewState.logEvent(AppAnalytics.EVENT.keenetic_delete)
        val model = deviceModel
        viewState.showLoading()
        addOnDestroyDisposable(devicesManager.deleteDevice(model)
                .subscribe({
                    viewState.openNetworks()
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                }))
    }

    // Each of the four periods logs its own event. The data is then reloaded with
    // isNeedVisualUpdate set to true.
    fun onTrafficUsageIntervalChanged(intervalOfData: StatisticManager.Companion.Period) {

        when (intervalOfData) {
            StatisticManager.Companion.Period.Hour -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_traffic_hour)
            StatisticManager.Companion.Period.Day -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_traffic_day)
            StatisticManager.Companion.Period.Month -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_traffic_month)
            StatisticManager.Companion.Period.Year -> viewState.logEvent(AppAnalytics.EVENT.keenetic_statistic_traffic_year)
            else -> {}
        }

        intervalOfTrafficUsageData = intervalOfData
        getDeviceTraffic(true)
    }

    // Records the status for getMenuList and updates the view. The loader is hidden only when the
    // device goes offline, because when it is online the poll hides the loader itself.
    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        actualDeviceIsOnlineStatus = isOnline

        if (!isOnline) {
            viewState.hideLoading()
        }

        viewState.deviceOnlineStatusChange(isOnline, deviceModel.isRouterType)

        val stateEthernet = multimodesManager.getDeviceEthernetState(deviceModel)
        val stateMyNetworks = multimodesManager.getDeviceMyNetworksState(deviceModel)

        // Visibility flags in order: Ethernet is shown when online and its state is neither GONE
        // nor READABLE; a second flag is true for every non-router device; My Networks is shown
        // when online and editable, including general Wi-Fi; a fourth flag follows online; the
        // last is always true. For example, an online router with READABLE Ethernet gets false,
        // false, then depends on its network state.
        viewState.setVisibility(isOnline
                && stateEthernet != MultimodesManager.Companion.StateEthernet.GONE
                && stateEthernet != MultimodesManager.Companion.StateEthernet.READABLE,
                !deviceModel.isRouterType,
                isOnline && (stateMyNetworks == MultimodesManager.Companion.StateNetwork.EDITABLE
                        || stateMyNetworks == MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI),
                isOnline,
                true)
    }

    // Stores both intervals, then loads system and traffic statistics immediately and every 15
    // seconds on the main thread. The flatMap result is only a placeholder, and retry resubscribes
    // the timer if a tick throws.
    fun onStatsFragmentOpened(trafficInterval: StatisticManager.Companion.Period?,
                              systemInterval: DataServiceManager.IntervalOfData) {
        intervalOfTrafficUsageData = trafficInterval
        intervalOfCpuMemLoadingData = systemInterval
        disposable = Observable.interval(0, 15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    getSystemState()
                    getDeviceTraffic(false)
                    Observable.just(0)
                }
                .retry()
                .subscribe()
    }

    fun onMenuClicked() {
        viewState.showMenuView()
    }

    fun onInternetClicked() {
        viewState.startInternetActivity(deviceModel)
    }

    fun onMyNetworkClicked() {
        viewState.startMyNetworkActivity(deviceModel)
    }

    fun onNetworkRulesClicked() {
        viewState.startNetworkRulesActivity(deviceModel)
    }

    // Needs at least one successful poll, because deviceInfoForShown is unwrapped with !!.
    fun onManagementClicked() {
        viewState.startManagementActivity(deviceModel, deviceInfoForShown!!)
    }

    // Starts the old-firmware update chain: load components, load them again for the reported
    // sandbox, start the update, then poll the update status every second until it reaches 100
    // percent.
    fun onOldVersionUpdateClick() {
        viewState.showOldVersionAlertUpdateProgress()
        loadUpdate()
    }

    // The first component load passes no sandbox and retries without limit. Completion starts the
    // update; an error shows its message, or an empty text when there is none.
    private fun loadUpdate() {
        addOnDestroyDisposable(deviceFirmwareControlManager.loadComponents(deviceModel, null)
                .retry()
                .flatMapCompletable { info -> getLoaderForCurrentDeviceSandbox(deviceModel, info) }
                .composeBase()
                .subscribe({
                    startUpdate()
                }, {
                    it.printStackTrace()
                    viewState.showError(it.message ?: "")
                    handleThrowable(it)
                    viewState.hideLoading()
                }))
    }

    // Loads components for the sandbox reported by the first load while refreshing the current
    // firmware. Both results are discarded through the zip, and the Completable finishes after the
    // first pair; either source failing restarts both.
    private fun getLoaderForCurrentDeviceSandbox(deviceModel: DeviceModel, info: FirmwareSummaryInfo): Completable {
        val deviceLoadData = deviceFirmwareControlManager.loadComponents(deviceModel, info.localSandbox)
        val firmwareControlDataComplete = deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel)

        return Observable.zip(deviceLoadData, firmwareControlDataComplete, BiFunction { _: FirmwareSummaryInfo, _: FirmwareCurrentInfo -> 0 })
                .retry()
                .firstOrError()
                .ignoreElement()
                .composeBase()
    }

    // Once the update request succeeds, status polling begins; a failure hides the loader and
    // shows an error.
    private fun startUpdate() {
        addOnDestroyDisposable(deviceFirmwareControlManager.updateFirmware(deviceModel).composeBase()
                .subscribe({
                    updUpdateStatus()
                }, {
                    viewState.hideLoading()
                    it.printStackTrace()
                    handleThrowable(it)
                    viewState.showError()
                }))
    }

    // Asks for the update status every second, with the first request one second in, and cancels
    // the previous request each time. An NdmError closes the progress alert and shows its text.
    // Every error closes the screen. The timer itself is disposed only on destroy.
    private fun updUpdateStatus() {
        addOnDestroyDisposable(
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribe {
                            updFirmwareStatusDisposable?.let { if (!it.isDisposed) it.dispose() }
                            updFirmwareStatusDisposable = deviceFirmwareControlManager.updateFirmwareStatus(deviceModel).composeBase()
                                    .subscribe({
                                        proceedUpdateStatus(it)
                                    },
                                            {
                                                if (it is NdmError) {
                                                    updFirmwareStatusDisposable?.dispose()
                                                    viewState.closeOldVersionAlert()
                                                    viewState.showError(it.textToShow)
                                                }
                                                viewState.close()
                                            })
                        })
    }

    private var updFirmwareStatusDisposable: Disposable? = null
    // Closes the screen only when progress is exactly 100 and a file size is present. For example,
    // progress 100 with a null file size keeps the polling going.
    private fun proceedUpdateStatus(status: FirmwareUpdateStatus) {
        if (status.getProgress() != null) {
            if (status.getProgress()!!.updateProgress == 100 && status.getFileSize() != null) {
                viewState.close()
            }
        }
    }

    // Looks for a CoAPException either as the error itself or as its cause. Only CODE_3000 is
    // handled here: while a password chain is running it returns false without a dialog. Otherwise
    // the dialog title depends on whether the stored session is direct local, and a missing
    // session gets the non-local title. The method then returns true. All other errors go to the
    // base handler.
    override fun handleThrowable(error: Throwable, actionsAfterErrorProceed: ServerErrorHelper.ActionsAfterErrorProceed): Boolean {
        val coAPException: CoAPException? =
                when {
                    error is CoAPException -> error
                    error.cause is CoAPException -> error.cause as CoAPException
                    else -> null
                }

        return if (coAPException != null && coAPException.payloadError == PayloadError.CODE_3000) {
            if (setAdminPasswordDisposable?.isDisposed == false) {
                return false
            }
            val p2PSession = sessionStorage.getStoredSession(deviceModel.cid)
            if (p2PSession?.reachability == P2PSession.Reachability.DIRECT_LOCAL) {
                viewState.showEmptyAdminPasswordDialog(R.string.activity_device_card_dialog_emptyAdminPsw_title)
            } else {
                viewState.showEmptyAdminPasswordDialog(R.string.ndm_error_routerPasswordIsEmpty)
            }
            true
        } else {
            super.handleThrowable(error, actionsAfterErrorProceed)
        }
    }

    // The set-password dialog is offered only over a direct local session; otherwise the call does
    // nothing.
    fun setAdminPassword() {
        val p2PSession = sessionStorage.getStoredSession(deviceModel.cid)
        if (p2PSession?.reachability == P2PSession.Reachability.DIRECT_LOCAL) {
            viewState.showSetPasswordDialog()
        }
    }

    // Ignored while an earlier attempt is still running, and a null password throws through !!.
    // The user name is always "admin", and the HTTP port comes from the stored session or defaults
    // to 80. The chain accepts the EULA, sets the password and reports the new user to the
    // account; only then are the credentials saved on the model and in the repository.
    fun updateDeviceAdminPassword(psw: String?) {
        if (setAdminPasswordDisposable?.isDisposed == false) {
            return
        }

        val userInfo = RouterUserInfo().apply {
            name = "admin"
            password = psw!!
        }

        val p2PSession = sessionStorage.getStoredSession(deviceModel.cid)
        val port = p2PSession?.devicePeerInfo?.httpPort ?: 80
        deviceModel.httpPort = port

        setAdminPasswordDisposable = oldRoutersManager.acceptEula(deviceModel).firstOrError().ignoreElement()
                .andThen(oldRoutersManager.setUserPassword(deviceModel, userInfo.password)).firstOrError().ignoreElement()
                .andThen(devicesManager.sendNewDeviceUserName(deviceModel, userInfo.name, userInfo.password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnComplete {
                    deviceModel.login = userInfo.name
                    deviceModel.password = userInfo.password
                    deviceRepository.save(deviceModel, false)
                    viewState.hideLoading()
                    viewState.showToast(R.string.activity_device_card_adminPswSet)
                }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .subscribe()
    }

    // Does nothing until a poll has loaded a configuration with a non-empty address; that address
    // is then opened as a URL.
    fun onKeenDnsClick() {
        if (keenDnsConfigurationModel?.getCustomNameOrDefault(true).isNullOrEmpty()) {
            return
        }

        keenDnsConfigurationModel?.getCustomNameOrDefault(true)?.let { viewState.openUrl(it) }
    }

    // Shows the loader as soon as the request is subscribed; success hides the fail-safe banner.
    fun failSafeDisableSelected() {
        addOnDestroyDisposable(deviceControlManager.disableFailSafe(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .composeBase()
                .subscribe({
                    viewState.hideFailSafe()
                    viewState.hideLoading()
                }))
    }

    // Ids 0 to 2 match the items built by getMenuList; 3 and 4 open the command and design
    // screens, and any other id is ignored.
    fun onMenuItemClick(selectedItem: ListBottomSheetDialog.MenuItem) {
        when(selectedItem.id){
            0 -> onDeviceNameClick()
            1 -> onRebootClicked()
            2 -> onDeleteClicked()
            3 -> viewState.startCmdActivity(deviceModel.cid)
            4 -> viewState.startDesignItemsActivity()
        }
    }

    // Rename is always listed, reboot only when the last known status is online, and delete only
    // when isDeleteShouldVisible allows it.
    fun getMenuList(): List<ListBottomSheetDialog.MenuItem>{
        val list = mutableListOf<ListBottomSheetDialog.MenuItem>()

        list.add(ListBottomSheetDialog.MenuItem(stringsManager.getString(R.string.activity_device_card_menu_item_rename), 0))

        if(actualDeviceIsOnlineStatus == true){
            list.add(ListBottomSheetDialog.MenuItem(stringsManager.getString(R.string.activity_device_card_menu_item_reboot), 1))
        }

        if(isDeleteShouldVisible()){
            list.add(ListBottomSheetDialog.MenuItem(stringsManager.getString(R.string.activity_device_card_menu_item_delete), 2))
        }

        return list
    }

    // Delete requires the current user to own the current network, and the device must be either
    // an MWS controller or an extender or repeater outside MWS. For example, an active MWS member
    // is not a controller, so delete stays hidden.
    fun isDeleteShouldVisible(): Boolean {
        return (isMWSController() || isExtenderNOTInMws()) && networksManager.currentUserIsCurrentNetworkOwner()
    }

    // True when MWS is installed and active and the status is neither MEMBER nor SATELLITE; a
    // missing mws block also passes this status test.
    private fun isMWSController() = deviceModel.isMwsInstalledAndActive() && deviceModel.mws?.mwsStatus != ShortDeviceModel.MWS.MwsStatus.MEMBER && deviceModel.mws?.mwsStatus != ShortDeviceModel.MWS.MwsStatus.SATELLITE

    // True for extender or repeater devices when MWS is not installed and active.
    private fun isExtenderNOTInMws() = !deviceModel.isMwsInstalledAndActive() && (deviceModel.deviceType == DeviceType.EXTENDER || deviceModel.deviceType == DeviceType.REPEATER)

    // With an initial delay of 0, both timers act immediately and then every 15 seconds.
    companion object{
        private const val LOGIN_INTERVAL_IN_SECONDS = 15
        private const val UPDATE_INTERVAL_IN_SECONDS = 15
    }
}
