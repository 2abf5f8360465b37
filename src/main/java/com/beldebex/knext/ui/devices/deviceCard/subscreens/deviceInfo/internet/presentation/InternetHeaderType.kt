/*
 * Kinds of connection section that an internet list HeaderItem can carry.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation

enum class InternetHeaderType {
    WIRED, MODEM, DSL, WIRELESS, VPN, WIREGUARD
}
