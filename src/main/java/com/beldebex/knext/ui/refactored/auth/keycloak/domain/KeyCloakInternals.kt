/*
 * Builds the KeyCloak authorization URL for a given domain and country, and tests whether a URI
 * points at the OAuth redirect address.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.domain

import android.net.Uri

object KeyCloakInternals {
    /**
     * The two %s slots take the domain first and the country second, as passed to String.format.
     */
    private const val AUTH_URL = "%s/auth/realms/users/protocol/openid-connect/auth?response_type=code&client_id=YOUR_CLIENT_ID&scope=openid profile offline_access&redirect_uri=exampleapp://oauth/callback&country=%s"
    private const val CLIENT_ID = "YOUR_CLIENT_ID"
    private const val SCOPE = "openid profile offline_access"
    private const val REDIRECT_URL = "exampleapp://oauth/callback"

    /**
     * Name of the authorization code parameter expected on the redirect.
     */
    const val CODE = "code"

    fun getAuthUrl(domain: String, country: String) =
        String.format(AUTH_URL, domain, country)

    /**
     * This is a prefix match, so the redirect address with any appended query string also returns
     * true.
     */
    fun isOAuthRedirect(uri: Uri) =
        uri.toString().startsWith(REDIRECT_URL)
}
