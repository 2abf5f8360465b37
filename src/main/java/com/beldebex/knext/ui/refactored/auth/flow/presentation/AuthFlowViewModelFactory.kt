/*
 * Builds Android saved-state ViewModel factories that create the auth flow view model from its
 * router and schedulers, a new reducer and mapper, and a saved-state handler that stores nothing.
 * Call create with the registry owner to get a factory bound to that owner.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

class AuthFlowViewModelFactory(
    private val router: AuthFlowRouter,
    private val rxSchedulers: RxSchedulers
) {
    fun create(owner: SavedStateRegistryOwner): AbstractSavedStateViewModelFactory {
        // Passing null as the default arguments means the handle starts without defaults.
        return object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Reading always yields a new empty state, so restored and new view models start
                // the same way.
                val savedStateHandler = object : SavedStateHandler<AuthFlowState>(handle) {
                    override fun readState(): AuthFlowState {
                        return AuthFlowState()
                    }

                    // The flow state holds no data, so nothing is persisted
                    override fun writeState(state: AuthFlowState) {
                    }
                }

                // The auth flow view model is returned whatever modelClass asks for, so the cast
                // is unchecked.
                @Suppress("UNCHECKED_CAST")
                return AuthFlowViewModel(
                    router,
                    rxSchedulers,
                    AuthFlowReducer(),
                    AuthFlowStateToModelMapper(),
                    savedStateHandler
                ) as T
            }
        }
    }
}
