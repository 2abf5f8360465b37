/*
 * Supplies UdpProxyManager instances from five providers: device model, command dispatcher pool,
 * interface control manager, system control manager and Gson. It needs the interface control
 * manager like the OpenConnect factory, but takes no KeenDnsManager. The providers are stored
 * untouched, and each get() resolves all five, in constructor-parameter order, before passing them
 * to newInstance. newInstance is the sole caller of the UdpProxyManager constructor, so a
 * signature change there must be carried into the fields, constructor, create, get() and
 * newInstance alike.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UdpProxyManager_Factory implements Factory<UdpProxyManager> {
  /**
   * Resolution is deferred to get(), so these providers can be handed over before the objects they
   * supply exist; a null provider fails only at get().
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public UdpProxyManager_Factory(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UdpProxyManager get() {
    // Constructs a new UdpProxyManager on every call; whether the interface and system control
    // managers are shared between calls depends on how their providers are scoped.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Static wrapper with the constructor's exact parameters; it creates the factory without
   * touching any provider.
   */
  public static UdpProxyManager_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    return new UdpProxyManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceInterfacesControlManagerProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  public static UdpProxyManager newInstance(DeviceModel deviceModel, ICommandDispatchersPool commandDispatchersPool, DeviceInterfacesControlManager deviceInterfacesControlManager, DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    // Lets a caller that already holds all five dependencies build a manager without going through
    // the providers.
    return new UdpProxyManager(deviceModel, commandDispatchersPool, deviceInterfacesControlManager, deviceSystemControlManager, gson);
  }
}
