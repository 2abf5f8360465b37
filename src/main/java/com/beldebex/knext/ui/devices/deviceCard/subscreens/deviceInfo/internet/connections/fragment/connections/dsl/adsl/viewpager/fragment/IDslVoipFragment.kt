/*
 * View contract for the DSL telephony page. Unlike the IPTV contract, no call takes a position, so
 * it describes a single connection. Whether that connection is shown is driven by the params, add
 * and delete visibility calls. Most other fields have both a value setter and a visibility setter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

interface IDslVoipFragment {
    fun setVoipEncapsulation(info: String)
    fun setVoipAdslVlan(info: String)
    fun setVoipVpi(info: String)
    fun setVoipVci(info: String)
    fun setVoipVpiVsiError(msg: String)
    fun setVoipVdslVlan(info: String)

    fun setVoipIpAddress(info: String)
    fun setVoipIpDefaultGateway(info: String)
    fun setVoipIpSubnetMask(info: String)
    fun setVoipIpv4Mode(info: String)

    fun setVoipPortData(data: List<SwitchModel>)

    /**
     * Shows or hides the connection's parameter block as a whole, alongside the per-field
     * visibility calls below.
     */
    fun setVoipParamsVisibility(visibility: Boolean)
    fun setVoipAddConnectionVisibility(visibility: Boolean)
    fun setVoipDeleteConnectionVisibility(visibility: Boolean)

    fun setVoipIpAddressVisibility(visibility: Boolean)
    fun setVoipIpDefaultGatewayVisibility(visibility: Boolean)
    fun setVoipIpSubnetMaskVisibility(visibility: Boolean)
    fun setVoipIpv4ModeVisibility(visibility: Boolean)

    fun setVoipPortDataVisibility(visibility: Boolean)

    fun setVoipEncapsulationVisibility(visibility: Boolean)
    fun setVoipVpiVisibility(visibility: Boolean)
    fun setVoipVciVisibility(visibility: Boolean)
    fun setVoipAdslVlanVisibility(visibility: Boolean)
    fun setVoipVdslVlanVisibility(visibility: Boolean)
}
