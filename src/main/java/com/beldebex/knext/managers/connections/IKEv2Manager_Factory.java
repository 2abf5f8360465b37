/*
 * Produces IKEv2Manager objects for Dagger from providers of the device model, the interfaces
 * control manager and the command dispatchers pool. Each get() call pulls a fresh value from every
 * provider and hands the three to newInstance, which invokes the IKEv2Manager constructor. The
 * factory holds no instance, so each call builds a new manager. create() is a static way to reach
 * the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Manager_Factory implements Factory<IKEv2Manager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * Resolves nothing at construction. A null provider is not rejected and surfaces only as a
   * NullPointerException inside get().
   */
  public IKEv2Manager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override public IKEv2Manager get() {
    // Arguments are evaluated left to right, so the device model is fetched before the interfaces
    // manager and the pool.
    return newInstance(deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static IKEv2Manager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new IKEv2Manager_Factory(deviceModelProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider);
  }

  /**
   * Takes the dependencies directly, in the same order get() supplies them, for use without any
   * providers.
   */
  public static IKEv2Manager newInstance(DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool) {
    return new IKEv2Manager(deviceModel, deviceInterfacesControlManager, commandDispatchersPool);
  }
}
