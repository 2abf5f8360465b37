/*
 * Dagger module that builds the AuthMainViewModelFactory from an AuthFlowRouter and RxSchedulers,
 * both of which must be bound elsewhere in the parent graph.
 */
package com.beldebex.knext.ui.refactored.auth.main.di

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter
import com.beldebex.knext.ui.refactored.auth.main.presentation.AuthMainViewModelFactory
import dagger.Module
import dagger.Provides

@Module
internal class AuthMainModule {
    /**
     * The method carries no scope annotation, so each injection request runs it again and gets a
     * new factory.
     */
    @Provides
    fun authMainViewModelFactory(
        router: AuthFlowRouter,
        rxSchedulers: RxSchedulers
    ): AuthMainViewModelFactory {
        return AuthMainViewModelFactory(
            router,
            rxSchedulers
        )
    }
}
