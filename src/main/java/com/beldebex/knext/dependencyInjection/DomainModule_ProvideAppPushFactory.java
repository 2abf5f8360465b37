/*
 * Returns the AppPush that DomainModule provides, calling the module again on each get with no
 * local caching. A null result is rejected with a NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.multipleFlavor.AppPush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAppPushFactory implements Factory<AppPush> {
  private final DomainModule module;

  public DomainModule_ProvideAppPushFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public AppPush get() {
    return provideAppPush(module);
  }

  public static DomainModule_ProvideAppPushFactory create(DomainModule module) {
    return new DomainModule_ProvideAppPushFactory(module);
  }

  /**
   * Also usable directly by code that already holds the module.
   */
  public static AppPush provideAppPush(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPush());
  }
}
