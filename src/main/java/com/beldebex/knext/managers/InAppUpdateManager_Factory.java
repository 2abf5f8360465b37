/*
 * Builds an InAppUpdateManager from the app's AppRemoteConfig and an Android Context. get()
 * resolves the remote-config provider first, then the context provider, and passes both to
 * newInstance, which calls the constructor, so every call creates a new manager. The field named
 * remoteConfigManagerProvider holds a provider of AppRemoteConfig.
 */
package com.beldebex.knext.managers;

import android.content.Context;

import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdateManager_Factory implements Factory<InAppUpdateManager> {
  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  private final Provider<Context> contextProvider;

  public InAppUpdateManager_Factory(Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdateManager get() {
    return newInstance(remoteConfigManagerProvider.get(), contextProvider.get());
  }

  public static InAppUpdateManager_Factory create(
      Provider<AppRemoteConfig> remoteConfigManagerProvider, Provider<Context> contextProvider) {
    return new InAppUpdateManager_Factory(remoteConfigManagerProvider, contextProvider);
  }

  public static InAppUpdateManager newInstance(AppRemoteConfig remoteConfigManager, Context context) {
    return new InAppUpdateManager(remoteConfigManager, context);
  }
}
