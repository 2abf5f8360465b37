/*
 * Drives the detail card for one device connected to a router. On first attach it loads the
 * refreshed device model, interfaces, schedules, family profiles, access policies, known hosts,
 * content-filter status, MWS members and the live device list, and pushes each result to the Moxy
 * view state as it arrives. Two BehaviorSubjects pass the model refresh and the interface list to
 * the sections that depend on them, and nullable fields cache loaded data so click handlers can
 * show a wait toast or do nothing until it exists. Most edits update the view and the in-memory
 * ConnectedDevice first, send a request through a manager, and on completion store the device back
 * through updateInManager. Every subscription is tied to the presenter's lifetime through
 * addOnDestroyDisposable, and most failures go through keeneticErrorHandler.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import android.animation.ValueAnimator
import android.content.res.Resources

import com.google.android.material.animation.ArgbEvaluatorCompat
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.CoAPHandler
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.maxSpeedLimitInMbit
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.hasComponentDnsFilter
import com.beldebex.knext.helpers.ktExtensions.hasComponentTrafficControl
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidColorManager
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.managers.IntelliQoSManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.exceptions.NullNetworkException
import com.beldebex.knext.managers.exceptions.NullNetworkUidException
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceStatus
import com.beldebex.knext.models.connectedDevice.HotspotPolicy
import com.beldebex.knext.models.connectedDevice.SimpleConnectionPolicy
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.SegmentWirelessAccessControlData
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.WirelessAccessControlType
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.RcIpHotspotHostModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.models.show.mws.MwsItemModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wifiSystem.MwsZone
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.designItems.KNCdInternetButtonLikeView
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WirelessAccessControl

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

import moxy.InjectViewState

/**
 * Injected with the ConnectedDevice and DeviceModel the card shows. connectedDevice is a var
 * because onRegisteredChanged swaps in the fresh instance taken from the device list. manager and
 * networksManager have the same NetworksManager type: setTrack goes through manager, while
 * clearing the current network after a missing-network error goes through networksManager.
 */
