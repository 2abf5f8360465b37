/*
 * Builds a ReliabilityLayer by handing a message pool and an ack handlers pool to
 * CoalaModule.provideReliabilityLayer. get() resolves both providers on every call and then
 * delegates to the static provideReliabilityLayer, which callers that already hold the two pools
 * can also use directly.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;
import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.layers.ReliabilityLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideReliabilityLayerFactory implements Factory<ReliabilityLayer> {
  private final CoalaModule module;

  private final Provider<CoAPMessagePool> messagePoolProvider;

  private final Provider<AckHandlersPool> ackHandlersPoolProvider;

  public CoalaModule_ProvideReliabilityLayerFactory(CoalaModule module,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<AckHandlersPool> ackHandlersPoolProvider) {
    // Only the providers are stored here, so no pool is built until get() runs.
    this.module = module;
    this.messagePoolProvider = messagePoolProvider;
    this.ackHandlersPoolProvider = ackHandlersPoolProvider;
  }

  @Override
  public ReliabilityLayer get() {
    // Both providers are asked for a value each time; whether repeated calls share one pool
    // depends on how the caller wrapped those providers.
    return provideReliabilityLayer(module, messagePoolProvider.get(), ackHandlersPoolProvider.get());
  }

  public static CoalaModule_ProvideReliabilityLayerFactory create(CoalaModule module,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<AckHandlersPool> ackHandlersPoolProvider) {
    return new CoalaModule_ProvideReliabilityLayerFactory(module, messagePoolProvider, ackHandlersPoolProvider);
  }

  public static ReliabilityLayer provideReliabilityLayer(CoalaModule instance,
      CoAPMessagePool messagePool, AckHandlersPool ackHandlersPool) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideReliabilityLayer(messagePool, ackHandlersPool));
  }
}
