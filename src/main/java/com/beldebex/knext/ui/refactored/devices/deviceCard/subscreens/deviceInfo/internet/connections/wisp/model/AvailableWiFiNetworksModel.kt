/*
 * Holds one row of an available Wi-Fi network list: its name, security label, signal icon drawable
 * and lock icon flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model

import androidx.annotation.DrawableRes

data class AvailableWiFiNetworksModel(
    val name: String,
    val security: String,
    @DrawableRes val wifiLevelResId: Int,
    val lockIconVisibility: Boolean
)
