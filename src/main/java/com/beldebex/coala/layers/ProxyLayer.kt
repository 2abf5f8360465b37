package com.beldebex.coala.layers

import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageOption

/**
 * A message with a proxy goes to the proxy with a Proxy-Uri naming the peer
 * ("coap://host:port" or "coaps://host:port"; path and query stay in their options). What
 * comes back from the proxy is taken as coming from that peer.
 */
class ProxyLayer(
    @Suppress("UNUSED_PARAMETER") client: CoAPClient,
    private val messagePool: CoAPMessagePool
) : Layer {

    override fun onSend(message: CoAPMessage): Boolean {
        val peer = message.address
        if (message.proxy != null && peer != null) {
            val scheme = if (message.uriScheme == CoAPMessage.Scheme.SECURE) "coaps" else "coap"
            val host = peer.hostString.let { if (it.contains(':')) "[$it]" else it }
            message.setOption(CoAPMessageOption(CoAPMessageOption.PROXY_URI, "$scheme://$host:${peer.port}"))
        }
        return true
    }

    override fun onReceive(message: CoAPMessage): Boolean {
        val source = message.address
        val request = if (message.isResponse) messagePool.exchange(message.token)?.request
        else messagePool.findSentVia(source, message.id)
        if (request?.proxy != null && request.proxy == source) {
            message.address = request.address
            message.setProxy(source)
        }
        return true
    }
}
