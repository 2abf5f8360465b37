/*
 * Lists the user actions the auth flow handles; only back press.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class AuthFlowAction : MVIAction {
    object BackPress : AuthFlowAction()
}
