/*
 * Dagger subcomponent in UsbScope: its factory binds the network uid into the graph, and the
 * component injects UsbListFragment.
 */
package com.beldebex.knext.ui.refactored.usb.di

import com.beldebex.knext.ui.refactored.usb.UsbListFragment
import dagger.BindsInstance
import dagger.Subcomponent

@UsbScope
@Subcomponent
interface UsbComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance networkUid: String): UsbComponent
    }

    fun inject(fragment: UsbListFragment)
}
