/*
 * Exposes the remote-config TCP proxy flag as a TcpProxyConfigProvider singleton; the getter
 * rereads appRemoteConfig on every access instead of caching the value.
 */
package com.beldebex.knext.adapters

import com.beldebex.api.interfaces.TcpProxyConfigProvider
import com.beldebex.knext.multipleFlavor.AppRemoteConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TcpProxyConfigAdapter @Inject constructor(
    private val appRemoteConfig: AppRemoteConfig,
) : TcpProxyConfigProvider {
    
    override val isTcpProxyEnabled: Boolean
        get() = appRemoteConfig.isTcpProxyEnabled
}
