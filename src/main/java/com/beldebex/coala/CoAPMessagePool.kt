package com.beldebex.coala

import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageType
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The messages on their way out, as they go on the wire. A confirmable one is sent again every
 * resendIntervalMs until it is acknowledged, at most totalResendCount times in all; then its
 * exchange fails with AckError. An acknowledged request without its reply yet waits for it (much
 * longer when it is a request with a long time without answer). Replies are kept a while after
 * they went, to answer a repeated request again. Also keeps what each exchange took, by token.
 */
class CoAPMessagePool(private val ackHandlersPool: AckHandlersPool, private val params: Params) {

    companion object {
        data class Params(val resendIntervalMs: Int, val totalResendCount: Int)

        private const val REPLY_KEEP_MS = 60_000L
        private const val LONG_ANSWER_WAIT_MS = 5 * 60_000L
        private const val DELIVERY_INFO_KEPT = 500
    }

    private class Entry(val message: CoAPMessage) {
        var sendCount = 0
        var lastSent = 0L
        var acknowledged = false
    }

    private val entries = ConcurrentHashMap<String, Entry>()
    private val lock = Object()

    private val deliveryInfos: MutableMap<String, MessageDeliveryInfo> = Collections.synchronizedMap(
        object : LinkedHashMap<String, MessageDeliveryInfo>() {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MessageDeliveryInfo>?) = size > DELIVERY_INFO_KEPT
        })

    fun add(message: CoAPMessage) {
        entries[key(message.address, message.id)] = Entry(message)
        synchronized(lock) { lock.notifyAll() }
    }

    fun get(address: InetSocketAddress?, id: Int): CoAPMessage? = entries[key(address, id)]?.message

    fun remove(address: InetSocketAddress?, id: Int) {
        entries.remove(key(address, id))
    }

    /** Stops the resends of an exchange's requests, e.g. when its reply came or it was cancelled. */
    fun removeByToken(token: ByteArray) {
        entries.entries.removeAll { it.value.message.isRequest && it.value.message.token.contentEquals(token) }
    }

    /** An empty ACK came: no more resends, the reply will follow separately. */
    fun markAcknowledged(address: InetSocketAddress?, id: Int) {
        entries[key(address, id)]?.acknowledged = true
    }

    /** The message sent through proxy with this id, if any. */
    fun findSentVia(proxy: InetSocketAddress?, id: Int): CoAPMessage? =
        entries.values.firstOrNull { it.message.id == id && it.message.proxy == proxy }?.message

    fun exchange(token: ByteArray) = ackHandlersPool.get(token)

    fun deliveryInfo(token: ByteArray): MessageDeliveryInfo =
        deliveryInfos.getOrPut(MessageHelper.tokenString(token)) { MessageDeliveryInfo() }

    fun findDeliveryInfo(token: ByteArray): MessageDeliveryInfo? = deliveryInfos[MessageHelper.tokenString(token)]

    /**
     * The messages to put on the wire now. Counts each send, drops what is done and fails the
     * exchanges whose confirmable request went unanswered.
     */
    fun takeDue(now: Long): List<CoAPMessage> {
        val due = mutableListOf<CoAPMessage>()
        for ((key, entry) in entries) {
            val message = entry.message
            when {
                entry.sendCount == 0 -> due.add(message)
                message.type != CoAPMessageType.CON -> if (message.isRequest || now - entry.lastSent > REPLY_KEEP_MS) entries.remove(key)
                entry.acknowledged -> if (now - entry.lastSent > answerWait(message)) expire(key, message)
                now - entry.lastSent < params.resendIntervalMs -> Unit
                entry.sendCount >= params.totalResendCount -> expire(key, message)
                else -> due.add(message)
            }
            if (message in due) {
                entry.sendCount++
                entry.lastSent = now
                if (entry.sendCount > 1 && message.isRequest) deliveryInfo(message.token).retransmitCount++
            }
        }
        return due
    }

    /** Replies (ACK, RST) sent at most REPLY_KEEP_MS ago, for a request seen again. */
    fun resendReply(address: InetSocketAddress?, id: Int): Boolean {
        val entry = entries[key(address, id)]?.takeIf { !it.message.isRequest } ?: return false
        entry.sendCount = 0
        synchronized(lock) { lock.notifyAll() }
        return true
    }

    fun waitForWork(timeoutMs: Long) {
        synchronized(lock) { lock.wait(timeoutMs) }
    }

    fun clear() {
        entries.clear()
    }

    private fun answerWait(message: CoAPMessage): Long =
        if (message.isRequestWithLongTimeNoAnswer) LONG_ANSWER_WAIT_MS
        else params.resendIntervalMs.toLong() * params.totalResendCount

    private fun expire(key: String, message: CoAPMessage) {
        entries.remove(key)
        if (message.isRequest) ackHandlersPool.fail(message.token, CoAPHandler.AckError())
    }

    private fun key(address: InetSocketAddress?, id: Int) = "$address#$id"
}
