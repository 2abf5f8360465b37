/*
 * Supplies IpsecL2tpManager instances to the Dagger graph. It takes the same four dependencies, in
 * the same order, as the IKEv2 and IPsec factories: device model, crypto manager, command
 * dispatcher pool and system control manager. The constructor or create() stores the providers.
 * get() resolves them in that order and hands the values through newInstance() to the
 * IpsecL2tpManager constructor, so each call gives a separate manager.
 */
package com.beldebex.knext.managers.applications;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecL2tpManager_Factory implements Factory<IpsecL2tpManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * Provider for the crypto manager, passed as the second constructor argument. Which instance
   * arrives depends on its binding, not on this factory.
   */
  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public IpsecL2tpManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  /**
   * Providers are asked in argument order. The first one to throw stops the call, and no manager
   * is built.
   */
  @Override
  public IpsecL2tpManager get() {
    return newInstance(deviceModelProvider.get(), cryptoManagerProvider.get(),
        commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static IpsecL2tpManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new IpsecL2tpManager_Factory(deviceModelProvider, cryptoManagerProvider,
        commandDispatchersPoolProvider, deviceSystemControlManagerProvider);
  }

  /**
   * Hands the four values straight to the IpsecL2tpManager constructor; nothing is checked or
   * replaced on the way.
   */
  public static IpsecL2tpManager newInstance(DeviceModel deviceModel, CryptoManager cryptoManager,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager) {
    return new IpsecL2tpManager(deviceModel, cryptoManager, commandDispatchersPool,
        deviceSystemControlManager);
  }
}
