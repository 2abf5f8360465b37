package com.beldebex.coala

import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.message.CoAPMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * The exchanges waiting for a reply, by token: the handler to tell and the request as it was
 * handed to Coala (before any layer changed it), which block transfers, the secure handshake and
 * the proxy need again.
 */
class AckHandlersPool {

    class Exchange(val handler: CoAPHandler, @Volatile var request: CoAPMessage, val isMulticast: Boolean) {
        /** Sent again once already after the peer had lost its secured session. */
        @Volatile
        var isSessionRestarted = false
    }

    private val exchanges = ConcurrentHashMap<String, Exchange>()

    fun add(request: CoAPMessage, handler: CoAPHandler, isMulticast: Boolean) {
        exchanges[key(request.token)] = Exchange(handler, request, isMulticast)
    }

    fun get(token: ByteArray): Exchange? = exchanges[key(token)]

    fun remove(token: ByteArray): Exchange? = exchanges.remove(key(token))

    /** Hands the reply on; the exchange ends with it unless it is a multicast one. */
    fun deliver(message: CoAPMessage): Boolean {
        val exchange = get(message.token) ?: return false
        if (!exchange.isMulticast && !exchanges.remove(key(message.token), exchange)) return false
        exchange.handler.onMessage(message)
        return true
    }

    fun fail(token: ByteArray, error: Throwable) {
        remove(token)?.handler?.onError(error)
    }

    fun failAll(error: Throwable) {
        exchanges.keys.toList().forEach { key -> exchanges.remove(key)?.handler?.onError(error) }
    }

    private fun key(token: ByteArray) = MessageHelper.tokenString(token)
}
