/*
 * Empty UI model; the auth flow view renders no state data.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

class AuthFlowPresentationModel : MVIUIModel
