/*
 * Lists the two user intents the EULA view model handles: accept or go back.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class EulaAction : MVIAction {

    object AcceptEula : EulaAction()

    object BackPress : EulaAction()
}
