/*
 * Builds ComponentsPresenter objects from four providers: a device control manager, a string
 * manager, a device model and a String holding the current sandbox. get pulls one value from each
 * provider and forwards the four values to newInstance, which calls the presenter constructor. The
 * static create wraps ready providers in a factory, and newInstance can also be called directly
 * with values the caller already has.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentsPresenter_Factory implements Factory<ComponentsPresenter> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<String> currentSandboxProvider;

  public ComponentsPresenter_Factory(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> currentSandboxProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.currentSandboxProvider = currentSandboxProvider;
  }

  @Override
  public ComponentsPresenter get() {
    // Every get queries all four providers in constructor-parameter order. Each call therefore
    // returns a new presenter, whose inputs may be new or shared depending on each provider's
    // scope.
    return newInstance(deviceControlManagerProvider.get(), androidStringManagerProvider.get(), deviceModelProvider.get(), currentSandboxProvider.get());
  }

  public static ComponentsPresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> currentSandboxProvider) {
    return new ComponentsPresenter_Factory(deviceControlManagerProvider, androidStringManagerProvider, deviceModelProvider, currentSandboxProvider);
  }

  /**
   * No checks are applied; whatever the caller passes, including null, reaches the presenter
   * constructor unchanged.
   */
  public static ComponentsPresenter newInstance(DeviceControlManager deviceControlManager,
      AndroidStringManager androidStringManager, DeviceModel deviceModel,
      String currentSandbox) {
    return new ComponentsPresenter(deviceControlManager, androidStringManager, deviceModel, currentSandbox);
  }
}
