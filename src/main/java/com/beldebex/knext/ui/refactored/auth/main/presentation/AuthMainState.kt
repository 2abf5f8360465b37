/*
 * State for the auth main screen; it carries no fields.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

internal class AuthMainState : MVIState
