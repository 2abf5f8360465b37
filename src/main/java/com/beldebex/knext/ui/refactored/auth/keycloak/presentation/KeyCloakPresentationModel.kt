/*
 * Flags the view renders: whether to show the progress indicator and whether to show the WebView
 * error view.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class KeyCloakPresentationModel(
    val showProgress: Boolean,
    val showWebViewError: Boolean
): MVIUIModel
