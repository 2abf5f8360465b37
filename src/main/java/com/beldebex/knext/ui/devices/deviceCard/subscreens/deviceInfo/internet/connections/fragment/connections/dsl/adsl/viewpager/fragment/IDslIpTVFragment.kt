/*
 * View contract for the DSL IPTV page, which can hold several connections addressed by position
 * pos. The per-row calls take pos. The encapsulation, VPI, VCI and VLAN visibility calls carry no
 * position, so they cannot target one row. The port list and the IP settings are single values for
 * the page.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

interface IDslIpTVFragment {
    fun setIptvConnectionVisibility(pos: Int, enabled: Boolean)
    /**
     * Pushes one row's full parameter set in a single call, keyed by pos.
     */
    fun setIptvConnectionParam(param: ConnectionParams, pos: Int)
    fun setIptvVpiVsiError(pos: Int, msg: String)

    fun setIptvPortDataVisibility(enabled: Boolean)
    fun setIptvPortData(data: List<SwitchModel>)
    fun setIptvAddConnectionVisibility(enabled: Boolean)

    fun setIptvEncapsulation(info: String, pos: Int)

    fun setIptvEncapsulationVisibility(enabled: Boolean)
    fun setIptvVpiVisibility(enabled: Boolean)
    fun setIptvVciVisibility(enabled: Boolean)

    fun setIptvIpAddress(info: String)
    fun setIptvIpAddressVisibility(enabled: Boolean)
    fun setIptvIpDefaultGateway(info: String)
    fun setIptvIpDefaultGatewayVisibility(enabled: Boolean)
    fun setIptvIpSubnetMask(info: String)
    fun setIptvIpSubnetMaskVisibility(enabled: Boolean)
    fun setIptvIpv4Mode(info: String)
    fun setIptvIpv4ModeVisibility(enabled: Boolean)
    fun setIptvAdslVlanVisibility(enabled: Boolean)
    fun setIptvVdslVlanVisibility(enabled: Boolean)

    /**
     * Mutable state for one IPTV connection row. Built with no arguments, it has empty strings,
     * LLC encapsulation and isRemoved set to true.
     */
    data class ConnectionParams(var id: String = "",
                                var vpi: String = "",
                                var vci: String = "",
                                var encapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC,
                                var vlanAdsl: String = "",
                                var vlanVdsl: String = "",
                                var isRemoved:Boolean = true)

}
