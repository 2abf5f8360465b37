/*
 * Single state-change marker for the auth main screen; it carries no data.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

internal object AuthMainChange : MVIStateChange
