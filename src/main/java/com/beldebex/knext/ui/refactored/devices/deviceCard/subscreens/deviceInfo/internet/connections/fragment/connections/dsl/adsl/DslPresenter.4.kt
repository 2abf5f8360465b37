package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip.IpConfigMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel.PingCheck
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class DslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IDslScreen>() {

    private lateinit var interfacesList: InterfacesList
    private var rcPingcheckModel: RcPingcheckModel? = null
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var inetIface: OneInterface? = null
    private var isIpv6SetupSupport = false

    private var currentDslMode: DslMode? = null

    private lateinit var inetIpv4Mode: IpConfigMode
    private var inetIpv4Mask: String? = null
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var inetVlanOverPvc: Boolean = false
    private lateinit var inetPingCheck: PingCheck
    private lateinit var inetIpv6ModeList: List<Ipv6.MODE>
    private lateinit var inetIpv6Mode: Ipv6.MODE

    // Fills the internet connection fields of the view from the loaded interface data
    private fun setInetData() {
        // Requires inetIface to be set and interfacesList, ipvcParentMap and inetIpv6ModeList to
        // be initialized before this runs, or it throws.
        val inetIfacev = inetIface!!
        val hasIpv6Component = deviceModel.hasComponentIpv6()
        val ipv6Enbl = !inetIfacev.ipv6?.address.isNullOrEmpty()
        // MAP-T counts as enabled when a sibling interface named "<name>/MapT0" exists.
        val maptEnbl = interfacesList.interfacesList.any { it.interfaceName == "${inetIfacev.interfaceName}/MapT0" }

        inetIpv4Mode = when {
            // A DHCP entry takes precedence over a static address, so an interface with both is
            // shown as AUTO.
            inetIfacev.ip?.address?.dhcp != null -> IpConfigMode.AUTO
            inetIfacev.ip?.address?.address != null -> IpConfigMode.STATIC
            else -> IpConfigMode.DISABLED
        }
        val inetIpv4Address = inetIfacev.ip?.address?.address ?: ""
        // Keeps the previously held mask when the interface reports none, so a mask set earlier is
        // not cleared.
        inetIpv4Mask = inetIfacev.ip?.address?.mask ?: inetIpv4Mask
        val inetDefaultGateway = inetIfacev.ip?.gateway ?: ""
        val inetIpv4DnsList = inetIfacev.ip?.nameServer?.map { it?.nameServer } ?: emptyList()
        val hostName = inetIfacev.ip?.dhcp?.client?.hostname ?: ""
        val mtu = inetIfacev.ip?.mtu ?: ""
        // Only an explicit false hides remote DNS; a missing value leaves it off.
        val ignoreDns = inetIfacev.ip?.nameServers == false

        // These defaults are shown first and are overwritten below when a stored ping-check
        // profile exists; the fallbacks there use the same 10 and 5.
        val pingInterval = 10
        getViewState().setPingCheckInterval(pingInterval.toString())

        val pingFails = 5
        getViewState().setPingCheckFails(pingFails.toString())

        // Ping check belongs to the auth interface when one existed at load time, otherwise to the
        // internet interface.
        val pingInterfaceName = when {
            authIfaceOnLoad != null -> authIfaceOnLoad!!.interfaceName
            else -> inetIfacev.interfaceName
        }
        val pingProfile = when {
            authIfaceOnLoad != null -> authIfaceOnLoad!!.pingCheck?.profile
            else -> inetIfacev.pingCheck?.profile
        }

        // Profiles are keyed "_WEBADMIN_" plus the interface name, e.g. "_WEBADMIN_PPPoE0"; a
        // missing or unknown mode code falls back to NONE.
        rcPingcheckModel?.profile?.entries?.firstOrNull { it.key == "_WEBADMIN_${pingInterfaceName}" }?.value?.let { pingcheck ->
            inetPingCheck = PingCheck.entries.firstOrNull { it.code == (pingcheck.mode ?: PingCheck.NONE.code) } ?: PingCheck.NONE
            getViewState().setPingCheckInterval(pingcheck.updateInterval?.seconds?.toString() ?: "10")
            getViewState().setPingCheckFails(pingcheck.maxFails?.count?.toString() ?: "5")
            getViewState().setPingCheckAddress(pingcheck.host?.firstOrNull() ?: "")
            getViewState().setPingCheckPort(pingcheck.port?.toString() ?: "")
        }

        // The "default" profile name only maps to DEFAULT when no stored profile entry was found
        // above.
        if (rcPingcheckModel?.profile?.entries?.any { it.key == "_WEBADMIN_${pingInterfaceName}" } != true) {
            when (pingProfile) {
                "default" -> {
                    inetPingCheck = PingCheck.DEFAULT
                    getViewState().setPingCheckAddress("")
                    getViewState().setPingCheckPort("")
                }
            }
        }

        // Only the first PVC marked as internet is used; with none, the VPI, VCI, encapsulation
        // and VLAN fields are left as they were.
        ipvcParentMap.filter { it.value.isInet }.entries.firstOrNull()?.value?.let {
            inetAdslEncapsulation = it.encapsulation_2
            getViewState().setVpi(it.vpi ?: "")
            getViewState().setVci(it.vci ?: "")
            getViewState().setEncapsulation(stringManager.getString(inetAdslEncapsulation!!.resId))
            inetVlanOverPvc = it.pvcVlan ?: false

            // In AUTO mode the ADSL VLAN is shown only when VLAN over PVC is on, while the VDSL
            // VLAN always shows the stored value.
            val vlanAdsl = when (currentDslMode) {
                DslMode.AUTO -> if (inetVlanOverPvc) it.vlan ?: "" else ""
                else -> it.vlan ?: ""
            }
            val vlanVdsl = it.vlan ?: ""

            getViewState().setAdslVlan(vlanAdsl)
            getViewState().setVdslVlan(vlanVdsl)
            getViewState().setUseSameVlanForAdslPvc(inetVlanOverPvc)
        }

        // The IPv6 switch is editable only when the device has the IPv6 component and separate
        // IPv6 setup is not supported.
        getViewState().setEnabledIpv6(hasIpv6Component && !isIpv6SetupSupport)
        getViewState().setIpv6Checked(ipv6Enbl)
        getViewState().setMaptVisibility(ipv6Enbl && !isIpv6SetupSupport)
        getViewState().setMapt(maptEnbl)

        getViewState().setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))

        // A mode outside the supported list is shown as DISABLED.
        inetIpv6Mode = inetIpv6ModeList.firstOrNull { it == inetIfacev.ipv6?.mode } ?: Ipv6.MODE.DISABLED
        getViewState().setInetIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        // Runs after inetIpv6Mode is assigned, so it sees the mode just read.
        inetIpv6ConfigurationChange()

        inetIfacev.ipv6?.let { ipv6 ->
            getViewState().setInetIpv6Address(ipv6.address?.firstOrNull { it.block != null }?.block ?: "")
            getViewState().setInetIpv6Prefix(ipv6.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")
            getViewState().setInetIpv6DefaultGateway(ipv6.gateway ?: "")
            getViewState().setInetIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            getViewState().setInetIpv6DnsList(ipv6.nameServer?.map { it.nameServer ?: "" }?.filter { it.isNotEmpty() } ?: emptyList())
        }

        val isIpv4Enbl = inetIpv4Mode != IpConfigMode.DISABLED
        val isIpv4StaticMode = inetIpv4Mode == IpConfigMode.STATIC
        val isIpv4AutoMode = inetIpv4Mode == IpConfigMode.AUTO
        // Address, mask and gateway show only in STATIC mode, and the last flag is true only in
        // AUTO mode.
        getViewState().setInetIpV4Visibility(isIpv4StaticMode, isIpv4StaticMode, isIpv4StaticMode, isIpv4Enbl, isIpv4Enbl, isIpv4AutoMode)
        getViewState().setHostNameVisibility(isIpv4Enbl)
        getViewState().setMtuVisibility(isIpv4Enbl)

        getViewState().setIpAddress(inetIpv4Address)
        getViewState().setInetIpv4ValidAddressMaskParam(inetIpv4Mask)
        getViewState().setIpSubnetMask(inetIpv4Mask)
        getViewState().setIpDefaultGateway(inetDefaultGateway)
        getViewState().setInetIpv4DnsList(inetIpv4DnsList.filterNotNull().filter { it.isNotEmpty() })
        getViewState().setHostName(hostName)
        getViewState().setMtu(mtu)
        getViewState().setIgnoreDns(ignoreDns)

        getViewState().setAuth(authIface?.let {
            displayStringHelper.getInterfaceNameForShow(it)
        } ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        getViewState().setAuthEditVisible(authIface != null)

        getViewState().setPingCheck(stringManager.getString(inetPingCheck.resId))
        getViewState().setPingCheckVisibility(deviceModel.hasComponentPingCheck())
        setPingCheckVisibleFields()

        setInetFieldsVisibilityByDslModeChange()

        // Comes last so that all values above are set before any change listener is attached.
        getViewState().registerInetDataChangeListeners()
    }
}
