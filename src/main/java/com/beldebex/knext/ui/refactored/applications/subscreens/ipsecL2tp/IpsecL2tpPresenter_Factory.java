/*
 * Builds IpsecL2tpPresenter from seven dependencies: a manager, firmware and interface control
 * managers, a crypto manager, a DeviceModel, an ApplicationInfo and a string manager. Each arrives
 * through its own Provider, stored once in the constructor. On every call, get() asks all seven
 * providers for fresh values and hands them to newInstance(), which only invokes the constructor.
 * Every get() therefore yields a new presenter, while any sharing of its dependencies is decided
 * by the providers.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.applications.IpsecL2tpManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsecL2tpPresenter_Factory implements Factory<IpsecL2tpPresenter> {
  private final Provider<IpsecL2tpManager> managerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public IpsecL2tpPresenter_Factory(Provider<IpsecL2tpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    // The constructor only stores the providers and calls none of them, so a failing provider
    // surfaces only when get() runs.
    this.managerProvider = managerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public IpsecL2tpPresenter get() {
    // The seven providers are called left to right in constructor order. If
    // cryptoManagerProvider.get() throws, the first three have already run, the deviceModel,
    // applicationInfo and string providers are never called, and no presenter is built.
    return newInstance(managerProvider.get(), deviceFirmwareControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), cryptoManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get());
  }

  /**
   * Static entry that wraps the seven providers in a factory without calling any of them, so
   * nothing is resolved until get().
   */
  public static IpsecL2tpPresenter_Factory create(Provider<IpsecL2tpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new IpsecL2tpPresenter_Factory(managerProvider, deviceFirmwareControlManagerProvider, deviceInterfacesControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider);
  }

  /**
   * Skips providers entirely and passes the seven caller-supplied values, null included, straight
   * to the constructor.
   */
  public static IpsecL2tpPresenter newInstance(IpsecL2tpManager manager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      CryptoManager cryptoManager, DeviceModel deviceModel, ApplicationInfo applicationInfo,
      AndroidStringManager stringManager) {
    return new IpsecL2tpPresenter(manager, deviceFirmwareControlManager, deviceInterfacesControlManager, cryptoManager, deviceModel, applicationInfo, stringManager);
  }
}
