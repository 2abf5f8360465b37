/*
 * Stores the chosen GUM server in SharedPreferences as a literal IP string and a port, and
 * rebuilds an InetSocketAddress from them.
 */
package com.beldebex.api.balancer

import android.content.SharedPreferences

import com.beldebex.coala.helpers.logging.LogHelper

import java.net.InetSocketAddress

class GumServerCache(
    private val sharedPreferences: SharedPreferences
) {
    companion object {
        private const val CURRENT_SERVER_KEY = "CURRENT_SERVER_KEY"
        private const val CURRENT_SERVER_PORT_KEY = "CURRENT_SERVER_PORT_KEY"
    }
    /**
     * Null when no host is stored. A missing port defaults to -1, which InetSocketAddress rejects,
     * so both keys must be written and removed together, as the methods below do.
     */
    val storedAddress: InetSocketAddress?
        get() = sharedPreferences.getString(CURRENT_SERVER_KEY, null).let { host ->
            val port = sharedPreferences.getInt(CURRENT_SERVER_PORT_KEY, -1)
            host?.let { InetSocketAddress(it, port) }
        }

    fun saveAddressToCache(address: InetSocketAddress) {
        sharedPreferences
            .edit()
            .putString(CURRENT_SERVER_KEY, address.address.hostAddress)
            .putInt(CURRENT_SERVER_PORT_KEY, address.port)
            .commit()
    }

    fun clearCachedAddress() {
        LogHelper.d("clearCachedAddress")
        sharedPreferences
            .edit()
            .remove(CURRENT_SERVER_KEY)
            .remove(CURRENT_SERVER_PORT_KEY)
            .commit()
    }
}
