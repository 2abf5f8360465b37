/*
 * ViewModelProvider.Factory that builds AuthMainViewModel from an injected router and schedulers,
 * giving each view model its own new reducer and mapper.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

internal class AuthMainViewModelFactory(
    private val router: AuthFlowRouter,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read; every call returns a new AuthMainViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthMainViewModel(
            router,
            rxSchedulers,
            AuthMainReducer(),
            AuthMainStateToModelMapper()
        ) as T
    }
}
