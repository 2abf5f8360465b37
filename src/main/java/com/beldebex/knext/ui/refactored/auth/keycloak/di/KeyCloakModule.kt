/*
 * Supplies the KeyCloak screen's view model factory to the subcomponent graph. Seven managers and
 * helpers come from the parent graph and pass straight into the factory's constructor. Dagger
 * resolves each parameter, then calls the method whenever the factory is requested. The method has
 * no scope annotation, so each injection gets a fresh factory instance.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.di

import com.beldebex.knext.core.rx.RxSchedulers
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class KeyCloakModule {
    /**
     * The return type is inferred as KeyCloakViewModelFactory, and Dagger binds that exact type,
     * so injection sites must request it by that type.
     */
    @Provides
    fun authMainViewModelFactory(
        authenticationManager: AuthenticationManager,
        networksManager: NetworksManager,
        userManager: UserManager,
        stringManager: AndroidStringManager,
        servicesUrlProvider: ServicesUrlProvider,
        router: AuthFlowRouter,
        rxSchedulers: RxSchedulers
    ) =
        KeyCloakViewModelFactory(
            authenticationManager,
            networksManager,
            userManager,
            stringManager,
            servicesUrlProvider,
            router,
            rxSchedulers
        )
}
