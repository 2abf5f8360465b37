/*
 * Returns the state unchanged for every change, because EulaChange carries no data.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class EulaReducer: MVIReducer<EulaState, EulaChange> {
    override fun reduce(state: EulaState, change: EulaChange): EulaState {
        return state
    }
}
