/*
 * Empty UI model with no fields, created fresh by the mapper.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

class AuthorizedFlowPresentationModel : MVIUIModel
