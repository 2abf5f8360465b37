/*
 * Supplies a MultipleNetworkManager by resolving one NetworkRestartHandler and handing it to
 * PresentersModule.provideMultipleNetworkManager, rejecting a null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.MultipleNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideMultipleNetworkManagerFactory
        implements Factory<MultipleNetworkManager> {
    private final PresentersModule module;

    /**
     * The only dependency. It is held as a Provider so the handler is looked up at each get call,
     * not when the factory is created.
     */
    private final Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider;

    public PresentersModule_ProvideMultipleNetworkManagerFactory(
            PresentersModule module,
            Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider) {
        this.module = module;
        this.networkRestartHandlerProvider = networkRestartHandlerProvider;
    }

    @Override
    public MultipleNetworkManager get() {
        // Every get performs a new handler lookup and a new module call. Any reuse of the manager
        // depends on the module method, not on this factory.
        return provideMultipleNetworkManager(module, networkRestartHandlerProvider.get());
    }

    public static PresentersModule_ProvideMultipleNetworkManagerFactory create(
            PresentersModule module,
            Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider) {
        return new PresentersModule_ProvideMultipleNetworkManagerFactory(module, networkRestartHandlerProvider);
    }

    /**
     * Can be called directly when the handler is already at hand. A null return from the module
     * method raises a NullPointerException here instead of reaching the caller.
     */
    public static MultipleNetworkManager provideMultipleNetworkManager(PresentersModule instance, MultipleNetworkManager.NetworkRestartHandler networkRestartHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideMultipleNetworkManager(networkRestartHandler));
    }
}
