/*
 * Builds a ResourceRegistry from a CoAPClient by delegating to
 * CoalaModule.provideResourceRegistry. get() resolves the client provider on each call, and the
 * static method takes a client that has already been resolved.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.ResourceRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideResourceRegistryFactory implements Factory<ResourceRegistry> {
  private final CoalaModule module;

  private final Provider<CoAPClient> clientProvider;

  public CoalaModule_ProvideResourceRegistryFactory(CoalaModule module,
      Provider<CoAPClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ResourceRegistry get() {
    // No caching happens here; any reuse of a registry must come from a memoizing wrapper around
    // this factory.
    return provideResourceRegistry(module, clientProvider.get());
  }

  public static CoalaModule_ProvideResourceRegistryFactory create(CoalaModule module,
      Provider<CoAPClient> clientProvider) {
    return new CoalaModule_ProvideResourceRegistryFactory(module, clientProvider);
  }

  public static ResourceRegistry provideResourceRegistry(CoalaModule instance, CoAPClient client) {
    // Rejects a null registry from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceRegistry(client));
  }
}
