/*
 * Builds a WiFiGeneralEditorPresenter for a WifiType chosen by the caller, with the string
 * manager, device control manager and device model taken from providers stored at construction.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_AssistedFactory
    implements com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.
    WiFiGeneralEditorPresenter.Factory {
  /**
   * Kept as a provider so the manager is resolved on each create call.
   */
  private final Provider<AndroidStringManager> stringManager;

  private final Provider<DeviceControlManager> deviceControlManager;

  private final Provider<DeviceModel> deviceModel;

  @Inject
  public WiFiGeneralEditorPresenter_AssistedFactory(
      Provider<AndroidStringManager> stringManager,
      Provider<DeviceControlManager> deviceControlManager,
      Provider<DeviceModel> deviceModel) {
    this.stringManager = stringManager;
    this.deviceControlManager = deviceControlManager;
    this.deviceModel = deviceModel;
  }

  @Override
  public WiFiGeneralEditorPresenter create(WifiType wifiType) {
    // Every call invokes get on all three providers. Here wifiType goes last, whereas the other
    // editor factory puts it third, so the order must follow this presenter's constructor.
    return new WiFiGeneralEditorPresenter(stringManager.get(), deviceControlManager.get(), deviceModel.get(), wifiType);
  }
}
