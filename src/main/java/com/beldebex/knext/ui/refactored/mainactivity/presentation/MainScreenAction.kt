/*
 * Inputs the main screen's view model handles: a launch intent to route, or a back press.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import android.content.Intent
import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class MainScreenAction : MVIAction {
    data class IntentAction(val intent: Intent) : MainScreenAction()
    object BackPress : MainScreenAction()
}
