/*
 * Supplies an IKEv1Component to any code that needs one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di

interface IKEv1Provider {
    fun provideIKEv1Component(): IKEv1Component
}
