/*
 * Lists the VDSL operating modes, pairing each with a lowercase code string and a string resource
 * for its display label.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.model

import com.beldebex.knext.R

enum class VdslOperatingMode(val code: String, val resId: Int) {
    CLIENT("client", R.string.usbdsl_vdsl_operatingMode_client),
    BRIDGE("bridge", R.string.usbdsl_vdsl_operatingMode_bridge),
    SERVER("server", R.string.usbdsl_vdsl_operatingMode_server)
}
