/*
 * Builds a ProxyLayer from a CoAPClient and a CoAPMessagePool through
 * CoalaModule.provideProxyLayer. get draws the client first and the pool second, the reverse of
 * the ArqLayer factory's order, and forwards both to the static provideProxyLayer. A null from the
 * module method is turned into a NullPointerException by Dagger's Preconditions.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.layers.ProxyLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideProxyLayerFactory implements Factory<ProxyLayer> {
    private final CoalaModule module;

    private final Provider<CoAPClient> clientProvider;

    private final Provider<CoAPMessagePool> messagePoolProvider;

    public CoalaModule_ProvideProxyLayerFactory(CoalaModule module, Provider<CoAPClient> clientProvider, Provider<CoAPMessagePool> messagePoolProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.messagePoolProvider = messagePoolProvider;
    }

    @Override
    public ProxyLayer get() {
        return provideProxyLayer(module, clientProvider.get(), messagePoolProvider.get());
    }

    public static CoalaModule_ProvideProxyLayerFactory create(CoalaModule module, Provider<CoAPClient> clientProvider, Provider<CoAPMessagePool> messagePoolProvider) {
        return new CoalaModule_ProvideProxyLayerFactory(module, clientProvider, messagePoolProvider);
    }

    /**
     * Usable directly when the client and pool are already built. It bypasses the stored providers
     * and adds only the null check on the module's result.
     */
    public static ProxyLayer provideProxyLayer(CoalaModule module, CoAPClient client, CoAPMessagePool pool) {
        return Preconditions.checkNotNullFromProvides(module.provideProxyLayer(client, pool));
    }
}
