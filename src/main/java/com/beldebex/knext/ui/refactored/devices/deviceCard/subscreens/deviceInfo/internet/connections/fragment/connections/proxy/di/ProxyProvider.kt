/*
 * Hands callers the ProxyComponent used to inject ProxyFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di

interface ProxyProvider {
    fun provideProxyComponent(): ProxyComponent
}
