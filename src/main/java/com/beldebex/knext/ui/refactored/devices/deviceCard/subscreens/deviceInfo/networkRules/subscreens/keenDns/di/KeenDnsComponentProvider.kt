/*
 * Lets a host hand out the KeenDNS subcomponent to the screens it injects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di

interface KeenDnsComponentProvider {
    fun provide(): KeenDnsComponent
}
