/*
 * Assisted factory for WiFiGeneralEditorPresenter. It combines three graph dependencies, the
 * string manager, the DeviceControlManager and the DeviceModel, with a WifiType chosen by the
 * caller at creation time. It implements no Dagger Factory because get takes an argument. It is
 * reached through the Impl wrapper in the same package.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_Factory {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public WiFiGeneralEditorPresenter_Factory(Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  /**
   * Resolves the three providers on every call and appends the caller's wifiType last. Each call
   * therefore yields a separate presenter, and unscoped dependencies are new each time.
   */
  public WiFiGeneralEditorPresenter get(WifiType wifiType) {
    return newInstance(stringManagerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), wifiType);
  }

  public static WiFiGeneralEditorPresenter_Factory create(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new WiFiGeneralEditorPresenter_Factory(stringManagerProvider, deviceControlManagerProvider, deviceModelProvider);
  }

  /**
   * The argument order must match the presenter constructor, with the runtime WifiType as the
   * final parameter.
   */
  public static WiFiGeneralEditorPresenter newInstance(AndroidStringManager stringManager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel, WifiType wifiType) {
    return new WiFiGeneralEditorPresenter(stringManager, deviceControlManager, deviceModel, wifiType);
  }
}
