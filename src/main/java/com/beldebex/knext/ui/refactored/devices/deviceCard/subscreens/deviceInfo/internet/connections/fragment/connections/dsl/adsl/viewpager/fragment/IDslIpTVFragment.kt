/*
 * View contract for the DSL IPTV page, driven entirely through setters for values and visibility.
 * Unlike the Internet contract, it can address several connections. Encapsulation, connection
 * parameters, connection visibility and VPI/VCI errors each take a connection position. IP, IPv4
 * mode, IPv6 and port data apply to the page as a whole.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel

interface IDslIpTVFragment {
    fun setIptvEncapsulation(encapsulation: String, connectionPos: Int)
    fun setIptvEncapsulationVisibility(visible: Boolean)
    fun setIptvVpiVisibility(visible: Boolean)
    fun setIptvVciVisibility(visible: Boolean)
    fun setIptvAdslVlanVisibility(visible: Boolean)
    fun setIptvVdslVlanVisibility(visible: Boolean)
    fun setIptvIpAddressVisibility(visible: Boolean)
    fun setIptvIpSubnetMaskVisibility(visible: Boolean)
    fun setIptvIpDefaultGatewayVisibility(visible: Boolean)
    fun setIptvIpAddress(address: String)
    fun setIptvIpSubnetMask(mask: String)
    fun setIptvIpDefaultGateway(defGateway: String)
    fun setIptvAddConnectionVisibility(visible: Boolean)
    fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean)
    fun setIptvPortData(list: List<SwitchModel>)
    fun setIptvPortDataVisibility(visible: Boolean)
    /**
     * Replaces the whole parameter set of the connection at connectionPos in one call.
     */
    fun setIptvConnectionParam(param: ConnectionParams, connectionPos: Int)

    fun setIptvIpv4Mode(ipv4Mode: String)
    fun setIptvIpv4ModeVisibility(visible: Boolean)

    fun setIptvIpv6Configuration(configuration: String)
    fun setIptvIpv6Address(address: String)
    fun setIptvIpv6Prefix(prefix: String)
    fun setIptvIpv6DefaultGateway(defaultGateway: String)
    fun setIptvIpv6DnsList(dnsList: List<String>)
    fun setIptvIpv6IgnoreRemoteDns(isChecked: Boolean)

    /**
     * All flags default to false and overrides cannot redefine them, so any flag left out of a
     * call asks to hide that IPv6 field.
     */
    fun setIptvIpV6Visibility(
        visibilityIpV6: Boolean = false,
        visibilityIpV6Configuration: Boolean = false,
        visibilityIpV6Address: Boolean = false,
        visibilityIpV6Prefix: Boolean = false,
        visibilityIpV6Defg: Boolean = false,
        visibilityIpV6Dns: Boolean = false,
        visibilityIpV6DnsList: Boolean = false,
        visibilityIpV6IgnoreRemoteDns: Boolean = false
    )

    fun setIptvIpv4Visibility(visible: Boolean)
    fun setIptvIpv4ValidAddressMaskParam(mask: String)
    fun setIptvIpv4BusyIpAddressListAddress(list: List<String>)
    fun setIptvIpv4ValidGatewayParam(address: String, mask: String)
    fun setIptvIpv4BusyIpAddressListGateway(list: List<String>)

    /**
     * Mutable data class: equality and hashing cover all seven fields, so changing one after
     * storing the object in a hash-based collection breaks lookups. A default instance has empty
     * strings, LLC encapsulation and isRemoved set to true, so it counts as removed until a caller
     * sets the flag to false.
     */
    data class ConnectionParams(
        var id: String = "",
        var vpi: String = "",
        var vci: String = "",
        var encapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC,
        var vlanAdsl: String = "",
        var vlanVdsl: String = "",
        var isRemoved: Boolean = true
    )

    fun setIptvVpiVsiError(pos: Int, msg: String)
}
