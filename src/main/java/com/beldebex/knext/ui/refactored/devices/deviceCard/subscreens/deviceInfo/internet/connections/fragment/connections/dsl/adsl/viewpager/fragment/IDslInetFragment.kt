/*
 * View contract for the DSL Internet page: a caller pushes field values and per-field visibility
 * through setters, and no method returns anything. Each group (encapsulation, VPI/VCI, ADSL and
 * VDSL VLANs, auth, IPv4, IPv6, Mapt, ping check) has a value setter and usually a separate
 * visibility setter, so a field can be shown or hidden apart from being filled. Validation inputs
 * such as valid masks, gateway parameters and busy address lists reach the page the same way,
 * along with error messages for VPI/VCI.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

interface IDslInetFragment {
    fun setEncapsulation(value: String)
    fun setEncapsulationVisibility(visible: Boolean)
    fun setMtu(mtu: String)
    fun setMtuVisibility(visible: Boolean)
    fun setVpi(vpi: String)
    fun setVpiVisibility(visible: Boolean)
    fun setVci(vci: String)
    fun setVciVisibility(visible: Boolean)
    fun setAdslVlan(vlan: String)
    fun setAdslVlanVisibility(visible: Boolean)
    fun setVdslVlan(vlan: String)
    fun setVdslVlanVisibility(visible: Boolean)
    fun setAuth(auth: String)
    fun setIpv6Checked(checked: Boolean)
    fun setHostName(hostName: String)
    fun setHostNameVisibility(visible: Boolean)
    fun setMustSelectAuthErrorVisibility(visible: Boolean)
    fun setIpv4Mode(mode: String)
    fun setIpAddress(ip: String)
    fun setIpSubnetMask(mask: String)
    fun setIpDefaultGateway(address: String)
    fun setAuthEditVisible(visible: Boolean)
    fun setVlanOverPvcVisibility(visible: Boolean)
    fun setUseSameVlanForAdslPvc(isUseSameVlan: Boolean)
    fun setAdslVlanEditable(editable: Boolean)

    fun setMapt(checked: Boolean)
    fun setEnabledIpv6(enabled: Boolean)
    fun setMaptVisibility(visible: Boolean)

    fun setPingCheckVisibility(visible: Boolean)
    fun setPingCheck(pingCheck: String)
    fun setPingCheckAddress(address: String)
    fun setPingCheckAddressVisibility(visible: Boolean)
    fun setPingCheckPort(port: String)
    fun setPingCheckPortVisibility(visible: Boolean)
    fun setPingCheckInterval(interval: String)
    fun setPingCheckIntervalVisibility(visible: Boolean)
    fun setPingCheckFails(fails: String)
    fun setPingCheckFailsVisibility(visible: Boolean)

    /**
     * Every flag defaults to false, and an overriding method cannot change those defaults. So a
     * call such as setInetIpV4Visibility(visibilityIpV4Address = true) also asks to hide the mask,
     * gateway, DNS, DNS list and ignore-remote-DNS fields.
     */
    fun setInetIpV4Visibility(
        visibilityIpV4Address: Boolean = false,
        visibilityIpV4Mask: Boolean = false,
        visibilityIpV4Defg: Boolean = false,
        visibilityIpV4Dns: Boolean = false,
        visibilityIpV4DnsList: Boolean = false,
        visibilityIpV4IgnoreRemoteDns: Boolean = false
    )

    /**
     * Uses the same all-false defaults as the IPv4 variant, so any flag left out of a call asks to
     * hide that IPv6 field.
     */
    fun setInetIpV6Visibility(
        visibilityIpV6: Boolean = false,
        visibilityIpV6Configuration: Boolean = false,
        visibilityIpV6Address: Boolean = false,
        visibilityIpV6Prefix: Boolean = false,
        visibilityIpV6Defg: Boolean = false,
        visibilityIpV6Dns: Boolean = false,
        visibilityIpV6DnsList: Boolean = false,
        visibilityIpV6IgnoreRemoteDns: Boolean = false
    )

    fun setInetIpv6Configuration(configuration: String)
    fun setInetIpv6Address(address: String)
    fun setInetIpv6Prefix(prefix: String)
    fun setInetIpv6DefaultGateway(defaultGateway: String)
    fun setInetIpv6DnsList(dnsList: List<String>)
    fun setInetIpv6IgnoreRemoteDns(isChecked: Boolean)

    fun setInetIpv4DnsList(dnsList: List<String>)
    fun setInetIpv4ValidAddressMaskParam(mask: String)
    fun setInetIpv4BusyIpAddressListAddress(list: List<String>)
    fun setInetIpv4ValidGatewayParam(address: String, mask: String)
    fun setInetIpv4BusyIpAddressListGateway(list: List<String>)
    /**
     * Unlike the address and gateway variants, this takes a position, so busy addresses are
     * supplied for each entry in the DNS list separately.
     */
    fun setInetIpv4BusyIpAddressListDns(position: Int, list: List<String>)
    fun setVpiVsiError(msg: String)
    fun setIgnoreDns(checked: Boolean)
}
