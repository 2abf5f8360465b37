/*
 * The only user intent in this flow is a back press, which the view model handles by exiting.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class AuthorizedFlowAction : MVIAction {

    object BackPress : AuthorizedFlowAction()
}
