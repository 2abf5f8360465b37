package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import moxy.InjectViewState

@InjectViewState
class DslPresenter(
        private val stringManager: AndroidStringManager
) : BasePresenter<IDslScreen>() {

    // Region Vars
    // Data
    private lateinit var interfacesList: InterfacesList
    private var iptvIface: OneInterface? = null
    /**
     * Keys serve as interface ids: a key is looked up in interfacesList when its ipvc has no
     * bridge.
     */
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>

    // IPTV
    private lateinit var iptvIpv4Mode: Ip.IpConfigMode
    private var iptvIpv4Mask: String? = null
    private val iptvIpvcList: List<IDslIpTVFragment.ConnectionParams> = listOf()
    private val iptvIpv6ModeList = listOf<Ipv6.MODE>()
    private lateinit var iptvIpv6Mode: Ipv6.MODE

    // endregion Vars

    // Loads the IPTV interface and fills the IPTV connection, IPv4 and IPv6 view state
    private fun setIptvData() {
        // The IPTV interface is the bridge of the IPTV ipvc, or the ipvc itself when it has no bridge
        iptvIface = ipvcParentMap.entries
                .firstOrNull { it.value.isIptv }
                ?.let { (parentId, ipvc) ->
                    if (ipvc.bridge.isNullOrEmpty()) parentId else ipvc.bridge
                }
                ?.let { interfacesList.getOrNull(it) }
        // Later steps dereference iptvIface with !!, so stop here when no ipvc is marked IPTV or
        // its interface is not in interfacesList; the IPTV view state is then left as it was.
        if (iptvIface == null) return

        // The index ties each IPTV ipvc, in map order, to the connection row at the same position;
        // entries without a row are skipped.
        ipvcParentMap.entries.filter { it.value.isIptv }.forEachIndexed { index, (id, iface) ->
            iptvIpvcList.getOrNull(index)?.apply {
                this.id = id
                vpi = iface.vpi ?: ""
                vci = iface.vci ?: ""
                encapsulation = iface.encapsulation_2
                vlanAdsl = iface.vlan ?: ""
                // A single vlan value fills both the ADSL and VDSL fields.
                vlanVdsl = iface.vlan ?: ""
                isRemoved = false
            }?.also {
                viewState.setIptvConnectionParam(it, index)
                viewState.setIptvConnectionVisibility(index, true)
            }
        }

        iptvIpv6Mode = iptvIpv6ModeList.firstOrNull { it == iptvIface!!.ipv6?.mode }
                ?: Ipv6.MODE.DISABLED
        viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode.resId))

        iptvIpv6ConfigurationChange()

        iptvIface!!.ipv6?.let {
            viewState.setIptvIpv6Address(it.address?.firstOrNull { it.block != null }?.block
                    ?: "")
            viewState.setIptvIpv6Prefix(it.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")

            viewState.setIptvIpv6DefaultGateway(it.gateway ?: "")

            // Only an explicit false counts as ignoring remote DNS; null does not.
            viewState.setIptvIpv6IgnoreRemoteDns(it.nameServersBool == false)

            // Null and empty name servers are dropped, and a missing list gives an empty one.
            viewState.setIptvIpv6DnsList(it.nameServer?.map { it.nameServer }?.filterNotNull()?.filterNot { it.isEmpty() }
                    ?: listOf())
        }

        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        viewState.setIptvIpv4Visibility(iptvIpvcList.isNotEmpty())
        viewState.setIptvIpv4ModeVisibility(iptvIpvcList.isNotEmpty())
        viewState.setIptvPortDataVisibility(iptvIpvcList.isNotEmpty())

        iptvIpv4Mode = when {
            // DHCP is checked first, so an interface with both dhcp and an address reads as AUTO.
            iptvIface!!.ip?.address?.dhcp != null -> Ip.IpConfigMode.AUTO
            iptvIface!!.ip?.address?.address != null -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.DISABLED
        }
        val ipAddress = iptvIface!!.ip?.address?.address ?: ""
        // Without a mask on the interface, the mask held from an earlier load is kept.
        iptvIpv4Mask = iptvIface!!.ip?.address?.mask ?: iptvIpv4Mask
        val defaultGateway = iptvIface!!.ip?.gateway ?: ""

        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
        viewState.setIptvIpAddress(ipAddress)
        viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)
        viewState.setIptvIpDefaultGateway(defaultGateway)

        // Values are pushed for every mode, but the fields are shown only for STATIC.
        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

        updatePortList()

        setIptvFieldsVisibilityByDslModeChange()

        viewState.registerIptvDataChangeListeners()
    }
}
