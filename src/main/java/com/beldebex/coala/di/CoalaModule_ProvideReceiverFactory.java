/*
 * Builds a CoAPReceiver from a ConnectionProvider and a LayersStack by calling
 * CoalaModule.provideReceiver. get fetches the connection provider first and the layer stack
 * second, then delegates to the static provideReceiver. That method throws a NullPointerException
 * if the module returns null.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPReceiver;
import com.beldebex.coala.ConnectionProvider;
import com.beldebex.coala.LayersStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideReceiverFactory implements Factory<CoAPReceiver> {
    private final CoalaModule module;

    private final Provider<ConnectionProvider> connectionProvider;

    /**
     * Which LayersStack arrives here is fixed by the binding that supplies this provider, not by
     * this class. The type alone does not distinguish one stack from another.
     */
    private final Provider<LayersStack> receiveLayerStackProvider;

    public CoalaModule_ProvideReceiverFactory(CoalaModule module, Provider<ConnectionProvider> connectionProvider, Provider<LayersStack> receiveLayerStackProvider) {
        this.module = module;
        this.connectionProvider = connectionProvider;
        this.receiveLayerStackProvider = receiveLayerStackProvider;
    }

    @Override
    public CoAPReceiver get() {
        return provideReceiver(module, connectionProvider.get(), receiveLayerStackProvider.get());
    }

    public static CoalaModule_ProvideReceiverFactory create(CoalaModule module, Provider<ConnectionProvider> connectionProvider, Provider<LayersStack> receiveLayerStackProvider) {
        return new CoalaModule_ProvideReceiverFactory(module, connectionProvider, receiveLayerStackProvider);
    }

    public static CoAPReceiver provideReceiver(CoalaModule module, ConnectionProvider provider, LayersStack stack) {
        return Preconditions.checkNotNullFromProvides(module.provideReceiver(provider, stack));
    }
}
