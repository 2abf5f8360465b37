/*
 * Supplies IKEv2Manager instances to the Dagger graph. Like the IPsec factories, it takes a
 * CryptoManager in addition to the device model, command dispatcher pool and system control
 * manager. Each dependency is held as a provider. get() resolves them in the order device model,
 * crypto manager, dispatcher pool, system control manager, and passes the values through
 * newInstance() to the IKEv2Manager constructor, producing a new manager per call.
 */
package com.beldebex.knext.managers.applications;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Manager_Factory implements Factory<IKEv2Manager> {
  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * The crypto manager is held as a provider like the others. Whether each IKEv2Manager shares one
   * CryptoManager depends on how that provider is bound.
   */
  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public IKEv2Manager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  /**
   * Arguments evaluate left to right, so the crypto manager is requested second. If the device
   * model provider throws, it is never requested.
   */
  @Override
  public IKEv2Manager get() {
    return newInstance(deviceModelProvider.get(), cryptoManagerProvider.get(),
        commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; the parameter order matches both the constructor and
   * newInstance().
   */
  public static IKEv2Manager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new IKEv2Manager_Factory(deviceModelProvider, cryptoManagerProvider,
        commandDispatchersPoolProvider, deviceSystemControlManagerProvider);
  }

  /**
   * Forwards the four values unchanged to the IKEv2Manager constructor, with no validation here.
   */
  public static IKEv2Manager newInstance(DeviceModel deviceModel, CryptoManager cryptoManager,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager) {
    return new IKEv2Manager(deviceModel, cryptoManager, commandDispatchersPool,
        deviceSystemControlManager);
  }
}
