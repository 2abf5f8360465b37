/*
 * Declares a Dagger subcomponent that injects TechnicalSupportFragment. Its factory takes no
 * arguments, so it binds no instances of its own.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di

import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportFragment
import dagger.Subcomponent

@Subcomponent
interface TechnicalSupportComponent {

    fun inject(fragment: TechnicalSupportFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): TechnicalSupportComponent
    }
}
