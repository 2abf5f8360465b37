/*
 * Single marker change; the auth flow emits no changes through it.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

object AuthFlowChange : MVIStateChange
