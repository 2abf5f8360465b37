/*
 * Holds the display data for one DNS server entry and works out the texts shown for it: a name, an
 * optional end label, and a bottom line. The bottom line comes from the address and domain pair
 * that matches the server type. All properties are mutable, and the derived getters read the
 * current field values each time they are accessed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model

import com.beldebex.knext.helpers.ktExtensions.append
import com.beldebex.knext.helpers.ktExtensions.ifNullOrEmptyReturnNull
import com.beldebex.knext.helpers.ktExtensions.prepend
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter.ServerType

/**
 * Each protocol has its own address and domain fields, and bottomInfo reads only the pair that
 * matches type.
 */
data class ServerModel(
        val id: String,
        var usedByInterfaceDisplayName: String,
        var type: ServerType,
        var icon: Int,
        var iconTint: Int,
        var isGoldBg: Boolean = false,
        var iFace: String = "",
        var isSystemProfile: Boolean,
        var goldIpv4Interfaces: String = "",
        var ipv4Address: String = "",
        var ipv4Domain: String = "",
        var ipv6Address: String = "",
        var ipv6Domain: String = "",
        var tlsAddress: String = "",
        var tlsDomainName: String = "",
        var tlsFingerPrint: String = "",
        var tlsDomain: String = "",
        var httpsServer: String = "",
        var httpsFingerPrint: String = "",
        var httpsDomain: String = ""
) {

    /**
     * IPV4 entries get null, so they show no end label; other listed types use the short name
     * resource, falling back to the long one when it is null.
     */
    val endInfoResId: Int? get() {
        return if (listOf(ServerType.TLS, ServerType.HTTPS, ServerType.IPV6).contains(type)) {
            type.shortNameResId ?: type.longNameResId
        } else {
            null
        }
    }

    val name: String get() = usedByInterfaceDisplayName

    /**
     * A gold background overrides the type, and goldIpv4Interfaces is returned as is, even when
     * empty.
     */
    val bottomInfo: String get() = if (isGoldBg) {
        goldIpv4Interfaces
    } else {
        when (type) {
            ServerType.IPV4 -> getSystemBottomInfo(ipv4Address, ipv4Domain)
            ServerType.IPV6 -> getSystemBottomInfo(ipv6Address, ipv6Domain)
            ServerType.TLS -> getSystemBottomInfo(tlsAddress, tlsDomainName)
            // HTTPS uses httpsServer as its address; for example, server "s" with an empty domain
            // gives just "s".
            ServerType.HTTPS -> getSystemBottomInfo(httpsServer, httpsDomain)
        }
    }

    // Address followed by ", domain" when a domain is set
    private fun getSystemBottomInfo(address: String, domain: String = ""): String =
            address.append(domain.ifNullOrEmptyReturnNull()?.prepend(", ") ?: "")
}
