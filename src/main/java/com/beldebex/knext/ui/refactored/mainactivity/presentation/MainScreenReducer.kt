/*
 * Reduces every change to the unchanged incoming state, because neither the state nor the change
 * holds data.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class MainScreenReducer : MVIReducer<MainScreenState, MainScreenChange> {
    override fun reduce(state: MainScreenState, change: MainScreenChange): MainScreenState {
        return state
    }
}
