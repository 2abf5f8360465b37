/*
 * Declares the setters a view implements to show an IPv4 connection form: visibility toggles,
 * field values, error messages and lists of busy addresses. Every method has an empty default
 * body, so an implementer overrides only the ones it shows, and the rest do nothing.
 */
package com.beldebex.knext.ui.designItems.forms.connections.ipv4Form

import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart

interface IKNFConnectionIpv4View {

    fun setIpv4Visibility(visible: Boolean) {}

    fun setIpv4BusyIpAddressList(list: List<String>) {}

    fun setIpv4ValidAddressMaskParam(mask: String) {}

    /**
     * Takes an address and a mask together, while setIpv4ValidAddressMaskParam takes only a mask.
     */
    fun setIpv4ValidGatewayParam(address: String, mask: String) {}

    fun setIpv4DefaultGatewayVisibility(visible: Boolean) {}

    fun setIpv4IpAddressVisibility(visible: Boolean) {}

    fun setIpv4IpAddress(info: String) {}

    fun setIpv4IpSubnetMask(info: String) {}

    fun setIpv4IpAddressError(errorMsg: String) {}

    fun setIpv4IpDefaultGateway(info: String) {}

    fun setIpv4ModeVisibility(visible: Boolean) {}

    fun setIpv4Mode(info: String) {}

    fun setIpv4MaskVisibility(visible: Boolean) {}

    fun setIpv4DnsList(dnsList: List<String>) {}

    fun setIpv4DnsListVisibility(visible: Boolean) {}

    /**
     * Unlike the other busy-address setters, this one also takes a position.
     */
    fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {}

    /**
     * Errors for DNS entries are addressed by index, while setIpv4IpAddressError has no index.
     */
    fun setIpv4DnsAddressError(index: Int, errorMsg: String) {}

    fun setIpv4DnsVisibility(visible: Boolean) {}

    fun setIpv4IgnoreDns(enabled: Boolean) {}

    fun setIpv4InboundTtl(info: String) {}

    fun setIpv4OutboundTtl(info: String) {}

    fun setIpv4InboundTtlVisibility(visible: Boolean) {}

    fun setIpv4OutboundTtlVisibility(visible: Boolean) {}

    /**
     * Takes OneInterfaceNetworkPart items instead of plain strings, unlike the other busy-address
     * setters.
     */
    fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {}

    fun setIpv4BusyGatewayIpAddressList(list: List<String>) {}

    fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {}

    fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {}

    fun setIpv4RemoteIpAddress(info: String) {}

}
