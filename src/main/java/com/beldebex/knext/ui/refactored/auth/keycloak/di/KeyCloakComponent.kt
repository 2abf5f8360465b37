/*
 * Dagger subcomponent scoped to one screen: it builds its graph from KeyCloakModule and injects
 * KeyCloakAuthFragment.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.auth.keycloak.KeyCloakAuthFragment
import dagger.Subcomponent

@ScreenScope
@Subcomponent(modules = [KeyCloakModule::class])
interface KeyCloakComponent {
    fun inject(fragment: KeyCloakAuthFragment)

    /**
     * The factory takes no arguments, so the parent graph must supply every dependency.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): KeyCloakComponent
    }
}
