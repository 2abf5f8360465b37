/*
 * Supplies the DNS interactor, created once per ContentFilersScope component and shared within it.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di

import com.beldebex.knext.interactors.dns.DnsInteractor

import dagger.Module
import dagger.Provides

@Module
class DnsModule {
    @ContentFilersScope
    @Provides
    fun provideDnsInteractor() = DnsInteractor()
}
