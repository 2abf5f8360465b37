package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

/**
 * View contract for the internet page; these setters only push values or visibility to the UI.
 */
interface IDslInetFragment {
    fun setEncapsulation(info: String)
    fun setEncapsulationVisibility(visible: Boolean)
    fun setMtu(info: String)
    fun setMtuVisibility(visible: Boolean)
    fun setVpi(info: String)
    fun setVpiVisibility(visible: Boolean)
    fun setVci(info: String)
    fun setVciVisibility(visible: Boolean)
    fun setAdslVlan(info: String)
    fun setAdslVlanVisibility(visible: Boolean)
    fun setVdslVlan(info: String)
    fun setVdslVlanVisibility(visible: Boolean)
    fun setAuth(info: String)
    fun setIpv6Checked(checked: Boolean)
    fun setHostName(info: String)
    fun setHostNameVisibility(visible: Boolean)
    fun setMustSelectAuthErrorVisibility(visible: Boolean)
    fun setIpv4Mode(info: String)
    fun setIpAddress(info: String)
    fun setIpSubnetMask(info: String)
    fun setIpDefaultGateway(info: String)
    fun setAuthEditVisible(visible: Boolean)
    fun setVlanOverPvcVisibility(visible: Boolean)
    fun setUseSameVlanForAdslPvc(enabled: Boolean)
    fun setAdslVlanEditable(editable: Boolean)

    fun setMapt(enabled: Boolean)
    fun setEnabledIpv6(enabled: Boolean)
    fun setMaptVisibility(visible: Boolean)

    fun setPingCheckVisibility(visible: Boolean)
    fun setPingCheck(info: String)
    fun setPingCheckAddress(info: String)
    fun setPingCheckAddressVisibility(visible: Boolean)
    fun setPingCheckPort(info: String)
    fun setPingCheckPortVisibility(visible: Boolean)
    fun setPingCheckInterval(info: String)
    fun setPingCheckIntervalVisibility(visible: Boolean)
    fun setPingCheckFails(info: String)
    fun setPingCheckFailsVisibility(visible: Boolean)

    /**
     * Every flag defaults to false, so a call hides each IPv4 view it does not name.
     */
    fun setInetIpV4Visibility(
        clIpv4Address: Boolean = false,
        clIpv4Mask: Boolean = false,
        tilIpv4DefaultGateway: Boolean = false,
        llIpv4Dns: Boolean = false,
        llIpv4DnsList: Boolean = false,
        llIpv4IgnoreRemoteDns: Boolean = false
    )

    /**
     * The same rule applies here: any IPv6 view left unnamed in the call is hidden.
     */
    fun setInetIpV6Visibility(
        llIpv6Container: Boolean = false,
        llIPv6Configuration: Boolean = false,
        clIpv6Address: Boolean = false,
        clIpv6Prefix: Boolean = false,
        tilIpv6DefaultGateway: Boolean = false,
        llIpv6Dns: Boolean = false,
        llIpv6DnsList: Boolean = false,
        llIgnoreRemoteDns: Boolean = false
    )

    fun setInetIpv6Configuration(configuration: String)
    fun setInetIpv6Address(address: String)
    fun setInetIpv6Prefix(prefix: String)
    fun setInetIpv6DefaultGateway(defaultGateway: String)
    fun setInetIpv6DnsList(dnsList: List<String>)
    fun setInetIpv6IgnoreRemoteDns(isChecked: Boolean)

    fun setInetIpv4DnsList(dnsList: List<String>)
    /**
     * The mask arrives as text and is only used as a parameter for checking the address field.
     */
    fun setInetIpv4ValidAddressMaskParam(mask: String)
    fun setInetIpv4BusyIpAddressListAddress(list: List<String>)
    fun setInetIpv4ValidGatewayParam(address: String, mask: String)
    fun setInetIpv4BusyIpAddressListGateway(list: List<String>)
    /**
     * position selects which DNS entry the busy-address list applies to.
     */
    fun setInetIpv4BusyIpAddressListDns(position: Int, list: List<String>)
    /**
     * The message is shown as given; an empty string is passed through unchanged.
     */
    fun setVpiVsiError(msg: String)
    fun setIgnoreDns(enabled: Boolean)
}
