/*
 * Builds SegmentPortsEditorPresenter from a DeviceModel and a DeviceControlManager, each taken
 * from its own provider. create() stores the two providers, get() resolves both and passes them to
 * newInstance(), which calls the constructor with the model first and the manager second.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentPortsEditorPresenter_Factory implements Factory<SegmentPortsEditorPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public SegmentPortsEditorPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public SegmentPortsEditorPresenter get() {
    // No caching: each call reads both providers again and returns a new presenter.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get());
  }

  public static SegmentPortsEditorPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new SegmentPortsEditorPresenter_Factory(deviceModelProvider, deviceControlManagerProvider);
  }

  /**
   * Used when both values are already at hand, skipping the providers.
   */
  public static SegmentPortsEditorPresenter newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager) {
    return new SegmentPortsEditorPresenter(deviceModel, deviceControlManager);
  }
}
