/*
 * Dagger calls get to obtain Resources. It forwards to the static provideResources, which asks
 * AppModule each time and keeps nothing between calls.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Resources from AppModule.provideResources.
 */
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(AppModule instance) {
    // A null from the module fails here with NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
