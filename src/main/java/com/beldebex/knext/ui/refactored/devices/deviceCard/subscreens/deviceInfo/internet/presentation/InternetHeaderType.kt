/*
 * Lists the kinds of internet connection section headers, from wired through IPsec site-to-site.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation

enum class InternetHeaderType {
    WIRED, MODEM, DSL, WIRELESS, VPN, WIREGUARD, PROXY, IP6_TO_IP4_TUNNEL, IPSEC_SITE_TO_SITE
}
