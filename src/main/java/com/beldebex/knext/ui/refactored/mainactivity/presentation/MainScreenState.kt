/*
 * Empty screen state with no fields to save or restore.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

class MainScreenState : MVIState
