/*
 * Declares a screen-scoped Dagger subcomponent that injects AuthMainFragment with bindings from
 * AuthMainModule, built through its nested Factory.
 */
package com.beldebex.knext.ui.refactored.auth.main.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.auth.main.AuthMainFragment
import dagger.Subcomponent

@Subcomponent(modules = [AuthMainModule::class])
@ScreenScope
interface AuthMainComponent {
    fun inject(fragment: AuthMainFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): AuthMainComponent
    }
}
