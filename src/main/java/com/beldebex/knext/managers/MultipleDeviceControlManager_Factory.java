/*
 * Assembles a MultipleDeviceControlManager from ten dependencies, each reached through its own
 * provider field. The constructor and create() only store those providers. Each get() call then
 * fetches all ten values and passes them positionally to newInstance, which is the single caller
 * of the manager's constructor. DeviceManager, TorrentManager and DlnaManager appear without
 * imports, so they belong to this package.
 */
package com.beldebex.knext.managers;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the ten final provider references, so one factory can serve any number of
 * get() calls.
 */
public final class MultipleDeviceControlManager_Factory implements Factory<MultipleDeviceControlManager> {
  /**
   * The fields are declared in the same order as newInstance's parameters. Keeping that order
   * aligned across the fields, the constructor, create(), get() and newInstance makes a mismatch
   * easy to spot.
   */
  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TorrentManager> torrentManagerProvider;

  private final Provider<DlnaManager> dlnaManagerProvider;

  /**
   * All ten arguments are positional. Adding or removing a dependency means changing this
   * constructor, create(), get() and newInstance together, or the wiring falls out of step.
   */
  public MultipleDeviceControlManager_Factory(Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<IStorage> storageProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TorrentManager> torrentManagerProvider, Provider<DlnaManager> dlnaManagerProvider) {
    // Assignments only, with no validation; a null provider surfaces as a NullPointerException
    // during get().
    this.networksManagerProvider = networksManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.storageProvider = storageProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.torrentManagerProvider = torrentManagerProvider;
    this.dlnaManagerProvider = dlnaManagerProvider;
  }

  @Override
  public MultipleDeviceControlManager get() {
    // Ten provider calls run left to right, from networks manager to DLNA manager, before the
    // constructor runs. An exception in any one of them aborts the call before a manager exists,
    // and each successful call returns a new manager.
    return newInstance(networksManagerProvider.get(), deviceControlManagerProvider.get(), deviceControlManagerParserProvider.get(), deviceSystemControlManagerProvider.get(), commandDispatchersPoolProvider.get(), deviceRepositoryProvider.get(), storageProvider.get(), deviceManagerProvider.get(), torrentManagerProvider.get(), dlnaManagerProvider.get());
  }

  public static MultipleDeviceControlManager_Factory create(
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<IStorage> storageProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TorrentManager> torrentManagerProvider, Provider<DlnaManager> dlnaManagerProvider) {
    // Forwards the providers unchanged and in the same order to the constructor.
    return new MultipleDeviceControlManager_Factory(networksManagerProvider, deviceControlManagerProvider, deviceControlManagerParserProvider, deviceSystemControlManagerProvider, commandDispatchersPoolProvider, deviceRepositoryProvider, storageProvider, deviceManagerProvider, torrentManagerProvider, dlnaManagerProvider);
  }

  /**
   * Lets a caller supply all ten collaborators directly, with no provider lookups.
   */
  public static MultipleDeviceControlManager newInstance(NetworksManager networksManager,
      DeviceControlManager deviceControlManager,
      DeviceControlManagerParser deviceControlManagerParser,
      DeviceSystemControlManager deviceSystemControlManager,
      ICommandDispatchersPool commandDispatchersPool, DeviceRepository deviceRepository,
      IStorage storage, DeviceManager deviceManager, TorrentManager torrentManager,
      DlnaManager dlnaManager) {
    return new MultipleDeviceControlManager(networksManager, deviceControlManager, deviceControlManagerParser, deviceSystemControlManager, commandDispatchersPool, deviceRepository, storage, deviceManager, torrentManager, dlnaManager);
  }
}
