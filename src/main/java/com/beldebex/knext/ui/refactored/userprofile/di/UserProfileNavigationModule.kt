/*
 * Binds UserProfileRouter to UserProfileCiceroneRouter, which is built from the service URL
 * provider and the authorized-flow router that the enclosing graph supplies.
 */
package com.beldebex.knext.ui.refactored.userprofile.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileCiceroneRouter
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter

import dagger.Module
import dagger.Provides

@Module
class UserProfileNavigationModule {

    /**
     * Scoped to ScreenScope, so every consumer within one component gets the same router instance.
     */
    @ScreenScope
    @Provides
    fun router(
        servicesUrlProvider: ServicesUrlProvider,
        authorizedFlowRouter: AuthorizedFlowRouter
    ): UserProfileRouter {
        return UserProfileCiceroneRouter(servicesUrlProvider, authorizedFlowRouter)
    }

}
