/*
 * Supplies a SecuredSessionPool by calling CoalaModule.provideSecuredSessionPool. The factory
 * takes no other dependencies, and each get() delegates again to the module.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.layers.security.session.SecuredSessionPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideSecuredSessionPoolFactory implements Factory<SecuredSessionPool> {
  private final CoalaModule module;

  public CoalaModule_ProvideSecuredSessionPoolFactory(CoalaModule module) {
    this.module = module;
  }

  @Override
  public SecuredSessionPool get() {
    return provideSecuredSessionPool(module);
  }

  public static CoalaModule_ProvideSecuredSessionPoolFactory create(CoalaModule module) {
    return new CoalaModule_ProvideSecuredSessionPoolFactory(module);
  }

  public static SecuredSessionPool provideSecuredSessionPool(CoalaModule instance) {
    // A null pool from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSecuredSessionPool());
  }
}
