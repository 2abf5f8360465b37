/*
 * Splits a URL string with one regular expression into scheme, authority, path, query and
 * fragment. It then splits the authority into userinfo and host/port, and the userinfo into user
 * and password. Both component-style and browser-URL-style fields are filled, with missing parts
 * returned as empty strings.
 */
package com.beldebex.knext.helpers

import java.util.regex.Matcher
import java.util.regex.Pattern

object UrlHelper {

    /**
     * Every field defaults to null, so the no-match result is all nulls. A parsed result holds
     * empty strings instead, except origin.
     */
    data class UrlParseResult(
            val uri: String? = null,
            val scheme: String? = null,
            val authority: String? = null,
            val path: String? = null,
            val query: String? = null,
            val fragment: String? = null,
            val userinfo: String? = null,
            val href: String? = null,
            val protocol: String? = null,
            val pathname: String? = null,
            val search: String? = null,
            val hash: String? = null,
            val auth: String? = null,
            val host: String? = null,
            val hostname: String? = null,
            val port: String? = null,
            val username: String? = null,
            val password: String? = null,
            val origin: String? = null)

    /**
     * Returns null for an index outside the pattern's groups; Matcher.group also gives null when a
     * group took no part in the match.
     */
    private fun Matcher.getGroupOrNull(group: Int) = if (group <= this.groupCount() && group >= 0) this.group(group) else null

    fun parse(url: String): UrlParseResult {
        // Groups 2, 4, 5, 7 and 9 hold scheme, authority, path, query and fragment. Groups 1, 6
        // and 8 are the same parts with their ':', '?' or '#' delimiter kept.
        val urlParsePatter = "^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?"
        val regex = Pattern.compile(urlParsePatter).matcher(url)

        if (!regex.find())
            return UrlParseResult()

        val authorityMatcher = if (regex.getGroupOrNull(4)?.isEmpty() == false)
            (Pattern.compile("^(([^@]+)@)?(([^:]*)(:(.*))?)")).matcher(regex.getGroupOrNull(4) ?: "").apply {
                find()
            } else null

        // The userinfo "u:p" splits into group 1 "u" and group 3 "p".
        val credentialsMatcher = if (authorityMatcher?.getGroupOrNull(4)?.isEmpty() == false)
            (Pattern.compile("^([^:]*)(:(.*))?")).matcher(authorityMatcher.getGroupOrNull(2) ?: "").apply {
                find()
            } else null

        return UrlParseResult(
                //groups
                uri = regex.getGroupOrNull(0) ?: "",
                scheme = regex.getGroupOrNull(2) ?: "",
                authority = regex.getGroupOrNull(4) ?: "",
                path = regex.getGroupOrNull(5) ?: "",
                query = regex.getGroupOrNull(7) ?: "",
                fragment = regex.getGroupOrNull(9) ?: "",
                userinfo = authorityMatcher?.getGroupOrNull(2) ?: "",

                //js url
                href = regex.getGroupOrNull(0) ?: "",
                protocol = regex.getGroupOrNull(1) ?: "",
                pathname = regex.getGroupOrNull(5) ?: "",
                search = regex.getGroupOrNull(6) ?: "",
                hash = regex.getGroupOrNull(8) ?: "",
                auth = authorityMatcher?.getGroupOrNull(2) ?: "",
                host = authorityMatcher?.getGroupOrNull(3) ?: "",
                hostname = authorityMatcher?.getGroupOrNull(4) ?: "",
                port = authorityMatcher?.getGroupOrNull(6) ?: "",
                username = credentialsMatcher?.getGroupOrNull(1) ?: "",
                password = credentialsMatcher?.getGroupOrNull(3) ?: "",
                origin = regex.getGroupOrNull(2)?.let { protocol ->
                    authorityMatcher?.getGroupOrNull(3)?.let { host ->
                        "$protocol://$host"
                    }
                }
        )
    }
}
