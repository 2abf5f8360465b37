/*
 * Single-method interface that supplies a DnsServersComponent and leaves its creation or reuse to
 * the implementer.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di

interface DnsServersComponentProvider {
    fun provideDnsServersComponent(): DnsServersComponent
}
