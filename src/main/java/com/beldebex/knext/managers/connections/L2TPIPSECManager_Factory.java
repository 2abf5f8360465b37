/*
 * Creates L2TPIPSECManager instances for Dagger using three providers: the device model, the
 * interfaces control manager and the command dispatchers pool. get() asks each provider for one
 * value and passes the results to newInstance, which runs the L2TPIPSECManager constructor. No
 * instance is stored, so repeated get() calls give separate managers. create() only forwards to
 * the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPIPSECManager_Factory implements Factory<L2TPIPSECManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * Stores the providers unread. Neither their values nor a null provider take effect until get()
   * is called.
   */
  public L2TPIPSECManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override public L2TPIPSECManager get() {
    // The device model is obtained first, then the interfaces manager, then the pool, following
    // Java's left-to-right argument evaluation.
    return newInstance(deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static L2TPIPSECManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new L2TPIPSECManager_Factory(deviceModelProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider);
  }

  /**
   * Builds an L2TPIPSECManager from dependencies already in hand, bypassing the providers.
   */
  public static L2TPIPSECManager newInstance(DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool) {
    return new L2TPIPSECManager(deviceModel, deviceInterfacesControlManager, commandDispatchersPool);
  }
}
