/*
 * Provides one AuthFlowViewModelFactory per UnauthorizedScope component, built from the flow
 * router and Rx schedulers; the fragment passes itself to that factory's create method to get its
 * view model.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di

import com.beldebex.knext.core.di.UnauthorizedScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowViewModelFactory
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter
import dagger.Module
import dagger.Provides

@Module
class AuthFlowModule {

    @UnauthorizedScope
    @Provides
    fun authFlowViewModelFactory(
            router: AuthFlowRouter,
            schedulers: RxSchedulers
    ) = AuthFlowViewModelFactory(router, schedulers)
}
