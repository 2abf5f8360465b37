/*
 * Bundles the authentication, networks and deep-link managers given to its constructor as private
 * read-only fields, and offers proceedIntent as the entry point for an incoming Intent.
 */
package com.beldebex.knext.ui.refactored.mainactivity.domain

import android.content.Intent

import com.beldebex.knext.managers.DeepLinkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager

class MainInteractor(
    private val authenticationManager: AuthenticationManager,
    private val networksManager: NetworksManager,
    private val deepLinkManager: DeepLinkManager
) {

    fun proceedIntent(intent: Intent) {
    }
}
