package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di

/**
 * Contract for a holder that hands out an L2TPComponent.
 */
interface L2TPProvider {
    fun provideL2TPComponent(): L2TPComponent
}
