/*
 * Supplies the ICurrentNetworkStorage binding by resolving a NetworksManager and passing it to
 * DomainModule.provideCurrentNetworkStorage. The static helper rejects a null result, and get
 * repeats the resolution every time it runs.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCurrentNetworkStorageFactory implements Factory<ICurrentNetworkStorage> {
  private final DomainModule module;

  private final Provider<NetworksManager> networksManagerProvider;

  public DomainModule_ProvideCurrentNetworkStorageFactory(DomainModule module,
      Provider<NetworksManager> networksManagerProvider) {
    this.module = module;
    this.networksManagerProvider = networksManagerProvider;
  }

  @Override
  public ICurrentNetworkStorage get() {
    // The NetworksManager is fetched on every call, so the module receives whatever the provider
    // returns at that moment.
    return provideCurrentNetworkStorage(module, networksManagerProvider.get());
  }

  public static DomainModule_ProvideCurrentNetworkStorageFactory create(DomainModule module,
      Provider<NetworksManager> networksManagerProvider) {
    return new DomainModule_ProvideCurrentNetworkStorageFactory(module, networksManagerProvider);
  }

  public static ICurrentNetworkStorage provideCurrentNetworkStorage(DomainModule instance,
      NetworksManager networksManager) {
    // A null from the module becomes a NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(instance.provideCurrentNetworkStorage(networksManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
