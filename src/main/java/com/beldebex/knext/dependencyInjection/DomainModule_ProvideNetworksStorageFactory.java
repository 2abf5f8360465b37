/*
 * Exposes an INetworksStorage by passing a NetworksManager to DomainModule.provideNetworksStorage.
 * The NetworksManager comes from its Provider at each get() call, and the module result is checked
 * for null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.INetworksStorage;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNetworksStorageFactory
        implements Factory<INetworksStorage> {
    private final DomainModule module;

    private final Provider<NetworksManager> networksManagerProvider;

    public DomainModule_ProvideNetworksStorageFactory(
            DomainModule module, Provider<NetworksManager> networksManagerProvider) {
        this.module = module;
        this.networksManagerProvider = networksManagerProvider;
    }

    @Override
    public INetworksStorage get() {
        // Each call fetches a NetworksManager from its provider and repeats the module call; no
        // storage object is kept here.
        return
                provideNetworksStorage(module, networksManagerProvider.get());
    }

    public static DomainModule_ProvideNetworksStorageFactory create(
            DomainModule module, Provider<NetworksManager> networksManagerProvider) {
        return new DomainModule_ProvideNetworksStorageFactory(module, networksManagerProvider);
    }

    public static INetworksStorage provideNetworksStorage(
            DomainModule instance, NetworksManager networksManager) {
        // A null result from the module is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideNetworksStorage(networksManager));
    }
}
