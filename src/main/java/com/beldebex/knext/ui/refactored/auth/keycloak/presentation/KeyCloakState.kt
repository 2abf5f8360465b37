/*
 * Immutable screen state. The reducer returns modified copies of it instead of changing fields.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIState

data class KeyCloakState(
    val showProgress: Boolean,
    val showWebViewError: Boolean
): MVIState
