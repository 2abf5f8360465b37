package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel

/**
 * View contract for the VoIP page; unlike IPTV, none of its setters take a connection index.
 */
interface IDslVoipFragment {
    fun setVoipEncapsulation(info: String)
    fun setVoipEncapsulationVisibility(visible: Boolean)
    fun setVoipVpi(info: String)
    fun setVoipVpiVisibility(visible: Boolean)
    fun setVoipVci(info: String)
    fun setVoipVciVisibility(visible: Boolean)
    fun setVoipAdslVlanVisibility(visible: Boolean)
    fun setVoipVdslVlanVisibility(visible: Boolean)
    fun setVoipIpAddressVisibility(visible: Boolean)
    fun setVoipIpSubnetMaskVisibility(visible: Boolean)
    fun setVoipIpDefaultGatewayVisibility(visible: Boolean)
    fun setVoipIpAddress(info: String)
    fun setVoipIpSubnetMask(info: String)
    fun setVoipIpDefaultGateway(info: String)
    fun setVoipParamsVisibility(visible: Boolean)
    fun setVoipAddConnectionVisibility(visible: Boolean)
    fun setVoipDeleteConnectionVisibility(visible: Boolean)
    fun setVoipPortData(list: List<SwitchModel>)
    fun setVoipAdslVlan(info: String)
    fun setVoipVdslVlan(info: String)
    fun setVoipPortDataVisibility(visible: Boolean)

    fun setVoipIpv4Mode(info: String)
    fun setVoipIpv4ModeVisibility(visible: Boolean)

    fun setVoipIpv6Configuration(configuration: String)
    fun setVoipIpv6Address(address: String)
    fun setVoipIpv6Prefix(prefix: String)
    fun setVoipIpv6DefaultGateway(defaultGateway: String)
    fun setVoipIpv6DnsList(dnsList: List<String>)
    fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean)

    /**
     * Flags default to false, so a call hides every IPv6 view it does not name.
     */
    fun setVoipIpV6Visibility(
        llIpv6Container: Boolean = false,
        llIPv6Configuration: Boolean = false,
        clIpv6Address: Boolean = false,
        clIpv6Prefix: Boolean = false,
        tilIpv6DefaultGateway: Boolean = false,
        llIpv6Dns: Boolean = false,
        llIpv6DnsList: Boolean = false,
        llIgnoreRemoteDns: Boolean = false
    )
    fun setVoipIpv4Visibility(visible: Boolean)
    /**
     * The mask arrives as text and serves only as a check parameter for the VoIP address field.
     */
    fun setVoipIpv4ValidAddressMaskParam(mask: String)
    fun setVoipIpv4BusyIpAddressListAddress(list: List<String>)
    fun setVoipIpv4ValidGatewayParam(address: String, mask: String)
    fun setVoipIpv4BusyIpAddressListGateway(list: List<String>)

    fun setVoipVpiVsiError(msg: String)
}
