/*
 * View contract for the DSL internet page, covering ping check, host name, DNS, MAP-T, PVC and
 * VLAN, IP and MTU settings. Values arrive already as display strings or flags. Each field's
 * visibility is set by its own call, so a value and whether it is shown can change independently.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

interface IDslInetFragment {
    fun setPingCheck(info: String)
    fun setPingCheckInterval(info: String)
    fun setPingCheckFails(info: String)
    fun setPingCheckAddress(info: String)
    fun setPingCheckPort(info: String)
    fun setPingCheckVisibility(enabled: Boolean)
    fun setPingCheckIntervalVisibility(enabled: Boolean)
    fun setPingCheckFailsVisibility(enabled: Boolean)
    fun setPingCheckAddressVisibility(enabled: Boolean)
    fun setPingCheckPortVisibility(enabled: Boolean)

    fun setHostName(info: String)
    fun setHostNameVisibility(enabled: Boolean)
    /**
     * Takes the three DNS servers together, so all three are passed on each call.
     */
    fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String)
    fun setDnsVisibility(enabled: Boolean)
    fun setMapt(enabled: Boolean)
    fun setMaptVisibility(enabled: Boolean)
    fun setUseSameVlanForAdslPvc(enabled: Boolean)
    fun setVlanOverPvcVisibility(enabled: Boolean)
    /**
     * Shows or hides the error telling the user that an authentication option must be selected.
     */
    fun setMustSelectAuthErrorVisibility(enabled: Boolean)

    fun setEncapsulation(info: String)
    fun setEncapsulationVisibility(enabled: Boolean)
    fun setAuth(info: String)
    fun setAuthEditVisible(enabled: Boolean)
    fun setAdslVlan(info: String)
    fun setAdslVlanVisibility(enabled: Boolean)
    fun setAdslVlanEditable(enabled: Boolean)
    fun setVpi(info: String)
    fun setVpiVisibility(enabled: Boolean)
    /**
     * Takes the error text for the VPI/VCI pair as a message rather than a flag.
     */
    fun setVpiVsiError(msg: String)
    fun setVci(info: String)
    fun setVciVisibility(enabled: Boolean)
    fun setVdslVlan(info: String)
    fun setVdslVlanVisibility(enabled: Boolean)

    fun setIpSubnetMask(info: String)
    fun setIpSubnetMaskVisibility(enabled: Boolean)
    fun setIpAddress(info: String)
    fun setIpAddressVisibility(enabled: Boolean)
    fun setIpDefaultGateway(info: String)
    fun setIpDefaultGatewayVisibility(enabled: Boolean)
    fun setIpv4Mode(info: String)

    fun setMtu(info: String)
    fun setMtuVisibility(enabled: Boolean)
    fun setIgnoreDns(enabled: Boolean)
    fun setIgnoreDnsVisibility(enabled: Boolean)

    /**
     * The checked state and the enabled state of the IPv6 option are set by separate calls.
     */
    fun setIpv6Checked(checked: Boolean)
    fun setEnabledIpv6(enabled: Boolean)
}
