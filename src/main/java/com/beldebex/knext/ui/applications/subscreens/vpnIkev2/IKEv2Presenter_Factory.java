/*
 * Builds IKEv2Presenter objects from five stored providers. get() resolves one value from each
 * provider in constructor-parameter order and hands them to newInstance, which invokes the
 * presenter constructor. Creating the factory through create or its constructor resolves nothing.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.IKEv2Manager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Presenter_Factory implements Factory<IKEv2Presenter> {
  /**
   * These fields hold providers, not values, so each get() asks every provider again. Whether the
   * results are shared or new depends on the unseen bindings behind each provider.
   */
  private final Provider<IKEv2Manager> iKEv2ManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IKEv2Presenter_Factory(Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.iKEv2ManagerProvider = iKEv2ManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IKEv2Presenter get() {
    // Each call yields a new IKEv2Presenter. If a provider throws, the providers to its right are
    // never called and the exception reaches the caller.
    return newInstance(iKEv2ManagerProvider.get(), deviceControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get());
  }

  public static IKEv2Presenter_Factory create(Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IKEv2Presenter_Factory(iKEv2ManagerProvider, deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  public static IKEv2Presenter newInstance(IKEv2Manager iKEv2Manager,
      DeviceControlManager deviceControlManager, CryptoManager cryptoManager,
      DeviceModel deviceModel, AndroidStringManager stringManager) {
    // newInstance is static, so callers that already have all five dependencies can build a
    // presenter without any providers.
    return new IKEv2Presenter(iKEv2Manager, deviceControlManager, cryptoManager, deviceModel, stringManager);
  }
}
