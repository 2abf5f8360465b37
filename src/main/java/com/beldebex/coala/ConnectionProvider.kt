package com.beldebex.coala

import com.beldebex.coala.network.UDPConnection

/**
 * The UDP socket Coala sends and receives on, bound to the given port (0: any free one).
 */
class ConnectionProvider(private val port: Int) {

    @Volatile
    private var connection: UDPConnection? = null

    /** Throws java.net.BindException when the port is taken. */
    @Synchronized
    fun open(): UDPConnection = connection ?: UDPConnection(port).also { connection = it }

    fun get(): UDPConnection? = connection

    @Synchronized
    fun close() {
        connection?.close()
        connection = null
    }
}
