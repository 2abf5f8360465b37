package com.beldebex.knext.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.beldebex.api.gum.GumService
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication

/**
 * <p>
 * Переключает процесс между работой только по wi-fi и работой через любое соединение.
 * <p>
 * Основан на API Андроида (NetworkRequest)
 */
class MultipleNetworkManager(
    private val networkRestartHandler: NetworkRestartHandler,
    private val gumService: GumService
) {
    /**
     * флаг Работы в режиме "любого" подключения, true - только wi-fi, false - любой
     * null в том случае, если еще не проставлен
     */
    private var isInWifiModeOnly: Boolean? = null
    private val isInWifiModeOnlyFlag = Any()
    //Callback запроса wi-fi сети, снимается при переходе в режим любой сети
    private var callback: ConnectivityManager.NetworkCallback? = null

    interface NetworkRestartHandler {
        fun onNetworkRestart()
    }

    /**
     * Делает запрос к системе на предоставление только по wi-fi доступа - если включен wi-fi соединение
     */
    @Synchronized
    private fun requestOnlyWifiNetwork() {
        LogHelper.d("requestOnlyWifiNetwork")
        val connectivityManager =
            KNextApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val request =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

        // On availability the whole process is bound to the Wi-Fi network, so all its sockets use
        // it until requestAnyNetwork unbinds it.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                if (Build.VERSION.SDK_INT >= 23)
                    connectivityManager.bindProcessToNetwork(network)
                else
                    ConnectivityManager.setProcessDefaultNetwork(network)
            }
        }
        // Stored before registering so requestAnyNetwork can unregister it. If registration
        // failed, that unregister throws IllegalArgumentException, which is caught there.
        this.callback = callback
        try {
            connectivityManager.requestNetwork(request, callback)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT <= 23) {
                e.printStackTrace()
            } else {
                LogHelper.e("requestNetwork() failed! message: " + e.message)
            }
        }
        // Called even when requestNetwork failed.
        networkRestartHandler.onNetworkRestart()
    }

    /**
     * Делает запрос к системе на предоставление любого доступа
     */
    @Synchronized
    private fun requestAnyNetwork() {
        LogHelper.d("requestAnyNetwork")
        val connectivityManager =
            KNextApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23)
            // Unbinds the process first, so traffic can use any network even if unregistering the
            // callback fails.
            connectivityManager.bindProcessToNetwork(null)
        else
            ConnectivityManager.setProcessDefaultNetwork(null)
        callback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                LogHelper.e("requestAnyNetwork IllegalArgumentException: $e")
            }
            // Cleared so a repeated call does not unregister the same callback again.
            callback = null
        }

    }

    /**
     * Устанавливает режим "любой" сети для выполнения запросов
     * Выполняет это только в том случае, если еще небыло такого режима
     */
    @Throws(SecurityException::class)
    fun setModeAllNetworksIfNeeded() {
        LogHelper.v("setModeAllNetworksIfNeeded check")
        synchronized(isInWifiModeOnlyFlag) {
            // Null means no mode was applied yet, so the first call always applies it. Repeating
            // the current mode does nothing.
            if (isInWifiModeOnly == null || isInWifiModeOnly!!) {
                LogHelper.d("setModeAllNetworksIfNeeded set")
                requestAnyNetwork()
            }
            // Set only after the request, so a thrown SecurityException leaves the previous mode
            // recorded.
            isInWifiModeOnly = false
        }
    }

    /**
     * Устанавливает режим "только wi-fi" сети для выполнения запросов
     * Выполняет это только в том случае, если еще небыло такого режима
     */
    @Throws(SecurityException::class)
    fun setModeWifiNetworkOnlyIfNeeded() {
        LogHelper.v("setModeWifiNetworkOnlyIfNeeded check")
        synchronized(isInWifiModeOnlyFlag) {
            if (isInWifiModeOnly == null || !isInWifiModeOnly!!) {
                LogHelper.d("setModeWifiNetworkOnlyIfNeeded set")
                requestOnlyWifiNetwork()
            }
            isInWifiModeOnly = true
        }
    }

}
