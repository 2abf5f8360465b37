package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di

/**
 * Contract for a holder that hands out an SSTPComponent.
 */
interface SSTPProvider {
    fun provideSSTPComponent(): SSTPComponent
}
