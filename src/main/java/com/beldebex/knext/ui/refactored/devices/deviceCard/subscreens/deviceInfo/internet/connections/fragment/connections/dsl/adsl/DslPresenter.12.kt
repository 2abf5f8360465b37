package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import androidx.annotation.StringRes
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv6AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import moxy.InjectViewState

@InjectViewState
class DslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val androidStringManager: AndroidStringManager,
        private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IDslScreen>() {
    private lateinit var interfacesList: InterfacesList
    private var inetIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authIface: OneInterface? = null

    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var inetIpv4Mode: Ip.IpConfigMode? = null

    private var isIpv6SetupSupport: Boolean = false
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    private var previousTimestamp = 0


    //voip канал
    private var voipConnectionIsRemoved: Boolean = false



    private var voipIpv6Mode: Ipv6.MODE = Ipv6.MODE.AUTOMATIC

    private val voipIpv6ModeList = listOf(Ipv6.MODE.AUTOMATIC, Ipv6.MODE.MANUAL, Ipv6.MODE.DISABLED)

    fun onIptvIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }

    fun onVoipIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }

    fun onVoipIpv6ConfigurationClickListener() {
        // Passes the current mode's index so the dialog can preselect it.
        viewState.showVoipIpv6ConfigurationDialog(voipIpv6ModeList.map { stringManager.getString(it.resId) }, voipIpv6ModeList.indexOf(voipIpv6Mode))
    }

    fun onVoipIpv6ConfigurationChange(position: Int) {
        // The position must lie within voipIpv6ModeList, which has three entries.
        voipIpv6Mode = voipIpv6ModeList[position]
        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        voipIpv6ConfigurationChange()
        viewState.onDataChanged()
    }

    private fun voipIpv6ConfigurationChange() {
        // When IPv6 setup is unsupported or the VoIP connection is removed, the call with defaults
        // is used and the mode is ignored.
        if (!isIpv6SetupSupport || voipConnectionIsRemoved) {
            viewState.setVoipIpV6Visibility()
            return
        }

        when (voipIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setVoipIpV6Visibility(true, true)
            }
            Ipv6.MODE.MANUAL -> {
                // Only MANUAL enables the two extra visibility flags. AUTOMATIC and DISABLED set
                // the same two.
                viewState.setVoipIpV6Visibility(true, true, true, true)
            }
            Ipv6.MODE.DISABLED -> {
                viewState.setVoipIpV6Visibility(true, true)
            }
        }
    }

    fun onVoipIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onVoipIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }

    fun onVoipIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }

    fun setPppoeProfile(profile: PPPoEManagerProfile? = null) {
        authIface = null
        authPppoeProfile = profile
        // The label uses the first non-null of description, hub name, service name and username,
        // and falls back to the "none" string when there is no profile.
        viewState.setAuth(profile?.description ?: profile?.hubName ?: profile?.serviceName ?: profile?.username
        ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        // authIface was just cleared, so the error is visible exactly when IPv4 is disabled and no
        // PPPoE profile is selected.
        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED && (authIface == null && authPppoeProfile == null || (authPppoeProfile == null && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE)))
        viewState.setAuthEditVisible(profile != null)
        viewState.onDataChanged()
    }

    fun onReloadDhcpClick() {
        // Does nothing when no reload interface exists for "Dsl0" or it is missing from the list.
        // Requires interfacesList to be initialised.
        val interfaceId = interfacesList.reloadInterfaceId("Dsl0") ?: return
        interfacesList.interfacesList.firstOrNull { it.interfaceName == interfaceId }?.let {
            val message = androidStringManager.getString(R.string.connections_param_reload_dhcp_warning, displayStringHelper.getInterfaceNameForShow(it, true, interfacesList))
            viewState.dhcpReloadConfirmDialog(message)
        }
    }

    fun onReloadDhcpConfirm() {
        // The id is resolved again on confirm, so the reload targets the interface current at that
        // moment.
        interfacesList.reloadInterfaceId("Dsl0")?.let {
            addOnDestroyDisposable(deviceInterfacesControlManager.reloadDhcp(deviceModel, it)
                    .doOnError(::handleError)
                    .subscribe())
        }
    }

    fun onDataChange() = viewState.onDataChanged()

    private fun initInfoPart() {
        // Requires inetIface to be set. Address and mask fall back to the auth interface captured
        // at load when the internet interface has none.
        var address = inetIface!!.address
        if (address == null)
            address = authIfaceOnLoad?.address
        var mask = inetIface!!.mask
        if (mask == null)
            mask = authIfaceOnLoad?.mask

        val params = listOfNotNull<ConnectionParameter>(
                addOneParam(R.string.activity_manual_info_part_address, if(address.isNullOrEmpty()) null else
                    address + if(mask.isNullOrEmpty()) "" else "/" + NetHelper.convertNetmaskToCIDR(mask)),
                addOneParam(R.string.activity_manual_info_part_mask, mask),
                addOneParam(R.string.activity_manual_info_part_address_ipv6, inetIface!!.getIpv6AddressStat()),
                addOneParam(R.string.activity_manual_info_part_mac, inetIface!!.mac),
                addOneParam(R.string.activity_manual_info_part_mode, inetIface!!.type)
        ).toList()
        // The divider is only ever switched on here, never hidden.
        if (params.isNotEmpty()) {
            viewState.setStatDividerVisibility(true)
        }
        viewState.showParamList(params)
    }

    private fun setiFaceStat(uptime: Int?, rxSpeed: Long?, txSpeed: Long?, rxBytes: Long, txBytes: Long) {
        val params = listOfNotNull<ConnectionParameter>(
                addOneParam(R.string.activity_manual_info_part_uptime, uptime?.let { ConvertHelper.getHumanReadableUptimeString(it, false) }),
                addOneParam(R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rxBytes)),
                addOneParam(R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(txBytes)),
                addOneParam(R.string.activity_manual_info_part_rxrate, rxSpeed?.let { String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(it)) }
                        ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate)),
                addOneParam(R.string.activity_manual_info_part_txrate, txSpeed?.let { String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(it)) }
                        ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
        ).toList()

        if (params.isNotEmpty()) {
            viewState.setStatDividerVisibility(true)
        }
        viewState.showStat(params)
    }

    /**
     * Returns null for null or empty values so listOfNotNull leaves those rows out.
     */
    private fun addOneParam(@StringRes name: Int, value: String?): ConnectionParameter.OneValue? =
            if (value.isNullOrEmpty()) null
            else ConnectionParameter.OneValue(stringManager.getString(name), value)


    private fun startStatLoad() {
        // The first poll runs at once, then every 5 s. retry() resubscribes if the stream errors,
        // so polling keeps going.
        Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .flatMap {
                    deviceInterfacesControlManager.getProfileInfo(deviceModel, inetIface?.innerInterfaceName
                            ?: inetIface?.interfaceName ?: "")
                            .subscribe {
                                setProfileStat(it)
                            }
                    Observable.just(0)
                }
                .retry()
                .subscribe().let { addOnDestroyDisposable(it) }
    }

    private fun setProfileStat(profileStat: ProfileStatInfo) {
        // A sample without both counters is skipped and does not update the previous values, so
        // the next rate is measured against the last complete sample.
        if (profileStat.rxBytes == null || profileStat.txBytes == null) {
            LogHelper.w("Null stat, rx: ${profileStat.rxBytes}, tx: ${profileStat.txBytes}")
            return
        }
        val rxBytes = profileStat.rxBytes!!
        val txBytes = profileStat.txBytes!!
        // Uses the auth interface's uptime as the clock when one is known and falls back to
        // wall-clock seconds otherwise, so the previous timestamp is in seconds either way.
        val uptime = (authIfaceOnLoad ?: authIface)?.uptime?.toInt()
        val timestamp = uptime ?: (System.currentTimeMillis() / 1000).toInt()
        val prevRxBytes = previousRxBytes
        if (prevRxBytes != null) {
            val secDiff = timestamp - previousTimestamp
            // Rates are shown only when the clock moved since the last sample. Otherwise, and on
            // the first sample, the placeholder "calculating" text is shown.
            if (secDiff != 0) {
                // bytes per second over the 5-second poll interval, shown in bits
                val rxSpeed = maxOf(0, ((rxBytes - prevRxBytes) / 5.0).roundToLong())
                // Non-null here because both previous counters are always assigned together below.
                val txSpeed = maxOf(0, ((txBytes - previousTxBytes!!) / 5.0).roundToLong())
                setiFaceStat(uptime, rxSpeed * 8, txSpeed * 8, rxBytes, txBytes)
            } else {
                setiFaceStat(uptime, null, null, rxBytes, txBytes)
            }
        } else {
            setiFaceStat(uptime, null, null, rxBytes, txBytes)
        }
        previousRxBytes = rxBytes
        previousTxBytes = txBytes
        previousTimestamp = timestamp
    }

    companion object

}
