/*
 * Empty state change, and the view model never emits one.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

object AuthorizedFlowChange : MVIStateChange
