/*
 * Holds the DNS login state: network and auth error flags, a login, password or token, and
 * optional user info, plus a derived authorized check.
 */
package com.beldebex.knext.models.managers.dns

import com.beldebex.knext.models.show.dnsProxy.ShowDnsUserInfoModel

data class DnsStateModel(val hasNetworkError: Boolean = false,
                         val hasAuthError: Boolean = false,
                         val login: String = "",
                         val password: String = "",
                         val authToken: String = "",
                         val showDnsUserInfoModel: ShowDnsUserInfoModel? = null) {

    /**
     * Either a login or a token is enough, but an auth error overrides both: login "a" with
     * hasAuthError true gives false, and an empty login with token "t" gives true.
     */
    val isAuthorized get() = (login.isNotEmpty() || authToken.isNotEmpty()) && !hasAuthError
}
