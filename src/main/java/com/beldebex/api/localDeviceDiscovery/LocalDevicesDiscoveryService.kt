/*
 * Repeatedly runs resource discovery through Coala, parses each response payload into PeerInfo,
 * and keeps the latest round's results in a synchronized list that lookups by cid read. start
 * subscribes a repeating chain whose disposable is held so stop can cancel it; restart cancels,
 * empties the list and starts again. Every access to the list, writes and lookups alike, holds the
 * list's own lock, so a lookup never sees a half-replaced list.
 */
package com.beldebex.api.localDeviceDiscovery

import com.google.gson.Gson
import com.beldebex.api.models.LocalDiscoveredResource
import com.beldebex.api.models.PeerInfo
import com.beldebex.coala.Coala
import com.beldebex.coala.helpers.logging.LogHelper

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.Collections
import java.util.concurrent.TimeUnit

class LocalDevicesDiscoveryService(
    private val coala: Coala,
    private val gson: Gson
) {
    companion object {
        private const val TIMEOUT = 5L
        private const val DISCOVERY_INTERVAL = 15L
    }

    private val discoveryDisposable = CompositeDisposable()
    private val localAvailableDevices: MutableList<LocalDiscoveredResource> =
        Collections.synchronizedList(mutableListOf<LocalDiscoveredResource>())

    fun start() {
        LogHelper.i("LocalDevicesDiscoveryService start")
        // Each round has a 5 s timeout and the next starts 15 s after it ends or fails; for
        // example, a round finishing at 2 s triggers the next at 17 s, while one timing out at 5 s
        // retries at 20 s. Errors, including timeouts and parse failures, become a delayed retry
        // instead of ending the chain.
        discoverLocalAvailableDevicesOnce()
            .timeout(TIMEOUT, TimeUnit.SECONDS)
            .retryWhen { thrown -> thrown.flatMap { Flowable.timer(DISCOVERY_INTERVAL, TimeUnit.SECONDS) } }
            .repeatWhen { completed -> completed.delay(DISCOVERY_INTERVAL, TimeUnit.SECONDS) }
            .subscribe { devices -> saveDevices(devices) }
            .let { discoveryDisposable.add(it) }
    }

    fun stop() {
        LogHelper.i("LocalDevicesDiscoveryService stop")
        discoveryDisposable.clear()
    }

    fun restart() {
        LogHelper.i("LocalDevicesDiscoveryService restart ...")
        synchronized(localAvailableDevices) {
            stop()
            localAvailableDevices.clear()
            start()
        }
    }

    fun getAddressIfAvailableLocal(cid: String?) = synchronized(localAvailableDevices) {
        localAvailableDevices.find { it.peerInfo.cid == cid }?.address
    }

    fun getPeerInfoIfAvailableLocal(cid: String?) = synchronized(localAvailableDevices) {
        localAvailableDevices.find { it.peerInfo.cid == cid }?.peerInfo
    }

    private fun saveDevices(devices: List<LocalDiscoveredResource>) {
        synchronized(localAvailableDevices) {
            LogHelper.d("LocalDevicesDiscoveryService discovered ${devices.size} devices")
            localAvailableDevices.clear()
            localAvailableDevices.addAll(devices)
        }
    }

    private fun runResourceDiscovery() = coala.runResourceDiscovery()

    fun discoverLocalAvailableDevicesOnce() = runResourceDiscovery()
        .map { devices ->
            devices.map {
                // !! makes a null Gson result throw, failing the round into a retry.
                LocalDiscoveredResource(
                    gson.fromJson(it.payload, PeerInfo::class.java)!!,
                    it.host
                )
            }
        }
}
