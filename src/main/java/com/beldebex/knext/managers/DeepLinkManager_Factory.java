/*
 * Builds a DeepLinkManager, which needs the app Context plus six account and device managers. The
 * factory keeps one provider per dependency and resolves all seven only when get() is called, then
 * hands them to newInstance, which calls the DeepLinkManager constructor in the same order.
 * Because nothing is stored between calls, every get() creates a separate manager.
 */
package com.beldebex.knext.managers;

import android.content.Context;

import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkManager_Factory implements Factory<DeepLinkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * DeviceManager comes from this package and is a different type from DevicesManager below, which
   * comes from the account package; since their types differ, the compiler rejects any swap of the
   * two in the positional calls.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  /**
   * Only stores the providers; none is resolved here, so building this factory does not construct
   * any of the managers it depends on.
   */
  public DeepLinkManager_Factory(Provider<Context> appContextProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
  }

  @Override
  public DeepLinkManager get() {
    // All seven providers are queried on each call, in field order, before the DeepLinkManager
    // constructor runs; an exception from any provider aborts the build.
    return newInstance(appContextProvider.get(), networksManagerProvider.get(), authenticationManagerProvider.get(), deviceManagerProvider.get(), devicesManagerProvider.get(), familyProfilesManagerProvider.get(), connectedDevicesManagerProvider.get());
  }

  public static DeepLinkManager_Factory create(Provider<Context> appContextProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider) {
    return new DeepLinkManager_Factory(appContextProvider, networksManagerProvider, authenticationManagerProvider, deviceManagerProvider, devicesManagerProvider, familyProfilesManagerProvider, connectedDevicesManagerProvider);
  }

  /**
   * Lets callers who already have every dependency build the manager without providers.
   */
  public static DeepLinkManager newInstance(Context appContext,
      NetworksManager networksManager, AuthenticationManager authenticationManager,
      DeviceManager deviceManager, DevicesManager devicesManager,
      FamilyProfilesManager familyProfilesManager, ConnectedDevicesManager connectedDevicesManager) {
    return new DeepLinkManager(appContext, networksManager, authenticationManager, deviceManager, devicesManager, familyProfilesManager, connectedDevicesManager);
  }
}
