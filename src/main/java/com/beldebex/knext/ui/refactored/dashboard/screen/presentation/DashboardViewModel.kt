/*
 * Drives the dashboard screen of the current network by turning results from many managers into
 * DashboardChange values for the MVI reducer, plus one-off events and router calls. When an
 * observer becomes active, it starts repeating streams for the device list, per-device status,
 * connected devices, traffic, apps, USB, events and family profiles. When the observer goes
 * inactive, all three disposable containers are cleared so that work stops. Each device list
 * emitted feeds updateDeviceDetails, whose last-change results feed checkDevice; that starts a
 * chain of EULA and DPN dialogs across devices through the shared legalDocumentDeviceList map.
 * User actions arrive through handleAction, which navigates, publishes events, or runs
 * credential-update chains.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import android.os.Handler
import android.os.Looper

import com.google.gson.reflect.TypeToken
import com.beldebex.api.exceptions.LoginOrPasswordEmptyThrowable
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.session.P2PSession
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.ErrorEvent.ErrorMessageEvent
import com.beldebex.knext.core.arch.mvi.ErrorEvent.SomethingWrongEvent
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.core.arch.mvi.ShowRateAppDialogEvent
import com.beldebex.knext.helpers.ServerErrorHelper.ErrorHandleScreenName
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.ktExtensions.rx.plusAssign
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.composeWith
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.DeviceConnectionStatus.AVAILABLE
import com.beldebex.knext.managers.DeviceConnectionStatus.DIRECT_LOCAL
import com.beldebex.knext.managers.DeviceConnectionStatus.DIRECT_REMOTE
import com.beldebex.knext.managers.DeviceConnectionStatus.EMPTY_PASSWORD
import com.beldebex.knext.managers.DeviceConnectionStatus.OFFLINE
import com.beldebex.knext.managers.DeviceConnectionStatus.PEER_KEY_MISMATCH
import com.beldebex.knext.managers.DeviceConnectionStatus.PROXY
import com.beldebex.knext.managers.DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.MultipleDeviceControlManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.UsbManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.managers.exceptions.NullNetworkException
import com.beldebex.knext.managers.exceptions.NullNetworkUidException
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ShowEulaDpnDocumentModel
import com.beldebex.knext.models.show.ShowLastChangeModel
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.AppPerformance
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.model.KeeneticFirmwareShortInfo
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardAction.*
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardChange.*
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardEvent.*
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Most dependencies are kept as properties for use in the handlers below. inAppUpdateManager is
 * used only during construction, and schedulers, reducer and modelMapper are passed straight to
 * MVIViewModel, which combines published changes with state and maps the result to a presentation
 * model.
 */
