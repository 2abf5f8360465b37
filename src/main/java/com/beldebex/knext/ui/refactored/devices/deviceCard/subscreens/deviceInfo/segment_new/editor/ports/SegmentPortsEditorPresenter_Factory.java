/*
 * Creates SegmentPortsEditorPresenter instances from a device model, a DeviceControlManager, a
 * DeviceSegmentsControlManager and an AndroidStringManager, each held as a provider. get() reads
 * all four providers and forwards the values through newInstance to the presenter constructor in
 * the order shown. Unlike the IP and PPPoE editor factories, this one takes no segment id, so the
 * presenter receives none. The factory holds no presenter, so each get() returns a new one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentPortsEditorPresenter_Factory implements Factory<SegmentPortsEditorPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public SegmentPortsEditorPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSegmentsControlManagerProvider = deviceSegmentsControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public SegmentPortsEditorPresenter get() {
    // Every get() calls all four providers again. A presenter made later can therefore see a
    // different DeviceModel if the binding changes between calls.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get(), deviceSegmentsControlManagerProvider.get(), stringManagerProvider.get());
  }

  public static SegmentPortsEditorPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new SegmentPortsEditorPresenter_Factory(deviceModelProvider, deviceControlManagerProvider, deviceSegmentsControlManagerProvider, stringManagerProvider);
  }

  /**
   * Bypasses the providers for callers that hold ready values. The argument order matches the
   * presenter constructor.
   */
  public static SegmentPortsEditorPresenter newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager,
      DeviceSegmentsControlManager deviceSegmentsControlManager, AndroidStringManager stringManager) {
    return new SegmentPortsEditorPresenter(deviceModel, deviceControlManager, deviceSegmentsControlManager, stringManager);
  }
}
