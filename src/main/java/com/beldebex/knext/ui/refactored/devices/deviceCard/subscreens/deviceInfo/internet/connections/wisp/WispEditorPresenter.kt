/*
 * Runs the editor screen for one WISP connection, which connects a device radio to another Wi-Fi
 * network. setData must be called first: it supplies the device model and a profile built from the
 * intent extras. On first view attach, an existing profile is loaded by zipping eight device
 * requests into the profile and the view; with no profile, only the model and the schedules are
 * refreshed. View callbacks then update the selections the presenter holds (security position,
 * IPv4 and IPv6 mode, mask, ping-check type, channel, standby mode, schedule id, connection
 * order), and save validates them and sends everything to saveWisp. WPS status is polled every
 * second, and network browsing rescans every 15 seconds.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.content.Intent
import android.net.wifi.WifiManager
import androidx.annotation.StringRes
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper.getIntFromString
import com.beldebex.knext.helpers.TimeHelper.getMMSS
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.helpers.ktExtensions.isInterfaceStandbySupport
import com.beldebex.knext.helpers.ktExtensions.isInterfaceStandbyTimeoutSupport
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.maxInt
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.WiFiManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiType
import com.beldebex.knext.models.connectionsInterface.encryption.Key
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.show.SiteSurveyModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyModeData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.AvailableWiFiNetworksModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import moxy.InjectViewState

/**
 * Moxy presenter for WispEditorScreen. Interface statistics come from the InterfaceStatPresenter
 * base through setProfileStatData. Every setting the user picks in a dialog is kept in a field
 * here until save reads it.
 */
