/*
 * Builds a MultipleDeviceControlManager from seven dependencies. It holds one Provider per
 * dependency and resolves them only inside get(). get() passes the resolved values, together with
 * the stored DomainModule, to DomainModule.provideMultipleDeviceComtrolManager. The constructor
 * and create() just store references, so building the factory resolves nothing. No instance is
 * cached here, so each get() calls the module method again, and a null result is rejected before
 * it can reach a caller.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMultipleDeviceComtrolManagerFactory implements Factory<MultipleDeviceControlManager> {
  /**
   * The module instance whose provide method does the actual construction; every get() goes
   * through it.
   */
  private final DomainModule module;

  /**
   * Each Provider's get() is called only from this class's get(), once per invocation, so
   * dependency lookup is deferred until a manager is requested.
   */
  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only assigns the eight references. It does not call any Provider, and it does not check them
   * for null.
   */
  public DomainModule_ProvideMultipleDeviceComtrolManagerFactory(DomainModule module,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<IStorage> storageProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.storageProvider = storageProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Resolves the seven Providers left to right in argument order, then delegates. If any Provider
   * throws, the later Providers and the module method are not reached.
   */
  @Override
  public MultipleDeviceControlManager get() {
    return provideMultipleDeviceComtrolManager(module, networksManagerProvider.get(), deviceControlManagerProvider.get(), deviceControlManagerParserProvider.get(), commandDispatchersPoolProvider.get(), deviceRepositoryProvider.get(), storageProvider.get(), deviceManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it returns a new factory
   * on each call.
   */
  public static DomainModule_ProvideMultipleDeviceComtrolManagerFactory create(DomainModule module,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<IStorage> storageProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DomainModule_ProvideMultipleDeviceComtrolManagerFactory(module, networksManagerProvider, deviceControlManagerProvider, deviceControlManagerParserProvider, commandDispatchersPoolProvider, deviceRepositoryProvider, storageProvider, deviceManagerProvider);
  }

  /**
   * Lets a caller that already holds the seven values build the manager without a factory. The
   * storage value arrives here as storageManager, though the field supplying it in get() is
   * storageProvider.
   */
  public static MultipleDeviceControlManager provideMultipleDeviceComtrolManager(
      DomainModule instance, NetworksManager networksManager,
      DeviceControlManager deviceControlManager,
      DeviceControlManagerParser deviceControlManagerParser,
      ICommandDispatchersPool commandDispatchersPool, DeviceRepository deviceRepository,
      IStorage storageManager, DeviceManager deviceManager) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module returns null. Otherwise it returns the module's reference unchanged.
    return Preconditions.checkNotNull(instance.provideMultipleDeviceComtrolManager(networksManager, deviceControlManager, deviceControlManagerParser, commandDispatchersPool, deviceRepository, storageManager, deviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
