/*
 * Builds an ObserveLayer from four inputs handed to CoalaModule.provideObserveLayer: the registry
 * of observed resources, a CoAPClient, a CoAPServer and an AckHandlersPool. The constructor stores
 * the module and the four providers. get reads each provider once, in registry, client, server,
 * pool order, and passes the values to the static provideObserveLayer. That method rejects a null
 * result from the module with a NullPointerException, so get never returns null.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;
import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPServer;
import com.beldebex.coala.layers.ObserveLayer;
import com.beldebex.coala.observer.RegistryOfObservingResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideObserveLayerFactory implements Factory<ObserveLayer> {
    private final CoalaModule module;

    private final Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider;

    private final Provider<CoAPClient> clientProvider;

    private final Provider<CoAPServer> serverProvider;

    private final Provider<AckHandlersPool> ackHandlersPoolProvider;

    /**
     * Providers are only stored here, not called, so none of the four dependencies is created or
     * looked up until get runs.
     */
    public CoalaModule_ProvideObserveLayerFactory(CoalaModule module, Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider, Provider<CoAPClient> clientProvider, Provider<CoAPServer> serverProvider, Provider<AckHandlersPool> ackHandlersPoolProvider) {
        this.module = module;
        this.registryOfObservingResourcesProvider = registryOfObservingResourcesProvider;
        this.clientProvider = clientProvider;
        this.serverProvider = serverProvider;
        this.ackHandlersPoolProvider = ackHandlersPoolProvider;
    }

    @Override
    public ObserveLayer get() {
        return provideObserveLayer(module, registryOfObservingResourcesProvider.get(), clientProvider.get(), serverProvider.get(), ackHandlersPoolProvider.get());
    }

    public static CoalaModule_ProvideObserveLayerFactory create(CoalaModule module, Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider, Provider<CoAPClient> clientProvider, Provider<CoAPServer> serverProvider, Provider<AckHandlersPool> ackHandlersPoolProvider) {
        return new CoalaModule_ProvideObserveLayerFactory(module, registryOfObservingResourcesProvider, clientProvider, serverProvider, ackHandlersPoolProvider);
    }

    /**
     * The parameters are passed positionally in the module method's order, so a changed signature
     * there must be mirrored here.
     */
    public static ObserveLayer provideObserveLayer(CoalaModule module, RegistryOfObservingResources resources, CoAPClient client, CoAPServer server, AckHandlersPool pool) {
        return Preconditions.checkNotNullFromProvides(module.provideObserveLayer(resources, client, server, pool));
    }
}
