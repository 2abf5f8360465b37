package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di

/**
 * Contract for a holder that hands out an L2TPIPSECComponent.
 */
interface L2TPIPSECProvider {
    fun provideL2TPIPSECComponent(): L2TPIPSECComponent
}
