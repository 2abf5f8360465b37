/*
 * View contract for the DSL telephony page, fed only through setters for values and per-field
 * visibility. Unlike the IPTV contract, no method takes a connection position. Separate setters
 * show or hide the whole parameter block and the add and delete connection controls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel

interface IDslVoipFragment {
    fun setVoipEncapsulation(encapsulation: String)
    fun setVoipEncapsulationVisibility(visible: Boolean)
    fun setVoipVpi(vpi: String)
    fun setVoipVpiVisibility(visible: Boolean)
    fun setVoipVci(vci: String)
    fun setVoipVciVisibility(visible: Boolean)
    fun setVoipAdslVlanVisibility(visible: Boolean)
    fun setVoipVdslVlanVisibility(visible: Boolean)
    fun setVoipIpAddressVisibility(visible: Boolean)
    fun setVoipIpSubnetMaskVisibility(visible: Boolean)
    fun setVoipIpDefaultGatewayVisibility(visible: Boolean)
    fun setVoipIpAddress(address: String)
    fun setVoipIpSubnetMask(mask: String)
    fun setVoipIpDefaultGateway(defGateway: String)
    fun setVoipParamsVisibility(visible: Boolean)
    fun setVoipAddConnectionVisibility(visible: Boolean)
    fun setVoipDeleteConnectionVisibility(visible: Boolean)
    fun setVoipPortData(list: List<SwitchModel>)
    fun setVoipAdslVlan(value: String)
    fun setVoipVdslVlan(vlan: String)
    fun setVoipPortDataVisibility(visible: Boolean)

    fun setVoipIpv4Mode(ipv4Mode: String)
    fun setVoipIpv4ModeVisibility(visible: Boolean)

    fun setVoipIpv6Configuration(configuration: String)
    fun setVoipIpv6Address(address: String)
    fun setVoipIpv6Prefix(prefix: String)
    fun setVoipIpv6DefaultGateway(defaultGateway: String)
    fun setVoipIpv6DnsList(dnsList: List<String>)
    fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean)

    /**
     * Every flag defaults to false and an override cannot redefine defaults. So
     * setVoipIpV6Visibility(visibilityIpV6 = true) asks to show the IPv6 block with its
     * configuration, address, prefix, gateway, DNS, DNS list and ignore-remote-DNS fields hidden.
     */
    fun setVoipIpV6Visibility(
        visibilityIpV6: Boolean = false,
        visibilityIpV6Configuration: Boolean = false,
        visibilityIpV6Address: Boolean = false,
        visibilityIpV6Prefix: Boolean = false,
        visibilityIpV6Defg: Boolean = false,
        visibilityIpV6Dns: Boolean = false,
        visibilityIpV6DnsList: Boolean = false,
        visibilityIpV6IgnoreRemoteDns: Boolean = false
    )
    fun setVoipIpv4Visibility(visible: Boolean)
    fun setVoipIpv4ValidAddressMaskParam(mask: String)
    fun setVoipIpv4BusyIpAddressListAddress(list: List<String>)
    fun setVoipIpv4ValidGatewayParam(address: String, mask: String)
    fun setVoipIpv4BusyIpAddressListGateway(list: List<String>)

    /**
     * Takes a single message with no position, in line with the rest of this contract, which never
     * addresses a connection by position.
     */
    fun setVoipVpiVsiError(msg: String)
}
