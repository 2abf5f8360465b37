/*
 * Builds an ArqLayer from a CoAPMessagePool and a CoAPClient by passing both to
 * CoalaModule.provideArqLayer. On every call, get pulls one value from each provider and delegates
 * to the static provideArqLayer. If the module returns null, Dagger's Preconditions turns that
 * into a NullPointerException.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.layers.arq.ArqLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideArqLayerFactory implements Factory<ArqLayer> {
    private final CoalaModule module;
    private final Provider<CoAPMessagePool> messagePoolProvider;
    private final Provider<CoAPClient> clientProvider;

    public CoalaModule_ProvideArqLayerFactory(CoalaModule module, Provider<CoAPMessagePool> messagePoolProvider, Provider<CoAPClient> clientProvider) {
        this.module = module;
        this.messagePoolProvider = messagePoolProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ArqLayer get() {
        // The message pool provider is queried before the client provider, in the same order as
        // provideArqLayer's parameters. If the first provider throws, the client is never
        // requested.
        return provideArqLayer(module, messagePoolProvider.get(), clientProvider.get());
    }

    public static CoalaModule_ProvideArqLayerFactory create(CoalaModule module, Provider<CoAPMessagePool> messagePoolProvider, Provider<CoAPClient> clientProvider) {
        return new CoalaModule_ProvideArqLayerFactory(module, messagePoolProvider, clientProvider);
    }

    public static ArqLayer provideArqLayer(CoalaModule module, CoAPMessagePool pool, CoAPClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideArqLayer(pool, client));
    }
}
