package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE
import com.beldebex.knext.models.connectionsInterface.Switch.TYPE
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

@InjectViewState
class DslPresenter(private val deviceModel: DeviceModel,
                   private val stringManager: AndroidStringManager) : BasePresenter<IDslScreen>() {
    private var inetVlanOverPvc: Boolean = false
    private lateinit var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation
    private val voipIpv4SubnetMaskList: MutableList<String> = mutableListOf()
    private lateinit var voipIpv4Mode: Ip.IpConfigMode
    private lateinit var voipIpv4Mask: String
    private var voipConnectionIsRemoved: Boolean = false
    private var switchPortList: List<Switch> = mutableListOf()

    fun onVoipEncapsulationClick() {
        InterfaceIpvcModel.Encapsulation
                .values()
                .map { stringManager.getString(it.resId) }
                .let {
                    // voipAdslEncapsulation must be set first, by adding a connection or picking
                    // an encapsulation; reading it earlier throws.
                    viewState.showVoipEncapsulationDialog(it, InterfaceIpvcModel.Encapsulation.values().indexOf(voipAdslEncapsulation))
                }
    }

    fun onVoipEncapsulationChange(pos: Int) {
        // pos indexes values() in the same order as the dialog list built in
        // onVoipEncapsulationClick.
        InterfaceIpvcModel.Encapsulation.values()[pos]
                .let {
                    voipAdslEncapsulation = it
                    viewState.setVoipEncapsulation(stringManager.getString(it.resId))
                    viewState.onDataChanged()
                }
    }

    fun onVoipDeleteClickListener() {
        // Every VOIP port goes back to LAN and becomes free before the port lists and fields are
        // redrawn.
        voipConnectionIsRemoved = true
        switchPortList
                .filter { it.type == TYPE.VOIP }
                .forEach {
                    it.isFree = true
                    it.isUsed = false
                    it.type = TYPE.LAN
                }
        updatePortList()
        updateVoipFieldsVisibility()
    }

    private fun updateVoipFieldsVisibility() {
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipAddConnectionVisibility(voipConnectionIsRemoved)
        viewState.setVoipIpv4ModeVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpAddressVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpSubnetMaskVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpDefaultGatewayVisibility(!voipConnectionIsRemoved)
        viewState.setVoipDeleteConnectionVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)
    }

    fun onVoipIpv4ModeClickListener() {
        Ip.IpConfigMode
                .values()
                .map { stringManager.getString(it.resId) }
                .let { list ->
                    viewState.showVoipIpv4ModeDialog(list, Ip.IpConfigMode.values().indexOf(voipIpv4Mode))
                }
    }

    fun onVoipIpv4ModeChange(pos: Int) {
        voipIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        // Address, mask and gateway are shown only for STATIC mode.
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.onDataChanged()
    }

    fun onVoipIpv4MaskClickListener() {
        voipIpv4SubnetMaskList
                .indexOf(voipIpv4Mask)
                .let { viewState.showVoipIpv4MaskDialog(voipIpv4SubnetMaskList, it) }
    }

    fun onVoipIpv4MaskChange(pos: Int) {
        voipIpv4Mask = voipIpv4SubnetMaskList[pos]
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.onDataChanged()
    }

    fun onAddVoipConnectionClickListener() {
        voipConnectionIsRemoved = false
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
        voipIpv4Mode = Ip.IpConfigMode.AUTO
        voipIpv4Mask = "255.255.255.0"
        updateVoipFieldsVisibility()
        viewState.setVoipVpi("")
        viewState.setVoipVci("")
        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.setVoipAdslVlan("")
        viewState.setVoipVdslVlan("")
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress("")
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway("")
        // Runs after updateVoipFieldsVisibility, which shows all IP fields; with AUTO mode these
        // calls hide address, mask and gateway again.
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
        // Tab indices are 0 for internet, 1 for IPTV and 2 for VoIP; the badge appears when the
        // tab is invalid.
        viewState.showTabBadge(!valid, 0)
    }

    fun iptvFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 1)
    }

    fun voipFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 2)
    }

    fun onIptvPortClickListener(pos: Int) {
        // A port held by another service cannot be toggled here. A toggle flips isUsed, sets the
        // type to match, and leaves isFree as the inverse of isUsed.
        if (switchPortList[pos].isUsed && switchPortList[pos].type != TYPE.IPTV) return
        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type = if (switchPortList[pos].isUsed) TYPE.IPTV else TYPE.LAN
        switchPortList[pos].isFree = !switchPortList[pos].isUsed
        viewState.onDataChanged()
        updatePortList()
    }

    /**
     * Each port is copied before its flags change, so the IPTV and VoIP views never alter
     * switchPortList. In each view, ports of that view's own type count as free, and only used
     * ports of that type are marked INCLUDE.
     */
    private fun updatePortList() {
        var data = switchPortList
                .map {
                    Switch(it)
                            .apply {
                                isFree = type == TYPE.IPTV || isFree
                                includeType = if (isUsed && type == TYPE.IPTV) INCLUDE_TYPE.INCLUDE else INCLUDE_TYPE.EXCLUDE
                            }
                }
                .map { SwitchModel(it, false) }
        viewState.setIptvPortData(data)
        data = switchPortList
                .map {
                    Switch(it)
                            .apply {
                                isFree = type == TYPE.VOIP || isFree
                                includeType = if (isUsed && type == TYPE.VOIP) INCLUDE_TYPE.INCLUDE else INCLUDE_TYPE.EXCLUDE
                            }
                }
                .map { SwitchModel(it, false) }
        viewState.setVoipPortData(data)
    }

    fun onVoipPortClickListener(pos: Int) {
        // Same rule as the IPTV toggle, for VOIP ports.
        if (switchPortList[pos].isUsed && switchPortList[pos].type != TYPE.VOIP) return
        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type = if (switchPortList[pos].isUsed) TYPE.VOIP else TYPE.LAN
        switchPortList[pos].isFree = !switchPortList[pos].isUsed
        viewState.onDataChanged()
        updatePortList()
    }

    fun setValidPreData(inetBusyVdsl: MutableList<Int>,
                        inetBusyAdsl: MutableList<Int>,
                        iptvBusyVdsl: MutableList<Int>,
                        iptvBusyAdsl: MutableList<Int>,
                        voipBusyVdsl: MutableList<Int>,
                        voipBusyAdsl: MutableList<Int>,
                        inetVpiVciPairs: MutableList<Pair<String, String>>,
                        iptvVpiVciPairs: MutableList<Pair<String, String>>,
                        voipVpiVciPairs: MutableList<Pair<String, String>>) {
        // VLANs that occur more than once across all connections
        fun busy(list: MutableList<Int>) = list
                .distinct()
                .filter { i -> list.count { c -> c == i } > 1 }

        // ADSL and VDSL VLANs are pooled separately, so the same number on ADSL and VDSL is not a
        // clash.
        val adslVlans = mutableListOf<Int>().apply {
            addAll(inetBusyAdsl)
            addAll(iptvBusyAdsl)
            addAll(voipBusyAdsl)
        }
        val vdslVlans = mutableListOf<Int>().apply {
            addAll(inetBusyVdsl)
            addAll(iptvBusyVdsl)
            addAll(voipBusyVdsl)
        }
        viewState.setBusyAdslVlan(busy(adslVlans))
        viewState.setBusyVdslVlan(busy(vdslVlans))

        val vpiVciPairs = mutableListOf<Pair<String, String>>().apply {
            addAll(inetVpiVciPairs)
            addAll(iptvVpiVciPairs)
            addAll(voipVpiVciPairs)
        }
        // Flags only pairs that occur more than once across all three services, skipping pairs
        // with an empty VPI or VCI. For example, ("1", "32") in both inet and voip marks both
        // fields; two ("", "") pairs mark nothing.
        vpiVciPairs
                .distinctBy { "${it.first}_${it.second}" }
                .filter { pair -> vpiVciPairs.count { it.first == pair.first && it.second == pair.second } > 1 }
                .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
                .forEach {
                    // Both inetVpiVciPairs and voipVpiVciPairs must be non-empty once any
                    // duplicate is found, or first() throws. Only their first entry is compared,
                    // while every IPTV entry is checked and flagged by its index.
                    if (inetVpiVciPairs.first().first == it.first &&
                            inetVpiVciPairs.first().second == it.second)
                        viewState.setVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                    iptvVpiVciPairs
                            .forEachIndexed { index, iptvVpiVci ->
                                if (iptvVpiVci.first == it.first &&
                                        iptvVpiVci.second == it.second)
                                    viewState.setIptvVpiVsiError(index, stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                            }
                    if (voipVpiVciPairs.first().first == it.first &&
                            voipVpiVciPairs.first().second == it.second)
                        viewState.setVoipVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
    }

    fun onVlanOverPvcListener(isChecked: Boolean, vdslVlan: String) {
        // The flag is stored before the ADSL VLAN is recalculated, because that calculation reads
        // it.
        inetVlanOverPvc = isChecked
        onInetVdslVlanChangeListener(vdslVlan)
    }

    fun onInetVdslVlanChangeListener(vdslVlan: String) {
        // The ADSL VLAN mirrors the VDSL VLAN only while VLAN over PVC is on; otherwise it is
        // cleared.
        viewState.setAdslVlan(if (!inetVlanOverPvc) "" else vdslVlan)
    }

    fun onDiagnosticClick() {
        viewState.startDiagnosticActivity(deviceModel)
    }
}
