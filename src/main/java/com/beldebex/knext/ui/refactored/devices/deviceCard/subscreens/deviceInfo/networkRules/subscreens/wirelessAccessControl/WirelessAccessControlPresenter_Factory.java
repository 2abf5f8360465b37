/*
 * Builds WirelessAccessControlPresenter objects from five dependencies held as Providers. The
 * constructor or create stores one provider per dependency. get() asks each provider for a value
 * and passes the five results to newInstance, which calls the presenter's constructor. Because
 * newInstance is static, code that already holds the dependencies can build a presenter without
 * any providers.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WirelessAccessControlPresenter_Factory implements Factory<WirelessAccessControlPresenter> {
  /**
   * Each provider field is read only in get(), and the five fields follow the order of the
   * presenter constructor's parameters.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<MwsManager> mwsManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public WirelessAccessControlPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<MwsManager> mwsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.mwsManagerProvider = mwsManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public WirelessAccessControlPresenter get() {
    // Every call invokes all five get() methods in parameter order and ends in a new presenter, so
    // two calls never return the same object; whether the dependencies themselves are shared
    // depends on the providers.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), mwsManagerProvider.get(), androidStringManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that wires the factory.
   */
  public static WirelessAccessControlPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<MwsManager> mwsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new WirelessAccessControlPresenter_Factory(deviceModelProvider, deviceControlManagerProvider, deviceInterfacesControlManagerProvider, mwsManagerProvider, androidStringManagerProvider);
  }

  public static WirelessAccessControlPresenter newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager, MwsManager mwsManager,
      AndroidStringManager androidStringManager) {
    return new WirelessAccessControlPresenter(deviceModel, deviceControlManager, deviceInterfacesControlManager, mwsManager, androidStringManager);
  }
}
