package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di

/**
 * Contract for a holder that hands out an IKEv2Component.
 */
interface IKEv2Provider {
    fun provideIKEv2Component(): IKEv2Component
}
