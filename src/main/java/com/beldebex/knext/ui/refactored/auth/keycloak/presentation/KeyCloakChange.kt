/*
 * State deltas for the reducer. Each one overwrites exactly one boolean flag of KeyCloakState.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

sealed class KeyCloakChange: MVIStateChange {
    data class ProgressChange(val showProgress: Boolean): KeyCloakChange()
    data class WebViewErrorChange(val showErrorView: Boolean): KeyCloakChange()
}
