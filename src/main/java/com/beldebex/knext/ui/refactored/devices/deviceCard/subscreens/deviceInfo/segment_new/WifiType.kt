/*
 * Enumerates the two Wi-Fi band values, Freq2G and Freq5G.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new

enum class WifiType{
    Freq2G,
    Freq5G
}
