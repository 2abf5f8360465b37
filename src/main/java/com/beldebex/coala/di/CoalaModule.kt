/*
 * Builds every part of one Coala for Dagger, each as a singleton of the component. Coala itself is
 * handed out as both CoAPClient and CoAPServer. Layers that send replies, blocks or repeated
 * requests therefore go back through Coala.send and the whole send stack. The message pool, the
 * layers and the sender share the same pool objects.
 */
package com.beldebex.coala.di

import android.net.ConnectivityManager
import com.beldebex.coala.AckHandlersPool
import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.CoAPReceiver
import com.beldebex.coala.CoAPSender
import com.beldebex.coala.CoAPServer
import com.beldebex.coala.Coala
import com.beldebex.coala.ConnectionProvider
import com.beldebex.coala.ICoalaStorage
import com.beldebex.coala.LayersStack
import com.beldebex.coala.LocalPeerDiscoverer
import com.beldebex.coala.ResourceRegistry
import com.beldebex.coala.crypto.CurveRepository
import com.beldebex.coala.layers.LogLayer
import com.beldebex.coala.layers.ObserveLayer
import com.beldebex.coala.layers.ProxyLayer
import com.beldebex.coala.layers.ReliabilityLayer
import com.beldebex.coala.layers.RequestLayer
import com.beldebex.coala.layers.arq.ArqLayer
import com.beldebex.coala.layers.response.ResponseLayer
import com.beldebex.coala.layers.security.SecurityLayer
import com.beldebex.coala.layers.security.session.SecuredSessionPool
import com.beldebex.coala.observer.RegistryOfObservingResources
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The parts of one Coala. The module keeps the ack handlers pool and the key repository itself,
 * so that the layers that the component does not hand them to (response, security) share them.
 *
 * Send order: response, observe, ARQ (split), security (seal), proxy, log.
 * Receive order: log, proxy, security (open), reliability, ARQ (join), observe, request, response.
 */
