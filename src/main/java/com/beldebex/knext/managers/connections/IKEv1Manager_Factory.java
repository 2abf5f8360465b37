/*
 * Supplies IKEv1Manager instances to Dagger from three providers: the device model, the interfaces
 * control manager and the command dispatchers pool. get() takes one value from each provider and
 * forwards them to newInstance, which calls the IKEv1Manager constructor. Nothing is cached, so
 * each call returns a new manager. create() only wraps the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv1Manager_Factory implements Factory<IKEv1Manager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * Only keeps the providers. None is read here, and a null one goes unnoticed until get()
   * dereferences it.
   */
  public IKEv1Manager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override public IKEv1Manager get() {
    // The providers are queried in argument order: device model, then interfaces manager, then
    // pool. Any sharing of the returned objects is decided by the providers themselves.
    return newInstance(deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static IKEv1Manager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new IKEv1Manager_Factory(deviceModelProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an IKEv1Manager without going
   * through providers.
   */
  public static IKEv1Manager newInstance(DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool) {
    return new IKEv1Manager(deviceModel, deviceInterfacesControlManager, commandDispatchersPool);
  }
}
