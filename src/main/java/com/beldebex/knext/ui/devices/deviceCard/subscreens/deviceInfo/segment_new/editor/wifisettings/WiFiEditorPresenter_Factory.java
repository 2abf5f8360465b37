/*
 * Builds WiFiEditorPresenter from five injected providers plus one WifiType supplied by the caller
 * at creation time. Because the factory needs that runtime argument, it exposes get(WifiType)
 * instead of a no-argument get. WiFiEditorPresenter_Factory_Impl wraps it to satisfy the
 * presenter's Factory interface. get combines the caller's type with freshly pulled provider
 * values and passes everything to newInstance, which calls the constructor with wifiType in third
 * place.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Provider;

public final class WiFiEditorPresenter_Factory {
  private final Provider<String> segmentIdProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  public WiFiEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
  }

  /**
   * Each call resolves every provider again and returns a new presenter. wifiType is passed
   * through unchecked, so a null here reaches the constructor as is.
   */
  public WiFiEditorPresenter get(WifiType wifiType) {
    return newInstance(segmentIdProvider.get(), deviceModelProvider.get(), wifiType, stringManagerProvider.get(), deviceControlManagerProvider.get(), segmentsInteractorProvider.get());
  }

  public static WiFiEditorPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider) {
    return new WiFiEditorPresenter_Factory(segmentIdProvider, deviceModelProvider, stringManagerProvider, deviceControlManagerProvider, segmentsInteractorProvider);
  }

  public static WiFiEditorPresenter newInstance(String segmentId, DeviceModel deviceModel,
      WifiType wifiType, AndroidStringManager stringManager,
      DeviceControlManager deviceControlManager, SegmentsInteractor segmentsInteractor) {
    // wifiType sits between deviceModel and stringManager in the constructor. This order must be
    // kept in step with get above.
    return new WiFiEditorPresenter(segmentId, deviceModel, wifiType, stringManager, deviceControlManager, segmentsInteractor);
  }
}
