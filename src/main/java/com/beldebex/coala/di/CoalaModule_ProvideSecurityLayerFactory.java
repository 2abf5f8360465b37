/*
 * Builds a SecurityLayer from four collaborators: the message pool, the ack handlers pool, the
 * client and the secured session pool. These are passed in that positional order to
 * CoalaModule.provideSecurityLayer. get() resolves all four providers on every call before
 * delegating. The static provideSecurityLayer lets a caller that already holds the instances skip
 * the providers.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;
import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.layers.security.SecurityLayer;
import com.beldebex.coala.layers.security.session.SecuredSessionPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideSecurityLayerFactory implements Factory<SecurityLayer> {
  private final CoalaModule module;

  private final Provider<CoAPMessagePool> messagePoolProvider;

  private final Provider<AckHandlersPool> ackHandlersPoolProvider;

  private final Provider<CoAPClient> clientProvider;

  private final Provider<SecuredSessionPool> securedSessionPoolProvider;

  /**
   * The providers are kept unresolved, so building this factory triggers no construction; the work
   * happens only in get().
   */
  public CoalaModule_ProvideSecurityLayerFactory(CoalaModule module,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<AckHandlersPool> ackHandlersPoolProvider, Provider<CoAPClient> clientProvider,
      Provider<SecuredSessionPool> securedSessionPoolProvider) {
    this.module = module;
    this.messagePoolProvider = messagePoolProvider;
    this.ackHandlersPoolProvider = ackHandlersPoolProvider;
    this.clientProvider = clientProvider;
    this.securedSessionPoolProvider = securedSessionPoolProvider;
  }

  @Override
  public SecurityLayer get() {
    // The providers are resolved left to right: message pool, ack handlers pool, client, then
    // session pool. Any first-time construction they trigger happens in that sequence before the
    // module method runs.
    return provideSecurityLayer(module, messagePoolProvider.get(), ackHandlersPoolProvider.get(), clientProvider.get(), securedSessionPoolProvider.get());
  }

  public static CoalaModule_ProvideSecurityLayerFactory create(CoalaModule module,
      Provider<CoAPMessagePool> messagePoolProvider,
      Provider<AckHandlersPool> ackHandlersPoolProvider, Provider<CoAPClient> clientProvider,
      Provider<SecuredSessionPool> securedSessionPoolProvider) {
    return new CoalaModule_ProvideSecurityLayerFactory(module, messagePoolProvider, ackHandlersPoolProvider, clientProvider, securedSessionPoolProvider);
  }

  public static SecurityLayer provideSecurityLayer(CoalaModule instance,
      CoAPMessagePool messagePool, AckHandlersPool ackHandlersPool, CoAPClient client,
      SecuredSessionPool securedSessionPool) {
    // The argument order must match the module method's parameter list. A null result from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityLayer(messagePool, ackHandlersPool, client, securedSessionPool));
  }
}
