/*
 * Single-method interface that supplies a DnsConfigurationComponent and leaves its creation or
 * reuse to the implementer.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di

interface DnsConfigurationComponentProvider {
    fun provide(): DnsConfigurationComponent
}
