/*
 * One-shot events the view model publishes: open authentication, or finish the screen.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

sealed class MainScreenEvent : MVIUIEvent {
    object OpenAuth : MainScreenEvent()
    object FinishEvent : MainScreenEvent()
}
