package com.beldebex.coala.observer

import com.beldebex.coala.CoAPClient
import com.beldebex.coala.helpers.MessageHelper
import java.util.Collections

/**
 * Tokens of the observe requests (RFC 7641) this node has sent and not cancelled.
 */
class RegistryOfObservingResources(@Suppress("UNUSED_PARAMETER") client: CoAPClient) {

    private val tokens = Collections.synchronizedSet(mutableSetOf<String>())

    fun register(token: ByteArray) {
        tokens.add(MessageHelper.tokenString(token))
    }

    fun unregister(token: ByteArray) {
        tokens.remove(MessageHelper.tokenString(token))
    }

    fun isObserving(token: ByteArray) = MessageHelper.tokenString(token) in tokens
}
