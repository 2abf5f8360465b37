/*
 * Builds a ConnectedDevicesManager by taking eleven dependencies from their providers and passing
 * them, with the DomainModule instance, to the module's provideConnectedDevicesManager method. The
 * constructor, or create, only stores the module and the providers. get resolves every provider in
 * a fixed order and calls the static provideConnectedDevicesManager, which rejects a null result.
 * No built manager is kept here, so each get call resolves the providers again and asks the module
 * for a new result.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this object a Provider of ConnectedDevicesManager, so it can
 * be handed to anything that expects one.
 */
public final class DomainModule_ProvideConnectedDevicesManagerFactory implements Factory<ConnectedDevicesManager> {
  /**
   * Module whose provideConnectedDevicesManager method does the actual construction; it is passed
   * as the instance argument on every get call.
   */
  private final DomainModule module;

  private final Provider<IStorage> storageProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<GumService> gumServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite its name, this field holds a Provider; calling get on it yields the
   * UtilityServiceProvider instance that the module method receives.
   */
  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<AppRemoteConfig> appRemoteConfigProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * Only stores references and calls no provider, so creating the factory builds no dependency.
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * rather than wiring them wrongly.
   */
  public DomainModule_ProvideConnectedDevicesManagerFactory(DomainModule module,
      Provider<IStorage> storageProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<GumService> gumServiceProvider, Provider<Gson> gsonProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AppRemoteConfig> appRemoteConfigProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.gumServiceProvider = gumServiceProvider;
    this.gsonProvider = gsonProvider;
    this.utilityServiceProvider = utilityServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.appRemoteConfigProvider = appRemoteConfigProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override
  public ConnectedDevicesManager get() {
    // Java evaluates arguments left to right, so each provider is asked for its value in that
    // order before the module is called. If any provider throws, the module method is not reached
    // and no manager is built. Calling get twice repeats all eleven lookups.
    return provideConnectedDevicesManager(module, storageProvider.get(), tokenStorageProvider.get(),
        gumServiceProvider.get(), gsonProvider.get(), utilityServiceProvider.get(), deviceRepositoryProvider.get(),
        deviceControlManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), networksManagerProvider.get(), appRemoteConfigProvider.get(), commandDispatchersPoolProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no checks and simply returns a new factory
   * over the same module and providers.
   */
  public static DomainModule_ProvideConnectedDevicesManagerFactory create(DomainModule module,
      Provider<IStorage> storageProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<GumService> gumServiceProvider, Provider<Gson> gsonProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AppRemoteConfig> appRemoteConfigProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new DomainModule_ProvideConnectedDevicesManagerFactory(module, storageProvider, tokenStorageProvider, gumServiceProvider, gsonProvider, utilityServiceProvider, deviceRepositoryProvider, deviceControlManagerProvider, deviceFirmwareControlManagerProvider, networksManagerProvider, appRemoteConfigProvider, commandDispatchersPoolProvider);
  }

  /**
   * Use this directly when the dependencies are already in hand, which bypasses the providers. The
   * parameter named utilityServiceProvider here is the resolved instance, not a Provider.
   */
  public static ConnectedDevicesManager provideConnectedDevicesManager(DomainModule instance,
      IStorage storage, TokenStorage tokenStorage, GumService gumService, Gson gson,
      UtilityServiceProvider utilityServiceProvider, DeviceRepository deviceRepository,
      DeviceControlManager deviceControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      NetworksManager networksManager, AppRemoteConfig appRemoteConfig,
      ICommandDispatchersPool commandDispatchersPool) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers of get never receive a null manager.
    return Preconditions.checkNotNull(instance.provideConnectedDevicesManager(storage, tokenStorage, gumService, gson, utilityServiceProvider, deviceRepository, deviceControlManager, deviceFirmwareControlManager, networksManager, appRemoteConfig, commandDispatchersPool), "Cannot return null from a non-@Nullable @Provides method");
  }
}
