/*
 * Builds DnsManager objects for Dagger. The constructor stores eight Provider handles, and each
 * get() takes one value from every provider and passes them to newInstance, which calls the
 * DnsManager constructor. The factory holds only final provider references, so it keeps no state
 * between calls and can serve any number of get() calls. Two of the inputs, PublicDnsManager and
 * PaidDnsManager, are the types built by PublicDnsManager_Factory and PaidDnsManager_Factory.
 */
package com.beldebex.knext.managers.contentFilters;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsManager_Factory implements Factory<DnsManager> {
  /**
   * Providers are stored instead of resolved values, so no dependency is requested until get()
   * runs. The field order matches the parameter order of the DnsManager constructor.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<PublicDnsManager> publicDnsManagerProvider;

  private final Provider<PaidDnsManager> paidDnsManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  /**
   * Stores the providers exactly as given and does not check them for null. A null provider shows
   * up only later, as a NullPointerException when get() calls it.
   */
  public DnsManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<Gson> gsonProvider, Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<PublicDnsManager> publicDnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.gsonProvider = gsonProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.publicDnsManagerProvider = publicDnsManagerProvider;
    this.paidDnsManagerProvider = paidDnsManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
  }

  @Override
  public DnsManager get() {
    // Java evaluates these arguments left to right, so the device model provider is asked first
    // and the family profiles provider last. Every call builds a new DnsManager, because
    // newInstance always uses new.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceInterfacesControlManagerProvider.get(), gsonProvider.get(), androidStringManagerProvider.get(), publicDnsManagerProvider.get(), paidDnsManagerProvider.get(), familyProfilesManagerProvider.get());
  }

  /**
   * Only forwards the same eight providers, in the same order, to the constructor.
   */
  public static DnsManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<Gson> gsonProvider, Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<PublicDnsManager> publicDnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider) {
    return new DnsManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceInterfacesControlManagerProvider, gsonProvider, androidStringManagerProvider, publicDnsManagerProvider, paidDnsManagerProvider, familyProfilesManagerProvider);
  }

  /**
   * Builds a DnsManager from values that are already resolved, with no providers involved. get()
   * also goes through this method, so construction happens in one place.
   */
  public static DnsManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceInterfacesControlManager deviceInterfacesControlManager, Gson gson,
      AndroidStringManager androidStringManager, PublicDnsManager publicDnsManager,
      PaidDnsManager paidDnsManager, FamilyProfilesManager familyProfilesManager) {
    return new DnsManager(deviceModel, commandDispatchersPool, deviceInterfacesControlManager, gson, androidStringManager, publicDnsManager, paidDnsManager, familyProfilesManager);
  }
}