@Module
class CoalaModule(
    private val coala: Coala,
    private val port: Int,
    private val storage: ICoalaStorage?,
    private val params: CoAPMessagePool.Companion.Params,
    @Suppress("unused") private val connectivityManager: ConnectivityManager?
) {
    /**
     * provideAckHandlersPool returns this very object, so the parameter that other providers
     * receive and this field are one instance.
     */
    private val ackHandlersPool = AckHandlersPool()
    /**
     * Built on first access, by provideCurveRepository or provideSecurityLayer, and both get this
     * same object.
     */
    private val curveRepository by lazy { CurveRepository(storage) }

    @Provides @Singleton
    fun provideCurveRepository(): CurveRepository = curveRepository

    /**
     * Uses the port given to Coala, where 0 means any free port; the socket itself opens only on
     * Coala.start().
     */
    @Provides @Singleton
    fun provideConnectionProvider(): ConnectionProvider = ConnectionProvider(port)

    @Provides @Singleton
    fun provideAckHandlersPool(): AckHandlersPool = ackHandlersPool

    /**
     * params sets the resend interval and the resend count for every confirmable message this node
     * sends.
     */
    @Provides @Singleton
    fun provideMessagePool(ackHandlersPool: AckHandlersPool): CoAPMessagePool = CoAPMessagePool(ackHandlersPool, params)

    /**
     * Layers get Coala itself as client, so their own sends pass its started check and run through
     * the send stack again.
     */
    @Provides @Singleton
    fun provideClient(): CoAPClient = coala

    @Provides @Singleton
    fun provideServer(): CoAPServer = coala

    @Provides @Singleton
    fun provideResponseLayer(client: CoAPClient): ResponseLayer = ResponseLayer(client, ackHandlersPool)

    @Provides @Singleton
    fun provideArqLayer(messagePool: CoAPMessagePool, client: CoAPClient): ArqLayer = ArqLayer(messagePool, client)

    @Provides @Singleton
    fun provideLogLayer(): LogLayer = LogLayer()

    @Provides @Singleton
    fun provideSecuredSessionPool(): SecuredSessionPool = SecuredSessionPool()

    /**
     * Uses the same message pool and ack handlers pool as the sender and reliability layer, plus
     * the module's key repository.
     */
    @Provides @Singleton
    fun provideSecurityLayer(
        messagePool: CoAPMessagePool,
        ackHandlersPool: AckHandlersPool,
        client: CoAPClient,
        securedSessionPool: SecuredSessionPool
    ): SecurityLayer = SecurityLayer(messagePool, ackHandlersPool, client, securedSessionPool, curveRepository)

    @Provides @Singleton
    fun provideRegistryOfObservingResources(client: CoAPClient): RegistryOfObservingResources = RegistryOfObservingResources(client)

    @Provides @Singleton
    fun provideObserveLayer(
        registryOfObservingResources: RegistryOfObservingResources,
        client: CoAPClient,
        server: CoAPServer,
        ackHandlersPool: AckHandlersPool
    ): ObserveLayer = ObserveLayer(registryOfObservingResources, client, server, ackHandlersPool)

    @Provides @Singleton
    fun provideProxyLayer(client: CoAPClient, messagePool: CoAPMessagePool): ProxyLayer = ProxyLayer(client, messagePool)

    /**
     * The list order is the send order. Because onSend stops at the first false, a layer near the
     * front can keep a message out of the pool, and log, being last, sees only messages that every
     * other layer let through.
     */
    @Provides @Singleton @Named("send")
    fun provideSendLayerStack(
        responseLayer: ResponseLayer,
        arqLayer: ArqLayer,
        logLayer: LogLayer,
        securityLayer: SecurityLayer,
        observeLayer: ObserveLayer,
        proxyLayer: ProxyLayer
    ): LayersStack = LayersStack(listOf(responseLayer, observeLayer, arqLayer, securityLayer, proxyLayer, logLayer))

    @Provides @Singleton
    fun provideSender(
        connectionProvider: ConnectionProvider,
        messagePool: CoAPMessagePool,
        @Named("send") sendLayerStack: LayersStack
    ): CoAPSender = CoAPSender(connectionProvider, messagePool, sendLayerStack)

    @Provides @Singleton
    fun provideReliabilityLayer(messagePool: CoAPMessagePool, ackHandlersPool: AckHandlersPool): ReliabilityLayer =
        ReliabilityLayer(messagePool, ackHandlersPool)

    @Provides @Singleton
    fun provideResourceRegistry(client: CoAPClient): ResourceRegistry = ResourceRegistry(client)

    @Provides @Singleton
    fun provideRequestLayer(resourceRegistry: ResourceRegistry, client: CoAPClient): RequestLayer = RequestLayer(resourceRegistry, client)

    /**
     * Reliability appears only here, not in the send stack. Response is last, so a message reaches
     * it only if every earlier layer returned true.
     */
    @Provides @Singleton @Named("receive")
    fun provideReceiveLayerStack(
        proxyLayer: ProxyLayer,
        securityLayer: SecurityLayer,
        arqLayer: ArqLayer,
        logLayer: LogLayer,
        reliabilityLayer: ReliabilityLayer,
        observeLayer: ObserveLayer,
        requestLayer: RequestLayer,
        responseLayer: ResponseLayer
    ): LayersStack = LayersStack(
        listOf(logLayer, proxyLayer, securityLayer, reliabilityLayer, arqLayer, observeLayer, requestLayer, responseLayer))

    /**
     * The receiver and sender share one ConnectionProvider, so a socket reopened by
     * restartConnection serves both.
     */
    @Provides @Singleton
    fun provideReceiver(connectionProvider: ConnectionProvider, @Named("receive") receiveLayerStack: LayersStack): CoAPReceiver =
        CoAPReceiver(connectionProvider, receiveLayerStack)

    @Provides @Singleton
    fun provideResourceDiscoveryHelper(): ResourceDiscoveryHelper = ResourceDiscoveryHelper()

    /**
     * Discovery sends through Coala like any other request, so nothing goes out while Coala is
     * stopped.
     */
    @Provides @Singleton
    fun provideLocalPeerDiscoverer(resourceDiscoveryHelper: ResourceDiscoveryHelper, client: CoAPClient): LocalPeerDiscoverer =
        LocalPeerDiscoverer(resourceDiscoveryHelper, client)
}
