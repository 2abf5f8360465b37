/*
 * Builds IpsecPresenter objects from five providers. get() takes one value from each provider and
 * passes them to newInstance, which calls the presenter constructor. create and the public
 * constructor only store the providers, so nothing is resolved until get() runs.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.IpsecManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecPresenter_Factory implements Factory<IpsecPresenter> {
  /**
   * Providers are kept instead of values, so each get() resolves its dependencies again. Whether
   * those are shared or new objects depends on how each provider is bound.
   */
  private final Provider<IpsecManager> ipsecManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IpsecPresenter_Factory(Provider<IpsecManager> ipsecManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.ipsecManagerProvider = ipsecManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IpsecPresenter get() {
    // Each call returns a new IpsecPresenter. Arguments are evaluated left to right, so if any
    // provider throws, the later providers are not called and no presenter is built.
    return newInstance(ipsecManagerProvider.get(), deviceControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get());
  }

  public static IpsecPresenter_Factory create(Provider<IpsecManager> ipsecManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IpsecPresenter_Factory(ipsecManagerProvider, deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  public static IpsecPresenter newInstance(IpsecManager ipsecManager,
      DeviceControlManager deviceControlManager, CryptoManager cryptoManager,
      DeviceModel deviceModel, AndroidStringManager stringManager) {
    // newInstance is static, so code that already holds the five dependencies can build a
    // presenter without going through providers.
    return new IpsecPresenter(ipsecManager, deviceControlManager, cryptoManager, deviceModel, stringManager);
  }
}
