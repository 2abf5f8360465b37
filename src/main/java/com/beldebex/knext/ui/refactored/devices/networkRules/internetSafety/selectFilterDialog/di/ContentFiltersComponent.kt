/*
 * Dagger subcomponent for the content filter selection screen: it injects the fragment and exposes
 * the DNS interactor and managers. Device data and string identifiers are bound as instances when
 * the factory creates it, and DnsModule supplies the scoped interactor.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di

import com.beldebex.knext.interactors.dns.DnsInteractor
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PublicDnsManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.ContentFilterSelectFragment

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@ContentFilersScope
@Subcomponent(modules = [DnsModule::class])
interface ContentFiltersComponent {
    fun inject(fragment: ContentFilterSelectFragment)
    fun getDnsInteractor(): DnsInteractor
    fun getDnsManager(): DnsManager
    fun getPublicDnsManager(): PublicDnsManager


    @Subcomponent.Factory
    interface Factory {
        fun create(

            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance @Named("mac") mac: String = "",
            @BindsInstance @Named("ifaceId") ifaceId: String = "",
            @BindsInstance @Named("fpUid") fpUid: String = "",
            @BindsInstance @Named("engine") engine: String = "",
            @BindsInstance @Named("profileOrPreset") profileOrPreset: String = "",
            @BindsInstance showSettingsButton: Boolean = true
        ): ContentFiltersComponent
    }
}
