/*
 * Enum of two values, Freq2G and Freq5G, in declaration order.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new

enum class WifiType {
    Freq2G, Freq5G
}
