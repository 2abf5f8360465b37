/*
 * Declares a UsbScope Dagger subcomponent that injects UsbListFragment; its factory binds the
 * networkUid string into the graph.
 */
package com.beldebex.knext.dependencyInjection.usb

import com.beldebex.knext.ui.usb.usbList.UsbListFragment

import dagger.BindsInstance
import dagger.Subcomponent

@UsbScope
@Subcomponent
interface UsbComponent {

    fun inject(fragment: UsbListFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance networkUid: String
        ): UsbComponent
    }
}
