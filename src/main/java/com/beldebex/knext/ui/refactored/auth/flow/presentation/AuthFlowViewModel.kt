/*
 * Runs the auth flow by handing navigation to the injected router rather than by changing state.
 * On the first observer activation it opens the main auth screen, a back press exits through the
 * router, and no state changes are ever emitted.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

import io.reactivex.Observable

class AuthFlowViewModel(
    private val router: AuthFlowRouter,
    schedulers: RxSchedulers,
    reducer: AuthFlowReducer,
    modelMapper: AuthFlowStateToModelMapper,
    savedStateHandler: SavedStateHandler<AuthFlowState>
) : MVIViewModel<AuthFlowAction, AuthFlowChange, AuthFlowState, AuthFlowPresentationModel>(
    schedulers,
    reducer,
    modelMapper,
    savedStateHandler
) {

    override var state: AuthFlowState = AuthFlowState()

    /**
     * Only the first activation opens the screen, so a recreated or re-observed view does not open
     * the main auth screen again.
     */
    override fun onObserverActive(firstTime: Boolean, isRecreated: Boolean) {
        if (firstTime) {
            router.openMainAuthScreen()
        }
    }

    override fun provideChangesObservable(): Observable<AuthFlowChange> {
        return Observable.never()
    }

    override fun handleAction(action: AuthFlowAction) {
        when (action) {
            AuthFlowAction.BackPress -> router.exit()
        }
    }
}
