/*
 * Implemented by a host that can supply a FirmwareUpdateAlertComponent through provide().
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

interface FirmwareUpdateAlertComponentProvider {
    fun provide(): FirmwareUpdateAlertComponent
}
