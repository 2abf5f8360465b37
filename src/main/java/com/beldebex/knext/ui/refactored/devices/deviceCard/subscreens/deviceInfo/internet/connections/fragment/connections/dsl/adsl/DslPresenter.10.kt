package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.InjectViewState

@InjectViewState
class DslPresenter(
    private val stringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IDslScreen>() {

    /**
     * Every lateinit field here must be assigned before any handler below runs, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList

    private lateinit var iptvIpv4Mode: Ip.IpConfigMode
    private lateinit var iptvIpv4Mask: String
    private lateinit var iptvIpv4SubnetMaskList: List<String>
    private lateinit var iptvIpvcList: List<IDslIpTVFragment.ConnectionParams>

    private lateinit var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation
    private lateinit var voipIpv4Mode: Ip.IpConfigMode
    private lateinit var voipIpv4Mask: String
    private lateinit var voipIpv4SubnetMaskList: List<String>
    private var voipConnectionIsRemoved = false

    private lateinit var switchPortList: List<Switch>

    private lateinit var iptvIpv6Mode: Ipv6.MODE
    private lateinit var voipIpv6Mode: Ipv6.MODE

    fun onIptvIpv4ModeChange(pos: Int) {
        // pos is an index into the enum entries in declaration order, which is the order the mode
        // dialog lists them.
        iptvIpv4Mode = Ip.IpConfigMode.entries[pos]

        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.onDataChanged()
    }

    fun onIptvIpv4MaskClickListener() {
        viewState.showIptvIpv4MaskDialog(
            items = iptvIpv4SubnetMaskList,
            selectedItem = iptvIpv4SubnetMaskList.indexOf(iptvIpv4Mask)
        )
    }

    fun onIptvIpv4MaskChange(pos: Int) {
        iptvIpv4Mask = iptvIpv4SubnetMaskList[pos]

        viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)

        viewState.onDataChanged()
    }

    fun onAddIptvConnectionClickListener() {
        // Once every IPTV connection has been removed, the shared IPv4/IPv6 settings are reset to
        // automatic before a slot is reused. The current mask is kept and shown again.
        if (iptvIpvcList.all { it.isRemoved }) {
            iptvIpv4Mode = Ip.IpConfigMode.AUTO

            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
            viewState.setIptvIpAddress("")
            viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway("")
            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

            updatePortList()

            iptvIpv6Mode = Ipv6.MODE.AUTOMATIC

            viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode.resId))
        }

        // Assumes at least one slot is marked removed. With none, pos is -1 and the indexing below
        // throws. The add button's visibility follows the same condition.
        val pos = iptvIpvcList.indexOfFirst { it.isRemoved }

        // The removed slot is cleared and reused in place rather than appending a new entry, so
        // the list length never changes.
        val params = iptvIpvcList[pos].apply {
            vpi = ""
            vci = ""
            encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            vlanAdsl = ""
            vlanVdsl = ""
            isRemoved = false
        }

        viewState.setIptvConnectionParam(
            connectionParams = params,
            pos = pos
        )
        viewState.setIptvConnectionVisibility(
            pos = pos,
            visibility = true
        )
        viewState.setIptvIpv4Visibility(true)
        viewState.setIptvIpv4ModeVisibility(true)
        viewState.setIptvPortDataVisibility(true)
        // The add button stays visible only while another free slot is left.
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        // Re-applied after the fields above are made visible, so that DSL-mode-specific hiding
        // wins.
        setIptvFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }

    fun onVoipEncapsulationClick() {
        viewState.showVoipEncapsulationDialog(
            items = InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            selectedItem = InterfaceIpvcModel.Encapsulation.entries.indexOf(voipAdslEncapsulation)
        )
    }

    fun onVoipEncapsulationChange(pos: Int) {
        // pos indexes Encapsulation.entries, matching the item order built in
        // onVoipEncapsulationClick.
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]

        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))

        viewState.onDataChanged()
    }

    fun onVoipDeleteClickListener() {
        voipConnectionIsRemoved = true

        // Deleting the VoIP connection returns all of its ports to LAN and frees them, so the IPTV
        // list can offer them again.
        switchPortList.filter { it.type == Switch.TYPE.VOIP }.forEach {
            it.isFree = true
            it.isUsed = false
            it.type = Switch.TYPE.LAN
        }

        updatePortList()
        updateVoipFieldsVisibility()
    }

    /**
     * Parameter fields and the add button are mutually exclusive. The add button shows only while
     * the connection is removed.
     */
    private fun updateVoipFieldsVisibility() {
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipAddConnectionVisibility(voipConnectionIsRemoved)

        viewState.setVoipIpv4Visibility(!voipConnectionIsRemoved)
        viewState.setVoipIpv4ModeVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpAddressVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpSubnetMaskVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpDefaultGatewayVisibility(!voipConnectionIsRemoved)
        viewState.setVoipDeleteConnectionVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)
    }

    fun onVoipIpv4ModeClickListener() {
        viewState.showVoipIpv4ModeDialog(
            items = Ip.IpConfigMode.entries.map { stringManager.getString(it.resId) },
            selectedItem = Ip.IpConfigMode.entries.indexOf(voipIpv4Mode)
        )
    }

    fun onVoipIpv4ModeChange(pos: Int) {
        voipIpv4Mode = Ip.IpConfigMode.entries[pos]

        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.onDataChanged()
    }

    fun onVoipIpv4MaskClickListener() {
        viewState.showVoipIpv4MaskDialog(
            items = voipIpv4SubnetMaskList,
            selectedItem = voipIpv4SubnetMaskList.indexOf(voipIpv4Mask)
        )
    }

    fun onVoipIpv4MaskChange(pos: Int) {
        voipIpv4Mask = voipIpv4SubnetMaskList[pos]

        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
        viewState.setVoipIpSubnetMask(voipIpv4Mask)

        viewState.onDataChanged()
    }

    fun onAddVoipConnectionClickListener() {
        voipConnectionIsRemoved = false
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
        voipIpv4Mode = Ip.IpConfigMode.AUTO
        // A new VoIP connection starts with the /24 mask, not with the previously selected one.
        voipIpv4Mask = "255.255.255.0"

        // This shows the address, mask and gateway fields. Because the mode is AUTO, lines 214–216
        // hide them again, so those calls must come after this one.
        updateVoipFieldsVisibility()

        voipIpv6Mode = Ipv6.MODE.AUTOMATIC

        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        viewState.setVoipVpi("")
        viewState.setVoipVci("")
        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.setVoipAdslVlan("")
        viewState.setVoipVdslVlan("")
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress("")
        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway("")
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpAddress("")
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway("")
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)

        updatePortList()

        setVoipFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }

    fun inetFragmentValid(valid: Boolean) {
        // Tab indices are 0 = internet, 1 = IPTV, 2 = VoIP. The badge appears when the tab is
        // invalid.
        viewState.showTabBadge(!valid, 0)
    }

    fun iptvFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 1)
    }

    fun voipFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 2)
    }

    fun onIptvPortClickListener(pos: Int) {
        // Ports held by another service are ignored. Clicking toggles a port between IPTV and LAN.
        if (switchPortList[pos].isUsed && switchPortList[pos].type != Switch.TYPE.IPTV) return

        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type =
            if (switchPortList[pos].isUsed) Switch.TYPE.IPTV else Switch.TYPE.LAN

        viewState.onDataChanged()
        updatePortList()
    }

    /**
     * Builds separate copies of the same ports for the IPTV and VoIP lists. A port is selectable
     * only if it is free and either LAN or the list's own type. Group switches are never
     * selectable. INCLUDE marks ports already used by that service.
     */
    private fun updatePortList() {
        viewState.setIptvPortData(portList = switchPortList.map {
            (if (it is GroupSwitch) GroupSwitch(it) else SwitchModel(it)).apply {
                this.isFree =
                    it.isFree && listOf(Switch.TYPE.LAN, Switch.TYPE.IPTV).contains(it.type) && !(it is GroupSwitch)

                this.includeType =
                    if (this.isUsed && this.type == Switch.TYPE.IPTV) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }.let {
                SwitchModel(it, false).apply {
                    // The human-readable owner is filled only for ports that are not selectable.
                    // It stays empty when no interface in interfacesList matches usedByInterface.
                    usedByInterfaceHumanName = if (!isFree) {
                        interfacesList.interfacesList.firstOrNull { iface ->
                            iface.interfaceName == usedByInterface
                        }?.let { iface ->
                            stringManager.getString(
                                R.string.global_port_used_by_the_connection,
                                displayStringHelper.getInterfaceNameForShow(iface)
                            )
                        } ?: ""
                    } else {
                        ""
                    }
                }
            }
        })

        viewState.setVoipPortData(portList = switchPortList.map {
            (if (it is GroupSwitch) GroupSwitch(it) else SwitchModel(it)).apply {
                this.isFree =
                    it.isFree && listOf(Switch.TYPE.LAN, Switch.TYPE.VOIP).contains(it.type) && !(it is GroupSwitch)

                this.includeType =
                    if (this.isUsed && this.type == Switch.TYPE.VOIP) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }.let {
                SwitchModel(it, false).apply {
                    usedByInterfaceHumanName = if (!isFree) {
                        interfacesList.interfacesList.firstOrNull { iface ->
                            iface.interfaceName == usedByInterface
                        }?.let { iface ->
                            stringManager.getString(
                                R.string.global_port_used_by_the_connection,
                                displayStringHelper.getInterfaceNameForShow(iface)
                            )
                        } ?: ""
                    } else {
                        ""
                    }
                }
            }
        })
    }
}
