/*
 * Maps each DNS failure to the string code it is matched by, so lookups compare exact text rather
 * than numeric values.
 */
package com.beldebex.knext.models.managers.dns

enum class DnsErrorCode(val code: String) {
    NO_USERINFO_SKYDNS("1572865"),
    NO_USERINFO_SAFEDNS("2949121"),
    WRONG_USERINFO_SKYDNS("1572875"),
    WRONG_USERINFO_SAFEDNS("2949131"),
    NEXTDNS_AUTHENTICATTION_FAILED("1770972"),
    WRONG_USERINFO_NEXTDNS("1770372"),
    NETWORK_FAILED("1572879"),
    UNKNOWN_HOST("1572877"),
    INVALID_HOST("7471106"),
    INVALID_TYPE("7471107")
}
