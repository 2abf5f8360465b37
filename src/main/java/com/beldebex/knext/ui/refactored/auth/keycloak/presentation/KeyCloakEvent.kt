/*
 * One-shot commands for the view, kept apart from state: load a URL or clear cookies.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

sealed class KeyCloakEvent: MVIUIEvent {
    data class NavigateUrlEvent(val url: String): KeyCloakEvent()
    object ClearCookiesEvent: KeyCloakEvent()
}
