/*
 * Dagger subcomponent for the content filter selection screen. Its factory takes the device model,
 * several named strings and a settings-button flag as bound instances. The component then exposes
 * DNS helpers and injects ContentFilterSelectFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di

import com.beldebex.knext.interactors.dns.DnsInteractor
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PublicDnsManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@ContentFilersScope
@Subcomponent(
    modules = [
        DnsModule::class,
    ]
)
interface ContentFiltersComponent {

    /**
     * Scoped in DnsModule, so every read from one component instance returns the same
     * DnsInteractor.
     */
    val dnsInteractor: DnsInteractor
    val dnsManager: DnsManager
    val publicDnsManager: PublicDnsManager

    fun inject(fragment: ContentFilterSelectFragment)

    @Subcomponent.Factory
    interface Factory {
        // Each argument is bound into the graph, and the strings are told apart only by their
        // @Named qualifier, so passing two of them in swapped order still compiles.
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance @Named("mac") mac: String = "",
            @BindsInstance @Named("ifaceId") ifaceId: String = "",
            @BindsInstance @Named("fpUid") fpUid: String = "",
            @BindsInstance @Named("engine") engine: String = "",
            @BindsInstance @Named("profileOrPreset") profileOrPreset: String = "",
            @BindsInstance showSettingsButton: Boolean = true,
        ): ContentFiltersComponent
    }

    companion object {
        const val COMPONENT_NAME = "ContentFiltersComponent"
        const val COMPONENT_NAME_CD = "ContentFiltersComponentCd"
        const val COMPONENT_NAME_FP = "ContentFiltersComponentFp"
    }
}
