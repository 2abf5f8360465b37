/*
 * Returns the state unchanged for any change, since neither the state nor the change carries data.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class AuthorizedFlowReducer : MVIReducer<AuthorizedFlowState, AuthorizedFlowChange> {
    override fun reduce(state: AuthorizedFlowState, change: AuthorizedFlowChange): AuthorizedFlowState =
        state
}
