/*
 * Lists the user intents that the auth main screen sends to its view model, each one a data-free
 * singleton object.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

internal sealed class AuthMainAction : MVIAction {
    object LoginClick : AuthMainAction()
    object InitialSetupWizardClick : AuthMainAction()
    object TestPageClick : AuthMainAction()
    object BackPress : AuthMainAction()
}
