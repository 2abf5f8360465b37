/*
 * Builds IKEv2Presenter instances for Dagger from six providers: the IKEv2 manager, device control
 * manager, crypto manager, device model, application info and string manager. The constructor only
 * keeps the providers. Each get() asks every provider once, in declared order, and passes the
 * values to newInstance, which calls the presenter constructor directly, so every call gives a new
 * presenter while any sharing of its dependencies comes from the providers' own bindings.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.applications.IKEv2Manager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Presenter_Factory implements Factory<IKEv2Presenter> {
  /**
   * The providers are assigned once in the constructor and read only in get().
   */
  private final Provider<IKEv2Manager> iKEv2ManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IKEv2Presenter_Factory(Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.iKEv2ManagerProvider = iKEv2ManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IKEv2Presenter get() {
    // Arguments are evaluated left to right, so the IKEv2 manager is fetched first and the string
    // manager last; if any provider throws, the rest are skipped and no presenter is made, and a
    // successful call makes six lookups and one constructor call.
    return newInstance(iKEv2ManagerProvider.get(), deviceControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get());
  }

  /**
   * create only forwards its providers to the constructor in the same order.
   */
  public static IKEv2Presenter_Factory create(Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider, Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IKEv2Presenter_Factory(iKEv2ManagerProvider, deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider);
  }

  public static IKEv2Presenter newInstance(IKEv2Manager iKEv2Manager,
      DeviceControlManager deviceControlManager, CryptoManager cryptoManager,
      DeviceModel deviceModel, ApplicationInfo applicationInfo,
      AndroidStringManager stringManager) {
    // The argument order must match the IKEv2Presenter constructor; with six distinct types,
    // changing that signature breaks compilation here rather than mixing up values.
    return new IKEv2Presenter(iKEv2Manager, deviceControlManager, cryptoManager, deviceModel, applicationInfo, stringManager);
  }
}
