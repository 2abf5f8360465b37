package com.beldebex.coala

import com.beldebex.coala.message.CoAPSerializer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads datagrams and passes each message through the receive layers, on a worker thread so that
 * a slow resource or subscriber does not hold up the socket.
 */
class CoAPReceiver(
    private val connectionProvider: ConnectionProvider,
    private val layersStack: LayersStack
) {
    @Volatile
    private var thread: Thread? = null

    private val workers: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "coala-receiver-worker").apply { isDaemon = true }
    }

    @Synchronized
    fun start() {
        if (thread != null) return
        thread = Thread({ loop() }, "coala-receiver").apply { isDaemon = true }
        thread?.start()
    }

    @Synchronized
    fun stop() {
        thread = null
    }

    private fun loop() {
        while (thread === Thread.currentThread()) {
            val connection = connectionProvider.get()
            if (connection == null) {
                Thread.sleep(IDLE_MS)
                continue
            }
            val packet = try {
                connection.receive()
            } catch (e: IOException) {
                // closed by stop() or restartConnection(); the loop looks for the new socket
                continue
            }
            val message = CoAPSerializer.fromBytes(packet.data, packet.length, packet.socketAddress as InetSocketAddress)
                ?: continue
            workers.execute { layersStack.onReceive(message) }
        }
    }

    companion object {
        private const val IDLE_MS = 20L
    }
}
