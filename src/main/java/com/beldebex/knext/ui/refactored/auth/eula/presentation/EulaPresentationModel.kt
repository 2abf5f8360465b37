/*
 * The view-side model, holding the EULA HTML text to display.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class EulaPresentationModel(
    val eulaText: String
) : MVIUIModel
