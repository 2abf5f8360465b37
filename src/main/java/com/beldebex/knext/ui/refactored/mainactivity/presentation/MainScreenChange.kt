/*
 * Single state-change marker; the main screen defines no distinct changes.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

object MainScreenChange : MVIStateChange
