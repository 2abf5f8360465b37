/*
 * Creates IpsecL2tpPresenter objects from five providers held in final fields: the L2TP manager,
 * device control manager, crypto manager, device model and string manager. get asks each provider
 * once, in constructor argument order, and hands the results to newInstance, which calls the
 * presenter constructor. Nothing is cached, so every get returns a new presenter, while any
 * sharing of dependencies depends on each provider's scoping. create wraps the public constructor
 * as a static entry point.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.IpsecL2tpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecL2tpPresenter_Factory implements Factory<IpsecL2tpPresenter> {
  private final Provider<IpsecL2tpManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IpsecL2tpPresenter_Factory(Provider<IpsecL2tpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IpsecL2tpPresenter get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked and no presenter is built.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get());
  }

  public static IpsecL2tpPresenter_Factory create(Provider<IpsecL2tpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IpsecL2tpPresenter_Factory(managerProvider, deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, bypassing the providers, and passes them
   * straight to the constructor in the same order.
   */
  public static IpsecL2tpPresenter newInstance(IpsecL2tpManager manager,
      DeviceControlManager deviceControlManager, CryptoManager cryptoManager,
      DeviceModel deviceModel, AndroidStringManager stringManager) {
    return new IpsecL2tpPresenter(manager, deviceControlManager, cryptoManager, deviceModel, stringManager);
  }
}
