/*
 * Supplies an IKEv2Component to any code that needs one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di

interface IKEv2Provider {
    fun provideIKEv2Component(): IKEv2Component
}
