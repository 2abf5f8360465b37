/*
 * Builds PaidDnsManager objects for Dagger. The constructor keeps five Provider handles; get()
 * resolves each one and hands the values to newInstance, which calls the PaidDnsManager
 * constructor. Its inputs match those of PublicDnsManager_Factory type for type, so both DNS
 * managers are built from the same kinds of dependencies.
 */
package com.beldebex.knext.managers.contentFilters;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.infrastructure.storage.InRamStorage;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaidDnsManager_Factory implements Factory<PaidDnsManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<InRamStorage> inRamStorageProvider;

  public PaidDnsManager_Factory(Provider<DeviceModel> deviceModelProvider,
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
  public PaidDnsManager get() {
    // The providers are queried left to right, in constructor order, on every call. Each call
    // returns a newly constructed PaidDnsManager.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), familyProfilesManagerProvider.get(), gsonProvider.get(), inRamStorageProvider.get());
  }

  /**
   * Only forwards the providers to the constructor, keeping their order unchanged.
   */
  public static PaidDnsManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider, Provider<Gson> gsonProvider,
      Provider<InRamStorage> inRamStorageProvider) {
    return new PaidDnsManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, familyProfilesManagerProvider, gsonProvider, inRamStorageProvider);
  }

  /**
   * Constructs a PaidDnsManager directly from resolved values. The argument order must stay in
   * line with the PaidDnsManager constructor, because several of these parameters could otherwise
   * be swapped unnoticed only if their types matched.
   */
  public static PaidDnsManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      FamilyProfilesManager familyProfilesManager, Gson gson, InRamStorage inRamStorage) {
    return new PaidDnsManager(deviceModel, commandDispatchersPool, familyProfilesManager, gson, inRamStorage);
  }
}
