package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter
@Inject
constructor(
        private val usbDslManager: UsbDslManager,
        private val stringManager: AndroidStringManager,
        private val deviceModel: DeviceModel,
        private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IUsbDslScreen>() {

    private var editableOneInterface: OneInterface? = null
    private lateinit var interfacesList: InterfacesList

    private var inetIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authIface: OneInterface? = null
    private var rcPingcheckModel: RcPingcheckModel? = null
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var inetVlanOverPvc: Boolean = false
    private lateinit var ipvcParentMap: MutableMap<String, InterfaceIpvcModel>
    private lateinit var availablePingcheckTypes: List<RcPingcheckModel.PingCheck>
    private var inetIpv4Mode: Ip.IpConfigMode? = null
    private var inetIpv4Mask: String? = null
    private var inetPingCheck: RcPingcheckModel.PingCheck? = null
    private var pingcheckStateLoadDisposable: Disposable? = null

    




    // Fills the view with the internet connection settings: IPv4 and IPv6 mode, addresses, DNS,
    // ADSL/VDSL parameters, authentication and the ping check state.
    private fun setInetData() {
        // Requires inetIface to be loaded before this is called, or it throws.
        inetIface!!.also {
            val ipV6Enabled = deviceModel.hasComponentIpv6()
            val ipv6Auto = it.ipv6?.address?.isNotEmpty()
                    ?: false

            // DHCP wins over a static address: a reported dhcp block gives AUTO even when an
            // address is also present. With neither, the mode is DISABLED.
            inetIpv4Mode = if (it.ip?.address?.dhcp != null) {
                Ip.IpConfigMode.AUTO
            } else if (it.ip?.address?.address != null) {
                Ip.IpConfigMode.STATIC
            } else {
                Ip.IpConfigMode.DISABLED
            }

            val inetIpv4Address: String = it.ip?.address?.address ?: ""
            // When the interface reports no mask, the mask already held is kept rather than
            // cleared.
            inetIpv4Mask = it.ip?.address?.mask ?: inetIpv4Mask

            val inetIpv4DefaultGateway: String = it.ip?.gateway ?: ""
            val inetIpv4Dns: List<String?> = it.ip?.nameServer?.map { it?.nameServer }
                    ?: emptyList()
            val inetHostName: String = it.ip?.dhcp?.client?.hostname ?: ""
            val inetMtu: String = it.ip?.mtu ?: ""
            // Only an explicit false sets this. A null nameServers flag counts as false.
            val inetDnsEqualsPppoe: Boolean = it.ip?.dhcp?.client?.nameServers == false

            // Without editableOneInterface the state is DOWN.
            val connectStatus: OneInterfaceStatus = editableOneInterface?.let { connectedIface ->
                connectedIface.getInterfaceState(emptyMap(), it)
            } ?: OneInterfaceStatus.DOWN

            // These defaults (10 and 5) are shown first and are overwritten below only when a
            // profile entry exists.
            viewState.setPingCheckInterval(
                "10"
            )
            viewState.setPingCheckFails(
                "5"
            )

            // The auth interface as loaded, not the currently selected authIface, names the ping
            // check profile, so an unsaved auth change does not switch profiles here.
            val pingcheckIfaceName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.interfaceName else it.interfaceName
            val pingcheckProfileName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.pingCheck?.profile else it.pingCheck?.profile
            // Web-admin ping check profiles are keyed "_WEBADMIN_" plus the interface name, so a
            // missing entry means no such profile and the defaults above stay shown.
            val pingcheckProfileEntry = rcPingcheckModel?.profile?.entries?.firstOrNull {
                it.key == "_WEBADMIN_$pingcheckIfaceName"
            }
            pingcheckProfileEntry?.also {
                inetPingCheck = availablePingcheckTypes.firstOrNull {
                    // A missing mode counts as NONE, and a code not among availablePingcheckTypes
                    // also becomes NONE.
                    it.code == (pingcheckProfileEntry.value.mode ?: RcPingcheckModel.PingCheck.NONE.code)
                } ?: RcPingcheckModel.PingCheck.NONE
                viewState.setPingCheckInterval(pingcheckProfileEntry.value.updateInterval?.seconds?.toString() ?:"10")
                viewState.setPingCheckFails(pingcheckProfileEntry.value.maxFails?.count?.toString() ?: "5")
                viewState.setPingCheckAddress(pingcheckProfileEntry.value.host?.firstOrNull() ?: "")
                viewState.setPingCheckPort(pingcheckProfileEntry.value.port?.toString() ?: "")

                // Live ping check status is polled only when the connection state has no message
                // of its own or is DOWN.
                if (!connectStatus.hasSateMessage() || connectStatus == OneInterfaceStatus.DOWN) {
                    // The request repeats via repeatDelayed(5) until disposed. Registering it for
                    // destroy stops the polling with the presenter.
                    pingcheckStateLoadDisposable = usbDslManager.getShowPingcheckProfile(pingcheckProfileEntry.key)
                            .doOnSuccess {
                                // The status is matched first by profile key, then by interface
                                // name. No match hides the status line.
                                val profileStatus = it.find { it.profile == pingcheckProfileEntry.key }?.iFace?.entries?.firstOrNull { it.key == pingcheckIfaceName }?.value
                                if (profileStatus != null) {
                                    viewState.setPingCheckStatus(stringManager.getString(profileStatus.statusResId), profileStatus.statusTextColorResId)
                                }
                                viewState.setPingCheckStatusVisibility(profileStatus != null)
                            }
                            .defaultErrorListener()
                            .repeatDelayed(5)
                            .subscribe()

                    addOnDestroyDisposable(pingcheckStateLoadDisposable!!)
                }
            }

            // The ping check falls back to DEFAULT only when there is no web-admin profile and the
            // interface's profile name is exactly "default". A null profile name keeps whatever
            // inetPingCheck already holds.
            if (rcPingcheckModel?.profile?.entries?.any { it.key == "_WEBADMIN_$pingcheckIfaceName" } == true
                    || pingcheckProfileName != "default") {
                // the loaded ping check settings stay as they are
            } else {
                inetPingCheck = RcPingcheckModel.PingCheck.DEFAULT
                viewState.setPingCheckAddress(
                    ""
                )
                viewState.setPingCheckPort(
                    ""
                )
            }

            // Only the first PVC marked isInet is used. With none, the ADSL and VLAN fields are
            // not set and inetVlanOverPvc keeps its previous value.
            ipvcParentMap.entries.firstOrNull { pvcModel -> pvcModel.value.isInet }?.also {
                inetAdslEncapsulation = it.value.encapsulation_2
                viewState.setAdslInetVpi(it.value.vpi ?: "")
                viewState.setAdslInetVci(it.value.vci ?: "")
                viewState.setAdslInetEncapsulation(stringManager.getString(inetAdslEncapsulation!!.resId))

                inetVlanOverPvc = it.value.pvcVlan ?: false
                viewState.setVdslVlanInet(it.value.vlan ?: "")
            }

            viewState.setEnabledIpv6(ipV6Enabled)
            viewState.setIpv6Checked(ipv6Auto)
            viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode!!.resId))
            viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)
            viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4IpAddress(inetIpv4Address)
            viewState.setIpv4IpSubnetMask(inetIpv4Mask)
            viewState.setIpv4IpDefaultGateway(inetIpv4DefaultGateway)
            // Null and empty DNS entries are dropped before display.
            viewState.setIpv4DnsList(inetIpv4Dns.filterNotNull().filter { it.isNotEmpty() })
            viewState.setHostName(inetHostName)
            viewState.setMtu(inetMtu)
            viewState.setIpv4IgnoreDns(inetDnsEqualsPppoe)
            viewState.setAuth(if (authIface != null) {
                displayStringHelper.getInterfaceNameForShow(authIface!!)
            } else stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            viewState.setAuthEditVisible(authIface != null)
            viewState.setPingCheck(stringManager.getString(inetPingCheck!!.resId))
            viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())

            // Unlike the state lookup above, this requires editableOneInterface to be non-null.
            viewState.setConnectionState(
                connectStatus.hasSateMessage() && connectStatus != OneInterfaceStatus.DOWN,
                connectStatus.getMessageForInterface(editableOneInterface!!, displayStringHelper, stringManager, interfacesList),
                connectStatus.statusMessageColorResId
            )

            setPingCheckVisibleFields()
            updatePortList()
            initInfoPart()
            startStatLoad()
        }
    }

}
