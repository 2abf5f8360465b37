package com.beldebex.knext.models.show.dnsProxy

/**
 * Возвращает profile или preset имя для назначения.
 */
fun InterfacePresetModel?.getProfile(): String {
    if (this == null) return ""
    // A set preset takes precedence over profile; a null receiver or both absent give "".
    return preset ?: profile ?: ""
}

fun HostPresetModel?.getProfile(): String {
    if (this == null) return ""
    return preset ?: profile ?: ""
}
