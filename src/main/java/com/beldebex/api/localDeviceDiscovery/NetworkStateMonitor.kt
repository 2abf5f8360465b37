/*
 * Turns the system's default-network callbacks into one listener call with no arguments. start()
 * registers the callback and stop() unregisters it, and both onAvailable and onLost call whatever
 * listener is set at that moment. The listener can be set or removed at any time, before or after
 * start().
 */
package com.beldebex.api.localDeviceDiscovery

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tells its listener when a network comes up or is lost, while it is started.
 */
class NetworkStateMonitor(private val context: Context) {

    private var listener: (() -> Unit)? = null

    /**
     * Looked up on every use; when the service is missing, start() and stop() do nothing but still
     * flip registered.
     */
    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            listener?.invoke()
        }

        override fun onLost(network: Network) {
            listener?.invoke()
        }
    }

    private var registered = false

    @Synchronized
    fun start() {
        if (registered) return
        connectivityManager?.registerDefaultNetworkCallback(callback)
        registered = true
    }

    @Synchronized
    fun stop() {
        if (!registered) return
        connectivityManager?.unregisterNetworkCallback(callback)
        registered = false
    }

    fun setNetworkAvailabilityListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun removeNetworkAvailabilityListener() {
        listener = null
    }
}
