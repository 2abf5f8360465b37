/*
 * Builds a SessionStorage from a GumService, by calling ApiModule.provideSessionStorage with the
 * GumService resolved at get() time. Obtaining a SessionStorage therefore first builds the whole
 * GumService chain if it does not exist yet.
 */
package com.beldebex.api.di;

import com.beldebex.api.gum.GumService;
import com.beldebex.api.session.SessionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSessionStorageFactory implements Factory<SessionStorage> {
  private final ApiModule module;

  private final Provider<GumService> gumServiceProvider;

  public ApiModule_ProvideSessionStorageFactory(ApiModule module,
      Provider<GumService> gumServiceProvider) {
    this.module = module;
    this.gumServiceProvider = gumServiceProvider;
  }

  @Override
  public SessionStorage get() {
    // gumServiceProvider.get() may construct GumService and all of its dependencies on first use.
    return provideSessionStorage(module, gumServiceProvider.get());
  }

  public static ApiModule_ProvideSessionStorageFactory create(ApiModule module,
      Provider<GumService> gumServiceProvider) {
    return new ApiModule_ProvideSessionStorageFactory(module, gumServiceProvider);
  }

  public static SessionStorage provideSessionStorage(ApiModule instance, GumService gumService) {
    // A null SessionStorage from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStorage(gumService));
  }
}
