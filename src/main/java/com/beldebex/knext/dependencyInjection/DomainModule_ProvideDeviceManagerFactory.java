/*
 * Builds a DeviceManager from eight dependencies: the ICurrentNetworkStorage, the
 * INetworksStorage, Gson, session storage, the GumService, the device repository, an EventHelper
 * and an NdmErrorsFactory. The module and one Provider per dependency are stored at construction.
 * get resolves them all in their declared order and passes them to the static
 * provideDeviceManager, which calls DomainModule.provideDeviceManager and fails fast on null. No
 * manager is kept, so every get call gathers a new set of arguments and asks the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.helpers.EventHelper;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.INetworksStorage;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.others.errors.NdmErrorsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final DomainModule module;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  private final Provider<INetworksStorage> iNetworksStorageProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Named sessionFabricProvider but typed Provider<SessionStorage>; its value arrives as the
   * sessionStorage parameter of provideDeviceManager.
   */
  private final Provider<SessionStorage> sessionFabricProvider;

  private final Provider<GumService> gumServiceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<NdmErrorsFactory> ndmErrorsFactoryProvider;

  /**
   * Every parameter has its own type, so a swapped argument is a compile error rather than a
   * silent mix-up of dependencies.
   */
  public DomainModule_ProvideDeviceManagerFactory(DomainModule module,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<INetworksStorage> iNetworksStorageProvider, Provider<Gson> gsonProvider,
      Provider<SessionStorage> sessionFabricProvider, Provider<GumService> gumServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<NdmErrorsFactory> ndmErrorsFactoryProvider) {
    this.module = module;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.iNetworksStorageProvider = iNetworksStorageProvider;
    this.gsonProvider = gsonProvider;
    this.sessionFabricProvider = sessionFabricProvider;
    this.gumServiceProvider = gumServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.ndmErrorsFactoryProvider = ndmErrorsFactoryProvider;
  }

  @Override
  public DeviceManager get() {
    // All eight provider lookups happen left to right before the module is called. If any of them
    // throws, the exception propagates out of get and no DeviceManager is made.
    return provideDeviceManager(module, currentNetworkStorageProvider.get(), iNetworksStorageProvider.get(), gsonProvider.get(), sessionFabricProvider.get(), gumServiceProvider.get(), deviceRepositoryProvider.get(), eventHelperProvider.get(), ndmErrorsFactoryProvider.get());
  }

  public static DomainModule_ProvideDeviceManagerFactory create(DomainModule module,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<INetworksStorage> iNetworksStorageProvider, Provider<Gson> gsonProvider,
      Provider<SessionStorage> sessionFabricProvider, Provider<GumService> gumServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<NdmErrorsFactory> ndmErrorsFactoryProvider) {
    return new DomainModule_ProvideDeviceManagerFactory(module, currentNetworkStorageProvider, iNetworksStorageProvider, gsonProvider, sessionFabricProvider, gumServiceProvider, deviceRepositoryProvider, eventHelperProvider, ndmErrorsFactoryProvider);
  }

  /**
   * Lets a caller supply dependencies that are already built and still get the same null check as
   * get.
   */
  public static DeviceManager provideDeviceManager(DomainModule instance,
      ICurrentNetworkStorage currentNetworkStorage, INetworksStorage iNetworksStorage, Gson gson,
      SessionStorage sessionStorage, GumService gumService, DeviceRepository deviceRepository,
      EventHelper eventHelper, NdmErrorsFactory ndmErrorsFactory) {
    // This NullPointerException, with its message, is thrown if DomainModule.provideDeviceManager
    // returns null.
    return Preconditions.checkNotNull(instance.provideDeviceManager(currentNetworkStorage, iNetworksStorage, gson, sessionStorage, gumService, deviceRepository, eventHelper, ndmErrorsFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
