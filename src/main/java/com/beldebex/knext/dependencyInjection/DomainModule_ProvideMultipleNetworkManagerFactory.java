/*
 * Produces a MultipleNetworkManager from a MultipleNetworkManager.NetworkRestartHandler and a
 * GumService through DomainModule.provideMultipleNetworkManager. Both inputs are held as Providers
 * and resolved only inside get(), then passed to the static helper, which calls the module and
 * rejects null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.gum.GumService;
import com.beldebex.knext.managers.MultipleNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMultipleNetworkManagerFactory implements Factory<MultipleNetworkManager> {
    private final DomainModule module;

    /**
     * Provider for the nested restart-handler type declared by MultipleNetworkManager itself.
     */
    private final Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider;

    private final Provider<GumService> gumServiceProvider;

    public DomainModule_ProvideMultipleNetworkManagerFactory(
            DomainModule module,
            Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider,
            Provider<GumService> gumServiceProvider) {
        this.module = module;
        this.networkRestartHandlerProvider = networkRestartHandlerProvider;
        this.gumServiceProvider = gumServiceProvider;
    }

    @Override
    public MultipleNetworkManager get() {
        // Obtains the restart handler before the GumService, because arguments are evaluated left
        // to right. A failure in either provider prevents the module call.
        return
                provideMultipleNetworkManager(
                        module, networkRestartHandlerProvider.get(), gumServiceProvider.get());
    }

    public static DomainModule_ProvideMultipleNetworkManagerFactory create(
            DomainModule module,
            Provider<MultipleNetworkManager.NetworkRestartHandler> networkRestartHandlerProvider,
            Provider<GumService> gumServiceProvider) {
        return new DomainModule_ProvideMultipleNetworkManagerFactory(
                module, networkRestartHandlerProvider, gumServiceProvider);
    }

    public static MultipleNetworkManager provideMultipleNetworkManager(
            DomainModule instance,
            MultipleNetworkManager.NetworkRestartHandler networkRestartHandler,
            GumService gumService) {
        // Keeps the non-null guarantee: checkNotNullFromProvides throws a NullPointerException on
        // a null module result.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideMultipleNetworkManager(networkRestartHandler, gumService));
    }
}
