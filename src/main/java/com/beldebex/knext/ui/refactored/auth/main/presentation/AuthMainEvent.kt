/*
 * Declares one stateless event value for the main auth screen's MVI contract.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

object AuthMainEvent : MVIUIEvent
