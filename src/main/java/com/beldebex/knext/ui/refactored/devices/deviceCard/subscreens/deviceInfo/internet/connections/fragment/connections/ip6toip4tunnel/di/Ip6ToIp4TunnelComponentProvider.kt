/*
 * Lets a host supply an Ip6ToIp4TunnelComponent without exposing how it is built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di

interface Ip6ToIp4TunnelComponentProvider {
    fun provideIp6ToIp4TunnelComponent(): Ip6ToIp4TunnelComponent
}
