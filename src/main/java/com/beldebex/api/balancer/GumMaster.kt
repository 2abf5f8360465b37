/*
 * Finds the GUM server address, from the cache or from the master server, and checks that the
 * server answers before handing the address out. getGumServerAddress and reconnect start at most
 * one lookup at a time, guarded by isReconnectStarted. Every caller that arrives during a lookup
 * gets the same AsyncSubject, which emits only when that lookup finishes. onSuccess and onError
 * finish the subject and clear the flag, and a failure also empties the cache. stopAndClear
 * cancels the lookup and resets all of this state.
 */
package com.beldebex.api.balancer

import com.beldebex.api.KeeneticAPI
import com.beldebex.api.interfaces.TcpProxyConfigProvider
import com.beldebex.coala.Coala
import com.beldebex.coala.helpers.logging.LogHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class GumMaster(
    private val masterServerClient: MasterServerClient,
    private val gumServerCache: GumServerCache,
    private val coala: Coala,
    private val tcpProxyConfigProvider: TcpProxyConfigProvider
) {

    private var currentRequest: Disposable? = null

    private var startSubject: AsyncSubject<InetSocketAddress>? = null

    /**
     * Read and cleared when a lookup chain is built, not when the address arrives. While it is
     * true, the next chain that gets built probes its address with /info.
     */
    private val isFirstTimeUseThisGumAddress = AtomicBoolean(true)
    private val isReconnectStarted = AtomicBoolean(false)

    @Synchronized
    fun getGumServerAddress(): Single<InetSocketAddress> {
        // Only the caller that flips the flag starts a lookup. Other callers skip this block and
        // share the current subject.
        if (isReconnectStarted.compareAndSet(false, true)) {
            startSubject = AsyncSubject.create()

            val cachedAddress = gumServerCache.storedAddress
            val request = if (cachedAddress != null) {
                LogHelper.d("Use GUM address from cache $cachedAddress")
                Single.just(cachedAddress)
            } else {
                LogHelper.i("Cached GUM address is null -> reload from master")
                masterServerClient.getNewServer(null)
                    .doOnSuccess { address ->
                        gumServerCache.saveAddressToCache(address)
                    }
            }
                .let { checkGumWithInfoRequestAndSwitchToTcpIfNeeded(it) }
                .doFinally { isReconnectStarted.set(false) }

            currentRequest = request.subscribe({
                onSuccess(it)
            },
                {
                    onError(it)
                })
        }
        // singleOrError emits only after the subject completes. AsyncSubject keeps its last item,
        // so a Single taken here and subscribed to late still receives the address.
        return startSubject!!.singleOrError()
    }

    @Synchronized
    internal fun onError(throwable: Throwable) {
        LogHelper.w("onError in GumMaster, error: ${throwable.javaClass} ${throwable.message}")
        startSubject?.onError(throwable)
        // Emptying the cache makes the next getGumServerAddress ask the master instead of retrying
        // the failing address.
        gumServerCache.clearCachedAddress()
        isReconnectStarted.set(false)
    }

    @Synchronized
    internal fun onSuccess(address: InetSocketAddress) {
        LogHelper.d("onSuccess in GumMaster, address $address")
        startSubject?.onNext(address)
        startSubject?.onComplete()
        isReconnectStarted.set(false)
    }

    @Synchronized
    fun reconnect(reason: String?): Single<InetSocketAddress> {
        LogHelper.i("GumMaster reconnect isReconnectAlreadyStarted = $isReconnectStarted")

        if (isReconnectStarted.compareAndSet(false, true)) {
            startSubject = AsyncSubject.create()
            // Unlike getGumServerAddress, this skips the cache and passes the reason to the
            // master. Work runs on io and results arrive on the main thread.
            val request = masterServerClient.getNewServer(reason)
                .let { checkGumWithInfoRequestAndSwitchToTcpIfNeeded(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    isReconnectStarted.set(false)
                }
                .subscribeOn(Schedulers.io())


            currentRequest = request.subscribe({
                LogHelper.d("reconnect, newAddress $it")
                gumServerCache.saveAddressToCache(it)
                // The flag is read when a chain is built, so this makes the next chain built after
                // this point probe the new address, for example a later getGumServerAddress that
                // hits the cache.
                isFirstTimeUseThisGumAddress.set(true)
                onSuccess(it)
            },
                {
                    onError(it)
                })
        }
        return startSubject!!.singleOrError()
    }

    private fun checkGumWithInfoRequestAndSwitchToTcpIfNeeded(single: Single<InetSocketAddress>): Single<InetSocketAddress> {
        return if (isFirstTimeUseThisGumAddress.getAndSet(false)) {
            single.flatMap { address ->
                LogHelper.d("checkGumWithInfoRequestAndSwitchToTcpIfNeeded isFirstTimeUseThisGumAddress, check and send info request")
                // ignoreElements discards the reply and only waits for the send to finish, then
                // the chain emits the same address.
                coala.send(KeeneticAPI.infoMessage(address = address))
                    .ignoreElements()
                    .andThen(Single.just(address))
                    .doOnSuccess {
                        LogHelper.d("All is ok, gum udp is working")
                    }
                    .onErrorResumeNext { throwable ->
                        if (tcpProxyConfigProvider.isTcpProxyEnabled) {
                            // TCP proxy port of the GUM server
                            val gumAddressForTcp = InetSocketAddress(address.address, 16666)
                            LogHelper.i("Can't send info to gum $address, change to tcp $gumAddressForTcp, error: ${throwable.javaClass} ${throwable.message}")
                            // The chain still emits the original address, not gumAddressForTcp.
                            // The cache therefore keeps the UDP host and port while Coala uses TCP
                            // to the same host.
                            coala.setTransportMode(Coala.TransportMode.TCP, gumAddressForTcp)
                            Single.just(address)
                        } else {
                            LogHelper.i("Can't send info to gum $address, but TCP proxy is disabled, keeping UDP mode")
                            Single.error(throwable)
                        }
                    }
            }
        } else {
            single
        }
    }

    @Synchronized
    fun stopAndClear() {
        currentRequest?.dispose()
        currentRequest = null
        gumServerCache.clearCachedAddress()
        isReconnectStarted.set(false)
        isFirstTimeUseThisGumAddress.set(true)
        // Fails only a subject that is still pending, so waiting callers are released and a
        // finished subject gets no second terminal signal.
        startSubject?.takeIf { !it.hasComplete() && !it.hasThrowable() }
            ?.onError(CancellationException("GUM address lookup stopped"))
    }

    val currentMasterAddressNow: String
        get() = masterServerClient.getCurrentMasterAddressNow()
}
