/*
 * Reducer that returns the given state unchanged, since the flow state holds no data.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class AuthFlowReducer : MVIReducer<AuthFlowState, AuthFlowChange> {
    override fun reduce(state: AuthFlowState, change: AuthFlowChange): AuthFlowState {
        return state
    }
}
