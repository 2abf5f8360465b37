package com.beldebex.api.extensions

import java.net.InetSocketAddress

/**
 * "host:port" (an IPv6 host in brackets, "[::1]:5685") as an address; null when the text is not
 * of that form or the host can't be resolved.
 */
fun String.toInetSocketAddress(): InetSocketAddress? {
    val separator = lastIndexOf(':')
    if (separator <= 0) return null
    val port = substring(separator + 1).trim().toIntOrNull()?.takeIf { it in 0..65535 } ?: return null
    val host = substring(0, separator).trim().removePrefix("[").removeSuffix("]")
    if (host.isEmpty()) return null
    return InetSocketAddress(host, port).takeUnless { it.isUnresolved }
}
