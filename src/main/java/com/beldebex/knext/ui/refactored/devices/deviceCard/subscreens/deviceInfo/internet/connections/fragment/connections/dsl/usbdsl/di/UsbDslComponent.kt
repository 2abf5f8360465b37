/*
 * Dagger subcomponent under UsbDslScope: the Factory's create() builds a new component instance,
 * whose inject() fills the @Inject members of a UsbDslFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment

import dagger.Subcomponent

@Subcomponent
@UsbDslScope
interface UsbDslComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): UsbDslComponent
    }

    fun inject(usbDslFragment: UsbDslFragment)
}
