/*
 * Dagger module that supplies DnsInteractor; the scope annotation makes each component build it at
 * most once and then reuse it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di

import com.beldebex.knext.interactors.dns.DnsInteractor

import dagger.Module
import dagger.Provides

@Module
class DnsModule {

    @ContentFilersScope
    @Provides
    fun provideDnsInteractor(): DnsInteractor = DnsInteractor()
}
