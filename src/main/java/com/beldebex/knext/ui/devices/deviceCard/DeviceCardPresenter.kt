/*
 * Runs the device card screen and keeps it in step with one device. On resume it either polls the
 * device every 15 seconds or, when no dispatcher exists for the device's cid, retries login until
 * one does; a failed poll switches back to the login loop. Each poll merges eight requests into
 * one DeviceInfoForShown, which is pushed to the view and then gates navigation. The presenter
 * also serves statistics polling, rename, reboot, delete, admin-password setup and a firmware
 * update flow for old versions. All of these share deviceModel, so attachView must run before any
 * other call; each running subscription is held in its own Disposable field so that a restart can
 * cancel the previous one.
 */
package com.beldebex.knext.ui.devices.deviceCard

import android.view.MenuItem
import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.session.P2PSession
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.failSafe.FailSafeLastChange
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * View commands go through viewState. Nearly every method dereferences deviceModel with !!, so it
 * fails if called before attachView(view, model).
 */
@InjectViewState
class DeviceCardPresenter(
        private val deviceControlManager: DeviceControlManager,
        private val dataServiceManager: DataServiceManager,
        private val devicesManager: DevicesManager,
        private val deviceManager: DeviceManager,
        private val deviceRepository: DeviceRepository,
        private val sessionStorage: SessionStorage,
        private val sharedPrefManager: SharedPrefManager,
        private val oldRoutersManager: OldRoutersManager,
        private val multimodesManager: MultimodesManager,
        private val statisticManager: StatisticManager,
        private val networksManager: NetworksManager
) : BasePresenter<IDeviceCardScreen>() {

    /**
     * Set in attachView, and replaced by the instance that deviceRepository returns after a
     * successful rename.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Latest merged poll result. It is null until the first successful poll and again after
     * detachView; while it is null, the navigation clicks show an error instead of opening a
     * screen.
     */
    private var deviceInfoForShown: DeviceInfoForShown? = null
    /**
     * The same result, assigned only when viewState is non-null. startSpeedUpdate reads its
     * networkId with !!, which is why the speed loop starts only after a successful poll.
     */
    private var deviceInfo: DeviceInfoForShown? = null

    /**
     * Each Disposable field tracks one subscription so that starting it again can dispose the old
     * one; stopUpdating disposes most of them on pause.
     */
    private var deviceLoginDisposable: Disposable? = null
    private var deviceLoginIntervalDisposable: Disposable? = null
    private var updateDeviceInfoIntervalDisposable: Disposable? = null
    private var updateDeviceInfoDisposable: Disposable? = null
    private var disposable: Disposable? = null
    private var updateDeviceNameDisposable: Disposable? = null
    /**
     * Defaults to ten minutes until onStatsFragmentOpened or onCpuMemLoadingIntervalChanged
     * replaces it.
     */
    private var intervalOfCpuMemLoadingData = DataServiceManager.IntervalOfData.MIN_10
    /**
     * Stays null until the stats fragment supplies a period, and getDeviceTraffic dereferences it
     * with !!, so traffic must not be requested before then.
     */
    private var intervalOfTrafficUsageData: StatisticManager.Companion.Period? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null
    private var updFirmwareStatusDisposable: Disposable? = null
    /**
     * While this subscription is active, new password requests return early and handleThrowable
     * skips the empty-password dialog.
     */
    private var setAdminPasswordDisposable: Disposable? = null
    private var intervalShowIFaceStatDisposable: Disposable? = null
    private var showIFaceStatDisposable: Disposable? = null

    /**
     * Shows the model at once, before any network data arrives, and then decides whether the
     * old-version alert applies.
     */
    fun attachView(view: IDeviceCardScreen, deviceModel: DeviceModel) {
        super.attachView(view)
        this.deviceModel = deviceModel
        viewState.showDevice(deviceModel)
        checkUpdate(deviceModel)
    }

    /**
     * Clearing both results makes the next updateDeviceInfo show loading again until a poll
     * succeeds.
     */
    override fun detachView(view: IDeviceCardScreen) {
        super.detachView(view)
        deviceInfoForShown = null
        deviceInfo = null
    }

    /**
     * Shows the update alert only when the device is online and DeviceVersionHelper.versionLess
     * reports the version parsed from the title as below 3, 1. The alert is also skipped when
     * shared preferences say to hide it.
     */
    private fun checkUpdate(deviceModel: DeviceModel) {
        (deviceModel.isOnline
                && DeviceVersionHelper.versionLess(DeviceVersionHelper.parseVersionFromString(deviceModel.title), 3, 1))
                .let {
                    if (it && !sharedPrefManager.isHideOldRouterVersionAlert()) {
                        viewState.showUpdateAlert()
                    }

                }
    }

    fun onDeviceNameClick() {
        viewState.showChangeNamePopup(deviceModel!!.name)
    }

    /**
     * Cancels any unfinished rename first, so only the latest request's result is applied. An
     * empty name gets a toast; a name equal to the current one sends no request.
     */
    fun updateDeviceName(deviceName: String) {
        if (updateDeviceNameDisposable?.isDisposed == false) {
            updateDeviceNameDisposable?.dispose()
        }

        if (deviceName.isEmpty()) {
            viewState.showToast(R.string.activity_device_card_dialog_nameEdit_error_empty)
        } else if (deviceModel!!.name != deviceName) {
            viewState.showLoading()
            updateDeviceNameDisposable = devicesManager.updateDeviceName(deviceModel!!, deviceName)
                    .subscribe({
                        // The new name is set on the model and saved, and the repository's
                        // returned instance replaces deviceModel before the view is refreshed.
                        deviceModel!!.name = deviceName
                        deviceModel = deviceRepository.save(deviceModel!!, false)
                        viewState.showDevice(deviceModel!!)

                        // Disposing the in-flight poll lets the next interval tick start a fresh
                        // one instead of skipping; this is done on both success and failure.
                        if (updateDeviceInfoDisposable?.isDisposed == false) {
                            updateDeviceInfoDisposable?.dispose()
                        }
                        viewState.hideLoading()
                    }, {
                        handleThrowable(it)
                        if (updateDeviceInfoDisposable?.isDisposed == false) {
                            updateDeviceInfoDisposable?.dispose()
                        }
                        viewState.showError()
                        viewState.hideLoading()
                    })
        }
    }

    /**
     * Used after a reboot: it opens the devices list and then closes this card.
     */
    private fun startDevicesList() {
        viewState.startDevicesList()
        viewState.close()
    }

    /**
     * Polling runs only between doOnResume and doOnPause.
     */
    fun doOnResume() {
        startUpdating()
    }

    fun doOnPause() {
        stopUpdating()
    }

    /**
     * If a dispatcher already exists for the cid, polling starts directly; otherwise the login
     * loop runs and calls back here once login succeeds. The online-status stream is restarted on
     * every call.
     */
    private fun startUpdating() {
        LogHelper.d(deviceModel.toString())
        if (deviceControlManager.haveDispatcherForCid(deviceModel!!.cid)) {
            updateDeviceInfo()
        } else {
            tryToLogin()
        }
        updateDeviceOnlineStatus()
    }

    /**
     * Called after every successful poll. The guard keeps a single 3-second loop alive instead of
     * stacking a new one for each poll.
     */
    private fun startSpeedUpdate() {
        if (intervalShowIFaceStatDisposable?.isDisposed == false) {
            return
        }

        intervalShowIFaceStatDisposable = Observable
                .interval(3, TimeUnit.SECONDS)
                .subscribe {
                    // Cancels the previous speed request on each tick, so at most one request is
                    // in flight and a reply slower than 3 seconds is dropped.
                    showIFaceStatDisposable?.takeIf { !it.isDisposed }?.apply { dispose() }
                    showIFaceStatDisposable = deviceControlManager
                            .showIFaceStat(deviceModel, deviceInfo!!.networkId)
                            .subscribe({
                                viewState.showCurrentConnectionSpeedInfo(it.first!!.toLong(), it.second!!.toLong())
                            }, {
                                it.printStackTrace()
                            })

                    showIFaceStatDisposable?.let(this::addDisposable)
                }
        intervalShowIFaceStatDisposable?.let(this::addDisposable)
    }

    /**
     * Stops info polling, then tries to log in immediately and again every 15 seconds. Each
     * attempt first removes the stored session for the cid, so login does not reuse it. Success
     * ends this loop and calls startUpdating again.
     */
    private fun tryToLogin() {
        updateDeviceInfoIntervalDisposable?.dispose()
        deviceLoginIntervalDisposable?.dispose()

        deviceLoginIntervalDisposable = Observable.interval(0, LOGIN_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .subscribe {
                    deviceLoginDisposable?.dispose()

                    sessionStorage.removeStoredSession(deviceModel!!.cid)
                    // Errors are handled in doOnError. The empty error consumer keeps RxJava from
                    // treating the failure as unhandled, and the retry interval keeps running.
                    deviceLoginDisposable = deviceManager.login(deviceModel)
                            .doOnError({ handleLoginThrowable(it) })
                            .subscribe({
                                deviceLoginIntervalDisposable!!.dispose()
                                startUpdating()
                            }, { })
                }
    }

    /**
     * A public-key mismatch asks the user either to retry login or to close the screen. Wrong
     * credentials, thrown directly or as the cause, stop both the login loop and the online-status
     * stream, mark the device offline and show the password alert. For any other error the
     * 15-second retry loop continues.
     */
    private fun handleLoginThrowable(throwable: Throwable) {
        handleThrowable(throwable)
        if (throwable is PeerPublicKeyMismatchException) {
            viewState.showPeerMismatchAlert(deviceModel!!, { tryToLogin() }, { viewState.close() })
        } else if (throwable is WrongAuthDataException
                || throwable.cause != null && throwable.cause is WrongAuthDataException) {
            deviceOnlineStatusIntervalDisposable?.dispose()
            deviceLoginIntervalDisposable?.dispose()

            deviceOnlineStatusChange(false)
            viewState.showWrongLoginPasswordAlert()
        }
        viewState.hideLoading()
    }

    /**
     * Ends the login loop and shows loading only when no result has been shown yet. It then polls
     * immediately and every 15 seconds after that.
     */
    private fun updateDeviceInfo() {
        deviceLoginIntervalDisposable?.dispose()

        if (viewState != null && deviceInfoForShown == null) {
            viewState.showLoading()
        }

        updateDeviceInfoIntervalDisposable = Observable.interval(0, UPDATE_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .subscribe {
                    // A tick is skipped while the previous zip is still running, so slow polls
                    // never overlap.
                    if (updateDeviceInfoDisposable?.isDisposed == false) {
                        return@subscribe
                    }
                    val getDeviceDataObservable: Observable<DeviceInfoForShown> =
                            deviceControlManager.getAllDeviceInfo(deviceModel!!)

                    val getInterfacesObservable: Observable<InterfacesList> =
                            deviceControlManager.getInterfaces(deviceModel!!)

                    val getIpObservable: Observable<IpInfo> =
                            deviceControlManager.getIp(deviceModel)

                    // Router-mode and acme failures are replaced with fallback values so they
                    // cannot fail the whole poll; an error from any other source does.
                    val getRouteModeObservable: Observable<RouterModeInfo> =
                            deviceControlManager.getRouterMode(deviceModel!!)
                                    .onErrorReturn {
                                        LogHelper.e("Error then get router mode: " + it.localizedMessage)
                                        RouterModeInfo("router", "router", emptyArray(), false)
                                    }

                    val getCurrentFirmwareData: Observable<FirmwareCurrentInfo> = deviceControlManager
                            .loadCurrentFirmwareAndUpdateDeviceModel(deviceModel)

                    val checkUpdate: Observable<AvailableUpdateInfo> =
                            deviceControlManager.getAvailableUpdateInfo(deviceModel)

                    val observableGetKeendns: Observable<AcmeModel> = deviceControlManager.getAcme(deviceModel)
                            .onErrorReturn {
                                LogHelper.e("Error then get router mode: " + it.localizedMessage)
                                AcmeModel(null, null, null, null)
                            }

                    val getFailSafeInfo = deviceControlManager.getFailSafeLastChanges(deviceModel)

                    // zip emits only after all eight sources have emitted, pairing their first
                    // items; one error from any of them ends this poll through the error consumer.
                    updateDeviceInfoDisposable = Observable.zip(getDeviceDataObservable,
                            getInterfacesObservable,
                            getIpObservable,
                            getRouteModeObservable,
                            getCurrentFirmwareData,
                            checkUpdate,
                            observableGetKeendns,
                            getFailSafeInfo,
                            Function8<DeviceInfoForShown, InterfacesList?, IpInfo?, RouterModeInfo?, FirmwareCurrentInfo, AvailableUpdateInfo, AcmeModel, FailSafeLastChange, DeviceInfoForShown> { deviceData, interfacesList, ipInfo, routerModeInfo, firmwareCurrentInfo, availableUpdateInfo, acmeModel, failSafeLastChange ->
                                val (version, _, versionTitle) = availableUpdateInfo

                                // Only the first and third components of availableUpdateInfo are
                                // used; they are copied into the firmware info as the offered
                                // update version and title.
                                deviceData.apply {
                                    addInterfacesListData(interfacesList!!)
                                    this.interfacesList.addIpInfo(ipInfo!!)
                                    this.routerModeInfo = routerModeInfo
                                    firmwareCurrentInfo.apply {
                                        this.updateVersion = version
                                        this.updateVersionTitle = versionTitle
                                    }
                                    this.firmwareCurrentInfo = firmwareCurrentInfo


                                    var keendns: String? = acmeModel.ndnsDomain
                                    if (keendns == null || keendns.isEmpty()) {  //if have not ndns domain paste default keendns
                                        keendns = acmeModel.defaultDomain
                                    }
                                    // The chosen domain is stored on deviceModel, not on
                                    // deviceData; the visibility toggle and onKeenDnsClick read it
                                    // from there.
                                    deviceModel!!.keendns = keendns
                                    this.failSafeEnabled = failSafeLastChange.isActive
                                }
                            })
                            .subscribe({ deviceInfoForShown ->
                                LogHelper.d("updateDeviceInfo success")
                                // Stored even without a view, so the navigation clicks have data;
                                // view updates happen only while viewState is non-null.
                                this.deviceInfoForShown = deviceInfoForShown

                                if (viewState != null) {
                                    deviceInfo = deviceInfoForShown
                                    viewState.showInfo(deviceInfoForShown)
                                    // A successful poll marks the device online and starts the
                                    // speed loop, which reads deviceInfo set just above.
                                    deviceOnlineStatusChange(true)
                                    viewState.hideLoading()
                                    startSpeedUpdate()
                                    viewState.setKeenDnsVisibility(deviceModel!!.keendns != null && deviceModel!!.keendns!!.isNotEmpty())
                                }
                            }, { throwable ->
                                LogHelper.w("updateDeviceInfo error: $throwable")
                                throwable.printStackTrace()
                                // Any poll failure switches to the login loop, which also disposes
                                // this polling interval.
                                tryToLogin()
                            })
                }
    }


    /**
     * Disposes any earlier subscription so only one stream updates the online state; each emitted
     * value goes to deviceOnlineStatusChange.
     */
    private fun updateDeviceOnlineStatus() {
        deviceOnlineStatusIntervalDisposable?.dispose()
        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel!!)
                .subscribe { deviceOnlineStatusChange(it) }
    }


    /**
     * Stops the info, login, online-status, stats and speed loops, along with a pending rename;
     * doOnResume starts them again through startUpdating.
     */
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

    /**
     * Each call adds a new subscription to the base presenter. The period in use at call time is
     * passed to the view together with the data.
     */
    private fun getSystemState() {
        addDisposable(dataServiceManager.getSystemState(deviceModel!!.cid, intervalOfCpuMemLoadingData)
                .subscribe({
                    LogHelper.d("systemInfoData:$it")
                    viewState!!.setSystemStatsData(it, intervalOfCpuMemLoadingData)
                }))
    }

    /**
     * Only router-type devices get traffic stats; other devices hide the block. Both the period
     * and the current network must be set, because both are dereferenced with !!, and the
     * network's beginningMonth is passed along.
     */
    private fun getDeviceTraffic(isNeedVisualUpdate: Boolean) {
        if (deviceModel!!.isRouterType) {
            addDisposable(statisticManager.getRxTxTrafficDevice(
                    deviceModel!!.cid,
                    intervalOfTrafficUsageData!!,
                    networksManager.getCurrentNetwork()!!.beginningMonth
            )
                    .doOnNext {
                        if (it.isNotEmpty()) {
                            viewState.setTrafficStatsData(it, intervalOfTrafficUsageData!!, isNeedVisualUpdate)
                        } else {
                            viewState.setTrafficStatsData(emptyList(), intervalOfTrafficUsageData!!, isNeedVisualUpdate)
                        }
                    }
                    .doOnError({
                        viewState.showError(it)
                        handleThrowable(it)
                    })
                    .subscribe())
        } else {
            viewState.hideTrafficStats()
        }
    }

    fun onFirmwareClicked() {
        viewState.startFirmwareActivity(deviceModel!!)
    }


    /**
     * Reached from the menu; the reboot itself runs only after the view calls onRebootConfirmed.
     */
    private fun onRebootClicked() {
        viewState.showRebootAlert()
    }

    fun onRebootConfirmed() {
        viewState.logEvent(AnalyticsHelper.EVENT.keenetic_reboot)
        reboot()
    }

    /**
     * Once the reboot request completes, the card closes and the devices list opens.
     */
    private fun reboot() {
        addDisposable(deviceControlManager.reboot(deviceModel)
                .subscribe { startDevicesList() })
    }

    /**
     * Only the 10-minute and hour periods log an analytics event, but any period is stored and the
     * system stats are reloaded at once.
     */
    fun onCpuMemLoadingIntervalChanged(interval: DataServiceManager.IntervalOfData) {
        when (interval) {
            DataServiceManager.IntervalOfData.MIN_10 -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_cpu_10)
            DataServiceManager.IntervalOfData.HOUR -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_cpu_60)
            else -> {
            }
        }
        intervalOfCpuMemLoadingData = interval
        getSystemState()
    }


    fun onDeleteClicked() {
        viewState.showDeleteAlert()
    }

    /**
     * The analytics event is logged even when deviceModel is null. On success the screen closes
     * without hiding loading; on failure loading is hidden.
     */
    fun deleteConfirmed() {
        viewState.logEvent(AnalyticsHelper.EVENT.keenetic_delete)
        if (deviceModel != null) {
            viewState.showLoading()
            addDisposable(devicesManager.deleteDevice(deviceModel!!)
                    .subscribe({
                        viewState.close()
                    }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }))
        }
    }

    /**
     * Every period is stored, null included, and the traffic is reloaded with visual update. A
     * null period then fails at the !! inside getDeviceTraffic.
     */
    fun onTrafficUsageIntervalChanged(interval: StatisticManager.Companion.Period?) {
        when (interval) {
            StatisticManager.Companion.Period.Hour -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_traffic_hour)
            StatisticManager.Companion.Period.Day -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_traffic_day)
            StatisticManager.Companion.Period.Day30 -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_traffic_day30)
            StatisticManager.Companion.Period.Month -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_traffic_month)
            StatisticManager.Companion.Period.Year -> viewState.logEvent(AnalyticsHelper.EVENT.keenetic_statistic_traffic_year)
            else -> {
            }
        }
        intervalOfTrafficUsageData = interval

        getDeviceTraffic(true)
    }

    /**
     * Internet shows only when online and the ethernet state is neither GONE nor READABLE.
     * My-networks shows only when online and EDITABLE or EDITABLE_GENERAL_WIFI. System follows
     * online, and traffic is always shown. For example, online with READABLE ethernet hides
     * internet but shows system.
     */
    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        if (!isOnline) {
            viewState.hideLoading()
        }
        viewState.deviceOnlineStatusChange(isOnline, deviceModel!!.isRouterType)

        val ethernetState = multimodesManager.getDeviceEthernetState(deviceModel!!)
        val myNetworksState = multimodesManager.getDeviceMyNetworksState(deviceModel!!)

        viewState.setVisibility(
                internetNeedShown = isOnline && ethernetState != MultimodesManager.Companion.StateEthernet.GONE && ethernetState != MultimodesManager.Companion.StateEthernet.READABLE,
                myNetworkNeedShown = isOnline && (myNetworksState == MultimodesManager.Companion.StateNetwork.EDITABLE || myNetworksState == MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI),
                systemNeedShown = isOnline,
                trafficNeedShown = true)
    }

    /**
     * Stores both periods, then every 15 seconds, starting at once, issues new system and traffic
     * requests. flatMap returns a dummy item, and retry resubscribes if a tick throws, for example
     * when a null period is hit in getDeviceTraffic.
     */
    fun onStatsFragmentOpened(trafficInterval: StatisticManager.Companion.Period?, systemInterval: DataServiceManager.IntervalOfData) {
        intervalOfTrafficUsageData = trafficInterval
        intervalOfCpuMemLoadingData = systemInterval
        disposable = Observable.interval(0, UPDATE_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    getSystemState()
                    getDeviceTraffic(false)
                    Observable.just(0)
                }.retry()
                .subscribe()
    }

    fun onMenuClicked() {
        viewState.showMenuView()
    }

    /**
     * Returns true for the four handled items so the click counts as consumed; any other item
     * returns false.
     */
    fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.cmdActivity -> {
                viewState.startCmdActivity(deviceModel!!.cid)
                true
            }
            R.id.rename -> {
                onDeviceNameClick()
                true
            }
            R.id.reboot -> {
                onRebootClicked()
                true
            }
            R.id.delete -> {
                onDeleteClicked()
                true
            }
            else -> false
        }
    }

    /**
     * Each of these navigation handlers needs at least one successful poll. Before that, or after
     * detachView, they show an error instead.
     */
    fun onInternetClicked() {
        if (deviceInfoForShown != null) {
            viewState.startInternetActivity(deviceModel!!, deviceInfoForShown!!)
        } else {
            viewState.showError()
        }
    }

    fun onMyNetworkClicked() {
        if (deviceInfoForShown != null) {
            viewState.startMyNetworkActivity(deviceModel!!, deviceInfoForShown!!)
        } else {
            viewState.showError()
        }
    }

    fun onNetworkRulesClicked() {
        if (deviceInfoForShown != null) {
            viewState.startNetworkRulesActivity(deviceModel!!, deviceInfoForShown!!)
        } else {
            viewState.showError()
        }
    }

    fun onManagementClicked() {
        if (deviceInfoForShown != null) {
            viewState.startManagementActivity(deviceModel!!, deviceInfoForShown!!)
        } else {
            viewState.showError()
        }
    }

    /**
     * Starts the chain: load components, load the sandbox components together with the current
     * firmware, start the update, then poll its status every second.
     */
    fun onOldVersionUpdateClick() {
        viewState.showOldVersionAlertUpdateProgress()
        loadUpdate()
    }

    /**
     * The first load, with a null sandbox, is retried until it succeeds; its localSandbox selects
     * the second load.
     */
    private fun loadUpdate() {
        addDisposable(deviceControlManager.loadComponents(deviceModel, null)
                .retry()
                .flatMapCompletable { firmwareSummaryInfo ->
                    getLoaderForCurrentDeviceSandbox(deviceModel, firmwareSummaryInfo)
                }
                .subscribe({
                    startUpdate()
                }) { throwable ->
                    throwable.printStackTrace()
                    viewState.showError(throwable.message?:"")
                    handleThrowable(throwable)
                    viewState.hideLoading()
                })
    }

    /**
     * Pairs the sandbox component load with a firmware refresh, retries until both emit, and
     * completes on the first pair. The values themselves are discarded.
     */
    private fun getLoaderForCurrentDeviceSandbox(deviceModel: DeviceModel?, firmwareSummaryInfo: FirmwareSummaryInfo): Completable {
        return Observable.zip(deviceControlManager.loadComponents(deviceModel, firmwareSummaryInfo.localSandbox),
                deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                BiFunction { _: FirmwareSummaryInfo?, _: FirmwareCurrentInfo? -> 0 })
                .retry()
                .firstOrError().ignoreElement()
    }

    /**
     * Once the update request succeeds, status polling begins; a failure hides loading and shows
     * an error.
     */
    private fun startUpdate() {
        addDisposable(deviceControlManager.updateFirmware(deviceModel)
                .subscribe({
                    updUpdateStatus()
                }) { err ->
                    viewState.hideLoading()
                    err.printStackTrace()
                    handleThrowable(err)
                    viewState.showError()
                })
    }

    /**
     * Queries the status every second and disposes the previous query on each tick. An NdmError
     * closes the old-version alert and shows its message; any error, NdmError included, closes the
     * screen.
     */
    private fun updUpdateStatus() {
        addDisposable(Observable.interval(1, TimeUnit.SECONDS).subscribe {
            updFirmwareStatusDisposable?.takeIf { !it.isDisposed }?.dispose()
            updFirmwareStatusDisposable = deviceControlManager.updateFirmwareStatus(deviceModel)
                    .subscribe({
                        proceedUpdateStatus(it)
                    }) { err ->
                        if (err is NdmError) {
                            updFirmwareStatusDisposable?.dispose()
                            viewState.closeOldVersionAlert()
                            viewState.showError(err.message)
                        }
                        viewState.close()
                    }
        })
    }


    /**
     * Closes the screen only when progress is 100 and fileSize is present; any lower progress, or
     * a missing size, keeps polling.
     */
    private fun proceedUpdateStatus(updateStatus: FirmwareUpdateStatus) {
        if (updateStatus.progress != null) {
            if (updateStatus.progress!!.updateProgress == 100 && updateStatus.fileSize != null) {
                viewState.close()
            }
        }
    }

    /**
     * Looks for a CoAPException on the error itself or on its direct cause. CODE_3000 is handled
     * here: it returns false without a dialog while a password set is running, and true after
     * showing one. Every other error goes to the base handler.
     */
    override fun handleThrowable(error: Throwable, actionsAfterErrorProceed: ServerErrorHelper.ActionsAfterErrorProceed?): Boolean {
        var coapError: CoAPException? = null
        if (error is CoAPException) {
            coapError = error as CoAPException
        } else if (error.cause is CoAPException) {
            coapError = error.cause as CoAPException
        }

        // CODE_3000: the device has no admin password set
        if (coapError != null && coapError.payloadError === PayloadError.CODE_3000) {
            if (setAdminPasswordDisposable?.isDisposed == false) {
                return false
            }
            val session = sessionStorage.getStoredSession(deviceModel!!.cid)
            // A direct-local session gets the card's own dialog title; any other reachability, or
            // no stored session, gets the payload_error_3000 text.
            if (session != null && session.reachability === P2PSession.Reachability.DIRECT_LOCAL) {
                viewState.showEmptyAdminPasswordDialog(R.string.activity_device_card_dialog_emptyAdminPsw_title)
            } else {
                viewState.showEmptyAdminPasswordDialog(R.string.payload_error_3000)
            }
            return true
        }

        return super.handleThrowable(error, actionsAfterErrorProceed)
    }

    /**
     * Offers the password dialog only over a direct local session; otherwise nothing happens.
     */
    fun setAdminPassword() {
        val session = sessionStorage.getStoredSession(deviceModel!!.cid)
        if (session != null && session.reachability === P2PSession.Reachability.DIRECT_LOCAL) {
            viewState.showSetPasswordDialog()
        }
    }

    /**
     * Ignored while a previous attempt is still running. psw must be non-null because of the !!,
     * and the user name is always admin.
     */
    fun updateDeviceAdminPassword(psw: String?) {
        if (setAdminPasswordDisposable?.isDisposed == false) {
            return
        }

        val login = "admin"
        val password = psw!!
        val routerUser = RouterUserInfo()
        routerUser.name = login
        routerUser.password = password

        val session = sessionStorage.getStoredSession(deviceModel!!.cid)
        // Uses the stored peer's httpPort, or 80 when there is no session or peer info, and writes
        // it onto deviceModel before the calls below receive the model.
        val port = if (session != null && session.devicePeerInfo != null) session.devicePeerInfo!!.httpPort else 80
        deviceModel!!.httpPort = port

        // Steps run in order: accept the EULA, set the password, then send the new credentials
        // through devicesManager. The first two are each cut to their first item, and an error at
        // any step skips the rest.
        val acceptAgreement = oldRoutersManager.acceptEula(deviceModel!!).firstOrError().ignoreElement()
        val nameChange = acceptAgreement.andThen(oldRoutersManager.setUserPassword(deviceModel!!, routerUser.password)).firstOrError().ignoreElement()

        // Work runs on io and callbacks on the main thread. The credentials are saved locally only
        // after all three steps complete.
        setAdminPasswordDisposable = nameChange
                .andThen(devicesManager.sendNewDeviceUserName(deviceModel!!, routerUser.name, routerUser.password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    deviceModel!!.login = routerUser.name
                    deviceModel!!.password = routerUser.password
                    deviceRepository.save(deviceModel!!, false)
                    viewState.hideLoading()
                    viewState.showToast(R.string.activity_device_card_adminPswSet)
                }
                .doOnError {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe()
    }

    fun onKeenDnsClick() {
        if (deviceModel!!.keendns != null && deviceModel!!.keendns!!.isNotEmpty()) {
            val url = if (deviceModel!!.keendns!!.startsWith("http")) deviceModel!!.keendns else "http://" + deviceModel!!.keendns
            viewState.openUrl(url ?: "")
        }
    }

    /**
     * Loading is shown on subscribe and hidden on both success and error; on success the fail-safe
     * block is hidden.
     */
    fun failSafeDisableSelected() {
        deviceControlManager
                .disableFailSafe(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe {
                    viewState.hideFailSafe()
                    viewState.hideLoading()
                }
    }

    companion object {
        /**
         * Both loops tick every 15 seconds, and their first tick fires immediately because the
         * initial delay is 0.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS = 15
        private const val LOGIN_INTERVAL_IN_SECONDS = 15
    }
}
