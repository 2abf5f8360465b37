/*
 * Supplies an AirScanComponent to code that needs to inject through it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di

interface AirScanComponentProvider {
    fun provide(): AirScanComponent
}
