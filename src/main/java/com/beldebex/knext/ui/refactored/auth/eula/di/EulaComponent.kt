/*
 * Declares a screen-scoped Dagger subcomponent, built from EulaModule and made through its
 * parameterless factory, that injects AuthEulaFragment.
 */
package com.beldebex.knext.ui.refactored.auth.eula.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.auth.eula.AuthEulaFragment

import dagger.Subcomponent

@ScreenScope
@Subcomponent(modules = [EulaModule::class])
interface EulaComponent {
    fun inject(fragment: AuthEulaFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): EulaComponent
    }
}
