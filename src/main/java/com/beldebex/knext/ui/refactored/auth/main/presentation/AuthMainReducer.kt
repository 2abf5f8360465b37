/*
 * Reducer that returns the incoming state untouched for every change, since neither the state nor
 * the change holds any data.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

internal class AuthMainReducer : MVIReducer<AuthMainState, AuthMainChange> {
    override fun reduce(
        state: AuthMainState,
        change: AuthMainChange
    ): AuthMainState {
        return state
    }
}
