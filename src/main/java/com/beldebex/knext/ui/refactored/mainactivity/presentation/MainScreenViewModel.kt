/*
 * Turns launch intents and back presses into navigation or one-shot events for the main screen.
 * Actions reach handleAction; a logged-in user is routed straight to the authorized flow with a
 * start action taken from the intent, otherwise an OpenAuth event is published for the view to
 * handle, and a back press publishes FinishEvent. The state never changes, so no change stream is
 * supplied.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import io.reactivex.Observable

class MainScreenViewModel(
    private val authenticationManager: AuthenticationManager,
    private val router: MainRouter,
    schedulers: RxSchedulers,
    reducer: MainScreenReducer,
    modelMapper: MainScreenStateToModelMapper,
    savedStateHandler: SavedStateHandler<MainScreenState>
) : MVIViewModel<MainScreenAction, MainScreenChange, MainScreenState, MainScreenPresentationModel>(
    schedulers,
    reducer,
    modelMapper,
    savedStateHandler
) {
    override var state = MainScreenState()

    /**
     * Observable.never() emits nothing and never completes, so no change ever reaches the reducer.
     */
    override fun provideChangesObservable(): Observable<MainScreenChange> = Observable.never()

    override fun handleAction(action: MainScreenAction) {
        LogHelper.d("Intent handleAction: $action")
        when (action) {
            is MainScreenAction.IntentAction -> {
                if (authenticationManager.isLoggedIn) {
                    // The "action" extra selects the start action and Default is used when it is
                    // absent; an extra of another type fails the cast with ClassCastException.
                    router.openAuthorizedFlow(action.intent.getSerializableExtra("action")
                        ?.let { it as MainActivity.Companion.StartAction }
                        ?: MainActivity.Companion.StartAction.Default)
                } else {
                    LogHelper.d("Intent handleAction, openAuthFlow")
                    publishEvent(MainScreenEvent.OpenAuth)
                }
            }
            MainScreenAction.BackPress -> publishEvent(MainScreenEvent.FinishEvent)
        }
    }
}
