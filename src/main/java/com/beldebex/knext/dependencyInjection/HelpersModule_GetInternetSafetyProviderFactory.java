/*
 * Exposes HelpersModule.getInternetSafetyProvider as a Dagger Factory of InternetSafetyProvider
 * and checks that the result is not null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.providers.InternetSafetyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetInternetSafetyProviderFactory
    implements Factory<InternetSafetyProvider> {
  private final HelpersModule module;

  public HelpersModule_GetInternetSafetyProviderFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public InternetSafetyProvider get() {
    // Nothing is kept here, so whether calls share one InternetSafetyProvider depends on what the
    // module method returns.
    return getInternetSafetyProvider(module);
  }

  public static HelpersModule_GetInternetSafetyProviderFactory create(HelpersModule module) {
    return new HelpersModule_GetInternetSafetyProviderFactory(module);
  }

  public static InternetSafetyProvider getInternetSafetyProvider(HelpersModule instance) {
    // A null result raises NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getInternetSafetyProvider());
  }
}
