/*
 * Supplies a ResourceDiscoveryHelper by calling CoalaModule.provideResourceDiscoveryHelper with no
 * arguments, either through get() or through the static method.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideResourceDiscoveryHelperFactory implements Factory<ResourceDiscoveryHelper> {
  private final CoalaModule module;

  public CoalaModule_ProvideResourceDiscoveryHelperFactory(CoalaModule module) {
    this.module = module;
  }

  @Override
  public ResourceDiscoveryHelper get() {
    return provideResourceDiscoveryHelper(module);
  }

  public static CoalaModule_ProvideResourceDiscoveryHelperFactory create(CoalaModule module) {
    return new CoalaModule_ProvideResourceDiscoveryHelperFactory(module);
  }

  public static ResourceDiscoveryHelper provideResourceDiscoveryHelper(CoalaModule instance) {
    // Each call invokes the module method again, and a null result fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceDiscoveryHelper());
  }
}
