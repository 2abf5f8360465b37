/*
 * Exposes an L2TPComponent to code that only sees this interface.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di

interface L2TPProvider {
    fun provideL2TPComponent(): L2TPComponent
}
