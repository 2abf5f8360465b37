/*
 * Supplies a WirelessAccessControlComponent to code that needs it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di

interface WirelessAccessControlComponentProvider {
    fun provide(): WirelessAccessControlComponent
}
