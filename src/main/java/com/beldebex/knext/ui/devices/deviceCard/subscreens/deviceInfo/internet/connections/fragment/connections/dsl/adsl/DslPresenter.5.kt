package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getOrNull
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip.IpConfigMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel.Encapsulation
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment.ConnectionParams

@InjectViewState
class DslPresenter(private val stringManager: AndroidStringManager) : BasePresenter<IDslScreen>() {

    /**
     * These lateinit fields must be assigned before setIptvData or setVoipData runs, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    /**
     * The flags are kept per mode so a mode change can redisplay them without reloading.
     */
    private var sraAdsl = false
    private var sraVdsl = false
    private var bitswapAdsl = false
    private var bitswapVdsl = false
    /**
     * Must be set before any of the visibility or field update methods run.
     */
    private lateinit var currentDslMode: DslMode


    private var iptvIface: OneInterface? = null
    private lateinit var iptvIpv4Mode: IpConfigMode
    private var iptvIpv4Mask: String? = null
    /**
     * A fixed set of slots. setIptvData only fills existing slots and never adds new ones.
     */
    private val iptvIpvcList = mutableListOf<ConnectionParams>()

    private var voipIface: OneInterface? = null
    private lateinit var voipAdslEncapsulation: Encapsulation
    private lateinit var voipIpv4Mode: IpConfigMode
    private var voipIpv4Mask: String? = null
    private var voipConnectionIsRemoved = false


    private fun setIptvData() {
        // The first IPTV entry decides the parent interface: its bridge name if set and non-empty,
        // otherwise the entry's own key. Later IPTV entries never change it.
        val parentIfaceName = ipvcParentMap.entries
                .firstOrNull { it.value.isIptv }
                ?.let { it.value.bridge.takeIf { b -> !b.isNullOrEmpty() } ?: it.key }

        // If no parent name or interface is found, the whole IPTV block is skipped and the view
        // keeps its previous state.
        iptvIface = parentIfaceName?.let { interfacesList.getOrNull(it) }
        iptvIface?.let { `iface` ->
            ipvcParentMap.entries.filter { it.value.isIptv }
                    .forEachIndexed { index, entry ->
                        iptvIpvcList.getOrNull(index)?.let { oneConnectionParams ->
                            oneConnectionParams.id = entry.key
                            // Null VPI, VCI and VLAN values become empty strings, so the view
                            // always receives text.
                            oneConnectionParams.vpi = entry.value.vpi ?: ""
                            oneConnectionParams.vci = entry.value.vci ?: ""
                            oneConnectionParams.encapsulation = entry.value.encapsulation_2
                            oneConnectionParams.vlanAdsl = entry.value.vlan ?: ""
                            // The IPVC has one VLAN, so the same value fills both the ADSL and
                            // VDSL fields.
                            oneConnectionParams.vlanVdsl = entry.value.vlan ?: ""
                            oneConnectionParams.isRemoved = false

                            viewState.setIptvConnectionParam(oneConnectionParams, index)
                            viewState.setIptvConnectionVisibility(index, true)
                        }
                    }

            // The add button shows only while at least one slot is marked removed, meaning a free
            // slot exists.
            viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

            // This depends only on the slot list being non-empty, not on how many entries filled
            // it.
            viewState.setIptvIpv4ModeVisibility(iptvIpvcList.isNotEmpty())
            viewState.setIptvPortDataVisibility(iptvIpvcList.isNotEmpty())

            // DHCP wins over a static address when both are present. Without either, the mode is
            // NONE and the static fields are hidden.
            iptvIpv4Mode = when {
                `iface`.ip?.address?.dhcp != null -> IpConfigMode.AUTO
                `iface`.ip?.address?.address != null -> IpConfigMode.STATIC
                else -> IpConfigMode.NONE
            }

            val address = `iface`.ip?.address?.address ?: ""
            // A missing mask keeps the value shown before rather than clearing it.
            iptvIpv4Mask = `iface`.ip?.address?.mask ?: iptvIpv4Mask
            val gateway = `iface`.ip?.gateway ?: ""

            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))

