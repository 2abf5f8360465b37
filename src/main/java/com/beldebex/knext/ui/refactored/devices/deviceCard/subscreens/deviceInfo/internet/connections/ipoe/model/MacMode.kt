/*
 * Lists the three MAC address modes, each paired with the string resource that labels it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model

import com.beldebex.knext.R

enum class MacMode(val nameResId: Int) {
    DIRECT(R.string.global_mac_mode_direct),
    CLONE(R.string.global_mac_mode_fromPc),
    DEFAULT(R.string.global_mac_mode_default)
}
