/*
 * Runs on the receive path; its Boolean result, as the layers here use it, is true to pass the
 * message on and false when it has been dealt with here. ACK and RST are matched to the sent
 * message in messagePool by peer address and message id. Confirmable requests are checked against
 * seenRequests before they reach any handler. Any reply that passes also clears the pool entries
 * under its token.
 */
package com.beldebex.coala.layers

import com.beldebex.coala.AckHandlersPool
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import java.util.concurrent.ConcurrentHashMap

/**
 * Acknowledgements: an ACK or RST ends the resends of what it answers, a separate confirmable
 * reply is acknowledged, and a confirmable request seen before is not handled twice (its reply
 * is sent again).
 */
class ReliabilityLayer(
    private val messagePool: CoAPMessagePool,
    private val ackHandlersPool: AckHandlersPool
) : Layer {

    /**
     * Key is "address#id", value the time in milliseconds the request was first seen; an entry
     * lives SEEN_KEEP_MS.
     */
    private val seenRequests = ConcurrentHashMap<String, Long>()

    override fun onReceive(message: CoAPMessage): Boolean {
        when (message.type) {
            CoAPMessageType.ACK, CoAPMessageType.RST -> {
                // An ACK or RST that matches nothing in the pool is dropped.
                val request = messagePool.get(message.address, message.id) ?: return false
                when {
                    // A reset removes the pending message and fails the handler waiting on its
                    // token.
                    message.type == CoAPMessageType.RST -> {
                        messagePool.remove(message.address, message.id)
                        ackHandlersPool.fail(request.token, BaseCoalaThrowable("Reset by ${message.address}"))
                        return false
                    }
                    // An empty ACK is only marked, not removed, and goes no further.
                    message.isEmpty -> {
                        messagePool.markAcknowledged(message.address, message.id)
                        return false
                    }
                    else -> messagePool.remove(message.address, message.id)
                }
            }
            CoAPMessageType.CON -> {
                // Only requests are checked and recorded; a repeat gets the stored reply again
                // instead of running the handler twice.
                if (message.isRequest && isRepeated(message)) {
                    messagePool.resendReply(message.address, message.id)
                    return false
                }
                // A separate confirmable reply gets an empty ACK with the same id, queued through
                // the same proxy.
                if (message.isResponse) {
                    messagePool.add(CoAPMessage(CoAPMessageType.ACK, CoAPMessageCode.CoapCodeEmpty)
                        .setId(message.id).setAddress(message.address).setProxy(message.proxy))
                }
            }
            CoAPMessageType.NON -> Unit
        }
        // Reached by piggybacked ACK replies and by CON and NON replies.
        if (message.isResponse) messagePool.removeByToken(message.token)
        return true
    }

    /**
     * Example: a request from a peer at t=0 is stored; the same id at t=30000 finds it and counts
     * as repeated; at t=61000 the entry is pruned first, so it counts as new and is recorded
     * again.
     */
    private fun isRepeated(message: CoAPMessage): Boolean {
        val now = System.currentTimeMillis()
        seenRequests.entries.removeAll { now - it.value > SEEN_KEEP_MS }
        return seenRequests.putIfAbsent("${message.address}#${message.id}", now) != null
    }

    companion object {
        private const val SEEN_KEEP_MS = 60_000L
    }
}
