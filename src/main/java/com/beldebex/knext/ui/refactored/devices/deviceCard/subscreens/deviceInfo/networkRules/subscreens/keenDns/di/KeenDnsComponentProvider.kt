package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di

interface KeenDnsComponentProvider {
    /**
     * May return null, so callers must cope with no component.
     */
    fun provide(): KeenDnsComponent?
}
