/*
 * Empty MVI state with no fields; the view model starts from a fresh instance.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

class AuthorizedFlowState : MVIState
