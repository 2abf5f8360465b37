/*
 * Supplies an AppDeepLink for injection by calling the held DomainModule's provideAppDeepLink on
 * each get call, with create and the static method offering the same path without a factory
 * instance.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.multipleFlavor.AppDeepLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAppDeepLinkFactory implements Factory<AppDeepLink> {
  private final DomainModule module;

  public DomainModule_ProvideAppDeepLinkFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public AppDeepLink get() {
    return provideAppDeepLink(module);
  }

  public static DomainModule_ProvideAppDeepLinkFactory create(DomainModule module) {
    return new DomainModule_ProvideAppDeepLinkFactory(module);
  }

  public static AppDeepLink provideAppDeepLink(DomainModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null AppDeepLink.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDeepLink());
  }
}
