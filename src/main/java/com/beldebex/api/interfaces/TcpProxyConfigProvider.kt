/*
 * Reports only whether the TCP proxy is turned on.
 */
package com.beldebex.api.interfaces

interface TcpProxyConfigProvider {
    val isTcpProxyEnabled: Boolean
}
