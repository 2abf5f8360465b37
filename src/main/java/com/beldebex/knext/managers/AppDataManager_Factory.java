/*
 * Assembles an AppDataManager from two stores, the app's IStorage and the API's SessionStorage,
 * each pulled from its own provider. get() resolves the storage provider before the
 * session-storage provider and passes them in that order to newInstance, which only calls the
 * constructor, so every call yields a new manager.
 */
package com.beldebex.knext.managers;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.infrastructure.storage.IStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<IStorage> storageProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public AppDataManager_Factory(Provider<IStorage> storageProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    this.storageProvider = storageProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public AppDataManager get() {
    return newInstance(storageProvider.get(), sessionStorageProvider.get());
  }

  public static AppDataManager_Factory create(Provider<IStorage> storageProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    return new AppDataManager_Factory(storageProvider, sessionStorageProvider);
  }

  public static AppDataManager newInstance(IStorage storage, SessionStorage sessionStorage) {
    return new AppDataManager(storage, sessionStorage);
  }
}