@InjectViewState
class ConnectedDeviceCardPresenter @Inject constructor(
    var connectedDevice: ConnectedDevice,
    private val androidColorManager: AndroidColorManager,
    private val deviceModel: DeviceModel,
    private val androidStringManager: AndroidStringManager,
    private val serviceControlManager: DeviceServiceControlManager,
    private val manager: NetworksManager,
    private val familyProfilesManager: FamilyProfilesManager,
    private val avatarHelper: FamilyProfileAvatarHelper,
    private val scheduleManager: ScheduleManager,
    private val deviceControlManager: DeviceControlManager,
    private val componentHelper: IsComponentAvailable,
    private val currentNetworkStorage: ICurrentNetworkStorage,
    private val statisticManager: StatisticManager,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val networksManager: NetworksManager,
    private val mwsManager: MwsManager,
    private val crashManager: CrashManager,
    private val iStorage: IStorage,
    private val intelliQoSManager: IntelliQoSManager,
    private val resources: Resources
) : NewBasePresenter<ConnectedDeviceCardScreen>() {

    companion object {
        /**
         * Period of the background traffic refresh in startGetTrafficTask. Observable.interval
         * waits one full period before its first tick, so the first automatic reload comes 60
         * seconds after attach and then repeats every 60 seconds.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS = 60L

        /**
         * Names of the synthetic picker entries that policyPickerDataLoad puts ahead of the
         * router's own policies. onPolicyChanged never sends these names to the router; it maps
         * all three to a null policy name and expresses them through the conform and deny flags
         * instead.
         */
        private const val POLICY_DEFAULT_NAME = "DEFAULT_NAME"
        private const val POLICY_DEFAULT_BY_SEGMENT_NAME = "DEFAULT_BY_SEGMENT"
        private const val POLICY_NO_INTERNET_ACCESS_NAME = "NO_INTERNET_ACCESS"

        /**
         * Lower bound handed to the speed limit dialog. The upper bound is the model's
         * maxSpeedLimitInMbit times BITS_MULTIPLIER, so a model reporting 100 gets a range of 64
         * to 100000.
         */
        private const val MIN_SPEED_IN_BITS_PER_SECOND = 64L //bit/sec
        /**
         * Used twice: to build the dialog maximum in onSpeedLimitClick, and in
         * showSpeedLimitValues to scale stored rx/tx values before they are passed to
         * TrafficFormatter.
         */
        private const val BITS_MULTIPLIER = 1000L

        /**
         * Maps a linear slider position onto a logarithmic speed between the two bounds. Progress
         * equal to the minimum gives the minimum, progress equal to the maximum gives the maximum,
         * and positions in between grow geometrically. With min 1 and max 100, progress 50.5 is
         * halfway and gives exp(ln 100 / 2) = 10, the geometric mean rather than the arithmetic
         * one.
         */
        fun getSpeedFromProgress(
            progress: Int,
            minSpeedInBitsPerSecond: Double,
            maxSpeedInBitsPerSecond: Double
        ): Int {

            val speed = exp(
                ln(minSpeedInBitsPerSecond) + getScale(
                    minSpeedInBitsPerSecond,
                    maxSpeedInBitsPerSecond
                ) * (progress - minSpeedInBitsPerSecond)
            )

            // roundToInt throws on NaN, so a NaN result falls back to the minimum. This happens,
            // for example, when min equals max, because getScale then divides zero by zero, or
            // when a bound is negative and ln has no real value.
            return (if (speed.isNaN()) minSpeedInBitsPerSecond else speed).roundToInt()
        }

        /**
         * Slope of ln(speed) per unit of progress. Multiplying it by the full span (max − min)
         * gives back ln max − ln min, which is why the top slider position lands exactly on max.
         */
        private fun getScale(minSpeedInBitsPerSecond: Double, maxSpeedInBitsPerSecond: Double): Double {
            return (ln(maxSpeedInBitsPerSecond) - ln(minSpeedInBitsPerSecond)) /
                    (maxSpeedInBitsPerSecond - minSpeedInBitsPerSecond)
        }
    }

    /**
     * Replays the latest DeviceModel from updateCurrentDeviceModelByShowVersion to two subscribers
     * in onFirstViewAttach, one for visibility and one for the internet safety section. Both
     * subscribe before the request starts, so neither misses the emission.
     */
    private val deviceModelUpdateBehavior: BehaviorSubject<DeviceModel> = BehaviorSubject.create()
    /**
     * Replays the latest interface list. Every subscriber receives the cached value at once, and
     * that includes the extra subscription that retrieveWifiBands adds each time it is called.
     */
    private val interfacesListBehavior: BehaviorSubject<InterfacesList> = BehaviorSubject.create()

    private var deviceIconAnimator: ValueAnimator? = null
    private var familyProfileModel: FamilyProfile? = null

    private var iconModel: IconModel? = null

    /**
     * Null until getInterfaces succeeds. onFixedIpClick shows a wait toast and onWAClUpdated
     * returns early while it is null.
     */
    private var interfacesList: InterfacesList? = null
    /**
     * One row per segment, built by retrieveWifiBands and patched on success by
     * onWifiBandRestrictionUpdated. While it is null, onWifiBandRestrictionClick does nothing.
     */
    private var wifiBandRestrictions: List<WifiBandRestriction>? = null
    /**
     * Last VHT40 state, either read in retrieveWifiBands or set without confirmation by
     * onVht40Updated. It stays null until retrieveWifiBands reaches its flatMap step.
     */
    private var isVht40Enabled: Boolean? = null
    /**
     * Null until getSchedulesList succeeds. showSchedulePicker shows a wait toast and
     * onSpeedLimitClick does nothing while it is null.
     */
    private var schedules: List<Schedule>? = null
    private var wifiNodeRestrictions: List<WifiNodeRestrictions>? = null
    private var wifiSystemDevicesModel: WifiSystemDevicesModel? = null

    /**
     * Picker entries: the synthetic defaults followed by the router's policies. It stays null
     * until the first zip in onFirstViewAttach or showPolicyPicker loads them.
     */
    private var policiesList: MutableList<SimpleConnectionPolicy>? = null
    /**
     * Hotspot host record for this MAC. Its conform and deny flags choose the default policy text
     * and the preselected picker row, and onInternetAccessChanged and onPolicyChanged update them
     * locally after a successful request.
     */
    private var fullPolicy: RcIpHotspotHostModel? = null
    /**
     * The router policy assigned to the device, or null when a default applies. onPolicyChanged
     * also stores a synthetic entry here when any row other than 0 is chosen.
     */
    private var simpleConnectionPolicy: SimpleConnectionPolicy? = null
    private var iSService: BaseInternetSafetyModel? = null
    private var contentFilter: ContentFilter? = null
    /**
     * Assigned only when initContentFilterComponent creates the tagged component. It is read by
     * the internet safety branch for 3.8+ models with the DNS filter.
     */
    private lateinit var dnsManager: DnsManager

    private var updateNameDisposable: Disposable? = null
    private var updateTrafficDisposable: Disposable? = null

    /**
     * Poll subscription and stop timer used by checkCdStatusChange. Each call disposes the
     * previous pair before it starts a new one.
     */
    private var checkCdStatusChangeDisposable: Disposable? = null
    private var checkCdStatusChangeResetDisposable: Disposable? = null


    /**
     * Period requested from StatisticManager for traffic charts. It starts at Day and changes only
     * when onIntervalChanged receives a non-null value.
     */
    private var intervalOfData = StatisticManager.Companion.Period.Day

    /**
     * Latest list from subscribeConnectedDevicesList. onNameClick treats an empty list as not
     * loaded yet.
     */
    private var cdList: List<ConnectedDevice> = listOf()
    private var ipHotspotHostsList: List<RcIpHotspotHostModel> = emptyList()
    /**
     * Known hosts from the initial zip, cleared and refilled in place rather than replaced. While
     * it is still empty, onFixedIpClick fetches the hosts itself.
     */
    private var allHosts: ArrayList<KnownHostInfo> = arrayListOf()

    /**
     * Current animated tint of the device icon, starting at the colour of the initial status. The
     * animator writes every frame back here, so a cancelled animation restarts from the colour
     * actually on screen instead of jumping.
     */
    private var currentDeviceIconTintColor: Int =
        androidColorManager.getColor(connectedDevice.deviceStatus.colorResId)

    /**
     * Parameters shown for the device, refreshed by setVisibleUiParameters. Together with
     * familyProfileModel it decides whether the parameters divider is visible.
     */
    private var cdParamsList: List<Parameter> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A device model without a cid is logged, reported through the error handler, shown as an
        // unknown-device error, and the screen is closed. This happens before anything is
        // subscribed, so no router request starts.
        if (!deviceModel.isCidInitialized) {
            val exception =
                    IllegalStateException(
                        "ConnectedDeviceCardPresenter started with device model without cid." +
                                " currentNetworkUid=${currentNetworkStorage.currentNetworkUid}," +
                                " connectedDeviceCid=${connectedDevice.deviceCid}, mac=${connectedDevice.mac}"
                    )
            LogHelper.e(exception.message ?: "Device model without cid")
            keeneticErrorHandler(exception)
            viewState.showError(androidStringManager.getString(R.string.general_error_unknown_device))
            authorizedFlowRouter.goBack()
            return
        }

        // Must run before the internet safety subscription below, which reads the lateinit
        // dnsManager on 3.8+ models with the DNS filter.
        initContentFilterComponent()

        // Header, icon, name, addresses, parameters and speed limit are drawn from the injected
        // device before any network data arrives. The device-list subscription at the end redraws
        // them with live data.
        setVisibleUiParameters()

        if (connectedDevice.isRegistered) {
            setVisibilityForRegisteredCd()
        } else {
            setVisibilityForUnregisteredCd()
        }

        // Subscribed first, so the visibility rules that need the refreshed model run on every
        // emission. Those rules read the deviceModel field, not the emitted value.
        deviceModelUpdateBehavior
                .doOnNext {
                    setVisibilityForRegisteredCdAfterDeviceModelUpdate()
                }
                .subscribe().addOnDestroyDisposable()


        // singleOrError turns a stream that completes empty, or emits more than once, into an
        // error (RxJava behaviour). That error goes to keeneticErrorHandler and nothing is emitted
        // to deviceModelUpdateBehavior.
        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .singleOrError()
            .doOnSuccess {
                deviceModelUpdateBehavior.onNext(it)
            }
            .doOnError { keeneticErrorHandler(it) }
                .composeBase()
            .subscribe().addOnDestroyDisposable()

        // The list is cached for the click handlers and republished through
        // interfacesListBehavior, which drives the wifi band and wifi zone sections.
        deviceControlManager.getInterfaces(deviceModel)
                .singleOrError()
            .doOnSuccess {
                interfacesList = it
                interfacesListBehavior.onNext(it)
            }
            .doOnError { keeneticErrorHandler(it) }
                .composeBase()
            .subscribe().addOnDestroyDisposable()

        // Get internet safety title and status
        deviceModelUpdateBehavior.flatMap {
            // Chooses one source per emitted model: the DNS-filter profile name for 3.8+ models
            // with the DNS filter component, the legacy internet safety service for older models
            // that have it, and otherwise a constant 0 so flatMap has something to emit. The DNS
            // branch maps its result to 0 only to match the type of the other branches.
            when {
                it.isHigherOrEr("3.8") && it.hasComponentDnsFilter() -> {
                    dnsManager
                        .getProfileNameOrStatus(connectedDevice.mac, "")
                        .doOnSuccess {
                            viewState.setInternetSafetyProfileName(it)
                        }.toObservable().map { 0 }

                }
                it.isLess("3.8") && componentHelper.haveInternetSafety(it) -> {
                    // The legacy branch reads the device's contentFilter with !!, so it requires
                    // the device to carry one. Every service emission replaces iSService and
                    // redraws the section.
                    serviceControlManager.loadService(it, connectedDevice.contentFilter!!)
                        .doOnError { keeneticErrorHandler(it) }
                        .doOnNext { newServiceData ->
                            when {
                                // Auth failure is checked before connection failure. A service
                                // that is both unauthenticated and disconnected shows only the
                                // auth toast, and every branch still stores and displays the
                                // service data.
                                newServiceData.haveAuthData() && !newServiceData.getAuthData()!!.isAuth -> {
                                    viewState.showToast(R.string.activity_connected_device_toast_cf_serviceAuthFailed)
                                    iSService = newServiceData
                                    showISServiceInfo()
                                }
                                newServiceData.haveAuthData() && !newServiceData.getAuthData()!!.isConn -> {
                                    viewState.showToast(R.string.activity_connected_device_toast_cf_cantConnectToService)
                                    iSService = newServiceData
                                    showISServiceInfo()
                                }
                                else -> {
                                    iSService = newServiceData
                                    showISServiceInfo()
                                }
                            }
                        }
                }
                else -> {
                    Observable.just(0)
                }
            }

        }.subscribe().addOnDestroyDisposable()

        // Update wifi zone and wifi band sections when receive info about interfaces
        interfacesListBehavior.doOnNext {
            // Runs for the cached list on subscribe and again for any later interface list.
            updateWifiZoneAndWifiBandStatus(it)
        }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()

        // Get Schedules
        scheduleManager.getSchedulesList(deviceModel)
            .doOnSuccess { scheduleModels ->
            //init schedules
            schedules = scheduleModels
            // The device's schedule id is matched against the loaded schedules. A null id or no
            // match shows the not-selected label.
            val schedule =
                scheduleModels.firstOrNull { it.id == connectedDevice.schedule }
            viewState.setSchedule(
                schedule?.description
                    ?: androidStringManager.getString(R.string.activity_connected_device_card_access_schedule_not_selected)
            )
        }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()


        // Find and set FP
        familyProfilesManager.getFamilyProfiles().doOnNext {
            // A profile counts only if its uid equals the device's fp and it also lists this
            // device. When nothing qualifies, the device's fp is cleared in memory only; it is not
            // stored through updateInManager here.
            familyProfileModel = it.firstOrNull { fp ->
                fp.uid == connectedDevice.fp &&
                        fp.getConnectedDevices().any { it == connectedDevice }
            }

            if (familyProfileModel == null) {
                connectedDevice.fp = null
            }

            // Repeated here because the profiles can arrive after the earlier visibility pass,
            // which saw familyProfileModel as null.
            viewState.setParametersDividerVisibility(cdParamsList.isNotEmpty() || familyProfileModel != null)

            //show FP button
            familyProfileModel?.let {
                viewState.setFamilyProfileName(it.getName(), avatarHelper.getFPAvatarFile(it.avatar))
            }
            viewState.setFamilyProfileVisibility(familyProfileModel != null)
        }
            .composeBase()
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()


        // Waits for hotspot hosts, connection policies and all known hosts together, so the policy
        // text is derived only once all three are loaded. An error from any of the three skips the
        // whole block.
        Single.zip(
            deviceControlManager.getShowRcIpHotspotHost(deviceModel).firstOrError(),
            deviceControlManager.getConnectionPolicies(deviceModel),
            deviceControlManager.getAllHosts(deviceModel).firstOrError(),
            Function3<List<RcIpHotspotHostModel>, List<SimpleConnectionPolicy>, List<KnownHostInfo>, Unit>
            { showIpHotspotHost, policies, hostsList ->

                ipHotspotHostsList = showIpHotspotHost
                policyPickerDataLoad(policies)
                allHosts.clear()
                allHosts.addAll(hostsList)

                // The host entry for this MAC gives both the assigned router policy name and
                // fullPolicy, whose flags feed the default text and the picker.
                val policy =
                    showIpHotspotHost.firstOrNull { it.mac == connectedDevice.mac }?.policy
                fullPolicy = showIpHotspotHost.firstOrNull { it.mac == connectedDevice.mac }

                // Text used when no named policy applies. conform is checked before deny, so a
                // host with both flags true reads as default by segment.
                val defaultDescription = androidStringManager.getString(
                    when {
                        fullPolicy?.conform == true -> R.string.activity_connected_device_card_connection_policy_default_by_segment
                        fullPolicy?.deny == true -> R.string.activity_connected_device_card_connection_policy_no_internet_access
                        else -> R.string.activity_connected_device_card_connection_policy_default
                    }
                )

                // simpleConnectionPolicy has just been set to null, so the description in this
                // branch is always defaultDescription.
                if (policy.isNullOrEmpty()) {
                    simpleConnectionPolicy = null
                    connectedDevice.simpleConnectionPolicy = null

                    val description = simpleConnectionPolicy?.description
                        ?: defaultDescription
                    viewState.showAccessPolicy(description)
                }

                if (!policy.isNullOrEmpty()) {
                    // first throws when the router reports a policy name that is not in the loaded
                    // list. That sends the zip to its error handler, and the access policy row is
                    // not updated.
                    simpleConnectionPolicy = policies.first { it.name == policy }

                    connectedDevice.simpleConnectionPolicy = simpleConnectionPolicy
                    updateInManager(connectedDevice)

                    val description = simpleConnectionPolicy?.description
                        ?: defaultDescription
                    viewState.showAccessPolicy(description)
                }
                // The access policy row is shown only when this MAC has a hotspot host entry.
                viewState.showAccessPolicyVisibility(fullPolicy != null)
            })
            .composeBase()
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()

        // get mws information
        if(deviceModel.isMwsInstalledAndActive()) {
            // Kept for updateCDDevice in the device-list subscription below. Emissions that arrive
            // before this request finishes pass null.
            mwsManager.getWiFiSystemDevices(deviceModel).firstOrError()
                .doOnSuccess {
                    wifiSystemDevicesModel = it
                }.subscribe().addOnDestroyDisposable()
        }

        // Only the 60-second background refresh starts here. Charts get data earlier only if
        // onIntervalChanged is called.
        startGetTrafficTask()
        connectedDevicesManager.subscribeConnectedDevicesList()
            .doOnError { keeneticErrorHandler(it) }
            .doOnNext { cdList ->

                this.cdList = cdList

                // Each device-list emission refreshes this card's own instance, matched by MAC.
                // Stats and derived fields are copied in, then the instance is stored and the
                // header, icon and visible parameters are redrawn. An emission without this MAC
                // leaves the card unchanged.
                cdList.firstOrNull { it.mac == connectedDevice.mac }?.also { device ->
                    connectedDevice.copyStatParams(device)
                    connectedDevice.updateCDDevice(device, deviceModel, wifiSystemDevicesModel)
                    updateHeaderColorByOnlineStatus(connectedDevice)
                    updateDeviceIconByDeviceStatus(connectedDevice)
                    updateInManager(connectedDevice)
                    setVisibleUiParameters()
                }
            }
            .subscribe()
            .addOnDestroyDisposable()
    }

    /**
     * Creates a content filters component under a fixed tag unless one with that tag already
     * exists, takes its DNS manager, and listens for DNS profile updates filtered to this device's
     * MAC. When the tag exists, nothing here runs, so neither dnsManager nor the update listener
     * is set up by this call.
     */
    fun initContentFilterComponent() {
        val componentTag = "ContentFiltersComponentCd"

        if (!KNextApplication.componentManager.hasComponentByTag(componentTag)) {
            KNextApplication.componentManager.contentFiltersComponent(
                deviceModel,
                mac = connectedDevice.mac,
                componentTagName = componentTag
            )

            dnsManager = KNextApplication.componentManager.getContentFiltersComponent(componentTag).dnsManager

            KNextApplication.componentManager.getContentFiltersComponent(componentTag).dnsInteractor
                .dnsUpdateObservable()
                .filter { it.first == connectedDevice.mac }
                .doOnNext {
                    viewState.setInternetSafetyProfileName(it.second)
                }
                .subscribe().addOnDestroyDisposable()
        }
    }

    /**
     * Single write-back point. Every change to connectedDevice that should outlive the card is
     * pushed to the shared device store through this method.
     */
    private fun updateInManager(connectedDevice: ConnectedDevice) {
        connectedDevicesManager.updateStoredConnectedDevice(connectedDevice)
    }

    /**
     * Online and offline each have a full set of resources: name, MAC/IP and icon tints, header
     * drawable with background colour, and status bar colour. All of them switch together.
     */
    private fun updateHeaderColorByOnlineStatus(connectedDevice: ConnectedDevice) {
        if (connectedDevice.isOnline) {
            viewState.setHeaderNameColorStateList(R.color.design_fragment_cd_header_icon_tint_color_online_selector)
            viewState.setHeaderMacAndIpTintStateList(R.color.design_fragment_cd_header_textview_color_online_selector)
            viewState.setHeaderIconsTintStateList(R.color.design_fragment_cd_header_icon_tint_color_online_selector)
            viewState.setHeaderBg(
                R.drawable.cd_header_bg,
                androidColorManager.getColor(R.color.cd_card_header_bg)
            )
            viewState.setStatusBarColor(R.color.cd_card_header_bg)
        } else {
            viewState.setHeaderNameColorStateList(R.color.design_fragment_cd_header_icon_tint_color_offline_selector)
            viewState.setHeaderMacAndIpTintStateList(R.color.design_fragment_cd_header_textview_color_offline_selector)
            viewState.setHeaderIconsTintStateList(R.color.design_fragment_cd_header_icon_tint_color_offline_selector)
            viewState.setHeaderBg(
                R.drawable.cd_header_bg_offline,
                androidColorManager.getColor(R.color.cd_card_header_bg_offline)
            )
            viewState.setStatusBarColor(R.color.cd_card_header_bg_offline)
        }
    }

    private fun updateDeviceIconByDeviceStatus(connectedDevice: ConnectedDevice) {

        // Cancel the previous color change animation
        deviceIconAnimator?.cancel()
        // Animates from the colour now shown to the colour of the new status over 250 ms. ARGB
        // interpolation blends each channel separately; interpolating the packed integer would
        // pass through unrelated colours.
        deviceIconAnimator = ValueAnimator().apply {
            setIntValues(
                currentDeviceIconTintColor,
                androidColorManager.getColor(connectedDevice.deviceStatus.colorResId)
            )
            setEvaluator(ArgbEvaluatorCompat())
            duration = 250
            addUpdateListener {
                currentDeviceIconTintColor = it.animatedValue as Int
                viewState.setNewDeviceIconStatusColor(currentDeviceIconTintColor)
            }
            start()
        }

        // REGISTERED_ON gets the online circle, the two offline statuses get the offline one, and
        // every other status gets the blocked one.
        viewState.setCDIconCircleDrawable(
            when (connectedDevice.deviceStatus) {
                ConnectedDeviceStatus.REGISTERED_ON -> R.drawable.cd_icon_bg_online
                ConnectedDeviceStatus.REGISTERED_OFF,
                ConnectedDeviceStatus.REGISTERED_NO_ACCESS_OFF -> R.drawable.cd_icon_bg_offline
                else -> R.drawable.cd_icon_bg_blocked
            }
        )
    }

    /**
     * Set speed limit
     * @param speedLimitEnabled - whether the speed limit is enabled
     * @param asymmetricShapeEnabled - whether rx and tx limits are set separately
     * @param txSpeed - Value for tx speed
     * @param rxSpeed - Value for rx speed
     */
    fun setSpeedLimit(speedLimitEnabled: Boolean, asymmetricShapeEnabled: Boolean, txSpeed: Long,
                      rxSpeed: Long, scheduleId: String) {

        // Only a device that already has a trafficShape is changed locally. When the limit is
        // disabled, both directions become 0 and the schedule is cleared. In symmetric mode rx
        // mirrors tx locally, while the request below sends 0 for rx unless asymmetric shaping is
        // on.
        connectedDevice.trafficShape?.apply {
            if (speedLimitEnabled) {
                rx = if (asymmetricShapeEnabled) {
                    rxSpeed
                } else {
                    txSpeed
                }
                tx = txSpeed
                schedule= scheduleId
            } else {
                rx = 0
                tx = 0
                schedule= null
            }
        }

        // The new values are stored and shown before the router answers. Neither is restored if
        // the request fails.
        updateInManager(connectedDevice)
        showSpeedLimitValues(speedLimitEnabled, txSpeed, rxSpeed, asymmetricShapeEnabled)

        //reset speed limit
        if (!speedLimitEnabled) {
            connectedDevicesManager.setTrafficShapeDisabled(deviceModel, connectedDevice.mac)
                .doOnError { keeneticErrorHandler(it) }
                .subscribe().addOnDestroyDisposable()
        } else {
            connectedDevicesManager.setSpeedLimit(deviceModel, connectedDevice.mac, if (asymmetricShapeEnabled) rxSpeed else 0, txSpeed, scheduleId)
                .doOnError { keeneticErrorHandler(it) }
                .subscribe().addOnDestroyDisposable()
        }
    }

    private fun showSpeedLimitValues(speedLimitEnabled: Boolean, txSpeed: Long, rxSpeed: Long,
                                     asymmetricShapeEnabled: Boolean) {
        if (!speedLimitEnabled) {
            viewState.setSpeedLimit(androidStringManager.getString(R.string.activity_connected_device_card_speed_limit_noLimit))
        } else {
            // Chooses the formatter for each value. A value above 1000 that is not a multiple of
            // 1000, or above 1000000 that is not a multiple of 1000000, goes through
            // formatSpeedInBits; any other value uses formatSpeedInBitsWithoutDelimeter. For
            // example 1500 and 1500000 take the first path, while 2000 and 3000000 take the
            // second.
            val isRxSpeedInKByte = rxSpeed > 1000 && rxSpeed % 1000 != 0L || rxSpeed > 1_000_000 && rxSpeed % 1_000_000 != 0L
            val isTxSpeedInKByte = txSpeed > 1000 && txSpeed % 1000 != 0L || txSpeed > 1_000_000 && txSpeed % 1_000_000 != 0L

            // Both values are multiplied by BITS_MULTIPLIER before formatting, so 1500 is
            // formatted as 1500000.
            val rxSpeedDown = rxSpeed * BITS_MULTIPLIER
            val txSpeedDown = txSpeed * BITS_MULTIPLIER

            val rx = if (isRxSpeedInKByte)
                TrafficFormatter.formatSpeedInBits(rxSpeedDown)
            else
                TrafficFormatter.formatSpeedInBitsWithoutDelimeter(rxSpeedDown)

            val tx = if (isTxSpeedInKByte)
                TrafficFormatter.formatSpeedInBits(txSpeedDown)
            else
                TrafficFormatter.formatSpeedInBitsWithoutDelimeter(txSpeedDown)

            // Asymmetric shaping shows rx and tx separately. Symmetric shaping shows tx alone,
            // because rx mirrors it.
            viewState.setSpeedLimit(
                if (asymmetricShapeEnabled) {
                    androidStringManager.getString(
                        R.string.activity_connected_device_card_speed_limit_valueRxTxAsymmetric,
                        rx,
                        tx
                    )
                } else {
                    androidStringManager.getString(
                        R.string.activity_connected_device_card_speed_limit_valueRxTxSymmetric,
                        tx
                    )
                }
            )
        }
    }

    /**
     * Goes through the disabled path of setSpeedLimit: both directions are zeroed locally, the
     * no-limit text is shown and setTrafficShapeDisabled is sent. The empty schedule id is not
     * used on that path.
     */
    fun resetSpeedLimit() {
        setSpeedLimit(false, false, 0L, 0L, "")
    }

    /**
     * A schedule takes precedence over deny, so a scheduled device shows the Schedule style
     * whatever its hotspot policy.
     */
    private fun updateInternetAccessAvailabilityState(connectedDevice: ConnectedDevice) {
        viewState.setInternetAccessAvailabilitySelected(
            when {
                connectedDevice.isHaveSchedule -> KNCdInternetButtonLikeView.Style.Schedule
                connectedDevice.hotspotPolicy == HotspotPolicy.DENY -> KNCdInternetButtonLikeView.Style.Off
                else -> KNCdInternetButtonLikeView.Style.On
            }
        )
    }

    private fun setVisibleUiParameters() {
        updateDeviceIconByDeviceStatus(connectedDevice)
        updateHeaderColorByOnlineStatus(connectedDevice)
        //Name, Type, Mac and Ip
        viewState.setCDName(connectedDevice.visibleName)


        // Falls back to the MAC when the classification or its vendor is null or empty.
        viewState.setVendor(
            if (!connectedDevice.classif?.vendor.isNullOrEmpty())
                connectedDevice.classif?.vendor!!
            else
                connectedDevice.mac
        )

        // A fresh IconModel is built only when the router supplies a classification. Otherwise the
        // previous iconModel stays, which keeps an icon the user picked in onIconClick, where
        // classif is cleared.
        iconModel = if (connectedDevice.classif != null) {
            IconModel(connectedDevice.classif!!)
        } else {
            iconModel
        }

        showDeviceIcon(iconModel?.icon)

        viewState.setTracked(connectedDevice.isTrack)

        //Access to internet
        updateInternetAccessAvailabilityState(connectedDevice)


        // Only the not-selected label is written here. The description of an assigned schedule
        // comes from the schedule list loaded in onFirstViewAttach.
        if (connectedDevice.schedule == null) {
            viewState.setSchedule(androidStringManager.getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        }

        //ip
        if (connectedDevice.isActive || connectedDevice.isWifiConnection) {
            viewState.setCDIp(connectedDevice.ip ?: "")
        }

        //mac
        viewState.setCDMac(connectedDevice.mac)

        // Parameters
        cdParamsList = ParametersProvider.getParameters(resources, connectedDevice)
        viewState.showParameters(cdParamsList)

        // Priority
        viewState.setTrafficPriority(androidStringManager.getString(
            IntelliQoSManager.getPriorityResId(connectedDevice.priority ?: 6)
        ))

        setIpFixedStatus(connectedDevice.isFixedIp, connectedDevice.fixedIpValue ?: "")

        // The speed limit text is drawn only when the device has a trafficShape, from its own
        // hasLimit and asymmetry checks.
        connectedDevice.trafficShape?.apply {
            showSpeedLimitValues(
                this.hasLimit(), this.tx, this.rx, this.asymmetricShapeSet()
            )
        }
    }


    /**
     * Runs on every refreshed device model. Unlike setVisibilityForRegisteredCd, both checks also
     * require isRegistered, so an unregistered device stays hidden. Speed limit additionally needs
     * the PERMIT policy.
     */
    private fun setVisibilityForRegisteredCdAfterDeviceModelUpdate() {
        viewState.setSpeedLimitVisibility(
            connectedDevice.isRegistered
                    && isShowTrafficShape() && connectedDevice.hotspotPolicy == HotspotPolicy.PERMIT
        )
        viewState.setInternetSafetyVisibility(
            connectedDevice.isRegistered && showInternetSafety())
    }

    /**
     * Set visibility of buttons and sections for registered CD
     */
    private fun setVisibilityForRegisteredCd() {
        // Registered devices hide the register button and the registered-features block. The
        // internet, restrictions, advanced and traffic sections are shown; schedule, speed limit,
        // internet safety, priority, family profile and wireless access rows depend on the device
        // and the model.
        viewState.setRandomMacWarningVisibility(connectedDevice.isRandomMac)
        viewState.setRegisterDeviceButtonVisibility(false)
        viewState.setRegisteredDeviceFeaturesVisibility(false)
        // Section Internet access
        viewState.setInternetDividerVisibility(true)
        viewState.setInternetAccessAvailabilityVisibility(true)
        viewState.setScheduleVisibility(connectedDevice.isHaveSchedule)
        viewState.setRestrictionsDividerVisibility(true)
        viewState.setSpeedLimitVisibility(
            isShowTrafficShape() && connectedDevice.hotspotPolicy == HotspotPolicy.PERMIT
        )
        viewState.setInternetSafetyVisibility(showInternetSafety())
        viewState.setTrafficPriorityVisibility(connectedDevice.priority != null)

        // Section Parameters
        viewState.setParametersDividerVisibility(cdParamsList.isNotEmpty() || familyProfileModel != null)
        viewState.setFamilyProfileVisibility(familyProfileModel != null)

        // Section Advanced settings
        viewState.setAdvancedDividerVisibility(true)
        viewState.setTrackedVisibility(true)
        viewState.setIpFixedVisibility(true)
        viewState.showAccessPolicyVisibility(true)

        viewState.setWifiZoneRestrictionsVisibility(true)
        viewState.setWifiBandsVisibility(true)
        viewState.setWirelessAccessListVisibility(connectedDevice.wacl.isNullOrEmpty().not())

        //TRAFFIC
        viewState.setTrafficVisibility(true)

        viewState.setUnregisterDeviceButtonVisibility(true)
        viewState.setMoveToTrackIconVisibility(true)
    }

    /**
     * Set visibility of buttons and sections for unregistered CD
     */
    private fun setVisibilityForUnregisteredCd() {
        // Mirror of the registered layout: the register button and features block are shown and
        // every registered-only row is hidden. The random-MAC warning and the parameters divider
        // follow the same rules in both states.
        viewState.setRandomMacWarningVisibility(connectedDevice.isRandomMac)
        viewState.setRegisterDeviceButtonVisibility(true)
        viewState.setRegisteredDeviceFeaturesVisibility(true)

        viewState.setInternetDividerVisibility(false)
        viewState.setInternetAccessAvailabilityVisibility(false)
        viewState.setScheduleVisibility(false)
        viewState.setRestrictionsDividerVisibility(false)
        viewState.setSpeedLimitVisibility(false)
        viewState.setInternetSafetyVisibility(false)
        viewState.setTrafficPriorityVisibility(false)

        viewState.setParametersDividerVisibility(cdParamsList.isNotEmpty() || familyProfileModel != null)
        viewState.setFamilyProfileVisibility(false)

        viewState.setAdvancedDividerVisibility(false)
        viewState.setTrackedVisibility(false)
        viewState.setIpFixedVisibility(false)
        viewState.showAccessPolicyVisibility(false)
        viewState.setWifiZoneRestrictionsVisibility(false)
        viewState.setWifiBandsVisibility(false)
        viewState.setWirelessAccessListVisibility(false)
        //TRAFFIC
        viewState.setTrafficVisibility(false)

        viewState.setUnregisterDeviceButtonVisibility(false)
        viewState.setMoveToTrackIconVisibility(false)
    }

    // Keenetic common errors
    internal fun keeneticErrorHandler(err: Throwable) {
        err.printStackTrace()

        if (err is TimeoutException) {
            return // ignore all response timeout exceptions
        }

        handleThrowable(err)

        if (err is SessionThrowable) {
            viewState.showScheduleUnavailable()
        }

        crashManager.logThrowable(err)

        // Открываем список сетей, если нет текущей
        if (err is NullNetworkUidException || err is NullNetworkException) {
            networksManager.clearCurrentNetwork()
            authorizedFlowRouter.openNetworksList()
        }
    }

    // Section name, mac, ip

    fun onIconClick() {
        // Opens the icon list with the current icon type, the MAC, a callback, the current icon or
        // an empty model, and the auto flag. The callback clears classif so that
        // setVisibleUiParameters stops replacing the user's choice with the router classification.
        viewState.showIconListScreen(iconModel?.type ?: "",
            connectedDevice.mac,
            { newIcon ->
                connectedDevice.classif = null

                updateInManager(connectedDevice)
                iconModel = newIcon
                newIcon.icon?.let { showDeviceIcon(it) }
                viewState.updateIconInDetailsDialog(newIcon, false)
            },
            iconModel ?: IconModel(null, null, null, null),
            connectedDevice.classif?.auto ?: false
        )
    }

    /**
     * Nothing happens for a null icon. After a new image is set, the current animated tint is
     * applied to it.
     */
    private fun showDeviceIcon(icon: String?) {
        icon?.let {
            viewState.showDeviceIcon(it, IconsManager.getIconContentDescription(it, iStorage))
            viewState.setNewDeviceIconStatusColor(currentDeviceIconTintColor)
        }
    }

    /**
     * When user click to speed limit button
     * Open dialog to set speed limit
     */
    fun onSpeedLimitClick() {
        // Opens the dialog only when the device has a trafficShape and the schedules are loaded;
        // otherwise the click does nothing.
        connectedDevice.trafficShape?.apply {
            if (schedules != null) {
                viewState.showSpeedLimitDialog(
                    this,
                    schedules!!,
                    MIN_SPEED_IN_BITS_PER_SECOND.toInt(),
                    (deviceModel.maxSpeedLimitInMbit.toLong() * BITS_MULTIPLIER).toInt()
                )
            }
        }
    }

    /**
     * Works only for registered devices. The band section stays only on models passing
     * isHigherOrEr("3.05.B.0.0") whose interface list contains WifiMaster1. The zone section stays
     * only when MWS is installed and active.
     */
    private fun updateWifiZoneAndWifiBandStatus(interfacesList: InterfacesList) {
        if (connectedDevice.isRegistered) {
            var shouldHideWifiBandRestrictionsSection = true

            // Wifi bands info and restrictions
            // Show only on 5 Ghz capable device
            if (deviceModel.isHigherOrEr("3.05.B.0.0")) {
                //we have 2Ghz, because wifi2 always exist
                if (interfacesList.interfacesList.any { it.interfaceName == "WifiMaster1" }) {
                    retrieveWifiBands()
                    shouldHideWifiBandRestrictionsSection = false
                }
            }

            if (shouldHideWifiBandRestrictionsSection) {
                viewState.setWifiBandsVisibility(false)
            }

            if(deviceModel.isMwsInstalledAndActive()) {
                retrieveWifiNodeRestrictions()
            } else {
                viewState.setWifiZoneRestrictionsVisibility(false)
            }
        } else {
            viewState.setWifiBandsVisibility(false)
            viewState.setWifiZoneRestrictionsVisibility(false)
        }
    }

    private fun retrieveWifiBands() {
        // Each call adds another subscription to interfacesListBehavior. Because the subject
        // replays, the subscription runs at once with the cached list and again on every later
        // list. It rebuilds band rows per segment, reads VHT40 where supported, and then shows the
        // section.
        interfacesListBehavior.doOnNext { interfaces ->
            interfacesList = interfaces

            // Looks up interfaceList by id, while the caller checked interfacesList by
            // interfaceName.
            val mainInterface = interfaces.interfaceList.firstOrNull { it.id == "WifiMaster1" }
            mainInterface ?: run {
                LogHelper.i("Device with only 2.4 wifi")
                // Returning from doOnNext only skips rebuilding the rows. The item still flows
                // into flatMap, so the VHT40 read and the display run with whatever
                // wifiBandRestrictions held before.
                return@doOnNext
            }

            // One row per segment. The mode comes from the segment's per-MAC map, and a missing
            // entry passes null to fromInt.
            wifiBandRestrictions = interfaces.segments.map {
                WifiBandRestriction(
                    it.getSegmentNameForDisplay(androidStringManager),
                    it.name,
                    it.haveWifi2Interface(),
                    it.haveWifi5Interface(),
                    WifiBandRestriction.WifiBandRestrictionMode.fromInt(
                        it.wifiBandRestrictionsByMac[connectedDevice.mac]
                    )
                )
            }
        }.flatMap {
            // Models below 3.06.A.2.2 report VHT40 as false without a request.
            if (deviceModel.isHigherOrEr("3.06.A.2.2")) {
                deviceControlManager.getVht40Status(deviceModel, connectedDevice.mac)
            } else {
                Observable.just(false)
            }
        }.doOnNext {
            isVht40Enabled = it
            // Visibility follows the device's registration at the moment of emission, then the
            // summary is redrawn from the stored rows.
            viewState.setWifiBandsVisibility(connectedDevice.isRegistered)
            showWifiBandRestrictions(wifiBandRestrictions)
        }.doOnError {
            keeneticErrorHandler(it)
        }.doOnError {
            viewState.setWifiBandsVisibility(false)
            handleThrowable(it)
        }
            .subscribe().addOnDestroyDisposable()
    }

    private fun retrieveWifiNodeRestrictions() {
        // Member list and zones are zipped. Before 3.06.A.2.2 an empty zone list takes the place
        // of the zone request.
        val mws = mwsManager.getShowMwsMemberList(deviceModel, true)
        val zones = if (deviceModel.isHigherOrEr("3.06.A.2.2")) {
            mwsManager.getMwsZoneList(deviceModel)
        } else {
            Observable.just(emptyList<MwsZone>())
        }
        Observable.zip(
            mws, zones, BiFunction { mwsList: List<MwsItemModel>, mwsZoneList: List<MwsZone> ->
                val zones = mwsZoneList.filter { it.mac == connectedDevice.mac }

                // An empty member list hides the section and leaves wifiNodeRestrictions as it
                // was.
                if (mwsList.isEmpty()) {
                    viewState.setWifiZoneRestrictionsVisibility(false)
                    return@BiFunction
                }

                val restrictions = mutableListOf<WifiNodeRestrictions>()
                mwsList.forEach {
                    // Each member gets its last matching zone, or a new zone built from this MAC
                    // and the member cid. found is true when the device has no zones at all, so
                    // with no zones every node is marked found; with zones only for member A, A is
                    // found and B is not.
                    var zone = zones.lastOrNull { zone ->
                        zone.cid == it.cid && connectedDevice.mac == zone.mac
                    }
                    if (zone == null) {
                        zone = MwsZone(connectedDevice.mac, it.cid.toString())
                    }

                    val found = zones.isEmpty() || zones.any { zone ->
                        zone.mac == connectedDevice.mac && zone.cid == it.cid
                    }
                    restrictions.add(WifiNodeRestrictions("${it.knownHost}", zone, found))
                }
                // The router itself follows the same rule, using deviceModel.cid.
                var zone = zones.lastOrNull { zone -> zone.cid == deviceModel.cid && connectedDevice.mac == zone.mac}
                if (zone == null) {
                    zone = MwsZone(connectedDevice.mac, deviceModel.cid)
                }

                val found = zones.isEmpty() || zones.any { zone ->
                    zone.mac == connectedDevice.mac && zone.cid == deviceModel.cid
                }

                // The router itself goes first, then the mws members
                wifiNodeRestrictions = mutableListOf(
                    WifiNodeRestrictions(
                        deviceModel.name,
                        zone,
                        found
                    )
                ) + restrictions
                // Rows are pushed to the view as soon as they are built; the same list is reused
                // by onWifiNodeRestrictionClick.
                viewState.showWifiNodeRestrictions(wifiNodeRestrictions)
            }
        ).doOnError {
            keeneticErrorHandler(it)
        }.doOnError {
            viewState.setWifiZoneRestrictionsVisibility(false)
        }.subscribe().addOnDestroyDisposable()
    }

    /**
     * Removes every entry with this device's MAC from the given list in place. Decrementing the
     * index after removeAt cancels the following increment, so the element that slides into the
     * freed slot is checked next: for [A, X, X, B] where X matches, both X entries go and [A, B]
     * remains.
     */
    private fun loadFixedIpData(allHosts: ArrayList<KnownHostInfo>) {
        var iter = 0
        while (iter < allHosts.size) {
            if (allHosts[iter].mac == connectedDevice.mac) {
                allHosts.removeAt(iter--)
            }
            ++iter
        }
    }

    fun onFixedIpClick() {
        // The dialog needs the interface list for its network parts, so a wait toast is shown
        // until it exists.
        if (interfacesList == null) {
            viewState.showToast(R.string.global_please_wait)
            return
        }

        // When allHosts is still empty, the hosts are fetched here. loadFixedIpData runs on the
        // fetched list, so the fallback lookup by MAC and the filter below both work on a list
        // that no longer holds this device.
        if (allHosts.isEmpty()) {
            deviceControlManager.getAllHosts(deviceModel)
                .firstOrError()
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess { allHostsArray ->
                    loadFixedIpData(allHostsArray)
                    // On this path the fixed value, or else the current IP, is used only when the
                    // current IP is not an any-address according to NetHelper.isAnyIp. Otherwise
                    // the dialog falls back to the hosts list or starts empty.
                    val fixedIp =
                        if (!NetHelper.isAnyIp(connectedDevice.ip))
                            (connectedDevice.fixedIpValue ?: connectedDevice.ip) ?: ""
                        else ""

                    viewState.showSetIpDialog(
                        connectedDevice.isFixedIp,
                        if (!fixedIp.isNullOrEmpty()) fixedIp else
                            allHostsArray.firstOrNull {
                                it.mac == connectedDevice.mac
                            }?.ip ?: "",
                        ArrayList(interfacesList!!.interfacesList.map { OneInterfaceNetworkPart(it) }),
                        allHostsArray.filter { it.mac != connectedDevice.mac }
                            .let { ArrayList(it) }
                    )
                }
                .doOnError { keeneticErrorHandler(it) }
                .subscribe().addOnDestroyDisposable()
        } else {
            // On the cached path a non-empty fixedIpValue is used even when the current IP is an
            // any-address. Otherwise the current IP is used unless it is one.
            val fixedIp = if (!connectedDevice.fixedIpValue.isNullOrEmpty())
                connectedDevice.fixedIpValue!!
            else
                if (!NetHelper.isAnyIp(connectedDevice.ip))
                    connectedDevice.ip ?: ""
                else ""

            viewState.showSetIpDialog(
                connectedDevice.isFixedIp,
                if (!fixedIp.isNullOrEmpty()) fixedIp else
                    allHosts.firstOrNull { it.mac == connectedDevice.mac }?.ip
                        ?: "",
                ArrayList(interfacesList!!.interfacesList.map { OneInterfaceNetworkPart(it) }),
                allHosts.filter { it.mac != connectedDevice.mac }
                    .let { ArrayList(it) })
        }
    }

    /**
     * The view shows the new state at once. The device keeps the old values until the request
     * completes, so on error the view is redrawn from them.
     */
    fun setIpFixed(isFixed: Boolean, ip: String?) {
        setIpFixedStatus(isFixed, ip ?: "")

        connectedDevicesManager.setDeviceIpFixed(
            deviceModel,
            connectedDevice.mac,
            isFixed,
            ip
        )
            .doOnComplete {
                connectedDevice.isFixedIp = isFixed
                connectedDevice.fixedIpValue = ip
                updateInManager(connectedDevice)
            }
            .doOnError {
                setIpFixedStatus(connectedDevice.isFixedIp, connectedDevice.fixedIpValue ?: "")
            }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    /**
     * Shows the inactive label when the IP is not fixed, otherwise the address itself, which may
     * be empty.
     */
    private fun setIpFixedStatus(isFixed: Boolean, ip: String) {
        viewState.setIpFixedStatus(
            if (!isFixed)
                androidStringManager.getString(R.string.activity_connected_device_card_fixedIpInactive)
            else
                ip
        )
    }

    // Alias dialog
    fun onNameClick() {
        // An empty device list means data is not loaded yet, so a wait toast is shown. The dialog
        // also needs iconModel and does nothing without it.
        if (cdList.isEmpty()) {
            viewState.showToast(R.string.global_please_wait)
            return
        }

        iconModel?.let {
            viewState.showClientDetailsDialog(
                connectedDevice.visibleName,
                it,
                connectedDevice.classif?.auto ?: false
            )
        }
    }


    /**
     * A rename still in flight is disposed first, so only the last name is sent.
     */
    fun onNameChanged(name: String?) {
        updateNameDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        if (name.isNullOrEmpty()) {
            viewState.showToast(R.string.activity_connected_device_card_nameEdit_error_empty)
            return
        }

        // An unchanged name sends nothing and does not register the device.
        if (name == connectedDevice.visibleName) return

        //HACK!!! THE CD BECOME REGISTERED AFTER RENAMING !!!!
        connectedDevice.isRegistered = true
        updateInManager(connectedDevice)
        setVisibilityForRegisteredCd()

        viewState.setCDName(name)
        // The new name is shown at once, but nameFromRouter changes only after the router
        // confirms. The fourth argument sends the device as registered.
        updateNameDisposable = deviceControlManager.saveKnownHost(
            deviceModel,
            name,
            connectedDevice.mac,
            true,
            false
        )
            .doOnComplete {
                viewState.logEvent(AppAnalytics.EVENT.connectedDevice_rename)
                connectedDevice.nameFromRouter = name
            }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().also { it.addOnDestroyDisposable() }
    }

    // Internet access availability
    fun onInternetAccessChanged(hasInternetAccess: Boolean) {

        // View and memory change first: the chosen style, the hotspot policy and the cached
        // hotspot host's access. The opposite button and the schedule button are reset and the
        // schedule row is hidden.
        viewState.setInternetAccessAvailabilitySelected(
                if (hasInternetAccess)
                    KNCdInternetButtonLikeView.Style.On
                else
                    KNCdInternetButtonLikeView.Style.Off
        )

        connectedDevice.hotspotPolicy =
                if (hasInternetAccess) HotspotPolicy.PERMIT else HotspotPolicy.DENY

        ipHotspotHostsList.firstOrNull { it.mac == connectedDevice.mac }?.apply {
            access = if (hasInternetAccess) HotspotPolicy.PERMIT else HotspotPolicy.DENY
        }

        if (hasInternetAccess) {
            viewState.setInternetAccessAvailabilityOffReset()
        } else {
            viewState.setInternetAccessAvailabilityOnReset()
        }

        viewState.setInternetAccessAvailabilityScheduleReset()
        viewState.setScheduleVisibility(false)
        viewState.showAccessPolicyVisibility(fullPolicy != null)

        // Any schedule is cleared first, then the policy is written with no named policy, conform
        // false where supported, and deny matching the choice. andThen receives the policy
        // Completable built now, but that Completable is subscribed only after the schedule reset
        // completes.
        resetCDSchedule()
            .andThen(
                connectedDevicesManager.setConnectedDevicePolicy(
                    deviceModel, connectedDevice.mac,
                    policyName = null, isConform = if (isConformSupported()) false else null,
                    isDeny = !hasInternetAccess
                )
                    .doOnComplete {
                        connectedDevice.hotspotPolicy =
                            if (hasInternetAccess) HotspotPolicy.PERMIT else HotspotPolicy.DENY

                        // fullPolicy's flags follow the request, so showPolicyPickerDialog later
                        // preselects the matching row.
                        fullPolicy?.conform = if (isConformSupported()) false else null
                        fullPolicy?.deny = !hasInternetAccess
                        updateInManager(connectedDevice)
                        val description =
                            androidStringManager.getString(if (hasInternetAccess) R.string.activity_connected_device_card_connection_policy_default else R.string.activity_connected_device_card_connection_policy_no_internet_access)

                        viewState.showAccessPolicy(description)
                    }
            )
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()

        // The icon is redrawn right away from the policy set above, without waiting for the
        // request.
        updateDeviceIconByDeviceStatus(connectedDevice)
    }

    /**
     * Shaping is offered only for registered devices on models with the traffic control component.
     */
    private fun isShowTrafficShape() =
        deviceModel.hasComponentTrafficControl() && connectedDevice.isRegistered

    /**
     * The same model split as in onFirstViewAttach and onISProfileClick: the legacy service below
     * 3.8, or the DNS filter on 3.8 and above.
     */
    private fun showInternetSafety() =
        (componentHelper.haveInternetSafety(deviceModel) && deviceModel.isLess("3.8")) ||
                (deviceModel.isHigherOrEr("3.8") && deviceModel.hasComponentDnsFilter())

    /**
     * Builds the type-and-profile text for the legacy service. contentFilter is taken from the
     * family profile, or else from the device, the first time it is needed. The service profile
     * whose code matches the filter's profile, type or token is used, and otherwise the service's
     * default profile.
     */
    private fun showISServiceInfo() {
        var profileText = ""
        var errorText = ""

        if (iSService != null){
            if (iSService!!.defaultProfile != null) {

                if (contentFilter == null) {
                    contentFilter = familyProfileModel?.contentFilter ?: connectedDevice.contentFilter
                }

                val profile =
                    iSService!!.profiles.filterNotNull().firstOrNull {
                        it.code.toString().equals(contentFilter?.profile, true) ||
                                it.code.toString().equals(contentFilter?.type, true) ||
                                it.code.toString() == contentFilter?.token.toString()
                    }
                        ?: iSService!!.defaultProfile

                // The text is the service type name, a comma, then the profile's own name when it
                // has one, or else its name resource.
                profileText = androidStringManager.getString(iSService!!.type.nameResId) + ", " +
                        when {
                            profile != null && profile.haveName() -> profile.profileName
                            else -> androidStringManager.getString(profile?.nameResId ?: 0)
                        }
            } else {
                profileText = androidStringManager.getString(R.string.internet_safety_all_type_default)
            }
        } else {
            profileText = androidStringManager.getString(R.string.internet_safety_all_type_default)
        }
        viewState.setInternetSafetyProfileName(profileText)


        errorText = when {
            iSService != null &&
                    iSService!!.type != InternetSafetyType.NOSECURITY &&
                    !iSService!!.isAvailable ->
                androidStringManager.getString(
                    R.string.activity_internet_safety_layout_serviseNotAvailable,
                    androidStringManager.getString(iSService!!.type.nameResId)
                )

            else -> ""
        }
        viewState.setInternetSafetyProfileAvailabilityError(errorText)
    }

    /**
     * Sends a permit policy with no named policy whether or not the device is denied. The local
     * policy becomes PERMIT only after success.
     */
    private fun unblockIfCdBlocked(): Completable {
        return connectedDevicesManager.setConnectedDevicePolicy(deviceModel, connectedDevice.mac,
            policyName = null, isConform = if (isConformSupported()) false else null,
            isDeny = false)
            .doOnComplete {
                connectedDevice.hotspotPolicy = HotspotPolicy.PERMIT
                updateInManager(connectedDevice)
            }
    }

    /**
     * Completes at once for a device without a schedule. Otherwise the schedule is cleared on the
     * router and then locally.
     */
    private fun resetCDSchedule(): Completable {
        return if (connectedDevice.isHaveSchedule) {
            scheduleManager.setSchedule(deviceModel, connectedDevice.mac, null)
                .doOnComplete {
                    connectedDevice.schedule = null
                    updateInManager(connectedDevice)
                    viewState.setSchedule(androidStringManager.getString(R.string.activity_connected_device_card_access_schedule_not_selected))
                }

        } else Completable.complete()
    }

    /**
     * The flag and layout change first. The host is then saved with the new registration; the last
     * argument is true only when unregistering a device that has a fixed IP.
     */
    fun onRegisteredChanged(registered: Boolean) {
        if (registered) {
            viewState.logEvent(AppAnalytics.EVENT.connectedDevice_register)
        }

        connectedDevice.isRegistered = registered
        updateInManager(connectedDevice)

        if (registered) {
            setVisibilityForRegisteredCd()
        } else {
            setVisibilityForUnregisteredCd()
            viewState.scrollAtRegistrationButton()
        }

        deviceControlManager.saveKnownHost(
            deviceModel,
            connectedDevice.visibleName,
            connectedDevice.mac,
            registered,
            !registered && connectedDevice.isFixedIp
        )
            .andThen(
                connectedDevicesManager.subscribeConnectedDevicesList().firstOrError()
            )
            .doOnSuccess { list ->
                val connectedDevice = list.firstOrNull { it.mac == connectedDevice.mac }
                // Replaces the presenter's device with the fresh instance from the list; the
                // lambda's local connectedDevice shadows the field. The chosen registration is
                // forced onto it and the wifi sections are rerun if the interfaces are known.
                connectedDevice?.let {
                    this.connectedDevice = connectedDevice
                    this.connectedDevice.isRegistered = registered
                    updateInManager(this.connectedDevice)
                    interfacesList?.apply { updateWifiZoneAndWifiBandStatus(this) }
                }
            }.doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    /**
     * The flag changes only on success. On error it is set to the opposite of the requested value
     * and stored.
     */
    fun onTrackChanged(isActive: Boolean) {
        manager.setTrack(connectedDevice, isActive)
            .doOnComplete {
                connectedDevice.isTrack = isActive
                updateInManager(connectedDevice)
            }.doOnError {
                connectedDevice.isTrack = !isActive
                updateInManager(connectedDevice)
            }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    // Traffic
    private fun startGetTrafficTask() {
        // Disposes any earlier timer so only one refresh loop runs.
        updateTrafficDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        // interval emits on the computation scheduler by default and doOnNext sits before
        // observeOn, so cdTrafficLoadTask is called off the main thread. The requests it starts
        // apply composeBase themselves.
        updateTrafficDisposable = Observable.interval(UPDATE_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
            .doOnNext { cdTrafficLoadTask() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe().also { it.addOnDestroyDisposable() }
    }

    /**
     * Logs the chosen period. A null period keeps the previous one but still reloads.
     */
    fun onIntervalChanged(intervalOfData: StatisticManager.Companion.Period?) {
     when (intervalOfData) {
         StatisticManager.Companion.Period.Hour -> viewState.logEvent(AppAnalytics.EVENT.connectedDevice_statistic_traffic_hour)
         StatisticManager.Companion.Period.Day -> viewState.logEvent(AppAnalytics.EVENT.connectedDevice_statistic_traffic_day)
         StatisticManager.Companion.Period.Month -> viewState.logEvent(AppAnalytics.EVENT.connectedDevice_statistic_traffic_month)
         StatisticManager.Companion.Period.Year -> viewState.logEvent(AppAnalytics.EVENT.connectedDevice_statistic_traffic_year)
         else -> {}
     }

        intervalOfData?.let { this.intervalOfData = it }
        cdTrafficLoadTask()
    }

    /**
     * Without a current network no request is made. CoAPHandler.AckError failures are not passed
     * to the error handler.
     */
    private fun cdTrafficLoadTask() {
        currentNetworkStorage.currentNetwork?.apply {
            statisticManager.getCdTraffic(this.uid, connectedDevice.mac, intervalOfData)
                .doOnNext {
                    // An empty result is shown as a fresh empty list with the current period.
                    if (it.isEmpty()) {
                        viewState.setTrafficStatsData(arrayListOf(), intervalOfData)
                    } else {
                        viewState.setTrafficStatsData(it, intervalOfData)
                    }
                }
                .composeBase()
                .doOnError { if (it !is CoAPHandler.AckError) keeneticErrorHandler(it) }
                .subscribe().addOnDestroyDisposable()
        }
    }

    // FP
    fun onFamilyProfileClicked() {
        familyProfileModel?.let {
            viewState.startFamilyProfile(it)
        }
    }

    // Schedule
    fun showSchedulePicker() {
        val selectedScheduleUid = connectedDevice.schedule

        // A null schedules value means the list has not loaded, so a wait toast is shown instead
        // of the picker.
        schedules.let {
            if (it != null) {
                viewState.showSchedulesList(it, selectedScheduleUid)
            } else {
                viewState.showToast(R.string.global_please_wait)
            }
        }
    }

    /**
     * Order matters: the device is unblocked, its icon redrawn, the schedule written, then the
     * status poll starts. An error at any step skips the remaining steps and the completion block.
     */
    fun onScheduleChanged(schedule: Schedule?) {
        unblockIfCdBlocked()
            .doOnComplete {
                updateDeviceIconByDeviceStatus(connectedDevice)
            }.andThen(scheduleManager.setSchedule(deviceModel, connectedDevice.mac, schedule))
            .doOnError { keeneticErrorHandler(it) }
            .doOnComplete {
                // baseStatus is read after both requests but before the local schedule id changes,
                // and the poll then waits for the router's list to report a different status.
                checkCdStatusChange(connectedDevice.deviceStatus)
                connectedDevice.schedule = schedule?.id
                updateInManager(connectedDevice)

                viewState.setSchedule(schedule?.description
                    ?: androidStringManager.getString(R.string.activity_connected_device_card_access_schedule_not_selected)
                )

                val description = androidStringManager.getString(R.string.activity_connected_device_card_connection_policy_default)

                viewState.showAccessPolicy(description)
            }.subscribe().addOnDestroyDisposable()
    }

    /**
     * Polls the device list every 250 ms, starting immediately, until this MAC reports a status
     * different from baseStatus or terminateTimeInSecond elapses. With the default 10 s that is
     * about 40 polls. Each tick starts its own one-shot list request, so requests can overlap.
     */
    private fun checkCdStatusChange(
        baseStatus: ConnectedDeviceStatus,
        terminateTimeInSecond: Long = 10
    ) {
        checkCdStatusChangeResetDisposable?.dispose()
        checkCdStatusChangeResetDisposable = Observable.timer(terminateTimeInSecond, TimeUnit.SECONDS)
                .composeBase()
                .doOnNext {
                    checkCdStatusChangeDisposable?.dispose()
                }
                .subscribe()
                .also { it.addOnDestroyDisposable() }

        checkCdStatusChangeDisposable?.dispose()
        checkCdStatusChangeDisposable = Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .composeBase()
                .doOnNext {
                    connectedDevicesManager.subscribeConnectedDevicesList().firstOrError()
                        .doOnSuccess { list ->
                            val connectedDevice = list.firstOrNull { it.mac == connectedDevice.mac }
                            // Only the hotspot policy and active flag are copied, then both the
                            // poll and the stop timer are disposed.
                            if (connectedDevice != null && baseStatus != connectedDevice.deviceStatus) {
                                this.connectedDevice.hotspotPolicy = connectedDevice.hotspotPolicy
                                this.connectedDevice.isActive = connectedDevice.isActive
                                updateInManager(this.connectedDevice)
                                updateDeviceIconByDeviceStatus(this.connectedDevice)
                                checkCdStatusChangeDisposable?.dispose()
                                checkCdStatusChangeResetDisposable?.dispose()
                            }
                        }.doOnError { keeneticErrorHandler(it) }
                        .subscribe().addOnDestroyDisposable()
                }.subscribe().also { it.addOnDestroyDisposable() }
    }

    fun onSchedulesEditSelected() {
        viewState.showScheduleEditor(connectedDevice.schedule)
    }

    /**
     * When schedule picker dismissed or cancelled
     */
    fun onSchedulesSelectCancerOrDismiss() {
        // Cancelling without a schedule restores the on/off style and hides the schedule row that
        // onScheduleManageClick showed.
        if (!connectedDevice.isHaveSchedule) {
            updateInternetAccessAvailabilityState(connectedDevice)
            viewState.setScheduleVisibility(false)
        }
    }

    // CP

    private fun policyPickerDataLoad(list: List<SimpleConnectionPolicy>) {
        // Layout with conform support and router policies [P1, P2]: [DEFAULT, BY_SEGMENT,
        // NO_INTERNET, P1, P2]. Without support: [DEFAULT, NO_INTERNET, P1, P2].
        // showPolicyPickerDialog and onPolicyChanged index into this list.
        policiesList?.clear()
        policiesList = mutableListOf<SimpleConnectionPolicy>().apply {
            add(
                SimpleConnectionPolicy(
                    POLICY_DEFAULT_NAME,
                    androidStringManager.getString(R.string.activity_connected_device_card_connection_policy_default)
                )
            )

            if (isConformSupported()) {
                add(
                    SimpleConnectionPolicy(
                        POLICY_DEFAULT_BY_SEGMENT_NAME,
                        androidStringManager.getString(R.string.activity_connected_device_card_connection_policy_default_by_segment)
                    )
                )
            }

            add(
                SimpleConnectionPolicy(
                    POLICY_NO_INTERNET_ACCESS_NAME,
                    androidStringManager.getString(R.string.activity_connected_device_card_connection_policy_no_internet_access)
                )
            )

            addAll(list)
        }
    }

    /**
     * Decides both whether the conform flag is sent and whether the by-segment row exists, which
     * shifts every later picker index by one.
     */
    private fun isConformSupported() = deviceModel.isHigherOrEr("4.02.A.1.0")

    fun showPolicyPicker() {
        // Policies are fetched on demand if the initial zip has not filled the list.
        if (policiesList == null) {
            deviceControlManager.getConnectionPolicies(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess { list ->
                    viewState.hideLoading()
                    policyPickerDataLoad(list)
                    showPolicyPickerDialog()
                }
                .doOnError { viewState.hideLoading() }
                .doOnError { keeneticErrorHandler(it) }
                .subscribe().addOnDestroyDisposable()
        } else {
            showPolicyPickerDialog()
        }
    }

    private fun showPolicyPickerDialog() {
        // Fallback row from fullPolicy's flags, following the layout: with conform support rows 0,
        // 1 and 2 are default, by segment and no access; without it rows 0 and 1 are default and
        // no access.
        val selectedItem = when {
            isConformSupported() -> when {
                fullPolicy?.conform == true -> 1
                fullPolicy?.deny == true -> 2
                else -> 0
            }
            fullPolicy?.deny == true -> 1
            else -> 0
        }

        // A stored policy wins: its row is found by name, and indexOf returns -1 when no row has
        // that name.
        val currentItem = simpleConnectionPolicy?.run {
            policiesList!!.firstOrNull { it.name == simpleConnectionPolicy!!.name }.let {
                policiesList!!.indexOf(it)
            }
        } ?: selectedItem

        viewState.showPolicyChooseDialog(policiesList!!.map { it.description }, currentItem)
    }

    fun onPolicyChanged(which: Int) {
        // which indexes policiesList and requires it to be loaded.
        val policy = policiesList!![which]
        // Choosing the no-access row sends a null name, conform false where supported, and deny
        // true. Choosing a router policy P sends P, conform false and deny false.
        connectedDevicesManager.setConnectedDevicePolicy(
            deviceModel, connectedDevice.mac, when (policy.name) {
                POLICY_DEFAULT_NAME, POLICY_DEFAULT_BY_SEGMENT_NAME, POLICY_NO_INTERNET_ACCESS_NAME -> null
                else -> policy.name
            }, if (isConformSupported()) policy.name == POLICY_DEFAULT_BY_SEGMENT_NAME else null,
            policy.name == POLICY_NO_INTERNET_ACCESS_NAME
        )
            .doOnComplete {
                // Row 0 clears simpleConnectionPolicy. Any other row, synthetic ones included, is
                // stored, so its own description becomes the label.
                simpleConnectionPolicy =
                    if (which != 0) {
                        policy
                    } else {
                        null
                    }

                connectedDevice.simpleConnectionPolicy = simpleConnectionPolicy
                connectedDevice.hotspotPolicy = if (policy.name == POLICY_NO_INTERNET_ACCESS_NAME) HotspotPolicy.DENY else HotspotPolicy.PERMIT

                viewState.showAccessPolicyVisibility(true)

                fullPolicy?.conform = if (isConformSupported()) policy.name == POLICY_DEFAULT_BY_SEGMENT_NAME else null
                fullPolicy?.deny = policy.name == POLICY_NO_INTERNET_ACCESS_NAME

                updateInManager(connectedDevice)
                updateInternetAccessAvailabilityState(connectedDevice)
                // Only row 0 leaves simpleConnectionPolicy null, and row 0 is the default entry,
                // so this fallback resolves to the default text.
                val description = simpleConnectionPolicy?.description
                    ?: androidStringManager.getString(
                        when {
                            policy.name == POLICY_NO_INTERNET_ACCESS_NAME -> R.string.activity_connected_device_card_connection_policy_no_internet_access
                            isConformSupported() && policy.name == POLICY_DEFAULT_BY_SEGMENT_NAME -> R.string.activity_connected_device_card_connection_policy_default_by_segment
                            else -> R.string.activity_connected_device_card_connection_policy_default
                        }
                    )

                viewState.showAccessPolicy(description)
            }.doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    // WOL
    fun onWolClick() {
        // singleOrError fails if the stream completes empty or emits twice. The toast appears only
        // on exactly one result.
        deviceControlManager.wol(deviceModel, connectedDevice.mac)
            .singleOrError()
            .doOnSuccess { viewState.showToast(R.string.activity_connected_device_toast_wol) }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    fun onISProfileClick() {
        when {
            deviceModel.isHigherOrEr("3.8") && deviceModel.hasComponentDnsFilter() -> {
                viewState.showSelectContentFilterDialog()
            }
            iSService != null &&
                    deviceModel.isLess("3.8") && componentHelper.haveInternetSafety(deviceModel)
                   -> {
                // Preselects the profile whose code equals the filter's profile, or else the
                // service's default position.
                val selectedItem = iSService!!.profiles.filterNotNull().indexOfFirst { it.code.toString() == contentFilter?.profile }.let {
                    if (it != -1) it else iSService!!.getDefaultProfilePosition()
                }
                viewState.showInternetSafetyProfileSelector(iSService!!, selectedItem)
            }
        }
    }

    /**
     * Marks the chosen position as default on the cached service and sends the whole service; this
     * requires iSService to be loaded. On success the profile code is copied into contentFilter
     * and the text is rebuilt.
     */
    fun onInternetSafetyProfileSelected(pos: Int) {
        viewState.showLoading()
        iSService?.setDefaultProfile(pos)
        connectedDevicesManager.setInternetSafetyProfile(deviceModel, connectedDevice, iSService!!)
            .doOnComplete {
                contentFilter?.profile = iSService!!.profiles[pos]?.code.toString()
                showISServiceInfo()
            }.doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    /**
     * Clears the filter on the profile, the device and the presenter. Until one of them gets a new
     * filter, showISServiceInfo falls back to the service's default profile.
     */
    fun showInternetSafetyProfileActivity() {
        viewState.showInternetSafetyProfileActivity(deviceModel)
        viewState.setInternetSafetyProfileAvailabilityError("")
        familyProfileModel?.contentFilter = null
        connectedDevice.contentFilter = null
        contentFilter = null
    }

    /**
     * Passes true when no segment limits the device to one band, that is, every row is BOTH or
     * null. A single row with another mode gives false.
     */
    private fun showWifiBandRestrictions(wifiBandRestrictions: List<WifiBandRestriction>?) {
        viewState.showWifiBandRestrictions(
            wifiBandRestrictions?.firstOrNull { restriction ->
                (restriction.checkedBand != WifiBandRestriction.WifiBandRestrictionMode.BOTH) && (restriction.checkedBand != null)
            } == null
        )
    }

    /**
     * On success only the row with the same segmentInnerName is replaced, and the summary is
     * redrawn.
     */
    fun onWifiBandRestrictionUpdated(newRestriction: WifiBandRestriction) {
        deviceControlManager.setWifiBandRestriction(
            deviceModel, connectedDevice.mac, newRestriction.segmentInnerName,
            newRestriction.checkedBand
        ).doOnComplete {
            wifiBandRestrictions = wifiBandRestrictions?.map { restriction ->
                if (restriction.segmentInnerName == newRestriction.segmentInnerName) {
                    newRestriction
                } else {
                    restriction
                }
            }

            showWifiBandRestrictions(wifiBandRestrictions)
        }
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    /**
     * The list is stored before the request, but the view is redrawn only after success.
     */
    fun onWifiNodeRestrictionUpdated(newRestrictionsList: List<WifiNodeRestrictions>) {
        wifiNodeRestrictions = newRestrictionsList


        mwsManager.setMwsZone(deviceModel, newRestrictionsList)
            .doOnComplete {
                viewState.showWifiNodeRestrictions(wifiNodeRestrictions)
            }.doOnError {
                keeneticErrorHandler(it)
            }.subscribe().addOnDestroyDisposable()
    }

    fun onVht40Updated(newVhtValue: Boolean) {
        // Stored without waiting for the request and kept even if it fails.
        isVht40Enabled = newVhtValue

        deviceControlManager.setVhtStatus(deviceModel, connectedDevice.mac, newVhtValue)
            .doOnError { keeneticErrorHandler(it) }
            .subscribe().addOnDestroyDisposable()
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun onWifiBandRestrictionClick() {
        wifiBandRestrictions?.let {
            // The band dialog opens only after retrieveWifiBands has built the rows. It passes the
            // VHT40 state, which may still be null.
            viewState.showWifiBandDialog(wifiBandRestrictions!!, isVht40Enabled)
        }
    }

    fun onWifiNodeRestrictionClick() {
        wifiNodeRestrictions?.let {
            viewState.showWifiNodeRestrictionsDialog(wifiNodeRestrictions!!)
        }
    }

    fun onTrafficPriorityClick() {
        // A null priority preselects index 6 (7 − 1), while the label elsewhere falls back to
        // priority 6. Position and priority differ by one: priority 3 is index 2.
        viewState.showTrafficPrioritySelector(
            IntelliQoSManager.getPriorityResIdList().map { androidStringManager.getString(it) },
            (connectedDevice.priority ?: 7) - 1
        )
    }

    fun onTrafficPriorityChange(position: Int) {
        // Index 4 becomes priority 5. The label changes at once and is reverted on error; the
        // device's priority changes only on success.
        val newPriority = position + 1
        viewState.setTrafficPriority(androidStringManager.getString(
            IntelliQoSManager.getPriorityResId(newPriority)))

        intelliQoSManager.setConnectedDevicePriority(connectedDevice.mac, newPriority)
            .doOnError { keeneticErrorHandler(it) }
            .doOnError {
                viewState.setTrafficPriority(androidStringManager.getString(
                    IntelliQoSManager.getPriorityResId(connectedDevice.priority ?: 6)))
            }
            .doOnComplete {
                connectedDevice.priority = newPriority
                viewState.showToast(R.string.global_msg_savedSuccessfully)

            }
            .subscribe().addOnDestroyDisposable()
    }

    fun onWAClUpdated(updatedWACl: WirelessAccessControl) {

        // Returns quietly when the interfaces, the segments or the segment's access list are
        // missing. first throws if no segment has the given name.
        val mainInterfacesList = interfacesList ?: return
        val interfaceSegments = mainInterfacesList.segments ?: return
        val interfaceSegment = interfaceSegments.first { it.name == updatedWACl.segmentName }
        val currentWirelessAccessControlData = interfaceSegment.wacl ?: return

        // MAC address for deployment in the list depends on the state of the switch and type of access list(permit = true, deny = false)
        var newMacs = currentWirelessAccessControlData.macsList.toMutableList()

        // A whitelist with the switch on, or a blacklist with it off, adds the MAC if it is
        // absent. Every other combination removes it, and removing an absent MAC leaves the list
        // unchanged.
        if (currentWirelessAccessControlData.type == WirelessAccessControlType.WHITELIST && updatedWACl.isEnabled ||
            currentWirelessAccessControlData.type == WirelessAccessControlType.BLACKLIST && !updatedWACl.isEnabled) {
            if (!currentWirelessAccessControlData.macsList.contains(connectedDevice.mac)) {
                newMacs.add(connectedDevice.mac)
            }
        } else {
            newMacs.remove(connectedDevice.mac)
        }

        deviceControlManager.saveWirelessAccessControlData(
            deviceModel,
            updatedWACl.segmentName,
            SegmentWirelessAccessControlData(currentWirelessAccessControlData.type, newMacs)
        )
            .doOnError {
                keeneticErrorHandler(it)
            }
            .subscribe {
                // The subscribe lambda runs on completion and sets the device's entry for the
                // segment to permit or deny according to isEnabled.
                connectedDevice.wacl?.set(updatedWACl.segmentName,
                    if (updatedWACl.isEnabled) "permit" else "deny")
            }.addOnDestroyDisposable()
    }


    fun onWirelessAccessControlClick() {
        if (interfacesList != null && connectedDevice.wacl != null) {
            viewState.showWAClDialog(
                interfacesList!!.segments.map {
                    // The third argument is whether the device has an entry for the segment, the
                    // fourth whether that entry is "permit".
                    val permitted = connectedDevice.wacl!![it.name]
                    WirelessAccessControl(it.name, it.getSegmentNameForDisplay(androidStringManager), permitted != null, permitted == "permit")
                }.toList()
            )
        }
    }

    fun onScheduleManageClick() {
        // Switches the buttons to schedule mode, shows the schedule row and opens the picker.
        // onSchedulesSelectCancerOrDismiss undoes this when no schedule ends up set.
        viewState.setInternetAccessAvailabilitySelected(KNCdInternetButtonLikeView.Style.Schedule)
        viewState.setInternetAccessAvailabilityOnReset()
        viewState.setInternetAccessAvailabilityOffReset()
        viewState.setScheduleVisibility(true)
        showSchedulePicker()
    }

    fun scrollAtStatisticClick(){
        viewState.scrollAtStatisticView()
    }

    fun scrollAtTrackClick(){
        viewState.scrollAtTrackView()
    }

    fun moveToStatisticIconVisibilityWithScaleAnimationEnd(visible: Boolean) {
        viewState.setMoveToStatisticIconVisibility(visible)
    }

    fun moveToTrackIconVisibilityWithScaleAnimationEnd(visible: Boolean) {
        viewState.setMoveToTrackIconVisibility(visible)
    }

    fun wolIconVisibilityWithScaleAnimationEnd(visible: Boolean) {
        viewState.setWolIconVisibility(visible)
    }

    fun onMacClick() {
        viewState.copyToClipboard(
            androidStringManager.getString(R.string.activity_connected_device_card_clipBoardLabel_mac),
            connectedDevice.mac
        )
    }

    fun onIpClick() {
        // Nothing is copied while the device has no IP.
        connectedDevice.ip?.let { ip ->
            viewState.copyToClipboard(
                androidStringManager.getString(R.string.activity_connected_device_card_clipBoardLabel_ip),
                ip
            )
        }
    }
}
