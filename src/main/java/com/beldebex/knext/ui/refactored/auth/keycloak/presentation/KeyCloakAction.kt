/*
 * Inputs the KeyCloak MVI loop reacts to: page-load start, finish and failure, a received
 * authorization code, a retry click and a back press.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class KeyCloakAction: MVIAction {
    object OnPageLoadingStarted: KeyCloakAction()
    object OnPageLoaded: KeyCloakAction()
    object OnPageLoadingError: KeyCloakAction()

    data class OnCodeReceived(val code: String): KeyCloakAction()

    object RetryClick: KeyCloakAction()
    object BackPress: KeyCloakAction()
}
