/*
 * Builds a CoAPSender from a ConnectionProvider, a CoAPMessagePool and the send LayersStack by
 * delegating to CoalaModule.provideSender. get() resolves the three providers on every call, so
 * obtaining a sender also resolves the send stack and, through its factory, every send layer. The
 * static provideSender does the same delegation for callers with ready instances.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.CoAPSender;
import com.beldebex.coala.ConnectionProvider;
import com.beldebex.coala.LayersStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideSenderFactory implements Factory<CoAPSender> {
  private final CoalaModule module;

  private final Provider<ConnectionProvider> connectionProvider;

  private final Provider<CoAPMessagePool> messagePoolProvider;

  /**
   * This is the send-side stack provider; passing the receive stack here would type-check because
   * both are plain LayersStack.
   */
  private final Provider<LayersStack> sendLayerStackProvider;

  public CoalaModule_ProvideSenderFactory(CoalaModule module,
      Provider<ConnectionProvider> connectionProvider,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<LayersStack> sendLayerStackProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.messagePoolProvider = messagePoolProvider;
    this.sendLayerStackProvider = sendLayerStackProvider;
  }

  @Override
  public CoAPSender get() {
    // The connection is resolved first, then the message pool, then the send stack. Resolving the
    // stack is what pulls in the response, ARQ, log, security, observe and proxy layers.
    return provideSender(module, connectionProvider.get(), messagePoolProvider.get(), sendLayerStackProvider.get());
  }

  public static CoalaModule_ProvideSenderFactory create(CoalaModule module,
      Provider<ConnectionProvider> connectionProvider,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<LayersStack> sendLayerStackProvider) {
    return new CoalaModule_ProvideSenderFactory(module, connectionProvider, messagePoolProvider, sendLayerStackProvider);
  }

  public static CoAPSender provideSender(CoalaModule instance, ConnectionProvider connection,
      CoAPMessagePool messagePool, LayersStack sendLayerStack) {
    // A null sender from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSender(connection, messagePool, sendLayerStack));
  }
}
