/*
 * Dagger factory supplying WiFiGeneralEditorPresenter_AssistedFactory. It stores three providers
 * and passes them through unresolved, so the string manager, device control manager and device
 * model are fetched only when the assisted factory creates a presenter. get delegates to the
 * static newInstance, and the static create only wraps providers into this factory.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_AssistedFactory_Factory
    implements Factory<WiFiGeneralEditorPresenter_AssistedFactory> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public WiFiGeneralEditorPresenter_AssistedFactory_Factory(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public WiFiGeneralEditorPresenter_AssistedFactory get() {
    // Returns a new assisted factory on every call, and all of them share these three providers.
    return newInstance(stringManagerProvider, deviceControlManagerProvider, deviceModelProvider);
  }

  public static WiFiGeneralEditorPresenter_AssistedFactory_Factory create(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    // No provider is read here; resolution waits for get and then for create.
    return new WiFiGeneralEditorPresenter_AssistedFactory_Factory(stringManagerProvider, deviceControlManagerProvider, deviceModelProvider);
  }

  public static WiFiGeneralEditorPresenter_AssistedFactory newInstance(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    // The argument order mirrors the assisted factory constructor: string manager, device control
    // manager, device model.
    return new WiFiGeneralEditorPresenter_AssistedFactory(stringManagerProvider, deviceControlManagerProvider, deviceModelProvider);
  }
}
