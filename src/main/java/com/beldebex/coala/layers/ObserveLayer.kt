package com.beldebex.coala.layers

import com.beldebex.coala.AckHandlersPool
import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPServer
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageOption
import com.beldebex.coala.observer.RegistryOfObservingResources

/**
 * Client side of observe: a request with Observe 0 registers its token, and each notification
 * for it goes to the request's handler, which stays until the observation is cancelled.
 */
class ObserveLayer(
    private val registry: RegistryOfObservingResources,
    @Suppress("UNUSED_PARAMETER") client: CoAPClient,
    @Suppress("UNUSED_PARAMETER") server: CoAPServer,
    private val ackHandlersPool: AckHandlersPool
) : Layer {

    override fun onSend(message: CoAPMessage): Boolean {
        val observe = message.getOption(CoAPMessageOption.OBSERVE)
        if (message.isRequest && observe != null) {
            if (observe.intValue == 0) registry.register(message.token) else registry.unregister(message.token)
        }
        return true
    }

    override fun onReceive(message: CoAPMessage): Boolean {
        if (!message.isResponse || !message.hasOption(CoAPMessageOption.OBSERVE) || !registry.isObserving(message.token)) return true
        ackHandlersPool.get(message.token)?.handler?.onMessage(message)
        return false
    }
}
