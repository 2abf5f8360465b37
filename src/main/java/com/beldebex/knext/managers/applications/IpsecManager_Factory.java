/*
 * Supplies IpsecManager instances to the Dagger graph from four dependencies: device model, crypto
 * manager, command dispatcher pool and system control manager. Each is stored as a provider. get()
 * resolves them in that order and passes them through newInstance() to the IpsecManager
 * constructor, building a new manager per call. The factory holds no state other than the four
 * final provider fields.
 */
package com.beldebex.knext.managers.applications;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecManager_Factory implements Factory<IpsecManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * The crypto manager provider is only read in get(). Building the factory therefore never asks
   * for a CryptoManager.
   */
  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public IpsecManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  /**
   * Evaluation is left to right: device model, crypto manager, dispatcher pool, then system
   * control manager. An exception from any of them means no IpsecManager is created.
   */
  @Override
  public IpsecManager get() {
    return newInstance(deviceModelProvider.get(), cryptoManagerProvider.get(),
        commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static IpsecManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new IpsecManager_Factory(deviceModelProvider, cryptoManagerProvider,
        commandDispatchersPoolProvider, deviceSystemControlManagerProvider);
  }

  /**
   * Passes the four values unchanged and in order to the IpsecManager constructor, without null
   * checks of its own.
   */
  public static IpsecManager newInstance(DeviceModel deviceModel, CryptoManager cryptoManager,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager) {
    return new IpsecManager(deviceModel, cryptoManager, commandDispatchersPool,
        deviceSystemControlManager);
  }
}
