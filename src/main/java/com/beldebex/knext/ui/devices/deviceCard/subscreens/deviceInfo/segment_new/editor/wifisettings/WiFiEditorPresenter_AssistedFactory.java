/*
 * Builds a WiFiEditorPresenter for a WifiType chosen by the caller, taking the other five
 * constructor arguments from injected providers. The providers are kept from construction and read
 * again on every create call, so one factory can produce many presenters.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WiFiEditorPresenter_AssistedFactory
    implements com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.
    WiFiEditorPresenter.Factory {
  /**
   * Stored as providers rather than values, so nothing is resolved until create runs.
   */
  private final Provider<String> segmentId;

  private final Provider<DeviceModel> deviceModel;

  private final Provider<AndroidStringManager> stringManager;

  private final Provider<DeviceControlManager> deviceControlManager;

  private final Provider<SegmentsInteractor> segmentsInteractor;

  @Inject
  public WiFiEditorPresenter_AssistedFactory(
      Provider<String> segmentId,
      Provider<DeviceModel> deviceModel,
      Provider<AndroidStringManager> stringManager,
      Provider<DeviceControlManager> deviceControlManager,
      Provider<SegmentsInteractor> segmentsInteractor) {
    this.segmentId = segmentId;
    this.deviceModel = deviceModel;
    this.stringManager = stringManager;
    this.deviceControlManager = deviceControlManager;
    this.segmentsInteractor = segmentsInteractor;
  }

  @Override
  public WiFiEditorPresenter create(WifiType wifiType) {
    // Calls get on every provider for each presenter built. The argument order must match the
    // presenter constructor, with wifiType third, between the device model and the string manager.
    return new WiFiEditorPresenter(segmentId.get(), deviceModel.get(), wifiType, stringManager.get(), deviceControlManager.get(), segmentsInteractor.get());
  }
}
