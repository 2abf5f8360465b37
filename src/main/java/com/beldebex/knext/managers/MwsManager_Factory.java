/*
 * Builds MwsManager objects from providers of the dispatcher pool, Gson, ConnectedDevicesManager
 * and IStorage. get() requests one value from each, in that order, and newInstance passes them to
 * the manager's constructor. create() wraps this factory's constructor.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MwsManager_Factory implements Factory<MwsManager> {
  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  /**
   * Unlike the other fields, this one is named after the interface type, iStorage, and the same
   * name is used in create() and newInstance.
   */
  private final Provider<IStorage> iStorageProvider;

  public MwsManager_Factory(Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<IStorage> iStorageProvider) {
    // Providers are only stored here; none is queried until get() is called.
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.iStorageProvider = iStorageProvider;
  }

  @Override
  public MwsManager get() {
    // A fresh manager comes back on every call. Whether the storage or connected devices manager
    // is shared between managers depends on what those providers return.
    return newInstance(commandDispatchersPoolProvider.get(), gsonProvider.get(), connectedDevicesManagerProvider.get(), iStorageProvider.get());
  }

  public static MwsManager_Factory create(
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<Gson> gsonProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<IStorage> iStorageProvider) {
    return new MwsManager_Factory(commandDispatchersPoolProvider, gsonProvider, connectedDevicesManagerProvider, iStorageProvider);
  }

  /**
   * Constructs the manager from concrete values; parameter order matches get() and the constructor
   * call below.
   */
  public static MwsManager newInstance(ICommandDispatchersPool commandDispatchersPool, Gson gson,
      ConnectedDevicesManager connectedDevicesManager, IStorage iStorage) {
    return new MwsManager(commandDispatchersPool, gson, connectedDevicesManager, iStorage);
  }
}