@InjectViewState
class WispEditorPresenter @Inject constructor(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceControlManager: DeviceControlManager,
    deviceManager: DeviceManager,
    val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager
) : InterfaceStatPresenter<WispEditorScreen>(deviceInterfacesControlManager, deviceManager) {

    /**
     * Set only in setData. Kotlin throws UninitializedPropertyAccessException if it is read
     * earlier, and onFirstViewAttach, wifiSecurity and most handlers read it.
     */
    private lateinit var deviceModel: DeviceModel

    /**
     * Null sends onFirstViewAttach down the new-connection path. Most other members dereference it
     * with !!, so they assume a profile came from the intent.
     */
    private var profile: WispManagerProfile? = null
    /**
     * Subscription of the last clear-settings request; onDestroy disposes it if it is still
     * running.
     */
    private var clearSettingsDisposable: Disposable? = null
    /**
     * Same subscription as the profile load in loadProfileData, kept separately so onDestroy can
     * dispose it explicitly.
     */
    private var deviceControlManagerDisposable: Disposable? = null
    /**
     * Index into wifiSecurity(), not into the enum; 0 is OPEN on every device. save reads it to
     * set profile.security.
     */
    private var selectedSecurityTypePosition: Int = 0
    /**
     * Holds the one-second WPS polling subscription. startWpsStatusListener clears it before
     * adding a new one, and onDestroy disposes it; an RxJava CompositeDisposable disposes anything
     * added after that.
     */
    private val getWpsStatusDisposable = CompositeDisposable()
    /**
     * Read from the model only after updateCurrentDeviceModelByShowVersion has run. It gates IPv6
     * visibility and is passed to saveWisp.
     */
    private var isIpv6SetupSupport = false

    /**
     * Positions from the security dialog index into this list, so the order here must match
     * getWifiSecurityNames. The WPA3 entries are appended only on devices that support them, which
     * keeps the first five positions the same on every device. deviceModel must already be set.
     */
    private fun wifiSecurity(): ArrayList<WifiNetworkSecurity> {
        val resultList = arrayListOf<WifiNetworkSecurity>()
        resultList.add(WifiNetworkSecurity.OPEN)
        resultList.add(WifiNetworkSecurity.WEP)
        resultList.add(WifiNetworkSecurity.WPA)
        resultList.add(WifiNetworkSecurity.WPA2)
        resultList.add(WifiNetworkSecurity.WPA_WPA2)
        if (deviceModel.isSupportWpa3) {
            resultList.add(WifiNetworkSecurity.WPA3)
            resultList.add(WifiNetworkSecurity.WPA2_WPA3)
            resultList.add(WifiNetworkSecurity.OWE)
        }
        return resultList
    }
    /**
     * Every IPv6 mode in enum order; positions from the IPv6 configuration dialog index straight
     * into this list.
     */
    private val inetIpv6ModeList = Ipv6.MODE.values().toList()
    private var inetIpv6Mode = Ipv6.MODE.AUTOMATIC

    /**
     * Selected IPv4 mode. getAllData sets it to STATIC when the interface reports an address and
     * to AUTO otherwise.
     */
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    /**
     * DISABLED is filtered out, so dialog positions index into this shorter list and not into the
     * enum's own order.
     */
    private val inetIpv4ModeList = Ip.IpConfigMode.values().filter { it != Ip.IpConfigMode.DISABLED }
    /**
     * Kept when the interface reports no mask; also passed to the view's address and gateway
     * validation.
     */
    private var inetIpv4Mask = "255.255.255.0"
    /**
     * NetHelper.provideSubnetMasks(4) in reversed order; mask dialog positions index into this
     * list.
     */
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()

    /**
     * Replaced by the loaded profile's ping-check type, or by the dialog choice; save puts it into
     * the new PingCheck.
     */
    private var pingCheckType = PingCheckType.OFF
    /**
     * Index 0 is always the localized "auto" entry, and real channel numbers follow as strings. So
     * position 0 means no fixed channel, and position n means wifiInfo.channels[n - 1].
     */
    private var channels = listOf(stringManager.getString(R.string.activity_wifi_network_channel_auto))

    private var standbyMode = StandbyMode.ON_DEMAND

    /**
     * Filled by getLoadScheduleTask. Schedule dialog position k (k > 0) maps to element k - 1,
     * because position 0 is "any time".
     */
    private val availableSchedules: ArrayList<Schedule> = arrayListOf()
    /**
     * Empty string means no schedule ("any time"); it is passed to saveWisp unchanged.
     */
    private var selectedScheduleId = ""
    /**
     * Pairs of (order value, label) built by getOrderListNames; the order dialog shows the labels
     * in this list's order.
     */
    private var listOfOrders: MutableList<Pair<Int, String>> = mutableListOf()
    private var showSchedule: Map<String, ShowScheduleModel> = emptyMap()
    /**
     * -1 when the interface reports no global order.
     */
    private var currentConnectionOrder: Int = -1
    /**
     * Last scan result, sorted strongest first; onWiFiNetworkSelect indexes it with the dialog
     * position.
     */
    private var availableWiFiNetworks = listOf<SiteSurveyModel>()
    private var getAvailableWiFiNetworksDisposable: Disposable? = null
    /**
     * Channel list of the radio from the profile load. onWiFiNetworkSelect uses it to map a
     * scanned network's channel to a dialog position.
     */
    private var wifiNetworkInfo: WifiNetworkInfo? = null
    /**
     * Set when the schedule editor is opened and cleared by the next attachView, which then
     * reloads the schedule list once.
     */
    private var needUpdateScheduleList = false

    /**
     * Throws NullPointerException when no profile was supplied; save builds its PingCheck name
     * from this.
     */
    override val currentProfile: InternetManagerProfile get() = profile!!

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Applies the default standby mode before anything loads. This needs deviceModel for the
        // support checks, and with the default callDataChange it also calls onDataChanged.
        onStandbyModeChange(StandbyMode.values().indexOf(standbyMode))
        // Clears the retry timeout; getAllData fills it later for an existing profile.
        viewState.setStandbyRetryTimeout("")

        // A profile is present for both an edited connection and a WISP type given in the intent,
        // since getProfile builds an empty named profile in that case.
        if (profile != null) {
            loadProfileData()
        } else {
            loadDataForNewConnection()
        }

        // Repeaters and extenders get no IPv4, IPv6 or ping-check sections here; IPv6 is hidden
        // again in inetIpv6ConfigurationChange for the same device types.
        if (deviceModel.deviceType == DeviceType.REPEATER || deviceModel.deviceType == DeviceType.EXTENDER) {
            viewState.setIpv4Visibility(false)
            viewState.setIpv6Visibility(false)
            viewState.setPingCheckVisibility(false)
            viewState.setPingCheckIntervalVisibility(false)
            viewState.setPingCheckFailsVisibility(false)
            viewState.setPingCheckAddressVisibility(false)
            viewState.setPingCheckPortVisibility(false)
            checkIncreasePriorityVisibility()
        } else {
            // On other devices ping check is shown only when the device model has the ping-check
            // component.
            viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())
            viewState.setIpv4Visibility(true)
            viewState.setIpv4ModeVisibility(true)
            checkIncreasePriorityVisibility()
        }
    }

    /**
     * Reloads the schedule list once after returning from the schedule editor, so a schedule
     * created there can be picked.
     */
    override fun attachView(view: WispEditorScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            // Reset before the request starts, so a later reattach does not reload again unless
            // the editor was reopened.
            needUpdateScheduleList = false
            getLoadScheduleTask()
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnSuccess { viewState.hideLoading() }
                .subscribe()
                .addOnDestroyDisposable()
        }
    }

    /**
     * Must run before the first view attach. The order of assignments does not matter, but all
     * three fields are read by onFirstViewAttach.
     */
    fun setData(routerInfoContainer: RouterInfoContainer, intent: Intent?) {
        this.routerInfoContainer = routerInfoContainer
        this.deviceModel = routerInfoContainer.deviceModel
        this.profile = getProfile(intent)
    }

    /**
     * Refreshes the device model and loads schedules in parallel. doOnComplete runs only when both
     * complete, so IPv6 support is read from the refreshed model.
     */
    private fun loadDataForNewConnection() {
        // ignoreElements and ignoreElement turn the Observable and the Single into Completables,
        // so merge waits for completion and drops their values.
        listOf(
            deviceControlManager
                .updateCurrentDeviceModelByShowVersion(deviceModel)
                .ignoreElements(),
            getLoadScheduleTask()
                .ignoreElement()
        ).let { task ->
            Completable.merge(task)
                .doOnComplete {
                    viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())
                    isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
                    // A new connection always starts in automatic IPv6 mode, whatever the field
                    // held before.
                    inetIpv6Mode = Ipv6.MODE.AUTOMATIC
                    viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
                    inetIpv6ConfigurationChange()
                    // A new connection starts with no schedule, matching selectedScheduleId's
                    // empty value.
                    viewState.setSchedule(stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))
                }
                .subscribe()
        }.let { addOnDestroyDisposable(it) }
    }

    /**
     * Wraps the schedule request. On success it replaces availableSchedules in place; on error it
     * reports through handleThrowable and still passes the error on to the subscriber.
     */
    private fun getLoadScheduleTask(): Single<List<Schedule>> {
        return scheduleManager.getSchedulesList(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnSuccess {
                // Cleared before adding, so repeated loads from attachView do not produce
                // duplicate entries.
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }
    }

    private fun loadProfileData() {
        // Starts the profile load; the loading indicator is hidden again only in doOnNext.
        showDataLoading()
        // Radio name from the profile name prefix: "WifiMaster0/WifiStation0" gives "WifiMaster0",
        // and any other name gives "WifiMaster1".
        val name = if (profile!!.name.startsWith("WifiMaster0")) {
            "WifiMaster0"
        } else {
            "WifiMaster1"
        }

        val interfaceInfoTask = deviceInterfacesControlManager
            .getInterfaceInfo(deviceModel, profile!!.name)

        val pingCheckInfoTask = deviceControlManager
            .getPingCheckInfo(deviceModel)

        val wifiInfoTask = deviceControlManager
            .getWifiNetworkInfo(deviceModel, name, profile!!.name)

        val wifiChannelInfoTask = deviceControlManager.getWifiChannelInfo(deviceModel, name)

        val modelUpdateTask = deviceControlManager
            .updateCurrentDeviceModelByShowVersion(deviceModel)

        val ifacesTask = deviceInterfacesControlManager.getInterfaces(deviceModel)

        val scheduleListTask = getLoadScheduleTask().toObservable()

        val showScheduleTask = scheduleManager.getShowSchedule(deviceModel).toObservable()

        // zip emits only after every one of the eight sources has emitted. The schedule result is
        // dropped (_) because getLoadScheduleTask already stored it. The lambda's deviceModel
        // parameter is the refreshed model and shadows the field inside the lambda.
        Observable.zip(interfaceInfoTask, pingCheckInfoTask, wifiInfoTask, wifiChannelInfoTask, modelUpdateTask, ifacesTask, scheduleListTask, showScheduleTask) { interfaceInfo, pingCheckInfo, wifiInfo, getInterfaceChannelInfo, deviceModel, iList, _, showSchedule ->
            getAllData(interfaceInfo, pingCheckInfo, wifiInfo, getInterfaceChannelInfo, deviceModel, iList, showSchedule)
            // Rebuilds channels from the radio's channel list. For example, channels 1, 6 and 11
            // give ["auto", "1", "6", "11"], with the localized auto label first.
            val channelList = arrayListOf(stringManager.getString(R.string.activity_wifi_network_channel_auto))
            wifiInfo.channels.forEach {
                channelList.add(it.number.toString())
            }
            channels = channelList.toList()
        }.doOnNext {
            // Runs after getAllData has updated the profile from the device JSON, so the view gets
            // the refreshed values.
            viewState.setWispData(getWifiType(), profile!!, deviceModel.isRouterInAdditionalModeWithoutMws)

            // A profile without ping check counts as OFF.
            pingCheckType = profile?.pingCheck?.pingCheckType ?: PingCheckType.OFF
            viewState.setPingCheckInfo(profile?.pingCheck, deviceModel.hasPingCheckTlsTcp())
            updatePingCheckVisibility(pingCheckType)

            // indexOfFirst gives -1 when the profile's security is not offered, for example WPA3
            // on a device without WPA3 support. That -1 is passed through maxInt with 0 before it
            // is stored.
            selectedSecurityTypePosition = maxInt(wifiSecurity().indexOfFirst { it == profile?.security }, 0)

            viewState.setChannelNumberVisibility(true)
            // A null channel prints as "null", matches no entry and falls back to channels[0], the
            // auto label.
            viewState.setChannelNumber(channels.firstOrNull { it == profile?.channel.toString() } ?: channels[0])


            // Builds the read-only status rows from the refreshed profile.
            generateAndShowParameters(profile!!)
            viewState.setWifiSecuritySelectedItem(stringManager.getString(profile!!.security.nameResId))
            hideDataLoading()
            // Comes after every setter of this load, including the onDataChanged calls made
            // through onIpv4ModeChange and onStandbyModeChange in getAllData.
            viewState.setUnchangedDataStatus()
            viewState.setDataChangeListeners()
        }.doOnError {
            handleThrowable(it)
            viewState.close()
        }.composeBase()
            .subscribe()
            .let {
                // Registered for destroy cleanup and also kept in its own field, which onDestroy
                // disposes explicitly.
                addOnDestroyDisposable(it)
                deviceControlManagerDisposable = it
            }
        // Called right after subscribing, whether or not the profile load later succeeds.
        startStatLoad()
    }

    /**
     * The port field is shown only for TCP. ICMP and TLS show address, fail count and interval;
     * any other type, such as OFF, hides all four.
     */
    private fun updatePingCheckVisibility(pingCheckType: PingCheckType) {
        when (pingCheckType) {
            PingCheckType.ICMP, PingCheckType.TLS -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            PingCheckType.TCP -> {
                viewState.setPingCheckPortVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            else -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(false)
                viewState.setPingCheckAddressVisibility(false)
                viewState.setPingCheckIntervalVisibility(false)
            }

        }
    }

    /**
     * Adds a row only when the value is non-null and non-empty, so unknown fields leave no blank
     * rows. The let result is not used.
     */
    private fun addOneParam(
        resultList: ArrayList<ConnectionParameter>,
        @StringRes paramNameRes: Int,
        value: String?
    ) = value?.let { if (value.isNotEmpty()) resultList.add(ConnectionParameter.OneValue(stringManager.getString(paramNameRes), value)) }


    /**
     * Adds a progress row only when both numbers are present.
     */
    private fun addProgressParam(
        resultList: ArrayList<ConnectionParameter>,
        @StringRes paramNameRes: Int,
        progress: Int?,
        maxProgress: Int?
    ) {
        if (progress != null && maxProgress != null) {
            resultList.add(ConnectionParameter.Progress(stringManager.getString(paramNameRes), progress, maxProgress))
        }
    }

    /**
     * Builds the read-only status rows from the profile in a fixed order and pushes them to the
     * view.
     */
    private fun generateAndShowParameters(profile: WispManagerProfile) {
        val result = arrayListOf<ConnectionParameter>()
        addOneParam(
            result,
            R.string.activity_manual_info_part_address,
            profile.currentIp?.let {
                // Appends "/" and NetHelper.convertNetmaskToCIDR of the mask to the address; with
                // a null or empty mask only the bare IP is shown.
                val mask = if (profile.currentMask != null && profile.currentMask!!.isNotEmpty()) {
                    "/" + NetHelper.convertNetmaskToCIDR(profile.currentMask)
                } else {
                    ""
                }
                "$it$mask"
            }
        )
        addOneParam(result, R.string.activity_manual_info_part_address_ipv6, profile.ipv6)
        addOneParam(result, R.string.activity_manual_info_part_mask, profile.currentMask)
        addOneParam(result, R.string.activity_manual_info_part_mac, profile.currentMac)
        addOneParam(result, R.string.activity_manual_info_part_mode, profile.type)
        addOneParam(result, R.string.activity_manual_info_part_ssid, profile.ssid)
        addOneParam(result, R.string.activity_manual_info_part_standard, profile.mode)
        // Bandwidth goes through a string template; the row is skipped when bw is null.
        profile.bw?.let {
            addOneParam(result, R.string.activity_manual_info_part_bw, stringManager.getString(R.string.activity_manual_info_part_bw_value, profile.bw))
        }
        addOneParam(result, R.string.activity_manual_info_part_ap, profile.ap)
        // Rate is followed by the localized Mbit/s unit; the row is skipped when rate is null.
        profile.rate?.let {
            addOneParam(result, R.string.activity_manual_info_part_rate, "${profile.rate} ${stringManager.getString(R.string.mbits_per_second)}")
        }

        // An unparsable rssi counts as 0. WifiManager.calculateSignalLevel with 101 levels returns
        // 0 to 100, which fits the max of 100 passed next.
        addProgressParam(
            result, R.string.activity_manual_info_part_signalLevel,
            WifiManager.calculateSignalLevel(getIntFromString(profile.rssi, 0) ?: 0, 101),
            100
        )

        // The divider is shown only when at least one row exists.
        result.toList().also { resultList ->
            viewState.setStatDividerVisibility(resultList.isNotEmpty())
            viewState.showParamList(resultList)
        }
    }

    /**
     * Override of the InterfaceStatPresenter callback. Uptime is left out when timestamp is null,
     * and a null speed shows the "calculation" text instead of a rate.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val result = arrayListOf<ConnectionParameter>().apply {
            addOneParam(
                this,
                R.string.activity_manual_info_part_uptime,
                timestamp?.let { ConvertHelper.getHumanReadableUptimeString(it.toLong(), false) }
            )
            addOneParam(this, R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rx))
            addOneParam(this, R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(tx))
            addOneParam(
                this,
                R.string.activity_manual_info_part_rxrate,
                if (rxSpeed != null) {
                    stringManager.getString(R.string.activity_manual_info_part_speed_template).format(ConvertHelper.getHumanReadableBitString(rxSpeed))
                } else {
                    stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                }
            )
            addOneParam(
                this,
                R.string.activity_manual_info_part_txrate,
                if (txSpeed != null) {
                    stringManager.getString(R.string.activity_manual_info_part_speed_template).format(ConvertHelper.getHumanReadableBitString(txSpeed))
                } else {
                    stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                }
            )
        }
        viewState.setStatDividerVisibility(result.isNotEmpty())
        viewState.setStat(result)
    }

    /**
     * Gives the view the addresses each IPv4 field must not reuse. The address must differ from
     * every DNS and the gateway, and the gateway from the address. For DNS list [a, b] and address
     * x, DNS 0 gets [b, x] and DNS 1 gets [a, x].
     */
    fun setPreCheckData(ipv4Data: Ipv4Data) {
        viewState.setIpv4ValidGatewayParam(ipv4Data.address, inetIpv4Mask)

        viewState.setIpv4ValidAddressMaskParam(inetIpv4Mask)

        viewState.setIpv4BusyIpAddressList(ipv4Data.dnsList + ipv4Data.defaultGateway)
        viewState.setIpv4BusyGatewayIpAddressList(listOf(ipv4Data.address))
        ipv4Data.dnsList.forEachIndexed { index, _ ->
            viewState.setIpv4BusyDnsIpAddressList(index,
                (ipv4Data.dnsList.filterIndexed { ind, _ -> ind != index } + ipv4Data.address))
        }
    }

    /**
     * Called inside the zip of loadProfileData. It updates the profile from the device JSON,
     * stores the network info and schedule map, and fills the IPv4, IPv6, standby, schedule,
     * BSSID, WPS and order views from the named interface.
     */
    private fun getAllData(
        interfaceInfo: JsonObject,
        pingCheckInfo: JsonObject,
        wifiNetworkInfo: WifiNetworkInfo,
        getInterfaceChannelInfo: JsonObject,
        deviceModel: DeviceModel,
        iList: InterfacesList,
        showSchedule: Map<String, ShowScheduleModel>
    ) {
        this.wifiNetworkInfo = wifiNetworkInfo
        // Stored before updateRunWpsBtnStatus, which needs it to work out the interface state.
        this.showSchedule = showSchedule

        if (profile != null) {
            // The parser updates the profile from the device's JSON and from the interface of the
            // same name.
            InternetManagerProfileParser.updateWispProfile(interfaceInfo, pingCheckInfo, profile!!, iList.getInterfaceByName(profile!!.name))
            InternetManagerProfileParser.updateWispProfileChannel(getInterfaceChannelInfo, profile!!)
        }

        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        // Both the lookups here and the profile update above assume the interface list contains
        // the profile's name.
        val inetIface = iList.getInterfaceByName(profile!!.name)

        if (deviceModel.isRouterType) {
            // Only router-type devices get a description, falling back to the SSID and then to an
            // empty string.
            viewState.setDescription(inetIface.description ?: inetIface.ssid ?: "")
        }

        // A configured address means static IPv4; anything else is shown as automatic.
        inetIpv4Mode = if (inetIface.ip?.address?.address != null) Ip.IpConfigMode.STATIC else Ip.IpConfigMode.AUTO
        inetIpv4Mask = inetIface.ip?.address?.mask ?: inetIpv4Mask

        // Null and empty DNS entries are removed before the list reaches the view.
        val inetIfaceIpDns = inetIface.ip?.nameServer?.map { it?.nameServer }.orEmpty()

        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddress(inetIface.ip?.address?.address ?: "")
        viewState.setIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.setIpv4IpDefaultGateway(inetIface.ip?.gateway ?: "")
        viewState.setIpv4DnsList(inetIfaceIpDns.filterNotNull().filter { it.isNotEmpty() })
        // Only an explicit false for nameServers checks "ignore DNS"; null leaves it unchecked.
        viewState.setIpv4IgnoreDns(inetIface.ip?.nameServers == false)
        viewState.setIpv4InboundTtl(inetIface.ip?.adjustTtl?.recv ?: "")
        viewState.setIpv4OutboundTtl(inetIface.ip?.adjustTtl?.send ?: "")
        // Repeats the mode setup through the dialog handler to apply the field visibilities. It
        // also calls onDataChanged, which comes before setUnchangedDataStatus in doOnNext.
        onIpv4ModeChange(
            inetIpv4ModeList.indexOfFirst { it == inetIpv4Mode }
        )

        // A mode that is missing or unknown is shown as DISABLED.
        inetIpv6Mode = inetIpv6ModeList.firstOrNull { it == inetIface.ipv6?.mode } ?: Ipv6.MODE.DISABLED
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()
        inetIface.ipv6?.let { ipv6Param ->
            viewState.setIpv6Address(ipv6Param.address?.firstOrNull{ it.block != null }?.block ?: "")
            viewState.setIpv6Prefix(ipv6Param.prefix?.firstOrNull{ it.prefix != null }?.prefix ?: "")
            viewState.setIpv6DefaultGateway(ipv6Param.gateway ?: "")
            viewState.setIpv6IgnoreRemoteDns(ipv6Param.nameServersBool == false)
            viewState.setIpv6DnsList(ipv6Param.nameServer?.map { it.nameServer ?: "" }?.filter { it.isNotEmpty() } ?: emptyList())
        }

        // Standby enabled means ON_DEMAND, and anything else, including missing standby data,
        // means ALWAYS_ON.
        onStandbyModeChange(
            StandbyMode.values().indexOf(if (inetIface.standby?.enable == true) StandbyMode.ON_DEMAND else StandbyMode.ALWAYS_ON)
        )
        viewState.setStandbyRetryTimeout(inetIface.standby?.timeout?.seconds?.toString() ?: "")

        // When the interface's schedule id matches a loaded schedule, that id becomes
        // selectedScheduleId and its description is shown (or "any time" if the description is
        // null). When nothing matches, "any time" is shown and selectedScheduleId is left as it
        // was.
        viewState.setSchedule(
            availableSchedules
                .firstOrNull { it.id == inetIface.schedule }
                ?.let { schedule ->
                    selectedScheduleId = schedule.id
                    schedule.description ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
                }
                ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )

        viewState.setBssid(inetIface.rcMac?.bssid ?: "")

        // Needs showSchedule, which was stored at the top of this method.
        updateRunWpsBtnStatus(inetIface)

        currentConnectionOrder = inetIface.ip?.global?.order ?: -1

        // Appends to listOfOrders rather than replacing it. The lambda lets getOrderListNames
        // write a new value into currentConnectionOrder.
        listOfOrders.addAll(iList.getOrderListNames(currentConnectionOrder, stringManager) { newOrder ->
            currentConnectionOrder = newOrder
        })

        // listOfOrders must contain an entry for currentConnectionOrder; first throws
        // NoSuchElementException otherwise.
        viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)

    }

    /**
     * Disposes the profile-load and clear-settings subscriptions if they are still running, and
     * disposes the WPS polling set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (deviceControlManagerDisposable?.isDisposed == false) {
            deviceControlManagerDisposable?.dispose()
        }
        if (clearSettingsDisposable?.isDisposed == false) {
            clearSettingsDisposable?.dispose()
        }
        getWpsStatusDisposable.dispose()
    }

    /**
     * WPS can be started only when the interface state, worked out with the schedule map, is not
     * DOWN, DOWN_ON_SCHEDULE or DISABLED_INTERFACE. The explanatory message is always set but
     * shown only in those blocked states.
     */
    private fun updateRunWpsBtnStatus(inetIface: OneInterface) {
        val wpsBlockedStates = listOf(OneInterfaceStatus.DOWN,
            OneInterfaceStatus.DOWN_ON_SCHEDULE,
            OneInterfaceStatus.DISABLED_INTERFACE
        )
        val inetIfaceState = inetIface.getInterfaceState(showSchedule)

        viewState.apply {
            setWpsRunEnabled(!wpsBlockedStates.contains(inetIfaceState))
            setWpsRunMessageVisibility(wpsBlockedStates.contains(inetIfaceState))
            setWpsRunMessage(stringManager.getString(R.string.activity_segments_wifi_editor_wps_disableError))
        }
    }

    /**
     * EXTRA_PROFILE wins when both extras are present. With only EXTRA_WIFI_TYPE, a new profile is
     * named for the radio: Wifi2Network gives WifiMaster0/WifiStation0 and any other value gives
     * WifiMaster1/WifiStation0. With neither extra, or no intent, the result is null.
     */
    private fun getProfile(intent: Intent?): WispManagerProfile? {
        if (intent != null && (intent.hasExtra("EXTRA_PROFILE") || intent.hasExtra("EXTRA_WIFI_TYPE"))) {
            if (intent.hasExtra("EXTRA_PROFILE")) {
                return intent.getSerializableExtra("EXTRA_PROFILE") as WispManagerProfile
            } else {
                return WispManagerProfile().apply {
                    if (intent.getSerializableExtra("EXTRA_WIFI_TYPE") == WifiType.Wifi2Network) {
                        name = "WifiMaster0/WifiStation0"
                        id = "WifiMaster0/WifiStation0"
                    } else {
                        name = "WifiMaster1/WifiStation0"
                        id = "WifiMaster1/WifiStation0"
                    }
                }
            }
        }
        return null
    }

    /**
     * Same prefix rule as the radio name in loadProfileData: "WifiMaster0…" is Wifi2Network, and
     * everything else is Wifi5Network.
     */
    private fun getWifiType() = if (profile!!.name.startsWith("WifiMaster0")) {
        WifiType.Wifi2Network
    } else {
        WifiType.Wifi5Network
    }

    /**
     * Does nothing without a profile. On success the screen closes; the subscription is kept so
     * onDestroy can dispose it.
     */
    fun clearSettingsConfirm() {
        profile?.let {
            deviceInterfacesControlManager
                .clearWispSettings(routerInfoContainer!!.deviceModel, profile!!)
                .subscribe({
                    viewState.close()
                }, {
                    handleThrowable(it)
                }).let {
                    clearSettingsDisposable = it
                }
        }
    }

    /**
     * Writes every entered value into the profile, runs all checks so that each error is shown at
     * once, then saves only when every check passed. After a successful save the interfaces are
     * reloaded to refresh the WPS button.
     */
    fun save(
        description: String,
        swIsActive: Boolean,
        etSsid: String,
        piKey1: String,
        piKey2: String,
        piKey3: String,
        piKey4: String,
        etPassword: String,
        etPingCheckInterval: String,
        etPingCheckFails: String,
        etPingCheckHost: String,
        etPingCheckPort: String,
        ipv6Data: Ipv6Data,
        ipv4Data: Ipv4Data,
        standbyData: StandbyModeData,
        bssid: String
    ) {
        // Each failed check sets this to false without returning early, so later fields are still
        // checked and marked.
        var isDataCorrect = true
        // The profile fields are written before validation, so the profile holds the entered
        // values even when the save is rejected.
        profile!!.description = description
        profile!!.isActive = swIsActive
        profile!!.ssid = etSsid

        // SSID must be 1 to 32 characters; an empty SSID and an overlong one get different
        // messages.
        if (etSsid.isEmpty()) {
            // Empty SSID error
            viewState.showSsidError(R.string.activity_wisp_editor_error_empty)
            isDataCorrect = false
        } else
            if (etSsid.length > 32) {
                // SSID length not in range
                viewState.showSsidError(R.string.activity_wisp_editor_error_ssid_length)
                isDataCorrect = false
            }

        // Uses the position from the security dialog, so it follows the device's wifiSecurity()
        // list.
        profile!!.security = wifiSecurity()[selectedSecurityTypePosition]

        // Always four keys with ids 1 to 4; only the first gets true as its third argument.
        val encryptionKeys = arrayListOf(
            Key(piKey1, 1, true),
            Key(piKey2, 2, false), Key(piKey3, 3, false),
            Key(piKey4, 4, false)
        )
        profile!!.encryptionKeys = encryptionKeys
        profile!!.password = etPassword

        // WEP: key 1 is required, and the others may be empty. A non-empty key must be 5, 10, 13
        // or 26 characters long. Keys of length 10 or 26 must be hex, so "12345678zz" fails. Any
        // key must also be ASCII, so "abcde" passes.
        when (profile!!.security) {
            WifiNetworkSecurity.WEP -> {
                for (encryptionKey in encryptionKeys) {
                    // Empty 1st WEP Key
                    if (encryptionKey.hex.isEmpty() && encryptionKey.id == 1) {
                        viewState.showWepKeyError(encryptionKey.id, R.string.activity_wisp_editor_error_empty)
                        isDataCorrect = false
                    } else if (encryptionKey.hex.isNotEmpty() && encryptionKey.hex.length != 10 && encryptionKey.hex.length != 26 &&
                        encryptionKey.hex.length != 5 && encryptionKey.hex.length != 13
                    ) {
                        // for WEP-40 ("WEP Key length should be 5 or 10 symbols")
                        // for WEP-104 ("WEP Key length should be 13 or 26 symbols")
                        viewState.showWepKeyError(encryptionKey.id, R.string.activity_wisp_editor_error_wep_key)
                        isDataCorrect = false
                    } else if (encryptionKey.hex.isNotEmpty() && (encryptionKey.hex.length == 10 || encryptionKey.hex.length == 26)
                        && !ValidationHelper.isHexOnlyValid(encryptionKey.hex)
                    ) {
                        // Wrong WEPKey
                        viewState.showWepKeyError(encryptionKey.id, R.string.activity_wisp_editor_error_wep_key_only_hex)
                        isDataCorrect = false
                    } else if (encryptionKey.hex.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(encryptionKey.hex)) {
                        // Wrong WEPKey
                        viewState.showWepKeyError(encryptionKey.id, R.string.activity_wisp_editor_error_wep_key)
                        isDataCorrect = false
                    }
                }
            }

            // WPA family: the password must be 8 to 63 ASCII characters, or exactly 64 hex
            // characters. For example, 64 hex digits pass, 64 characters containing "g" fail, and
            // 70 characters fail. OPEN and OWE fall to the empty branch and have no password
            // check.
            WifiNetworkSecurity.WPA, WifiNetworkSecurity.WPA2, WifiNetworkSecurity.WPA_WPA2, WifiNetworkSecurity.WPA2_WPA3, WifiNetworkSecurity.WPA3 -> {
                if (etPassword.isEmpty()) {
                    // Empty WPA Password
                    viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_empty)
                    isDataCorrect = false
                } else if (etPassword.length < 8) {
                    // WPA Password length not in range
                    viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length)
                    isDataCorrect = false
                } else if (!ValidationHelper.isAsciiOnlyValid(etPassword)) {
                    // Wrong Password
                    viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_symbols)
                    isDataCorrect = false
                } else if (etPassword.length > 63
                    && !(etPassword.length == 64 && ValidationHelper.isHexOnlyValid(etPassword))
                ) {
                    viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length_64)
                    isDataCorrect = false
                }
            }

            else -> {}
        }

        // Built whatever the ping-check type. When a field cannot be parsed, the defaults are port
        // 0, interval 10 and fail count 5.
        profile!!.pingCheck = PingCheck(
            this.currentProfile.name,
            etPingCheckHost,
            (getIntFromString(etPingCheckPort) ?: 0),
            getIntFromString(etPingCheckInterval) ?: 10,
            getIntFromString(etPingCheckFails) ?: 5,
            pingCheckType
        )

        if (isDataCorrect && profile != null) {
            viewState.showLoading()
            deviceInterfacesControlManager
                .saveWisp(
                    routerInfoContainer!!.deviceModel,
                    profile!!,
                    isIpv6SetupSupport,
                    inetIpv6Mode,
                    ipv6Data,
                    inetIpv4Mode,
                    ipv4Data,
                    inetIpv4Mask,
                    if (deviceModel.isInterfaceStandbySupport()) standbyMode else null,
                    standbyData,
                    selectedScheduleId,
                    bssid,
                    currentConnectionOrder
                )
                .flatMap {
                    // After the save, the interface list is fetched so the WPS button reflects the
                    // new interface state. The success handler runs for each list emitted.
                    deviceControlManager.getInterfaces(deviceModel)
                }
                .doOnNext {
                    updateRunWpsBtnStatus(it.getInterfaceByName(profile!!.name))
                }
                .subscribe(
                    {
                        saveWispSuccess()
                    },
                    {
                        saveWispUnsuccess(it)
                    })
                .addOnDestroyDisposable()
        } else {
            // Shown when any check failed; the field errors set above stay visible.
            viewState.showToast(R.string.wrong_manual_network_data)
        }
    }

    private fun saveWispSuccess() {
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveWispUnsuccess(err: Throwable) {
        viewState.hideLoading()
        handleThrowable(err)
    }

    /**
     * Names and the selected position both come from wifiSecurity(), so their indexes line up.
     */
    fun onSecurityTypeClick() {
        viewState.showWifiSecurityDialog(getWifiSecurityNames(), selectedSecurityTypePosition)
    }

    fun onSecurityDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wifi_network_protection),
            stringManager.getString(R.string.activity_wifi_network_protection_desc)
        )
    }

    /**
     * The position comes from the security dialog and must be within wifiSecurity() for this
     * device.
     */
    fun onWifiSecurityChanged(position: Int) {
        selectedSecurityTypePosition = position
        profile!!.security = wifiSecurity()[selectedSecurityTypePosition]
        viewState.setWifiSecuritySelectedItem(stringManager.getString(wifiSecurity()[position].nameResId))
        viewState.onWifiSecurityChanged(wifiSecurity()[position])
    }

    /**
     * A type parsed from a code may not be offered on this device. In that case the position falls
     * to 0 and the view gets OPEN, while profile.security keeps the parsed type.
     */
    fun onWifiSecurityChanged(secCode: String) {
        val type = WifiNetworkSecurity.fromString(secCode)
        profile!!.security = type
        selectedSecurityTypePosition = maxInt(wifiSecurity().indexOfFirst { it == type }, 0)
        viewState.onWifiSecurityChanged(
            if (wifiSecurity().contains(type)) {
                wifiSecurity()[wifiSecurity().indexOf(type)]
            } else {
                WifiNetworkSecurity.OPEN
            }
        )
    }

    /**
     * Used when a scanned network is picked. It applies the same fallback as the string overload
     * and also updates the selected label, showing OPEN when the type is not offered.
     */
    private fun onWifiSecurityChanged(type: WifiNetworkSecurity) {
        profile!!.security = type
        selectedSecurityTypePosition = maxInt(wifiSecurity().indexOfFirst { it == type }, 0)
        viewState.onWifiSecurityChanged(
            if (wifiSecurity().contains(type)) {
                wifiSecurity()[wifiSecurity().indexOf(type)]
            } else {
                WifiNetworkSecurity.OPEN
            }
        )
        viewState.setWifiSecuritySelectedItem(stringManager.getString((wifiSecurity().firstOrNull { it == type } ?: WifiNetworkSecurity.OPEN).nameResId))
    }

    private fun getWifiSecurityNames(): ArrayList<String> {
        val names = arrayListOf<String>()
        for (wSecurity in wifiSecurity()) {
            names.add(stringManager.getString(wSecurity.nameResId))
        }
        return names
    }

    /**
     * On success it starts polling, so the view switches to the stop button and countdown.
     */
    fun runWps() {
        deviceControlManager.startWps(deviceModel, arrayListOf(profile!!.name), false)
            .subscribe(
                {
                    startWpsStatusListener()
                    viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_run)
                },
                {
                    handleThrowable(it)
                }
            ).addOnDestroyDisposable()
    }

    fun stopWps() {
        // Polling is restarted after stopping, so the next status brings back the run button.
        deviceControlManager.stopWps(deviceModel, arrayListOf(profile!!.name))
            .subscribe({
                viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_stop)
                startWpsStatusListener()
            }, {
                handleThrowable(it)
            }).addOnDestroyDisposable()
    }

    private fun startWpsStatusListener() {
        // Disposes any earlier polling before the new one starts, so only one timer runs.
        getWpsStatusDisposable.clear()
        // Only the latest status request is held, so the set does not grow every second.
        val request = SerialDisposable()
        getWpsStatusDisposable.add(request)
        // interval with a zero initial delay makes the first status request right away, then one
        // each second, until the next clear or onDestroy.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribe {
                request.replace(deviceControlManager.getWpsStatus(deviceModel, profile!!.name)
                    .subscribe({
                        when (it.getStatusValue()) {
                            // While active, only stop and the countdown are shown; a missing left
                            // value counts as 0.
                            WpsStatus.STATUS.ACTIVE -> {
                                viewState.setWpsRunVisibility(false)
                                viewState.setWpsStopVisibility(true)
                                viewState.setWpsTimeLeftVisibility(true)
                                val left = it.left ?: 0
                                viewState.setWpsTimeLeftValue(left.getMMSS(), left, it.duration!!)
                            }

                            // Enabled but not running: only the run button is shown.
                            WpsStatus.STATUS.ENABLED -> {
                                viewState.setWpsRunVisibility(true)
                                viewState.setWpsStopVisibility(false)
                                viewState.setWpsTimeLeftVisibility(false)
                            }

                            // Disabled: neither button and no countdown.
                            WpsStatus.STATUS.DISABLED -> {
                                viewState.setWpsRunVisibility(false)
                                viewState.setWpsStopVisibility(false)
                                viewState.setWpsTimeLeftVisibility(false)
                            }
                        }
                    }, { handleThrowable(it) }))
            }.let {
                getWpsStatusDisposable.add(it)
            }
    }


    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            info = stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
            list = inetIpv6ModeList.map { stringManager.getString(it.resId) },
            selected = inetIpv6ModeList.indexOfFirst { it == inetIpv6Mode }
        )
    }

    /**
     * The position indexes inetIpv6ModeList in enum order.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()
        viewState.onDataChanged()
    }

    /**
     * Hides every IPv6 field, then shows those for the current mode. The whole section is shown
     * only with IPv6 setup support and on devices other than repeaters and extenders. AUTOMATIC
     * shows DNS and ignore-remote-DNS, MANUAL shows address, prefix, gateway and DNS, and DISABLED
     * shows only the mode selector.
     */
    private fun inetIpv6ConfigurationChange() {
        viewState.setIpv6Visibility(isIpv6SetupSupport && deviceModel.deviceType != DeviceType.REPEATER && deviceModel.deviceType != DeviceType.EXTENDER)
        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)
        when (inetIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6IgnoreRemoteDnsVisibility(true)
            }

            Ipv6.MODE.MANUAL -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6AddressVisibility(true)
                viewState.setIpv6PrefixVisibility(true)
                viewState.setIpv6DefaultGatewayVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
            }

            Ipv6.MODE.DISABLED -> {
                viewState.setIPv6ConfigurationVisibility(true)
            }
        }
    }

    fun onInetIpv6AddDnsClickListener() {
        // The DNS entries stay in the view and reach save through Ipv6Data; here the data is only
        // marked as changed.
        viewState.onDataChanged()
    }

    fun onInetIpv6RemoveDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            info = stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
        )
    }

    //=== IPV4 ======================================================================================

    fun onIpv4AddDnsClick() {
        viewState.onDataChanged()
    }

    /**
     * The selected index is found in the filtered list without DISABLED.
     */
    fun onIpv4Click() {
        viewState.showIpv4ModeDialog(
            list = inetIpv4ModeList.map { stringManager.getString(it.resId) },
            selected = inetIpv4ModeList.indexOf(inetIpv4Mode)
        )
    }

    /**
     * The position indexes inetIpv4SubnetMaskList. The view's validation mask is updated together
     * with the displayed mask.
     */
    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    /**
     * STATIC shows address, mask and gateway, and AUTO shows ignore-remote-DNS. DNS, DNS list and
     * both TTL fields are shown for any mode other than DISABLED. Also called from getAllData, so
     * it marks data as changed during the load.
     */
    fun onIpv4ModeChange(pos: Int) {
        inetIpv4Mode = inetIpv4ModeList[pos]
        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)
        viewState.setIpv4OutboundTtlVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4InboundTtlVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.onDataChanged()
    }

    /**
     * Gives -1 as selected when the current mask is not in the list.
     */
    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            list = inetIpv4SubnetMaskList,
            selected = inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask }
        )
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns_desc)
        )
    }

    fun onIpv4RemoveDnsClick() {
        viewState.onDataChanged()
    }

    fun onIpv4InboundTtlClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wisp_editor_ip_inboundTtl),
            stringManager.getString(R.string.activity_wisp_editor_ip_inboundTtlDesc)
        )
    }

    fun onIpv4OutboundTtlClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wisp_editor_ip_outboundTtl),
            stringManager.getString(R.string.activity_wisp_editor_ip_outboundTtlDesc)
        )
    }


    //=== PING CHECK ================================================================================

    fun onPingCheckClick() {
        // The offered types depend on TLS/TCP support, so the selected index is computed against
        // that same shortened list.
        viewState.showPingCheckDialog(
            list = PingCheckType.getListForShown(deviceModel.hasPingCheckTlsTcp()).map { stringManager.getString(it.stringResource) },
            indexOfElementInList = PingCheckType.getIndexOfElementInList(pingCheckType, deviceModel.hasPingCheckTlsTcp())
        )
    }

    fun onPingCheckChanged(pos: Int) {
        // Must use the same list as onPingCheckClick so the position maps to the type that was
        // shown.
        pingCheckType = PingCheckType.getListForShown(deviceModel.hasPingCheckTlsTcp())[pos]
        viewState.setPingCheck(stringManager.getString(pingCheckType.stringResource))
        updatePingCheckVisibility(pingCheckType)
        viewState.onDataChanged()
    }

    /**
     * A null channel becomes "null", finds nothing, gives -1, and that -1 is passed through maxInt
     * with 0.
     */
    fun onChannelNumberClick() {
        viewState.showChannelNumberDialog(
            channels = channels,
            selected = maxInt(channels.indexOfFirst { it == profile?.channel.toString() }, 0)
        )
    }

    /**
     * Position 0 is the auto entry and clears the channel. Any other position is parsed back to an
     * Int, so channels[2] = "6" sets 6.
     */
    fun onChannelNumberChanged(pos: Int) {
        viewState.setChannelNumber(channels[pos])
        if (pos == 0) {
            profile?.channel = null
        } else {
            profile?.channel = channels[pos].toIntOrNull()
        }
        viewState.onDataChanged()
    }


    //=== STANDBY MODE ==============================================================================

    fun onStandbyModeClick() {
        viewState.showStandbyModeDialog(
            list = StandbyMode.values().map { stringManager.getString(it.nameResId) },
            selected = StandbyMode.values().indexOf(standbyMode)
        )
    }

    fun onStandbyModeHelpIconClick() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.connection_type_title),
            info = stringManager.getString(R.string.connection_type_desc)
        )
    }

    /**
     * The retry timeout is shown only when the device supports it and the mode is ON_DEMAND.
     * callDataChange defaults to true, so every caller here marks data as changed.
     */
    fun onStandbyModeChange(pos: Int, callDataChange: Boolean = true) {
        standbyMode = StandbyMode.values()[pos]
        viewState.setStandbyVisibility(deviceModel.isInterfaceStandbySupport())
        viewState.setStandbyMode(standbyMode)
        viewState.setStandbyModeVisibility(true)
        viewState.setStandbyRetryTimeoutVisibility(deviceModel.isInterfaceStandbyTimeoutSupport() && standbyMode == StandbyMode.ON_DEMAND)
        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Position 0 is "any time", so schedules are shifted by one. For schedules [A, B] with B
     * selected, checkedItem is 1 + 1 = 2; with no match, -1 + 1 = 0 selects "any time".
     */
    fun onScheduleClick() {
        val availableScheduleNames = mutableListOf<String>()
        availableScheduleNames.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableScheduleNames.addAll(availableSchedules.map { it.description })
        val checkedItem = availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1
        viewState.showScheduleDialog(
            sheduleList = availableScheduleNames,
            selected = checkedItem
        )
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the schedule, and position k picks availableSchedules[k - 1], matching
        // the shift in onScheduleClick.
        selectedScheduleId = if (pos > 0) {
            availableSchedules[pos - 1].id
        } else {
            ""
        }
        viewState.setSchedule(
            if (pos > 0) {
                availableSchedules[pos - 1].description
            } else {
                stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
            }
        )
    }

    fun onScheduleEditSelected() {
        // The flag makes attachView reload schedules when the screen comes back from the editor.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onBssidDescClick() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.activity_wisp_editor_bssid_desc_title),
            info = stringManager.getString(R.string.activity_wisp_editor_bssid_desc)
        )
    }

    fun onDescPingCheckClick() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.activity_wisp_editor_ping_check),
            info = stringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc)
        )
    }

    fun onChannelNumberDescClick() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.activity_wifi_network_channel_number),
            info = stringManager.getString(R.string.activity_wifi_network_channel_number_desc)
        )
    }

    /**
     * Labels are shown in listOfOrders order; the current order is found by its value, not by
     * position.
     */
    fun onOrderClick() = viewState.showOrderDialog(
        listOfOrders.map { it.second },
        selected = listOfOrders.indexOfFirst { it.first == currentConnectionOrder }
    )

    fun onOrderChange(position: Int) {
        // The position indexes listOfOrders; the order value is stored and the label is shown.
        val newOrder = listOfOrders[position]
        currentConnectionOrder = newOrder.first
        viewState.setOrder(newOrder.second)
        viewState.onDataChanged()
    }

    /**
     * Loading is shown only when no scan is already running, and any earlier scan is disposed
     * before a new one starts. retryWhen resubscribes 15 seconds after each error, and repeatDelayed(15L)
     * reruns the scan, so the dialog is refreshed until a selection or dismissal disposes it.
     */
    fun onBrowseNetworkClick() {
        // isDisposed != false is true when no scan exists or the last one was disposed, so repeat
        // clicks during a running scan do not show loading again.
        if (getAvailableWiFiNetworksDisposable?.isDisposed != false) {
            viewState.showLoading()
        }
        getAvailableWiFiNetworksDisposable?.dispose()
        deviceControlManager
            .getAvailableWiFiNetworks(deviceModel, if (getWifiType() == WifiType.Wifi2Network) "WifiMaster0" else "WifiMaster1")
            .doOnNext {
                // Sorted by rssi, highest first; onWiFiNetworkSelect indexes this sorted list with
                // the dialog position.
                availableWiFiNetworks = it.sortedByDescending { it.rssi }
                viewState.hideLoading()
                viewState.showAvailableWiFiNetworksDialog(
                    availableWiFiNetworks.map { siteSurveyModel ->
                        AvailableWiFiNetworksModel(
                            name = siteSurveyModel.ssid ?: "",
                            security = stringManager.getString(siteSurveyModel.security.nameResId),
                            wifiLevelResId = when (WiFiManager.calculateSignalLevel(siteSurveyModel.rssi)) {
                                // WiFiManager signal levels 2 to 5 get their own icons; any other
                                // value, including 1, uses the level-1 icon.
                                2 -> R.drawable.wifi_l_2_blue
                                3 -> R.drawable.wifi_l_3_blue
                                4 -> R.drawable.wifi_l_4_blue
                                5 -> R.drawable.wifi_l_5_blue
                                else -> R.drawable.wifi_l_1_blue
                            },
                            lockIconVisibility = siteSurveyModel.security != WifiNetworkSecurity.OPEN
                        )
                    }
                )
            }
            .retryWhen { errors -> errors.delay(15, TimeUnit.SECONDS) }
            .repeatDelayed(15L)
            .subscribe()
            .let {
                addOnDestroyDisposable(it)
                getAvailableWiFiNetworksDisposable = it
            }
    }

    /**
     * The size check skips positions outside the current list. The description gets the SSID only
     * when the user left it empty. The channel and security of the picked network are copied into
     * the form, and the rescanning stops.
     */
    fun onWiFiNetworkSelect(currentDescription: String, position: Int) {
        if (position >= availableWiFiNetworks.size) return
        val siteSurveyModel = availableWiFiNetworks[position]

        if (currentDescription.isEmpty()) {
            viewState.setDescription(siteSurveyModel.ssid ?: "")
        }
        viewState.setSsid(siteSurveyModel.ssid ?: "")
        // Index 0 of wifiNetworkInfo.channels is position 1 in channels because of the auto entry.
        // Network channel 6 with radio channels [1, 6, 11] gives index 1 and position 2, "6". No
        // match gives -1 and position 0, auto; with no network info the channel stays unchanged.
        val connectionChannelIndex = wifiNetworkInfo
            ?.channels
            ?.indexOfFirst {
                siteSurveyModel.channel?.let { channel ->
                    it.number == channel
                } ?: false
            }
        if (connectionChannelIndex != null) {
            onChannelNumberChanged(connectionChannelIndex + 1)
        }
        onWifiSecurityChanged(siteSurveyModel.security)
        // Stops the 15-second rescans before the dialog is dismissed.
        getAvailableWiFiNetworksDisposable?.dispose()
        viewState.dismissAvailableWiFiNetworksDialog()
    }

    fun onWiFiNetworkNothingSelect() {
        // Dismissing the dialog without a choice also stops the rescans.
        getAvailableWiFiNetworksDisposable?.dispose()
    }

    /**
     * Enables the interface, then reloads interfaces to update the WPS button, since turning it on
     * can lift the blocked state. Loading is hidden on completion and also in the error handler.
     */
    fun onTurnOnWisp() {
        deviceControlManager
            .changeConnectionActiveStatus(
                deviceModel = deviceModel,
                interfaceName = profile!!.name,
                enabled = true
            )
            .andThen(
                deviceControlManager
                    .getInterfaces(deviceModel)
                    .doOnNext { ifaces ->
                        updateRunWpsBtnStatus(ifaces.getInterfaceByName(profile!!.name))
                    }
            )
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete { viewState.hideLoading() }
            .subscribe({}, {
                viewState.hideLoading()
                handleThrowable(it)
            })
            .addOnDestroyDisposable()
    }
}
