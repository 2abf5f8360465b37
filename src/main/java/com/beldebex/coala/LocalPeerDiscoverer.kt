package com.beldebex.coala

import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper.ResourceInfo
import io.reactivex.Single
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * Finds the peers on the local network: a NON GET /info to the discovery address (by default the
 * "All CoAP Nodes" group 224.0.1.187, RFC 7252 §12.8, on the router port; the system property
 * "coala.discovery.address" = "host:port" points it elsewhere), then every 2.xx answer that
 * comes within DISCOVERY_TIME_MS, one per host.
 */
class LocalPeerDiscoverer(
    private val resourceDiscoveryHelper: ResourceDiscoveryHelper,
    private val client: CoAPClient
) {

    fun runResourceDiscovery(): Single<List<ResourceInfo>> = Single.defer {
        val request = CoAPMessage(CoAPMessageType.NON, CoAPMessageCode.GET)
            .setURIPath("/info")
            .setAddress(discoveryAddress())
            .setToken(MessageHelper.generateToken())
        val runId = MessageHelper.tokenString(request.token)
        resourceDiscoveryHelper.start(runId)
        client.send(request, object : CoAPHandler {
            override fun onMessage(message: CoAPMessage) {
                val host = message.address ?: return
                if (!message.code.isError) resourceDiscoveryHelper.add(runId, ResourceInfo(message.stringPayload ?: "", host))
            }

            override fun onError(error: Throwable) {}
        }, true)
        Single.timer(DISCOVERY_TIME_MS, TimeUnit.MILLISECONDS)
            .map {
                client.cancel(request)
                resourceDiscoveryHelper.finish(runId)
            }
            .doOnDispose { client.cancel(request) }
    }

    private fun discoveryAddress(): InetSocketAddress {
        val setting = System.getProperty(DISCOVERY_ADDRESS_PROPERTY)
        return if (setting == null) InetSocketAddress(ALL_COAP_NODES, DEFAULT_PORT)
        else InetSocketAddress(setting.substringBeforeLast(":"), setting.substringAfterLast(":").toInt())
    }

    companion object {
        const val DISCOVERY_ADDRESS_PROPERTY = "coala.discovery.address"
        private const val ALL_COAP_NODES = "224.0.1.187"
        private const val DEFAULT_PORT = 5685
        private const val DISCOVERY_TIME_MS = 2000L
    }
}
