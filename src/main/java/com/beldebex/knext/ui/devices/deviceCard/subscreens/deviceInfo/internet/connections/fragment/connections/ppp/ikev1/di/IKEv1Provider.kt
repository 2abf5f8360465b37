package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di

/**
 * Contract for a holder that hands out an IKEv1Component.
 */
interface IKEv1Provider {
    fun provideIKEv1Component(): IKEv1Component
}
