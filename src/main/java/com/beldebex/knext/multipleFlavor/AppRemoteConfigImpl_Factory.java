/*
 * Builds AppRemoteConfigImpl objects for Dagger from three providers fixed at construction: Gson,
 * UrlManager and CrashManager. Each get() takes one value from every provider and passes them to
 * newInstance() in that order. The AppRemoteConfigImpl is new on every call, but its dependencies
 * may be shared, depending on how the providers are scoped.
 */
package com.beldebex.knext.multipleFlavor;

import com.google.gson.Gson;
import com.beldebex.knext.managers.CrashManager;
import com.beldebex.knext.managers.UrlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRemoteConfigImpl_Factory implements Factory<AppRemoteConfigImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public AppRemoteConfigImpl_Factory(
      Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public AppRemoteConfigImpl get() {
    // The providers are asked on every call, in constructor-parameter order, and nothing is cached
    // here.
    return newInstance(gsonProvider.get(), urlManagerProvider.get(), crashManagerProvider.get());
  }

  public static AppRemoteConfigImpl_Factory create(
      Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new AppRemoteConfigImpl_Factory(
        gsonProvider, urlManagerProvider, crashManagerProvider);
  }

  public static AppRemoteConfigImpl newInstance(
      Gson gson, UrlManager urlManager, CrashManager crashManager) {
    return new AppRemoteConfigImpl(gson, urlManager, crashManager);
  }
}
