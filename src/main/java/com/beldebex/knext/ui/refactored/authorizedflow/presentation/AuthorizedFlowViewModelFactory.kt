/*
 * Produces a saved-state ViewModel factory that assembles AuthorizedFlowViewModel from the held
 * dependencies and a start action taken from the launch arguments. Each ViewModel creation builds
 * a fresh reducer, a state-to-model mapper and a SavedStateHandler bound to the given handle.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

class AuthorizedFlowViewModelFactory(
    private val deviceManager: DeviceManager,
    private val networksManager: NetworksManager,
    private val router: AuthorizedFlowRouter,
    private val rxSchedulers: RxSchedulers,
){
    /**
     * Passing null as default args leaves the handle empty. args is captured here and read only
     * when the ViewModel is first built.
     */
    fun create(owner: SavedStateRegistryOwner, args: Bundle): AbstractSavedStateViewModelFactory =
        object : AbstractSavedStateViewModelFactory(owner, null) {

                // Ignores key and modelClass, so this factory should be requested only for
                // AuthorizedFlowViewModel.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    val savedStateHandler = object : SavedStateHandler<AuthorizedFlowState>(handle) {
                        // Returns a new default state without reading the handle, so the flow
                        // always restarts from defaults.
                        override fun readState(): AuthorizedFlowState {
                            return AuthorizedFlowState()
                        }

                        override fun writeState(state: AuthorizedFlowState) {
                        }
                    }
                    // args must carry a StartAction under "startAction"; a missing entry fails the
                    // cast to the non-null type.
                    return AuthorizedFlowViewModel(
                        startAction = args.getSerializable("startAction") as MainActivity.Companion.StartAction,
                        router = router,
                        schedulers = rxSchedulers,
                        deviceManager = deviceManager,
                        networksManager = networksManager,
                        reducer = AuthorizedFlowReducer(),
                        modelMapper = AuthorizedFlowStateToModelMapper(),
                        savedStateHandler = savedStateHandler,
                    ) as T
                }
            }
}
