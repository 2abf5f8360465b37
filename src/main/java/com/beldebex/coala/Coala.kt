/*
 * Ties the Dagger-built parts into one node. start() opens the socket and then starts the sender
 * and receiver threads; stop() undoes that, empties the outgoing pool and fails every waiting
 * exchange with CoalaStoppedException. A request's handler is registered in the ack handlers pool
 * under its token before the message goes to the sender, which runs the send layers and queues it.
 * Both Observable forms wrap that callback send, once per subscription.
 */
package com.beldebex.coala

import android.net.ConnectivityManager
import com.beldebex.coala.di.CoalaModule
import com.beldebex.coala.di.DaggerCoalaComponent
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.exceptions.CoalaStoppedException
import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.layers.response.ResponseLayer
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPRequestMethod
import com.beldebex.coala.observer.RegistryOfObservingResources
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.net.BindException
import java.net.InetSocketAddress
import java.net.SocketException

/**
 * A CoAP node on one UDP port: the client that sends requests and the server of the resources
 * added to it. Built with its parts by CoalaComponent; start() opens the port.
 */
class Coala @JvmOverloads constructor(
    port: Int,
    storage: ICoalaStorage? = null,
    params: CoAPMessagePool.Companion.Params = CoAPMessagePool.Companion.Params(DEFAULT_RESEND_INTERVAL_MS, DEFAULT_TOTAL_RESEND_COUNT),
    connectivityManager: ConnectivityManager? = null
) : CoAPClient, CoAPServer {

    interface OnPortIsBusyHandler {
        fun onPortIsBusy()
    }

    enum class TransportMode { UDP, TCP }

    lateinit var connectionProvider: ConnectionProvider
    lateinit var messagePool: CoAPMessagePool
    lateinit var ackHandlersPool: AckHandlersPool
    lateinit var sender: CoAPSender
    lateinit var receiver: CoAPReceiver
    lateinit var resourceRegistry: ResourceRegistry
    lateinit var registryOfObservingResources: RegistryOfObservingResources
    lateinit var localPeerDiscoverer: LocalPeerDiscoverer

    @Volatile
    private var started = false
    private var onPortIsBusyHandler: OnPortIsBusyHandler? = null

    /**
     * Fills the lateinit fields, so none of them may be used before this runs; the module hands
     * out this instance as both client and server.
     */
    init {
        DaggerCoalaComponent.builder()
            .coalaModule(CoalaModule(this, port, storage, params, connectivityManager))
            .build()
            .inject(this)
    }

    fun isStarted(): Boolean = started

    fun setOnPortIsBusyHandler(handler: OnPortIsBusyHandler?) {
        onPortIsBusyHandler = handler
    }

    @Synchronized
    fun start() {
        if (started) return
        // If opening fails, nothing is started and started stays false, so a later start() tries
        // again.
        try {
            connectionProvider.open()
        } catch (e: SocketException) {
            LogHelper.e("Coala: can't open the port: $e")
            if (e is BindException) onPortIsBusyHandler?.onPortIsBusy()
            return
        }
        sender.start()
        receiver.start()
        started = true
    }

    @Synchronized
    fun stop() {
        if (!started) return
        // Cleared first, so that sends made while stopping fail with CoalaStoppedException instead
        // of being queued.
        started = false
        receiver.stop()
        sender.stop()
        connectionProvider.close()
        messagePool.clear()
        ackHandlersPool.failAll(CoalaStoppedException())
    }

    /** A new socket on the same port, e.g. after the network changed; exchanges go on. */
    @Synchronized
    fun restartConnection() {
        if (!started) return
        // The pools are left alone, so pending resends go out on the new socket once it is open;
        // if reopening fails, sends are skipped until a later restart.
        connectionProvider.close()
        try {
            connectionProvider.open()
        } catch (e: SocketException) {
            LogHelper.e("Coala: can't reopen the port: $e")
            if (e is BindException) onPortIsBusyHandler?.onPortIsBusy()
        }
    }

    /** Only UDP is carried out here: TCP requests are logged and UDP stays in use. */
    fun setTransportMode(mode: TransportMode, address: InetSocketAddress) {
        if (mode != TransportMode.UDP) LogHelper.w("Coala: transport $mode to $address is not available, staying on UDP")
    }

    override fun send(msg: CoAPMessage, handler: CoAPHandler?) = send(msg, handler, false)

    override fun send(msg: CoAPMessage, handler: CoAPHandler?, isMulticast: Boolean) {
        if (!started) {
            handler?.onError(CoalaStoppedException())
            return
        }
        if (msg.isRequest) {
            // A request keeps its token unless it has none, or unless that token already belongs
            // to an exchange with a different handler. Sending again with the same handler reuses
            // the token and replaces the entry. setToken changes the caller's message, so its
            // later cancel() finds this exchange.
            val exchange = if (msg.token.isEmpty()) null else ackHandlersPool.get(msg.token)
            if (msg.token.isEmpty() || (exchange != null && exchange.handler !== handler)) msg.setToken(MessageHelper.generateToken())
            // Without a handler, no reply is awaited and nothing is registered.
            if (handler != null) ackHandlersPool.add(CoAPMessage(msg), handler, isMulticast)
        }
        sender.send(CoAPMessage(msg))
    }

    /**
     * Emits the first reply, whatever its code, and completes; the handler is not multicast, so
     * the exchange ends with that reply.
     */
    override fun send(msg: CoAPMessage): Observable<CoAPMessage> = exchange(msg) { reply, emitter ->
        emitter.onNext(reply)
        emitter.onComplete()
    }

    /**
     * ResponseLayer.toResult judges the reply, and a failure gets this request's delivery info
     * attached before it is emitted.
     */
    override fun sendRequest(msg: CoAPMessage): Observable<ResponseData> = exchange(msg) { reply, emitter ->
        ResponseLayer.toResult(reply, msg).fold(
            { emitter.onNext(it); emitter.onComplete() },
            { emitter.tryOnError(withDeliveryInfo(it, msg)) })
    }

    override fun cancel(msg: CoAPMessage) {
        // Nothing to cancel without a token: send() gives every request one before registering it.
        if (msg.token.isEmpty()) return
        // The handler is removed without being told, and removeByToken stops the resends of the
        // request.
        ackHandlersPool.remove(msg.token)
        messagePool.removeByToken(msg.token)
    }

    fun getMessageDeliveryInfo(msg: CoAPMessage): MessageDeliveryInfo =
        messagePool.findDeliveryInfo(msg.token) ?: MessageDeliveryInfo()

    /** What has arrived so far of the reply to the request sent with this token. */
    fun getReceivedStateForToken(token: ByteArray): MessageDeliveryInfo? = messagePool.findDeliveryInfo(token)

    override fun addResource(path: String, method: CoAPRequestMethod, handler: CoAPResource.CoAPResourceHandler) {
        resourceRegistry.add(CoAPResource(method, path, handler))
    }

    override fun removeResource(path: String, method: CoAPRequestMethod) {
        resourceRegistry.remove(path, method)
    }

    fun runResourceDiscovery(): Single<List<ResourceDiscoveryHelper.ResourceInfo>> = localPeerDiscoverer.runResourceDiscovery()

    private fun <T> exchange(msg: CoAPMessage, onReply: (CoAPMessage, ObservableEmitter<T>) -> Unit): Observable<T> =
        Observable.create { emitter ->
            val startTime = System.currentTimeMillis()
            send(msg, object : CoAPHandler {
                override fun onMessage(message: CoAPMessage) {
                    // dataSize is only filled while it is still 0, so a size recorded earlier for
                    // this token is kept.
                    messagePool.deliveryInfo(msg.token).apply {
                        timeDiff = System.currentTimeMillis() - startTime
                        if (dataSize == 0) dataSize = message.payload?.content?.size ?: 0
                    }
                    onReply(message, emitter)
                }

                override fun onError(error: Throwable) {
                    // tryOnError, so an error arriving after the emitter is disposed or finished
                    // does not go to RxJava's global error handler.
                    emitter.tryOnError(withDeliveryInfo(error, msg))
                }
            })
            // Runs on dispose and also once the emitter completes or fails, so each exchange is
            // removed from both pools.
            emitter.setCancellable { cancel(msg) }
        }

    private fun withDeliveryInfo(error: Throwable, msg: CoAPMessage): Throwable = error.also {
        if (it is BaseCoalaThrowable) it.messageDeliveryInfo = messagePool.findDeliveryInfo(msg.token)
    }

    companion object {
        /**
         * With these defaults a confirmable message goes out at most 6 times, 2000 ms apart, and
         * an acknowledged request waits 2000 × 6 = 12000 ms for its reply.
         */
        private const val DEFAULT_RESEND_INTERVAL_MS = 2000
        private const val DEFAULT_TOTAL_RESEND_COUNT = 6
    }
}
