/*
 * Hides where the alert's subcomponent comes from, so another object can supply it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

interface FirmwareUpdateAlertComponentProvider {
    fun provide(): FirmwareUpdateAlertComponent
}
