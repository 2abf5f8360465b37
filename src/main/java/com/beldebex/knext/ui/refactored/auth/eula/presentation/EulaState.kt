/*
 * Screen state holding the loaded EULA text, which may be empty or partial if reading failed.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

data class EulaState(
    val eulaText: String
) : MVIState
