/*
 * Builds the main screen view model through AndroidX's saved-state factory, which supplies a
 * SavedStateHandle for the given owner. Activity-scoped dependencies are passed in once, while the
 * reducer, mapper and saved-state handler are made fresh for each view model.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter

class MainScreenViewModelFactory(
    private val authenticationManager: AuthenticationManager,
    private val router: MainRouter,
    private val rxSchedulers: RxSchedulers
) {
    fun create(owner: SavedStateRegistryOwner) =
        object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Ignores key and modelClass and always builds MainScreenViewModel; the unchecked
                // cast holds only when T is that class or a supertype of it.
                return MainScreenViewModel(
                    authenticationManager,
                    router,
                    rxSchedulers,
                    MainScreenReducer(),
                    MainScreenStateToModelMapper(),
                    object : SavedStateHandler<MainScreenState>(handle) {
                        // Reading yields a new empty state and writing discards it, since the
                        // state has no fields to persist.
                        override fun readState(): MainScreenState = MainScreenState()
                        override fun writeState(state: MainScreenState) = Unit
                    }
                ) as T
            }
        }
}
