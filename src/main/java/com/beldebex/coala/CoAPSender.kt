/*
 * Runs one daemon thread that asks the message pool for due messages and writes each to the
 * socket. It does this every TICK_MS, or sooner when the pool signals new work. send() only
 * queues, and a message the send layers reject never reaches the pool.
 */
package com.beldebex.coala

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPSerializer
import java.io.IOException

/**
 * Passes outgoing messages through the send layers into the pool, and puts what the pool says is
 * due on the wire, to the proxy when the message has one.
 */
class CoAPSender(
    private val connectionProvider: ConnectionProvider,
    private val messagePool: CoAPMessagePool,
    private val layersStack: LayersStack
) {
    @Volatile
    private var thread: Thread? = null

    fun send(message: CoAPMessage) {
        if (layersStack.onSend(message)) messagePool.add(message)
    }

    @Synchronized
    fun start() {
        if (thread != null) return
        thread = Thread({ loop() }, "coala-sender").apply { isDaemon = true }
        thread?.start()
    }

    @Synchronized
    fun stop() {
        thread?.interrupt()
        thread = null
    }

    private fun loop() {
        try {
            // The loop ends once stop() clears or replaces thread, because it compares thread with
            // the current thread; interrupt() also wakes the wait in waitForWork.
            while (thread === Thread.currentThread()) {
                messagePool.takeDue(System.currentTimeMillis()).forEach { transmit(it) }
                messagePool.waitForWork(TICK_MS)
            }
        } catch (e: InterruptedException) {
            // stopped
        }
    }

    private fun transmit(message: CoAPMessage) {
        // The proxy comes before the peer's own address; with neither, the message is dropped
        // without a trace.
        val destination = message.proxy ?: message.address ?: return
        if (message.isRequest) {
            val info = messagePool.deliveryInfo(message.token)
            if (message.proxy != null) info.viaProxyAttempts++ else info.directAttempts++
            info.address = destination
        }
        try {
            // With no open socket, for example during restartConnection, the datagram is skipped,
            // but takeDue has already counted it as a send.
            connectionProvider.get()?.send(CoAPSerializer.toBytes(message), destination)
        } catch (e: IOException) {
            LogHelper.w("Coala: can't send to $destination: $e")
        }
    }

    companion object {
        private const val TICK_MS = 20L
    }
}
