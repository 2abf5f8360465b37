/*
 * Builds a ResponseLayer for a CoAPClient through CoalaModule.provideResponseLayer. get() resolves
 * the client provider each time it is called, and the static method does the delegation when the
 * client is already in hand.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.layers.response.ResponseLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideResponseLayerFactory implements Factory<ResponseLayer> {
  private final CoalaModule module;

  private final Provider<CoAPClient> clientProvider;

  public CoalaModule_ProvideResponseLayerFactory(CoalaModule module,
      Provider<CoAPClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ResponseLayer get() {
    // The client is fetched lazily here rather than in the constructor, so creating the factory
    // never builds a client.
    return provideResponseLayer(module, clientProvider.get());
  }

  public static CoalaModule_ProvideResponseLayerFactory create(CoalaModule module,
      Provider<CoAPClient> clientProvider) {
    return new CoalaModule_ProvideResponseLayerFactory(module, clientProvider);
  }

  public static ResponseLayer provideResponseLayer(CoalaModule instance, CoAPClient client) {
    // A null layer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseLayer(client));
  }
}
