package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager
) : BasePresenter<IUsbDslScreen>() {

    /**
     * adslModeList and interfacesList must be set before the handlers that read them run, or they
     * throw.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private var authIface: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private lateinit var interfacesList: InterfacesList
    private var needUpdateIList = false
    private var adslMode = ""
    private var annex = ""
    /**
     * Insertion order is kept so dialog positions line up with keys in onVdslProfileClick.
     */
    private val vdslProfiles: MutableMap<String, String> = LinkedHashMap()
    private val selectedVdslProfiles: MutableList<String> = ArrayList()
    /**
     * Encapsulation and IPv4 mode start at the first enum entry.
     */
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.entries[0]
    private var inetIpv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.entries[0]
    private var inetIpv4Mask = ""
    private val inetIpv4SubnetMaskList: MutableList<String> = ArrayList()
    private val iptvIpvcList: MutableList<IDslIpTVFragment.ConnectionParams> = ArrayList()
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.entries[0]
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()
    private var switchPortList: List<Switch> = emptyList()

    private fun updatePortList() {
        // includeType follows isUsed: used ports INCLUDE, unused EXCLUDE.
        viewState.setPortList(switchPortList.map {
            Switch(it).apply {
                includeType = if (isUsed) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }
        }.map {
            SwitchModel(it, false)
        })
        // VoIP and IPTV fields become required when at least one port has that type.
        viewState.setVoipFieldsRequired(switchPortList.any { it.type == Switch.TYPE.VOIP })
        viewState.setIptvFieldsRequired(switchPortList.any { it.type == Switch.TYPE.IPTV })
    }

    fun onAnnexClick() {
        // Throws if no entry's opmode equals adslMode, and assumes annex and each caption are
        // non-null. Captions and keys come from the same map, so dialog positions match keys; the
        // index is -1 if annex is not a key.
        adslModeList.first { adslMode == it.second.opmode }.second.let { capabilitiesModel ->
            viewState.showAdslAnnexDialog(
                capabilitiesModel.annex!!.values.map { annexModel -> proceedAnexName(annexModel.caption!!) },
                capabilitiesModel.annex!!.keys.toList().indexOf(annex)
            )
        }
    }

    fun onAdslInetEncapsulationClick() {
        viewState.showAdslInetEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(inetAdslEncapsulation)
        )
    }

    fun onAdslInetEncapsulationChange(pos: Int) {
        // pos indexes Encapsulation.entries, matching the order shown in the dialog.
        inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        viewState.setAdslInetEncapsulation(stringManager.getString(inetAdslEncapsulation.resId))
        viewState.onDataChanged()
    }

    fun onAdslVoipEncapsulationClick() {
        viewState.showAdslVoipEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(voipAdslEncapsulation)
        )
    }

    fun onAdslVoipEncapsulationChange(pos: Int) {
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        viewState.setAdslVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.onDataChanged()
    }

    fun onAdslIptvEncapsulationClick(paramPosition: Int) {
        viewState.showAdslIptvEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(iptvIpvcList[paramPosition].encapsulation),
            paramPosition
        )
    }

    fun onAdslIptvEncapsulationChange(pos: Int, paramPosition: Int) {
        val encapsulationElement = InterfaceIpvcModel.Encapsulation.entries[pos]
        iptvIpvcList[paramPosition].encapsulation = encapsulationElement
        // Only positions 0 to 2 have a label; other positions store the value without one.
        when (paramPosition) {
            0 -> viewState.setAdslIptvOneEncapsulation(stringManager.getString(encapsulationElement.resId))
            1 -> viewState.setAdslIptvTwoEncapsulation(stringManager.getString(encapsulationElement.resId))
            2 -> viewState.setAdslIptvThreeEncapsulation(stringManager.getString(encapsulationElement.resId))
        }
        viewState.onDataChanged()
    }

    fun onIpv4MaskChange(pos: Int) {
        // pos indexes inetIpv4SubnetMaskList; the mask also feeds address validation.
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    /**
     * STATIC shows address, mask and gateway; DNS, host name and MTU hide only for DISABLED;
     * ignore-remote-DNS shows only for AUTO.
     */
    fun onIpv4ModeChange(pos: Int) {
        inetIpv4Mode = Ip.IpConfigMode.entries.toTypedArray()[pos]
        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)
        viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        // Any IPv4 mode change drops the chosen auth connection and resets its label to "none".
        authIface = null
        viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        // authIface was cleared just above, so the PPPoE check always passes here and the error
        // shows exactly when IPv4 is DISABLED.
        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE)
        viewState.onDataChanged()
    }


    fun onVdslProfileClick() {
        viewState.showVdslProfilesDialog(
            vdslProfiles.values.toList(),
            mutableListOf<Int>().apply {
                // Selected indices are positions in vdslProfiles order, e.g. keys [a, b, c] with c
                // selected give [2].
                vdslProfiles.entries.forEachIndexed { i, entry ->
                    if (selectedVdslProfiles.contains(entry.key)) {
                        add(i)
                    }
                }
            }
        )
    }

    fun onIpv4DnsAddClick() {
        // Only marks the form as changed.
        viewState.onDataChanged()
    }

    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            inetIpv4SubnetMaskList,
            inetIpv4SubnetMaskList.indexOf(inetIpv4Mask)
        )
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns_desc)
        )
    }

    fun onCreateAuthClick() {
        // With no available types, no dialog is shown.
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            viewState.showCreateAuthListDialog(
                arrayListOf<String>().apply {
                    when {
                        // With IPv4 DISABLED and PPPoE available, PPPoE is the only create option
                        // listed.
                        inetIpv4Mode == Ip.IpConfigMode.DISABLED && availableAuthCreateConnectionTypeList.contains(
                            InternetManagerProfile.InterfaceType.PPPOE
                        ) -> {
                            add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                        }

                        else -> {
                            availableAuthCreateConnectionTypeList.forEach {
                                when (it) {
                                    InternetManagerProfile.InterfaceType.PPPOE -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                                    }
                                    InternetManagerProfile.InterfaceType.L2TP -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_l2tp))
                                    }
                                    InternetManagerProfile.InterfaceType.PPTP -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_pptp))
                                    }
                                    else -> {
                                        // Types without a dedicated string are listed by their
                                        // enum name.
                                        add(it.name)
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * pos indexes availableAuthCreateConnectionTypeList; other types do nothing. Only L2TP and
     * PPTP set needUpdateIList.
     */
    fun onCreateAuth(pos: Int) {
        when (availableAuthCreateConnectionTypeList[pos]) {
            InternetManagerProfile.InterfaceType.PPPOE -> {
                viewState.createPppoe(interfacesList, deviceModel)
            }
            InternetManagerProfile.InterfaceType.L2TP -> {
                needUpdateIList = true
                viewState.createL2tp(interfacesList, deviceModel)
            }
            InternetManagerProfile.InterfaceType.PPTP -> {
                needUpdateIList = true
                viewState.createPptp(interfacesList, deviceModel)
            }
            else -> {}
        }
    }

    fun onEditAuthClick() {
        // A selected authIface takes precedence; authPppoeProfile is edited only when authIface is
        // null.
        authIface?.let {
            when (it.interfaceType) {
                InternetManagerProfile.InterfaceType.PPPOE -> {
                    viewState.openEditorPppoe(
                        InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList,
                        deviceModel
                    )
                }
                InternetManagerProfile.InterfaceType.L2TP -> {
                    // L2TP gets just the interface name, while PPPoE and PPTP get a profile parsed
                    // from interfacesList.
                    viewState.openEditorL2tp(
                        it.interfaceName,
                        interfacesList,
                        deviceModel
                    )
                }
                InternetManagerProfile.InterfaceType.PPTP -> {
                    viewState.openEditorPptp(
                        InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList,
                        deviceModel
                    )
                }
                else -> {}
            }
        } ?: authPppoeProfile?.let {
            viewState.editPppoe(
                interfacesList,
                deviceModel,
                it
            )
        }
    }
}
