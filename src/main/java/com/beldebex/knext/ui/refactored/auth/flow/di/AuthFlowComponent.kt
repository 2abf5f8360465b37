/*
 * Dagger subcomponent in UnauthorizedScope that combines the navigation and view-model modules,
 * injects AuthFlowFragment, is built through its Factory, and exposes factories for the AuthMain
 * and KeyCloak child subcomponents.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di

import com.beldebex.knext.core.di.UnauthorizedScope
import com.beldebex.knext.ui.refactored.auth.flow.AuthFlowFragment
import com.beldebex.knext.ui.refactored.auth.keycloak.di.KeyCloakComponent
import com.beldebex.knext.ui.refactored.auth.main.di.AuthMainComponent
import dagger.Subcomponent

@UnauthorizedScope
@Subcomponent(modules = [
    AuthFlowNavigationModule::class,
    AuthFlowModule::class
])
interface AuthFlowComponent {

    fun inject(fragment: AuthFlowFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): AuthFlowComponent
    }

    fun plusAuthMain(): AuthMainComponent.Factory

    fun plusKeyCloak(): KeyCloakComponent.Factory
}
