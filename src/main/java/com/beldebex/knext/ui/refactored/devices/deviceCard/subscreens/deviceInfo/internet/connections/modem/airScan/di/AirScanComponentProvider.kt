/*
 * Lets a caller obtain an AirScanComponent without knowing how it is built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di

interface AirScanComponentProvider {
    fun provide(): AirScanComponent
}