            viewState.setIptvIpAddress(address)
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway(gateway)

            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == IpConfigMode.STATIC)

            updatePortList()
            setIptvFieldsVisibilityByDslModeChange()
        }
    }


    private fun setVoipData() {
        val parentIfaceName = ipvcParentMap.entries
                .find { it.value.isVoip }
                ?.let { it.value.bridge.takeIf { b -> !b.isNullOrEmpty() } ?: it.key }


        voipIface = parentIfaceName?.let { interfacesList.getOrNull(it) }
        voipIface?.let { `iface` ->

            ipvcParentMap.entries.find { it.value.isVoip }?.let {ipvc ->
                voipConnectionIsRemoved = false

                voipAdslEncapsulation = ipvc.value.encapsulation_2

                viewState.setVoipVpi(ipvc.value.vpi ?: "")
                viewState.setVoipVci(ipvc.value.vci ?: "")
                viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
                viewState.setVoipAdslVlan(ipvc.value.vlan ?: "")
                viewState.setVoipVdslVlan(ipvc.value.vlan ?: "")
            }

            viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
            // The add button and the delete/IPv4 controls are mutually exclusive. Add shows only
            // when there is no VoIP entry.
            viewState.setVoipAddConnectionVisibility(ipvcParentMap.entries.find { it.value.isVoip } == null)

            viewState.setVoipIpv4ModeVisibility(ipvcParentMap.entries.find { it.value.isVoip } != null)
            viewState.setVoipDeleteConnectionVisibility(ipvcParentMap.entries.find { it.value.isVoip } != null)

            voipIpv4Mode = when {
                `iface`.ip?.address?.dhcp != null -> IpConfigMode.AUTO
                `iface`.ip?.address?.address != null -> IpConfigMode.STATIC
                else -> IpConfigMode.NONE
            }

            val address = `iface`.ip?.address?.address ?: ""
            voipIpv4Mask = `iface`.ip?.address?.mask ?: voipIpv4Mask
            val gateway = `iface`.ip?.gateway ?: ""

            viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))

            viewState.setVoipIpAddress(address)
            viewState.setVoipIpSubnetMask(voipIpv4Mask)
            viewState.setVoipIpDefaultGateway(gateway)

            viewState.setVoipIpAddressVisibility(voipIpv4Mode == IpConfigMode.STATIC)
            viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == IpConfigMode.STATIC)
            viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == IpConfigMode.STATIC)

            viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)

            updatePortList()
            setVoipFieldsVisibilityByDslModeChange()
        }
    }

    /**
     * Everything is hidden first so that switching mode leaves no field from the old mode visible.
     * The VoIP ADSL VLAN field stays hidden in every mode.
     */
    private fun setVoipFieldsVisibilityByDslModeChange() {
        viewState.setVoipVpiVisibility(false)
        viewState.setVoipVciVisibility(false)
        viewState.setVoipEncapsulationVisibility(false)
        viewState.setVoipAdslVlanVisibility(false)
        viewState.setVoipVdslVlanVisibility(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
            }

            DslMode.VDSL -> {
                viewState.setVoipVdslVlanVisibility(true)
            }

            DslMode.AUTO -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
                viewState.setVoipVdslVlanVisibility(true)
            }
        }
    }

    private fun setInetFieldsVisibilityByDslModeChange() {
        viewState.setVpiVisibility(false)
        viewState.setVciVisibility(false)
        viewState.setEncapsulationVisibility(false)
        viewState.setAdslVlanVisibility(false)
        viewState.setVdslVlanVisibility(false)
        viewState.setVlanOverPvcVisibility(false)
        // The ADSL VLAN is editable only in ADSL mode. In AUTO it is shown but read-only.
        viewState.setAdslVlanEditable(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setAdslVlanVisibility(true)
                viewState.setAdslVlanEditable(true)
            }

            DslMode.VDSL -> viewState.setVdslVlanVisibility(true)

            DslMode.AUTO -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setVdslVlanVisibility(true)
                viewState.setVlanOverPvcVisibility(true)
                viewState.setAdslVlanVisibility(true)
                // In AUTO, the VLAN-over-PVC handler runs with false and an empty string every
                // time this is applied.
                onVlanOverPvcListener(false, "")
            }
        }
    }


    private fun setIptvFieldsVisibilityByDslModeChange() {
        viewState.setIptvVpiVisibility(false)
        viewState.setIptvVciVisibility(false)
        viewState.setIptvEncapsulationVisibility(false)
        viewState.setIptvAdslVlanVisibility(false)
        viewState.setIptvVdslVlanVisibility(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
            }

            DslMode.VDSL -> {
                viewState.setIptvVdslVlanVisibility(true)
            }

            DslMode.AUTO -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
                viewState.setIptvVdslVlanVisibility(true)
            }
        }
    }

    private fun proceedAnexName(annex: String): String {
        // Only the exact, case-sensitive "AUTO" is localized. Any other annex is shown as
        // received.
        return if (annex == "AUTO") {
            stringManager.getString(R.string.fragment_connection_dsl_annex_auto)
        } else {
            annex
        }
    }

    private fun proceedCarrierName(carrier: String): String {
        return if (carrier == "AUTO") {
            stringManager.getString(R.string.fragment_connection_dsl_carrier_auto)
        } else {
            carrier
        }
    }

    private fun updateFieldsOnDslModeChange() {
        viewState.setBitswap(
                when (currentDslMode) {
                    DslMode.ADSL -> bitswapAdsl
                    DslMode.VDSL -> bitswapVdsl
                    // In AUTO, the switch is on only if both modes have it. For example, ADSL on
                    // and VDSL off shows off.
                    DslMode.AUTO -> bitswapAdsl && bitswapVdsl
                }
        )

        viewState.setSra(
                when (currentDslMode) {
                    DslMode.ADSL -> sraAdsl
                    DslMode.VDSL -> sraVdsl
                    DslMode.AUTO -> sraAdsl && sraVdsl
                }
        )
    }
}
