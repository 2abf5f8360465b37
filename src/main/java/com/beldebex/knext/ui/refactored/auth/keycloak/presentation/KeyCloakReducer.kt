/*
 * Produces each new state by copying the previous one with the single flag the change names
 * replaced.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class KeyCloakReducer: MVIReducer<KeyCloakState, KeyCloakChange> {
    override fun reduce(state: KeyCloakState, change: KeyCloakChange): KeyCloakState {
        // Exhaustive over the sealed class, so adding a change subtype fails compilation until it
        // is handled here.
        return when(change) {
            is KeyCloakChange.ProgressChange -> state.copy(showProgress = change.showProgress)
            is KeyCloakChange.WebViewErrorChange -> state.copy(showWebViewError = change.showErrorView)
        }
    }
}
