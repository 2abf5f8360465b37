/*
 * View model of the auth main screen: each user action arrives through handleAction and is turned
 * straight into one navigation call on AuthFlowRouter. The schedulers, reducer and mapper go to
 * the MVIViewModel base, but provideChangesObservable emits nothing, so the reducer never receives
 * a change to apply.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter
import io.reactivex.Observable

internal class AuthMainViewModel(
    private val router: AuthFlowRouter,
    schedulers: RxSchedulers,
    reducer: AuthMainReducer,
    modelMapper: AuthMainStateToModelMapper
) : MVIViewModel<AuthMainAction, AuthMainChange, AuthMainState, AuthMainPresentationModel>(
    schedulers, reducer, modelMapper
) {
    override var state: AuthMainState = AuthMainState()

    override fun provideChangesObservable(): Observable<AuthMainChange> {
        // never() neither emits nor completes, so no AuthMainChange ever reaches the reducer.
        return Observable.never()
    }

    /**
     * Only the router is called here; the state is left as it is.
     */
    override fun handleAction(action: AuthMainAction) {
        when (action) {
            AuthMainAction.BackPress -> router.exit()
            AuthMainAction.LoginClick -> router.openKeyCloak()
            AuthMainAction.TestPageClick -> router.openTestPage()
            AuthMainAction.InitialSetupWizardClick -> router.openConnectionSetupWizard()
        }
    }
}
