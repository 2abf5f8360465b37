package com.beldebex.knext.models

/**
 * One entry of the router's system log ("show log"), keyed by its number in the log. Equality and
 * hashing use the number alone.
 */
data class DeviceLogEntry(val id: Int) {
    var ident: String? = null
    var timestamp: String? = null
    var level: String? = null
    var label: String? = null
    var message: String? = null

    val isError: Boolean
        get() = level == "Error"
}
