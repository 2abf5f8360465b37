/*
 * Hands callers the SSTPComponent used to inject SSTPFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di

interface SSTPProvider {
    fun provideSSTPComponent(): SSTPComponent
}
