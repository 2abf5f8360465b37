/*
 * Declares the calls that push IPv6 connection settings into a form view: for each field, one
 * method shows or hides it and another sets its value. Every method has an empty default body, so
 * an implementer overrides only the fields it shows, and any call it does not override does
 * nothing.
 */
package com.beldebex.knext.ui.designItems.forms.connections.ipv6Form

interface IKNFConnectionIpv6View {
    fun setIpv6Visibility(isVisible: Boolean) {}

    fun setIPv6ConfigurationVisibility(isVisible: Boolean) {}

    fun setIpv6Configuration(configuration: String) {}

    fun setIpv6DefaultGatewayVisibility(isVisible: Boolean) {}

    fun setIpv6DefaultGateway(defaultGateway: String) {}

    fun setIpv6IgnoreRemoteDnsVisibility(isVisible: Boolean) {}

    fun setIpv6IgnoreRemoteDns(isIgnoreDns: Boolean) {}

    fun setIpv6DnsVisibility(isVisible: Boolean) {}

    fun setIpv6DnsListVisibility(isVisible: Boolean) {}

    fun setIpv6DnsList(dnsList: List<String>) {}

    fun setIpv6PrefixVisibility(isVisible: Boolean) {}

    /**
     * The lower and the upper bound of the prefix length come in one call, so an implementer
     * receives both together.
     */
    fun setIpv6PrefixLength(min: Int, max: Int) {}

    fun setIpv6Prefix(prefix: String) {}

    fun setIpv6AddressVisibility(isVisible: Boolean) {}

    fun setIpv6Address(address: String) {}

    /**
     * The flags arrive packed into one Int, and this interface gives no meaning to its bits.
     */
    fun setIpv6AddressValidationFlag(flags: Int) {}

}
