/*
 * Presentation model for the auth main screen; it holds no fields.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

internal class AuthMainPresentationModel : MVIUIModel
