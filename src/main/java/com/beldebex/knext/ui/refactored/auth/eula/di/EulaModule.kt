/*
 * Supplies the EulaViewModelFactory binding by passing the shared-preferences manager, context,
 * auth flow router and Rx schedulers straight into its constructor; an enclosing component must
 * bind all four.
 */
package com.beldebex.knext.ui.refactored.auth.eula.di

import android.content.Context

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaViewModelFactory
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

import dagger.Module
import dagger.Provides

@Module
class EulaModule {
    /**
     * Carries no scope annotation, so Dagger builds a new factory on each request.
     */
    @Provides
    fun eulaViewModelFactory(
        sharedPrefManager: SharedPrefManager,
        context: Context,
        router: AuthFlowRouter,
        rxSchedulers: RxSchedulers
    ): EulaViewModelFactory =
        EulaViewModelFactory(
            sharedPrefManager,
            context,
            router,
            rxSchedulers
        )
}
