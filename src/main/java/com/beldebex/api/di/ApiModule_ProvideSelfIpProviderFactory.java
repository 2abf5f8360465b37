/*
 * Factory that asks the module for a SelfIpAddressProvider on every get call and turns a null
 * result into NullPointerException; any caching comes from whatever wraps the factory.
 */
package com.beldebex.api.di;

import com.beldebex.api.gum.SelfIpAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSelfIpProviderFactory implements Factory<SelfIpAddressProvider> {
  private final ApiModule module;

  public ApiModule_ProvideSelfIpProviderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SelfIpAddressProvider get() {
    return Preconditions.checkNotNull(
        module.provideSelfIpProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelfIpAddressProvider> create(ApiModule module) {
    return new ApiModule_ProvideSelfIpProviderFactory(module);
  }
}
