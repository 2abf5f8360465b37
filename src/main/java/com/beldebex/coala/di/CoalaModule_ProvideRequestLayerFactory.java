/*
 * Builds a RequestLayer from a ResourceRegistry and a CoAPClient by delegating to
 * CoalaModule.provideRequestLayer. get() pulls both values from the stored providers on every
 * call, and the static provideRequestLayer performs the same delegation for callers that already
 * hold the arguments.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.ResourceRegistry;
import com.beldebex.coala.layers.RequestLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideRequestLayerFactory implements Factory<RequestLayer> {
  private final CoalaModule module;

  private final Provider<ResourceRegistry> resourceRegistryProvider;

  private final Provider<CoAPClient> clientProvider;

  public CoalaModule_ProvideRequestLayerFactory(CoalaModule module,
      Provider<ResourceRegistry> resourceRegistryProvider, Provider<CoAPClient> clientProvider) {
    this.module = module;
    this.resourceRegistryProvider = resourceRegistryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RequestLayer get() {
    // The registry is resolved before the client, so if either provider builds on first use, the
    // registry's construction runs first.
    return provideRequestLayer(module, resourceRegistryProvider.get(), clientProvider.get());
  }

  public static CoalaModule_ProvideRequestLayerFactory create(CoalaModule module,
      Provider<ResourceRegistry> resourceRegistryProvider, Provider<CoAPClient> clientProvider) {
    return new CoalaModule_ProvideRequestLayerFactory(module, resourceRegistryProvider, clientProvider);
  }

  public static RequestLayer provideRequestLayer(CoalaModule instance,
      ResourceRegistry resourceRegistry, CoAPClient client) {
    // A null return from the module method is turned into a NullPointerException here, so a
    // RequestLayer obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestLayer(resourceRegistry, client));
  }
}
