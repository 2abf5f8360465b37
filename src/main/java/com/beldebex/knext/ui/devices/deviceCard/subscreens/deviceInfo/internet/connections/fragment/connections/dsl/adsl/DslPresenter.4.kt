package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class DslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IDslScreen>() {

    private lateinit var interfacesList: InterfacesList
    private var rcPingcheckModel: RcPingcheckModel? = null
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var inetIface: OneInterface? = null
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var inetVlanOverPvc = false
    private var currentDslMode = OperatingMode.DslMode.AUTO
    private var inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.values().first()
    private var inetIpv4Mode = Ip.IpConfigMode.NONE
    private var inetIpv4Mask: String = ""
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE

    private fun setInetData() {
        // Precondition: inetIface must be non-null, and interfacesList and ipvcParentMap must
        // already be assigned, or this throws.
        inetIface!!.let { inet ->
            val isIpv6Available = deviceModel.isComponentInstalled("ip6")
            val isIpv6Enabled = inet.ipv6?.address?.isNotEmpty() == true
            // MAP-T counts as enabled when a child interface named "<name>/MapT0" exists.
            val isMaptEnabled = interfacesList.interfacesList.any{ it.interfaceName == "${inet.interfaceName}/MapT0"}
            // A DHCP entry wins over a static address. If neither is present, the mode is NONE.
            inetIpv4Mode = inet.ip?.address?.dhcp?.let { Ip.IpConfigMode.AUTO }
                    ?: inet.ip?.address?.address?.let { Ip.IpConfigMode.STATIC }
                    ?: Ip.IpConfigMode.NONE
            val inetIpv4Address = inet.ip?.address?.address ?: ""
            // Unlike address and gateway, which reset to empty, a missing mask keeps the
            // previously held value.
            inetIpv4Mask = inet.ip?.address?.mask ?: inetIpv4Mask
            val inetIpv4Gateway = inet.ip?.gateway ?: ""
            val inetDns = (inet.ip?.nameServer?.map { it.nameServer }
                    ?: emptyList())
            val inetHostName = inet.ip?.dhcp?.client?.hostname ?: ""
            val inetMtu = inet.ip?.mtu ?: ""
            // A missing nameServers flag counts as true, so "ignore DNS" is false by default.
            val inetIgnoreDns = !(inet.ip?.dhcp?.client?.nameServers
                    ?: true)

            // These defaults stay unless a matching profile below overwrites them. The fallbacks
            // at 72–73 use the same 10 and 5.
            viewState.setPingCheckInterval("10")
            viewState.setPingCheckFails("5")

            // The ping-check profile belongs to the auth interface loaded with the screen, if
            // there is one. Otherwise it belongs to the internet interface itself.
            val interfaceName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.interfaceName
                    else inet.interfaceName
            val defaultPingCheck = if (authIfaceOnLoad != null) authIfaceOnLoad!!.pingCheck?.profile
                    else inet.pingCheck?.profile

            rcPingcheckModel?.let {
                it.profile?.entries?.firstOrNull { ping -> ping.key == "_WEBADMIN_${interfaceName}" }?.let {
                    val pingCheckModel = it.value
                    // A missing or unrecognised mode code falls back to NONE.
                    val pingCheck = RcPingcheckModel.PingCheck
                            .values()
                            .firstOrNull { it.code == (pingCheckModel.mode ?: RcPingcheckModel.PingCheck.NONE.code) }
                            ?: RcPingcheckModel.PingCheck.NONE
                    inetPingCheck = pingCheck

                    viewState.setPingCheckInterval((pingCheckModel.updateInterval?.seconds ?: 10).toString())
                    viewState.setPingCheckFails((pingCheckModel.maxFails?.count ?: 5).toString())
                    viewState.setPingCheckAddress(pingCheckModel.host?.firstOrNull() ?: "")
                    viewState.setPingCheckPort((pingCheckModel.port ?: "").toString())
                }
            }

            val haveExtPingCheckProfile = rcPingcheckModel?.profile
                    ?.entries
                    ?.any { ping -> ping.key == "_WEBADMIN_${interfaceName}" }
                    ?: false
            // DEFAULT applies only when there is no "_WEBADMIN_<name>" profile and the interface
            // names the "default" profile. Address and port are then blanked.
            if (!haveExtPingCheckProfile && defaultPingCheck == "default") {
                inetPingCheck = RcPingcheckModel.PingCheck.DEFAULT
                viewState.setPingCheckAddress("")
                viewState.setPingCheckPort("")
            }

            // Only the first PVC marked as internet is used. Which one comes first follows the
            // map's iteration order.
            ipvcParentMap.entries
                    .firstOrNull { (_, t) -> t.isInet() }
                    ?.let {
                        inetAdslEncapsulation = it.value.encapsulation_2
                        viewState.setVpi(it.value.vpi ?: "")
                        viewState.setVci(it.value.vci ?: "")
                        viewState.setEncapsulation(stringManager.getString(inetAdslEncapsulation.resId))



                        inetVlanOverPvc = it.value.pvcVlan ?: false

                        // In AUTO mode the ADSL VLAN shows only when the VLAN runs over the PVC.
                        // Any other mode always shows it. The VDSL VLAN always shows the PVC's
                        // VLAN.
                        val adslVlan = when (currentDslMode) {
                            OperatingMode.DslMode.AUTO -> when (inetVlanOverPvc) {
                                true -> {
                                    it.value.vlan ?: ""
                                }
                                else -> ""
                            }
                            else -> {
                                it.value.vlan ?: ""
                            }
                        }
                        viewState.setAdslVlan(adslVlan)
                        val vdslVlan = it.value.vlan ?: ""
                        viewState.setVdslVlan(vdslVlan)
                        viewState.setUseSameVlanForAdslPvc(inetVlanOverPvc)
                    }


            viewState.apply {
                setEnabledIpv6(isIpv6Available)
                setIpv6Checked(isIpv6Enabled)
                setMaptVisibility(isIpv6Enabled)
                setMapt(isMaptEnabled)
                setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
                setIpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setIpSubnetMaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setIpDefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setIgnoreDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)

                setIpAddress(inetIpv4Address)
                setIpSubnetMask(inetIpv4Mask)
                setIpDefaultGateway(inetIpv4Gateway)
                // At most three DNS servers are shown. Any extra ones are dropped, and missing
                // slots become empty strings.
                setDns(inetDns.getOrNull(0) ?: "",
                        inetDns.getOrNull(1) ?: "",
                        inetDns.getOrNull(2) ?: "")
                setHostName(inetHostName)
                setMtu(inetMtu)
                setIgnoreDns(inetIgnoreDns)

                setAuth(if (authIface != null) displayStringHelper.getInterfaceNameForShow(authIface!!)
                        else stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                setAuthEditVisible(authIface != null)
                setPingCheck(stringManager.getString(inetPingCheck.resId))
                setPingCheckVisibility(deviceModel.isSupportPingCheck())
            }
        }
        // These run after the fields above are set, because they depend on inetPingCheck and
        // currentDslMode.
        setPingCheckVisibleFields()
        setInetFieldsVisibilityByDslModeChange()
    }


}
