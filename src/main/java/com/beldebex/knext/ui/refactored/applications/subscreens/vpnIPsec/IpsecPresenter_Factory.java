/*
 * Builds IpsecPresenter instances for Dagger from six providers: the IPsec manager, device control
 * manager, crypto manager, device model, application info and string manager. The providers are
 * only stored at construction. On each get() the factory asks every provider once and hands the
 * six values to newInstance, which calls the presenter constructor, so each call produces a
 * separate presenter whether or not the providers return shared objects.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.applications.IpsecManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecPresenter_Factory implements Factory<IpsecPresenter> {
  /**
   * These provider fields are set once and are read only by get().
   */
  private final Provider<IpsecManager> ipsecManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IpsecPresenter_Factory(Provider<IpsecManager> ipsecManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.ipsecManagerProvider = ipsecManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IpsecPresenter get() {
    // Left-to-right evaluation means the IPsec manager is fetched first and the string manager
    // last; an exception from any provider skips the rest and leaves no presenter, so one
    // successful call costs six lookups and one constructor call.
    return newInstance(ipsecManagerProvider.get(), deviceControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get());
  }

  /**
   * create is a pass-through to the constructor that keeps the same parameter order.
   */
  public static IpsecPresenter_Factory create(Provider<IpsecManager> ipsecManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IpsecPresenter_Factory(ipsecManagerProvider, deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider);
  }

  public static IpsecPresenter newInstance(IpsecManager ipsecManager,
      DeviceControlManager deviceControlManager, CryptoManager cryptoManager,
      DeviceModel deviceModel, ApplicationInfo applicationInfo,
      AndroidStringManager stringManager) {
    // Arguments follow the IpsecPresenter constructor order; because every type is distinct, a
    // signature change there makes this call fail to compile rather than silently swapping values.
    return new IpsecPresenter(ipsecManager, deviceControlManager, cryptoManager, deviceModel, applicationInfo, stringManager);
  }
}