class DashboardViewModel(
    private val storage: IStorage,
    private val networksManager: NetworksManager,
    private var devicesManager: DevicesManager,
    private val familyProfilesManager: FamilyProfilesManager,
    private val eventsManager: EventsManager,
    private val usbManager: UsbManager,
    private val deviceManager: DeviceManager,
    private val deviceRepository: DeviceRepository,
    private val multipleDeviceControlManager: MultipleDeviceControlManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
    private val multimodesManager: MultimodesManager,
    private val sharedPrefManager: SharedPrefManager,
    private val connectedDeviceDisplaySettingsStorage: ConnectedDeviceDisplaySettingsStorage,
    private val stringsProvider: AndroidStringManager,
    private val statisticManager: StatisticManager,
    private val router: DashboardRouter,
    private val sessionStorage: SessionStorage,
    private val oldRoutersManager: OldRoutersManager,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val mwsManager: MwsManager,
    private val crashManager: CrashManager,
    private val remoteConfigManager: AppRemoteConfig,
    private val keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager,
    private val performanceManager: AppPerformance,
    inAppUpdateManager: InAppUpdateManager,
    schedulers: RxSchedulers,
    reducer: DashboardReducer,
    modelMapper: DashboardStateToModelMapper
) : MVIViewModel<DashboardAction, DashboardChange, DashboardState, DashboardPresentationModel>(
    schedulers, reducer, modelMapper
) {
    // Kept outside the composite containers; the subscription it holds disposes itself after
    // receiving the first device list in onObserverActive.
    private var forceUpdateDisposable: Disposable? = null

    // Long-lived streams started in onObserverActive, plus the legal-document fetch and accept
    // calls. Cleared, not disposed, on inactivity, so the container can take new subscriptions on
    // the next activation.
    private val activeDisposables = CompositeDisposable()
    // Per-device status requests. updateDeviceDetails clears this container first, so only the
    // requests for the latest device list stay alive.
    private val deviceStatusDisposables = CompositeDisposable()
    // Connected devices, application count and USB count. When devices must be updated before
    // requests, the device stream clears this container and restarts all three for each new list.
    private val requestDisposables = CompositeDisposable()
    // Pending legal documents per device: first is the EULA and second is the DPN, with null
    // meaning nothing to show. Pair(null, null) also marks a device whose fetch is still running
    // or whose documents are done. Presence is tested by cid, so a second model with the same cid
    // is ignored. mutableMapOf keeps insertion order, which decides which device is shown next.
    private val legalDocumentDeviceList = mutableMapOf<DeviceModel, Pair<ShowEulaDpnDocumentModel?, ShowEulaDpnDocumentModel?>>()

    // Each new connected-device display setting becomes a ConnectedDevicesDisplaySettingsChange,
    // merged by the base class with the changes published from this class.
    override fun provideChangesObservable(): Observable<DashboardChange> {
        return connectedDeviceDisplaySettingsStorage.observeSettings()
            .composeWith(schedulers)
            .map { ConnectedDevicesDisplaySettingsChange(it) }
    }

    override val errorHandleScreenName: ErrorHandleScreenName
        get() = ErrorHandleScreenName.DASHBOARD

    // Called with each getLastChange result. A device already in the map, matched by cid, is
    // skipped, so repeated polls never fetch twice. When either document is unaccepted, the entry
    // is reserved at once, then both texts are fetched together. A dialog opens here only when
    // this device is the only one with something pending. For example, with devices A and B both
    // unaccepted, A finishes first and is shown (count 1). B finishes later with a count of 2 and
    // waits until showEula or showDpn moves on to it.
    private fun checkDevice(deviceModel: DeviceModel, showDocumentsModel: ShowLastChangeModel) {
        if (legalDocumentDeviceList.keys.any { it.cid == deviceModel.cid }) return
        if (!showDocumentsModel.isEulaAccepted || !showDocumentsModel.isDpnAccepted) {
            // The placeholder is stored before the asynchronous fetch, so a poll that arrives
            // before the zip completes hits the cid check and returns.
            legalDocumentDeviceList[deviceModel] = Pair(null, null)
            val getEulaSingle = keeneticLegalDocumentsManager.getEula(deviceModel)
                .doOnError { onError(it); crashManager.logThrowable(it) }
            val getDpnSingle = keeneticLegalDocumentsManager.getDpn(deviceModel)
                .doOnError { onError(it); crashManager.logThrowable(it) }
            // Single.zip emits only when both fetches succeed. A failure in either one is reported
            // through onError and crash logging, and retryOnError(50, 50) then governs
            // re-subscription of the pair.
            activeDisposables += Single.zip(getEulaSingle, getDpnSingle) { eula, dpn ->
                legalDocumentDeviceList[deviceModel] = Pair(eula.takeIf { !it.text.isNullOrEmpty() },
                    dpn.takeIf{ !it.text.isNullOrEmpty() })
                // Counts devices with at least one real document, including the one just stored;
                // this device was stored with its non-empty documents only.
                val documentsList = legalDocumentDeviceList.values.filter { !(it.first == null && it.second == null) }
                // The raw eula and dpn are passed on, but showLegalDocument checks their text
                // again, so an empty document is never shown.
                if(documentsList.size == 1) showLegalDocument(deviceModel, eula, dpn)
            }.composeBase()
                .retryOnError(50, 50)
                .subscribe()
        }
    }

    // The confirm callback accepts the EULA, and only after that completes does the flow continue.
    // If the same device still has a DPN, that DPN is shown next; otherwise the device is cleared
    // and the first remaining device in map order is shown. Each device therefore sees EULA before
    // DPN, and the devices are handled one after another.
    private fun showEula(deviceModel: DeviceModel, eula: ShowEulaDpnDocumentModel) {
        router.openEulaConfirm(deviceModel.name, eula.text!!) {
            activeDisposables += keeneticLegalDocumentsManager.acceptEula(deviceModel)
                .doOnError { onError(it); crashManager.logThrowable(it) }
                .doOnComplete {
                    // Reads the DPN from the current map entry, not from a parameter, because
                    // showLegalDocument passes only the EULA here.
                    if(legalDocumentDeviceList[deviceModel]?.second?.text.isNullOrEmpty()) {
                        legalDocumentDeviceList[deviceModel] = Pair(null, null)
                        // Takes the earliest-inserted device that still has a document; when none
                        // remains, the chain ends.
                        val legalDocumentDevice = legalDocumentDeviceList.entries.firstOrNull { it.value.second != null || it.value.first != null }
                        legalDocumentDevice?.let { showLegalDocument(it.key, it.value.first, it.value.second) }
                    } else {
                        // Passing a null EULA makes showLegalDocument fall through to the DPN for
                        // this device.
                        showLegalDocument(deviceModel, null, legalDocumentDeviceList[deviceModel]?.second)
                    }
                }
                .subscribe()
        }
    }

    // The DPN is always the last document for a device, so after acceptance the entry is emptied
    // and the chain moves on to the next pending device, the same way showEula does.
    private fun showDpn(deviceModel: DeviceModel, dpn: ShowEulaDpnDocumentModel) {
        router.openDpnConfirm(deviceModel.name, dpn.text!!) {
            activeDisposables += keeneticLegalDocumentsManager.acceptDpn(deviceModel)
                .doOnError { onError(it); crashManager.logThrowable(it) }
                .doOnComplete {
                    // Clearing, rather than removing, keeps the cid in the map, so checkDevice
                    // will not fetch documents for this device again.
                    legalDocumentDeviceList[deviceModel] = Pair(null, null)
                    val legalDocumentDevice = legalDocumentDeviceList.entries.firstOrNull { it.value.second != null || it.value.first != null }
                    legalDocumentDevice?.let { showLegalDocument(it.key, it.value.first, it.value.second) }
                }.subscribe()
        }
    }

    // Shows at most one dialog. The EULA takes priority, and the DPN is shown only when the EULA
    // is null or has empty text. When both are empty, nothing happens and the chain stops.
    private fun showLegalDocument(
        deviceModel: DeviceModel,
        eula: ShowEulaDpnDocumentModel?,
        dpn: ShowEulaDpnDocumentModel?
    ) {
        if (!eula?.text.isNullOrEmpty()) showEula(deviceModel, eula!!)
        else if (!dpn?.text.isNullOrEmpty()) showDpn(deviceModel, dpn!!)
    }

    // Assigned in init before any observer can read it; later values come from the reducer through
    // the base class.
    override lateinit var state: DashboardState

    // The initial state has devices from the repository for the current network uid, empty traffic
    // and maps, and placeholder feature counts of 0. The MWS alert is visible unless the user has
    // hidden it, and display settings come from storage.
    init {
        state = DashboardState(
            NetworkModel(),
            TrafficState.EMPTY,
            deviceRepository.getDevicesForNetwork(networksManager.currentNetworkUid),
            emptyMap(),
            emptyMap(),
            emptyMap(),
            !sharedPrefManager.isHideDashboardMwsAlert,
            FeatureItem(0, false, true),
            FeatureItem(0, false, true),
            FeatureItem(0, false, true),
            FeatureItem(0, false, true),
            true,
            connectedDeviceDisplaySettingsStorage.displaySettings,
            emptyList(),
            emptyList(),
            true,
            failSafeData = emptyMap(),
            isShowSearch = false,
            currentSearchQuery = "",
            cdToShow = null
        ).apply {
            // Restores the connected-device groups saved as collapsed. Each stored group name maps
            // to false, and groups that were not stored have no entry.
            cdGroupState =
                mutableMapOf<String, Boolean>().apply {
                    // This key must be built from the same template as in the CdGroupClick
                    // handler, or the saved state will not round-trip. A null network uid becomes
                    // the text "null" inside the key.
                    storage.get<MutableList<String>>("dashboardCdCollapseState_${networksManager.currentNetwork?.uid}}", object : TypeToken<List<String>>() {}.type)
                    ?.forEach { this[it] = false }
                }
        }

        // The placeholder network is replaced by the current one, or by an empty NetworkModel when
        // there is none.
        state = state.copy(network = networksManager.currentNetwork ?: NetworkModel())

        // let on a non-null parameter always runs, so exactly one InAppUpdateEvent is published
        // per view model instance.
        inAppUpdateManager.let { publishEvent(DashboardEvent.InAppUpdateEvent(it)) }
    }

    // Called each time an observer becomes active. Without a current network, it reports the
    // error, schedules navigation to the network list and starts nothing. Otherwise it starts the
    // device stream, the request group, traffic, family profiles and events. It also handles a
    // pending device refresh, a one-time network list check and the rate dialog.
    override fun onObserverActive(firstTime: Boolean, isRecreated: Boolean) {
        if (networksManager.currentNetwork == null) {
            LogHelper.e("onObserverActive current network is null! firstTime $firstTime isRecreated $isRecreated, currentNetworkUid ${networksManager.currentNetworkUid}, rememberNetworkFlag ${networksManager.getRememberNetworkFlag()}, haveSavedNetworks ${networksManager.getHaveSavedNetworks()}, hasNetworks ${networksManager.hasNetworks()}")
            publishEvent(ErrorMessageEvent(stringsProvider.getString(R.string.dashboard_error_current_network_deleted)))
            // Navigation is posted to the main looper 50 ms later, and the method returns right
            // away, so no streams are started for a missing network.
            Handler(Looper.getMainLooper()).postDelayed({
                router.openNetworkList()
            }, 50)
            return
        }

        performanceManager.startDashboardPerformanceTrace()

        // Read once per activation. It decides whether the request group restarts with every
        // device list or starts only once below.
        val isNeedUpdateDevicesBeforeRequests = deviceManager.isNeedUpdateDevicesBeforeSendRequestsInCurrentNetwork
        LogHelper.d("onObserverActive isNeedUpdateDevicesBeforeRequests = $isNeedUpdateDevicesBeforeRequests")

        // devices list
        activeDisposables += devicesManager
            .devices
            .doOnError(this::onError)
            .repeatDelayed(60)
            .retryOnError(15)
            .map {
                // An empty list opens the network list, but processing continues and
                // DevicesChanged is still published with the empty list.
                if (it.isEmpty()) router.openNetworkList()
                loadMwsMembers(it)
                updateDeviceDetails(it)
                // These restarts run inside map, before doOnNext publishes DevicesChanged for the
                // same list.
                if (isNeedUpdateDevicesBeforeRequests) {
                    requestDisposables.clear()
                    loadConnectedDevices()
                    loadApplicationCount()
                    loadUsbCount()
                }
                DevicesChanged(it)
            }
            .doOnNext {
                publishChange(it)
            }
            .composeBase()
            .subscribe()

        // Without the flag, the three loaders start once, with whatever state.devices holds at
        // this point.
        if (!isNeedUpdateDevicesBeforeRequests) {
            loadConnectedDevices()
            loadApplicationCount()
            loadUsbCount()
        }

        // statistic
        getTrafficSum()

        loadFamilyProfiles()

        loadEventsCount()

        // deviceForUpdate is set by the peer-key, wrong-password and admin-password handlers. On
        // return to the dashboard, the marker is cleared and a single device list is fetched with
        // a 5-second timeout to refresh details; a timeout reaches onError.
        if (state.deviceForUpdate != null) {
            publishChange(ClearDeviceForUpdate)
            forceUpdateDisposable = devicesManager
                .devices
                .timeout(5, TimeUnit.SECONDS)
                .subscribe({
                    // Disposing inside onNext means only the first list is used, even if the
                    // devices observable emits again.
                    forceUpdateDisposable?.dispose()
                    if (!it.isNullOrEmpty()) {
                        updateDeviceDetails(it)
                    } else {
                        router.openNetworkList()
                    }
                }, this::onError)
        }

        // A one-time network check. The flag is reset before the request, so only the first
        // activation after it was set fetches networks.
        if (storage.get("IS_NEED_UPDATE_NETWORKS_LIST", Boolean::class.java) == true) {
            storage.put("IS_NEED_UPDATE_NETWORKS_LIST", false)
            LogHelper.d("Retrieve networks list first time from app start (in dashboard)")
            activeDisposables += networksManager
                .retrieveNetworks()
                .doOnError(this::onError)
                .subscribe { networks ->
                    val currentUid = networksManager.currentNetworkUid
                    // The current network is cleared and the user is sent to the list when there
                    // are no networks, when no uid is selected, or when the selected uid is
                    // missing from the fetched list.
                    if (networks.isNullOrEmpty() || currentUid == null) {
                        networksManager.clearCurrentNetwork()
                        router.openNetworkList()
                    } else {
                        if (networks.none { it.uid == currentUid }) {
                            networksManager.clearCurrentNetwork()
                            router.openNetworkList()
                        }
                    }
                }
        }

        // Shown only when remote config enables it and the shared-preference check says it has not
        // been shown. Recording it right after publishing keeps the event from firing again on the
        // next activation.
        if (remoteConfigManager.isShowRateAppDialog && !sharedPrefManager.isRateAppDialogHasBeenShown) {
            publishEvent(ShowRateAppDialogEvent)
            sharedPrefManager.setCurrentVersionOfLastShownRateAppDialog()
        }
    }

    // Only the first router device that has MWS installed and active is asked for its member list;
    // with no such device, nothing is requested.
    private fun loadMwsMembers(devices: List<DeviceModel>) {
        devices.firstOrNull { it.isRouter && it.isMwsInstalledAndActive() }?.let { deviceModel ->
            activeDisposables += mwsManager.getShowMwsMemberList(deviceModel, true)
                .doOnNext { publishChange(MwsMemberListChanged(it)) }
                .doOnError(this::onError)
                .subscribe()
        }
    }

    override fun onObserverInactive() {
        // clear() keeps the containers usable, so the next active observer can add new
        // subscriptions.
        activeDisposables.clear()
        deviceStatusDisposables.clear()
        requestDisposables.clear()
    }

    // Each action is handled synchronously on the caller's thread. The result is navigation, an
    // event, a published change, or an Rx chain whose result publishes later.
    override fun handleAction(action: DashboardAction) {
        LogHelper.d("handleAction, $action $this $router")
        when (action) {
            // buttons
            OpenNetworksClick -> router.openNetworkList()
            OpenProfileClick -> publishEvent(OpenProfileScreenEvent)
            // A null network uid is passed on as an empty string, as in the events and USB
            // handlers.
            OpenTrafficDetailsClick -> router.openStatsScreen(networksManager.currentNetworkUid ?: "")
            is OpenDeviceCardClick -> {
                // The device's last known status picks the target. Statuses not listed here,
                // including null, ignore the click.
                when (action.deviceModel.lastAvailableDeviceStatus) {
                    DIRECT_LOCAL, DIRECT_REMOTE, AVAILABLE,
                    OFFLINE, PROXY -> router.openKeeneticCard(action.deviceModel)
                    PEER_KEY_MISMATCH -> {
                        // The status is reset before the change is published so the card is
                        // redrawn without the mismatch. SetDeviceForUpdate makes the next
                        // onObserverActive refresh this device after the user returns.
                        action.deviceModel.lastAvailableDeviceStatus = null
                        publishChange(DeviceChanged(action.deviceModel))
                        publishChange(SetDeviceForUpdate(action.deviceModel))
                        router.openWrongPeerKey(action.deviceModel)
                    }
                    WRONG_LOGIN_OR_PASSWORD -> {
                        publishChange(SetDeviceForUpdate(action.deviceModel))
                        router.openWrongLoginOrPassword(action.deviceModel)
                    }
                    EMPTY_PASSWORD -> {
                        // The stored session's reachability decides the dialog. Only a session
                        // reached directly on the local network gets the dialog for setting the
                        // password; any other reachability, or no session, gets the not-local
                        // dialog.
                        val session = sessionStorage.getStoredSession(action.deviceModel.cid)
                        if (session?.reachability == P2PSession.Reachability.DIRECT_LOCAL) {
                            publishEvent(OpenEmptyAdminPasswordSetDialog(action.deviceModel))
                        } else {
                            publishEvent(OpenEmptyAdminPasswordNotLocalDialog(action.deviceModel))
                        }
                    }
                    else -> { }
                }
            }
            is OpenPeerMismatchAlertConnectClick -> {}
            is OpenPeerMismatchAlertDeleteClick -> {
                // The returned list replaces the devices in state. An empty result opens the
                // network list but is still published.
                activeDisposables += devicesManager
                    .deleteDevice(action.deviceModel)
                    .subscribe({ devices ->
                        if (devices.isNullOrEmpty()) {
                            router.openNetworkList()
                        }
                        updateDeviceDetails(devices)
                        publishChange(DevicesChanged(devices))
                    }, this::onError)
            }
            OpenWifiSystemSettingsClick -> {
                // Ignored unless at least one router-type device is online.
                if (state.devices.any { it.isRouterType && it.isOnline }) {
                    router.openWifiSystemSettings()
                }
            }
            CloseMwsAlertClick -> {
                // Hiding is persisted first, so the alert stays hidden in future states built by
                // init.
                sharedPrefManager.setHideDashboardMwsAlert()
                publishChange(CloseMwsAlertChanged)
                publishEvent(OpenLink(stringsProvider.getString(R.string.help_mws_join_url)))
            }
            WeakPasswordLearnMoreClick -> {
                publishEvent(OpenLink(stringsProvider.getString(R.string.fragment_dashboard_weak_password_learn_more_link)))
            }
            is WeakPasswordChangeClick -> {
                publishEvent(OpenChangePasswordDialog(action.deviceModel))
            }
            // features
            OpenFamilyProfilesClick -> router.openFamilyProfiles()
            OpenAppsClick -> router.openApps()
            OpenEventsClick -> router.openEvents(networksManager.currentNetworkUid ?: "")
            OpenUsbClick -> router.openUsb(networksManager.currentNetworkUid ?: "")
            // connected devices
            OpenConnectedDevicesSettingsClick -> {
                publishEvent(OpenConnectedDevicesPreferenceScreenEvent)
            }
            OpenConnectedDevicesArchiveClick -> {
                router.openConnectedDevicesArchiveList()
            }
            is OpenConnectedDeviceCardClick -> {
                // Ignored without a router-type device. An unknown MAC returns from handleAction
                // without navigating.
                if (state.devices.any { it.isRouterType }) {
                    router.openConnectedDeviceCard(
                        state.connectedDevices.firstOrNull {
                            it.mac == action.mac
                        } ?: return
                    )
                }
            }
            is OnNetworkSettingsClick -> router.openNetworkSettings(state.network.uid)
            BackPress -> router.exit()
            is CdGroupClick -> {
                // Must match the key template used in init.
                val collapseStorageKey = "dashboardCdCollapseState_${networksManager.currentNetwork?.uid}}"
                val cdCollapseList = storage.get<MutableList<String>>(collapseStorageKey, object : TypeToken<List<String>>() {}.type)?.toMutableList() ?: mutableListOf()
                // The stored list holds the groups whose state is false. A group currently false
                // is removed; any other group, including one with no entry, is added once. The
                // SetCdGroupExpand change then updates the state.
                if(state.cdGroupState[action.group] == false)
                    cdCollapseList.remove(action.group)
                else if (!cdCollapseList.contains(action.group)) cdCollapseList.add(action.group)
                storage.put(collapseStorageKey, cdCollapseList)
                publishChange(SetCdGroupExpand(action.group))
            }
            is NewAdminPasswordConfirmed -> {
                // Three steps run in order: accept the EULA on the router, set the password, then
                // send the new credentials to the server. Each router step waits only for its
                // first emission. The local model is changed only after all three complete, and
                // any failure shows SomethingWrongEvent.
                val deviceModel = action.deviceModel
                val userInfo = RouterUserInfo().apply {
                    name = "admin"
                    password = action.newAdminPassword
                }
                // The HTTP port comes from the stored session's peer info and falls back to 80
                // when there is no session or no port.
                val port = sessionStorage.getStoredSession(deviceModel.cid)?.devicePeerInfo?.httpPort ?: 80
                deviceModel.apply {
                    httpPort = port
                    httpIp
                }
                oldRoutersManager
                    .acceptEula(deviceModel)
                    .firstOrError()
                    .ignoreElement()
                    .andThen(oldRoutersManager
                        .setUserPassword(deviceModel, userInfo.password))
                    .firstOrError()
                    .ignoreElement()
                    .andThen(devicesManager
                        .sendNewDeviceUserName(deviceModel, userInfo.name, userInfo.password))
                    .doOnComplete {
                        deviceModel.login = userInfo.name
                        deviceModel.password = userInfo.password

                        deviceRepository.save(deviceModel, false)

                        publishEvent(ErrorMessageEvent(stringsProvider.getString(R.string.activity_device_card_adminPswSet)))
                        publishChange(SetDeviceForUpdate(action.deviceModel))
                    }
                    .doOnError {
                        publishEvent(SomethingWrongEvent)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
            is AdminPasswordChanged -> {
                // retry(3) covers only saveUser, re-subscribing up to three more times after a
                // failure. The server credential update in flatMap is not retried.
                val deviceModel = action.deviceModel
                val userInfo = RouterUserInfo().apply {
                    name = "admin"
                    password = action.newAdminPassword
                }
                activeDisposables += deviceSystemControlManager
                            .saveUser(deviceModel, userInfo)
                            .retry(3)
                            .flatMap {
                                // The server-side credentials are updated in this chain, so a
                                // failure there reaches the error handler below.
                                devicesManager
                                    .updateDeviceAuthorizedUserCredentials(
                                        deviceModel,
                                        userInfo.name,
                                        userInfo.password
                                    )
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                // The local model is updated only after the router and the
                                // server have accepted the new user.
                                deviceModel.login = userInfo.name
                                deviceModel.password = userInfo.password

                                deviceRepository.save(deviceModel, false)

                                publishEvent(ErrorMessageEvent(stringsProvider.getString(R.string.activity_device_card_adminPswSet)))
                                publishChange(SetDeviceForUpdate(action.deviceModel))
                            }, {
                                publishEvent(SomethingWrongEvent)
                            })
            }
            is CDSearchTextChanged -> searchTextChanged(action.searchText)
        }
    }

    // The query is trimmed, and a blank query publishes a null list, which clears the filter.
    // Matching is case-insensitive over name, MAC, both hostnames and IP, and null fields are
    // skipped. Queries longer than the threshold match anywhere in a field; others must match at
    // the start. A query exactly as long as the threshold still uses prefix matching, because the
    // test is strictly greater.
    private fun searchTextChanged(searchText: String) {
        val text = searchText.trim()
        if (text.isEmpty()) {
            publishChange(ConnectedDevicesFilteredChange(text, null))
        } else {
            val list = state.connectedDevices.filter {
                if (text.length > DashboardStateToModelMapper.LENGTH_OF_SEARCH_TEXT_TO_SEARCH_SUBSTRING) {
                    listOfNotNull(
                        it.visibleName,
                        it.mac,
                        it.hostnameFromRouter,
                        it.hostnameFromServer,
                        it.ip
                    ).any {
                        it.contains(text, true)
                    }
                } else {
                    listOfNotNull(
                        it.visibleName,
                        it.mac,
                        it.hostnameFromRouter,
                        it.hostnameFromServer,
                        it.ip
                    ).any {
                        it.startsWith(text, true)
                    }
                }
            }

            publishChange(ConnectedDevicesFilteredChange(text, list))
        }
    }

    private fun getTrafficSum() {
        // Without a current network uid, no traffic stream is started.
        val networkUid = networksManager.currentNetworkUid ?: return
        activeDisposables += statisticManager
            .getSumTrafficOfNetworkOrMainDevice(networkUid)
            .doOnError(this::onError)
            .repeatDelayed(10)
            .retryOnError()
            .doOnNext { trafficStat ->
                publishChange(TrafficStatChange(trafficStat.rx, trafficStat.tx))
            }
            .subscribe()
    }

    // Connected devices are hidden entirely when the network mode turns this part off. With a
    // router-type device, a subscription list is filtered and published; otherwise additional-mode
    // data is polled at the remote-config interval. In both branches, a missing network or network
    // uid clears the current network and opens the network list before retryOnError decides
    // whether to retry.
    private fun loadConnectedDevices() {
        if (!multimodesManager.getCdPartVisibility(networksManager.currentNetworkUid)) {
            publishChange(ConnectedDevicesChange(isVisible = false, connectedDevices = emptyList()))
            return
        }

        performanceManager.startCdPerformanceTrace()

        // state.devices is read at call time, so the branch follows the devices known when the
        // loader starts.
        if (state.devices.any { it.isRouterType }) {
            requestDisposables += connectedDevicesManager
                .subscribeConnectedDevicesList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { e ->
                    LogHelper.i("Received connected devices list doOnError error $e")
                    crashManager.logThrowable(e)
                    if (e is NullNetworkUidException || e is NullNetworkException) {
                        networksManager.clearCurrentNetwork()
                        router.openNetworkList()
                    }
                }
                .retryOnError()
                .map { cdList ->
                    if (cdList.isEmpty()) cdList
                    else {
                        // Collects every interface MAC of the managed devices, skipping null
                        // entries and null MACs.
                        val duplicatesMac = mutableSetOf<String>().apply {
                            state.devices.forEach { model ->
                                model.deviceInterfacesList?.forEach { mac ->
                                    mac?.mac?.let { macInterface ->
                                        add(macInterface)
                                    }
                                }
                            }
                        }

                        // An entry is dropped only when its MAC belongs to a managed device's
                        // interface and it also reports a non-empty systemMode. The same MAC with
                        // a null or empty systemMode is kept.
                        cdList.filter {
                            !(duplicatesMac.contains(it.mac) && !it.systemMode.isNullOrEmpty())
                        }.filter {
                            // An entry is dropped when the first managed device with the same IP
                            // has MWS installed and active. An IP that matches no managed device
                            // keeps the entry.
                            val deviceIp = it.ip
                            // only the first device with the same address is taken into account
                            val sameIpDevice = state.devices.firstOrNull { it.ip == deviceIp }
                            !(sameIpDevice != null && sameIpDevice.isMwsInstalledAndActive())
                        }
                    }
                }
                .doOnNext { connectedDevices ->
                    LogHelper.d("Received connected devices list, size: ${connectedDevices.size}")
                    // Each published list also lets the dashboard and connected-device traces
                    // stop, based on the current active device's last status.
                    publishChange(ConnectedDevicesChange(true, connectedDevices))
                    performanceManager.stopDashboardPerformanceTraceIfNeeded(lastAvailableDeviceStatus = deviceManager.currentActiveDeviceModel?.lastAvailableDeviceStatus)
                    performanceManager.stopCdPerformanceTraceIfNeeded(lastAvailableDeviceStatus = deviceManager.currentActiveDeviceModel?.lastAvailableDeviceStatus)

                }.subscribe({

                }, { error ->
                    LogHelper.i("Received connected devices list subscribe error $error")
                    onError(error)
                })
        } else {
            // Read once when the loader starts; a later config change applies only after the
            // loaders are restarted.
            val refreshInterval = remoteConfigManager.connectedDeviceRefreshInterval

            connectedDevicesManager
                .getConnectedDevicesAdditionalMode(deviceModels = state.devices)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { e -> 
                    crashManager.logThrowable(e)
                    if (e is NullNetworkUidException || e is NullNetworkException) {
                        networksManager.clearCurrentNetwork()
                        router.openNetworkList()
                    }
                }
                .retryOnError()
                .doOnNext { cdList ->
                    LogHelper.d("Received connected devices list in additional mode, size: ${cdList.size}")
                    publishChange(ConnectedDevicesAdditionalModeChange(isVisible = true, connectedDevicesAdditionalMode = cdList))
                }
                .repeatDelayed(refreshInterval)
                .subscribe(
                    {},
                    this::onError
                )
                .let(requestDisposables::add)
        }
    }

    // Publishes the saved number of enabled applications, repeated and retried with an argument of
    // 15; a failure also reaches onError.
    private fun loadApplicationCount() {
        requestDisposables += multipleDeviceControlManager
            .getSavedNumberOfEnabledApplications()
            .doOnError(this::onError)
            .repeatDelayed(15)
            .retryOnError(15)
            .subscribe({
                publishChange(AppsInfoChange(it))
            }, this::onError)
    }

    private fun loadEventsCount() {
        val networkModel = networksManager.currentNetwork

        if (networkModel != null) {
            // Events are counted since the network's last sync time.
            val date: Date = with(networkModel.lastEventSyncTime) {
                if (this != null) {
                    Date(this)
                } else {
                    // never synced: count the events of the last week
                    Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
                }
            }

            activeDisposables += eventsManager
                .getEventsCount(networkModel.uid, date)
                .repeatDelayed(15)
                .retryOnError(15)
                .subscribe({
                    publishChange(EventsInfoChange(it.count))
                }, this::onError)
        }
    }

    private fun loadUsbCount() {
        // When USB is not shown for this network, a hidden state with count 0 is published instead
        // of a request.
        if (usbManager.canShowUsbForNetwork(networkUid = networksManager.currentNetworkUid ?: "")) {
            requestDisposables += usbManager.getUsbCountForNetwork(networksManager.currentNetworkUid ?: "")
                .repeatDelayed(15)
                .retryOnError(15)
                .subscribe({
                    publishChange(UsbInfoChange(true, it))
                }, this::onError)
        } else {
            publishChange(UsbInfoChange(false, 0))
        }
    }

    // The profile count is published with visibility always true.
    private fun loadFamilyProfiles() {
        activeDisposables += familyProfilesManager
            .getFamilyProfiles()
            .doOnError(this::onError)
            .repeatDelayed(15)
            .retryOnError(15)
            .map { it.size }
            .subscribe {
                publishChange(FamilyProfilesInfoChange(true, it))
            }
    }

    // Clears the previous list's requests, then starts five requests for each device, and each
    // publishes its own change. Every error first goes through handleDeviceError, which may mark
    // the device as having an empty password and republishes it.
    private fun updateDeviceDetails(devices: List<DeviceModel>) {
        deviceStatusDisposables.clear()
        devices.forEach { device ->
            deviceStatusDisposables += deviceManager
                .checkConnectionStatus(device)
                .doOnError { handleDeviceError(device, it) }
                .retryOnError(10)
                .subscribe({
                    publishChange(DeviceChanged(device))
                }, this::onError)

            deviceStatusDisposables += deviceControlManager
                .getInterfaces(device)
                .doOnError { handleDeviceError(device, it) }
                .retryOnError(10)
                .subscribe({
                    publishChange(DeviceInterfaceChanged(device, it))
                }, this::onError)

            // While the router reports that an update check is in progress, the result is turned
            // into a ContinuationException so that retryOnError(5) asks again. Info is published
            // only once checking is false.
            deviceStatusDisposables += deviceFirmwareControlManager
                .getAvailableUpdateInfo(device)
                .flatMap {
                    if (it.checking) {
                        LogHelper.d("getAvailableUpdateInfo checking in process, try again")

                        Observable.error(ContinuationException("Need to try again"))
                    } else {
                        Observable.just(it)
                    }
                }
                .doOnError { handleDeviceError(device, it) }
                .retryOnError(5)
                .subscribe({
                    publishChange(DeviceFirmwareInfoChanged(device, it))
                }, this::onError)

            // Not retried. The result both starts the legal-document check and publishes the
            // fail-safe flag.
            deviceStatusDisposables += deviceControlManager
                .getLastChange(device)
                .doOnError { handleDeviceError(device, it) }
                .subscribe({
                    checkDevice(device, it)
                    publishChange(DeviceFailSafeStatusChanged(device, it.failSafe!!))
                }, this::onError)

            // On failure, a fallback release built from the device model is published, but only
            // when no release info for this cid is in state yet and the model has a release.
            deviceStatusDisposables += deviceControlManager
                .loadCurrentFirmwareAndUpdateDeviceModel(device)
                .doOnError {
                    handleDeviceError(device, it)

                    if (!state.deviceReleasesInfo.contains(device.cid) && device.release != null) {
                        publishChange(
                            DeviceFirmwareInfoChanged(
                                device,
                                null,
                                releaseInfo = KeeneticFirmwareShortInfo(
                                    release = device.release ?: "Unknown",
                                    releaseTitle = device.title
                                )
                            )
                        )
                    }
                }
                .subscribe({
                    // On success, the current firmware version and title are published as release
                    // info.
                    publishChange(DeviceFirmwareInfoChanged(
                        device,
                        null,
                        releaseInfo = KeeneticFirmwareShortInfo(
                            release = it.getCurrentVersion(),
                            releaseTitle = it.getCurrentVersionTitle()
                        )
                    ))
                }, this::onError)
        }
    }

    // Only the listed payload error codes and LoginOrPasswordEmptyThrowable set EMPTY_PASSWORD;
    // any other error leaves the status unchanged. DeviceChanged is published in every case, so a
    // later card click can show the password dialog.
    private fun handleDeviceError(device: DeviceModel, throwable: Throwable) {
        when(throwable) {
            is SessionThrowable, is CoAPException -> {
                // Both exception types carry a payload error code under different property names,
                // so the code is read from whichever type matched.
                val errorCode =
                    if (throwable is SessionThrowable) throwable.coapPayloadError
                    else (throwable as CoAPException).payloadErrorCode

                when (errorCode) {
                    PayloadError.CODE_3000.code, PayloadError.CODE_2013.code,
                    PayloadError.CODE_2014.code, PayloadError.CODE_2015.code -> {
                        device.lastAvailableDeviceStatus = EMPTY_PASSWORD
                    }
                }
            }
        }

        when(throwable) {
            is LoginOrPasswordEmptyThrowable -> {
                device.lastAvailableDeviceStatus = EMPTY_PASSWORD
            }
        }

        publishChange(DeviceChanged(device))
    }
}
