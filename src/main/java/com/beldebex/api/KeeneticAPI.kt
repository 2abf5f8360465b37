/*
 * Builds one dependency graph from the caller's Android context, storage, providers and
 * connectivity manager. It exposes the GUM service, the GUM address cache, session storage and the
 * master server client taken from that graph. Each property asks the graph again on every read and
 * keeps no field of its own. The companion builds the /info probe message that GumMaster sends to
 * test a newly chosen server.
 */
package com.beldebex.api

import android.content.Context
import android.net.ConnectivityManager

import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.di.AndroidApiModule
import com.beldebex.api.di.ApiModule
import com.beldebex.api.di.DaggerNdmApiComponent
import com.beldebex.api.di.NdmApiComponent
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.interfaces.MasterUrlServiceProvider
import com.beldebex.api.interfaces.TcpProxyConfigProvider
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.ICoalaStorage
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType

import java.net.InetSocketAddress

class KeeneticAPI(
    context: Context,
    coalaStorage: ICoalaStorage,
    eventLogger: EventLogger,
    masterUrlServiceProvider: MasterUrlServiceProvider,
    deviceMetaDataProvider: DeviceMetaDataProvider,
    isInternetOnDeviceConnected: MasterServerClient.IsInternetOnDeviceConnected,
    params: CoAPMessagePool.Companion.Params,
    tcpProxyConfigProvider: TcpProxyConfigProvider,
    connectivityManager: ConnectivityManager
) {
    /**
     * Built once per instance. The event logger goes to the Android module and every other
     * argument goes to the API module, so a new constructor argument must be passed into the
     * matching module.
     */
    private val dependencyGraph: NdmApiComponent =
        DaggerNdmApiComponent.builder()
            .androidApiModule(AndroidApiModule(context, eventLogger))
            .apiModule(
                ApiModule(
                    coalaStorage,
                    masterUrlServiceProvider,
                    deviceMetaDataProvider,
                    isInternetOnDeviceConnected,
                    params,
                    tcpProxyConfigProvider,
                    connectivityManager
                )
            )
            .build()

    val gumService: GumService
        get() = dependencyGraph.getGumService()

    val gumServerCache: GumServerCache
        get() = dependencyGraph.getGumServerCache()

    val sessionStorage: SessionStorage
        get() = dependencyGraph.getSessionStorage()

    val masterServerClient: MasterServerClient
        get() = dependencyGraph.getMasterServerClient()

    companion object {

        // Makes a confirmable GET for /info. JvmOverloads gives Java callers versions with no
        // arguments, with the scheme only, and with both arguments. When address is null the field
        // is not assigned; GumMaster always passes an address.
        @JvmOverloads
        fun infoMessage(
            scheme: CoAPMessage.Scheme = CoAPMessage.Scheme.NORMAL,
            address: InetSocketAddress? = null
        ): CoAPMessage {
            val retVal = CoAPMessage(
                CoAPMessageType.CON,
                CoAPMessageCode.GET
            )
            retVal.setURIScheme(scheme)
            retVal.setURIPath("/info")
            if (address != null) {
                retVal.address = address
            }
            return retVal
        }

    }
}
