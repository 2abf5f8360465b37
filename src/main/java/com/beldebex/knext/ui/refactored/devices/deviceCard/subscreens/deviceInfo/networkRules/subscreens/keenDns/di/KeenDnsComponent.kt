/*
 * Dagger subcomponent for the KeenDNS screens. Its factory takes one DeviceModel and binds it into
 * the graph, so each component instance serves a single device. It injects the fragment and the
 * booking sheet dialog, and it exposes the KeenDnsManager directly.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di

import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Objects under KeenDnsScope are shared within one component instance. The fragment and the dialog
 * see the same ones only if both are injected from that same instance.
 */
@KeenDnsScope
@Subcomponent
interface KeenDnsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel
        ): KeenDnsComponent
    }

    fun inject(frag: KeenDnsFragment)
    fun inject(frag: BookKeenDnsNameSheetDialog)

    fun provideKeenDnsManager(): KeenDnsManager
}
