package com.beldebex.knext.managers.account;

import android.content.Context;

import com.google.gson.Gson;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.UrlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a RegionsManager by pulling each dependency from its Provider. Every get() call builds
 * a new instance through newInstance.
 */
public final class RegionsManager_Factory implements Factory<RegionsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public RegionsManager_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<IStorage> storageProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public RegionsManager get() {
    // Providers are queried in constructor-parameter order. Reordering here or in newInstance must
    // still match RegionsManager's constructor.
    return newInstance(
        contextProvider.get(),
        gsonProvider.get(),
        storageProvider.get(),
        fileManagerProvider.get(),
        urlManagerProvider.get());
  }

  public static RegionsManager_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<IStorage> storageProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new RegionsManager_Factory(
        contextProvider, gsonProvider, storageProvider, fileManagerProvider, urlManagerProvider);
  }

  /**
   * Lets callers build a RegionsManager from dependencies they already have, without Providers.
   */
  public static RegionsManager newInstance(
      Context context,
      Gson gson,
      IStorage storage,
      FileManager fileManager,
      UrlManager urlManager) {
    return new RegionsManager(context, gson, storage, fileManager, urlManager);
  }
}
