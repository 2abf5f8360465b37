/*
 * Builds PublicDnsManager objects for Dagger. It stores five providers and, on each get(),
 * resolves them and passes the values through newInstance to the PublicDnsManager constructor. The
 * dependency list is the same as in PaidDnsManager_Factory, and DnsManager_Factory takes a
 * PublicDnsManager among its own inputs.
 */
package com.beldebex.knext.managers.contentFilters;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.infrastructure.storage.InRamStorage;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicDnsManager_Factory implements Factory<PublicDnsManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<InRamStorage> inRamStorageProvider;

  public PublicDnsManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<Gson> gsonProvider,
      Provider<InRamStorage> inRamStorageProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.gsonProvider = gsonProvider;
    this.inRamStorageProvider = inRamStorageProvider;
  }

  @Override
  public PublicDnsManager get() {
    // Each call resolves all five providers again, in declaration order. It always yields a fresh
    // PublicDnsManager instance from newInstance.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), familyProfilesManagerProvider.get(), gsonProvider.get(), inRamStorageProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same providers in the same order.
   */
  public static PublicDnsManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<Gson> gsonProvider,
      Provider<InRamStorage> inRamStorageProvider) {
    return new PublicDnsManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, familyProfilesManagerProvider, gsonProvider, inRamStorageProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a PublicDnsManager without any
   * providers. get() reaches the constructor only through this method.
   */
  public static PublicDnsManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      FamilyProfilesManager familyProfilesManager, Gson gson, InRamStorage inRamStorage) {
    return new PublicDnsManager(deviceModel, commandDispatchersPool, familyProfilesManager, gson, inRamStorage);
  }
}
