/*
 * Empty state; the auth flow keeps no data to reduce or restore.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

class AuthFlowState : MVIState
