/*
 * Converts state into the presentation model field for field, passing both flags through
 * unchanged.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class KeyCloakStateToModelMapper: StateToModelMapper<KeyCloakState, KeyCloakPresentationModel> {
    /**
     * The arguments are positional, so reordering either class's properties would silently swap
     * the two booleans.
     */
    override fun mapStateToModel(state: KeyCloakState) =
        KeyCloakPresentationModel(
            state.showProgress,
            state.showWebViewError
        )
}
