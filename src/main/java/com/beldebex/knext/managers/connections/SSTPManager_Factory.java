/*
 * Gives Dagger SSTPManager instances built from three providers: the device model, the interfaces
 * control manager and the command dispatchers pool. get() reads each provider once per call and
 * forwards the values to newInstance, which calls the SSTPManager constructor. Since nothing is
 * cached, each call produces a distinct manager. create() only wraps the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSTPManager_Factory implements Factory<SSTPManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * No provider is called here. A null provider is not detected until get() dereferences it.
   */
  public SSTPManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override public SSTPManager get() {
    // The device model is fetched first and the pool last, per left-to-right argument evaluation.
    // Any object sharing is up to the providers.
    return newInstance(deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static SSTPManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new SSTPManager_Factory(deviceModelProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider);
  }

  /**
   * Constructs an SSTPManager from ready dependencies in the same order get() uses.
   */
  public static SSTPManager newInstance(DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool) {
    return new SSTPManager(deviceModel, deviceInterfacesControlManager, commandDispatchersPool);
  }
}
