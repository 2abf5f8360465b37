/*
 * Builds an AppRemoteConfig through DomainModule from a Gson, a UrlManager and a CrashManager,
 * each taken from its provider on every get call. The static provideAppRemoteConfig performs the
 * module call and the null check, so it can be reused by callers that already hold the three
 * objects. The factory stores only the module and the providers and keeps no built config between
 * calls.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.managers.CrashManager;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAppRemoteConfigFactory implements Factory<AppRemoteConfig> {
  private final DomainModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public DomainModule_ProvideAppRemoteConfigFactory(DomainModule module,
      Provider<Gson> gsonProvider, Provider<UrlManager> urlManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public AppRemoteConfig get() {
    // Providers are read in the order gson, urlManager, crashManager before the module runs; any
    // one of them failing stops the call before the module is reached.
    return provideAppRemoteConfig(module, gsonProvider.get(), urlManagerProvider.get(), crashManagerProvider.get());
  }

  public static DomainModule_ProvideAppRemoteConfigFactory create(DomainModule module,
      Provider<Gson> gsonProvider, Provider<UrlManager> urlManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Only stores its arguments; no provider is read here.
    return new DomainModule_ProvideAppRemoteConfigFactory(module, gsonProvider, urlManagerProvider, crashManagerProvider);
  }

  public static AppRemoteConfig provideAppRemoteConfig(DomainModule instance, Gson gson,
      UrlManager urlManager, CrashManager crashManager) {
    // A null config from the module becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRemoteConfig(gson, urlManager, crashManager));
  }
}
