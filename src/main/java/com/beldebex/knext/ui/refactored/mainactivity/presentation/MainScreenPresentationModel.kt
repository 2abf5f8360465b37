/*
 * Empty UI model; it carries no data for the view.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

class MainScreenPresentationModel : MVIUIModel
