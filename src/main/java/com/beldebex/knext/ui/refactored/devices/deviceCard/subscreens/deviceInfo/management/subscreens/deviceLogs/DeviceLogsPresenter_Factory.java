/*
 * Builds DeviceLogsPresenter objects from three providers: a system control manager, a device
 * manager and a string manager. The constructor and create only keep the providers; get() asks
 * each one for a value in constructor order and passes the three results to newInstance, which
 * calls the presenter constructor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLogsPresenter_Factory implements Factory<DeviceLogsPresenter> {
  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public DeviceLogsPresenter_Factory(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public DeviceLogsPresenter get() {
    // Nothing is cached here, so calling get() twice builds two presenters; whether they share the
    // same managers depends on how those providers are bound.
    return newInstance(
        deviceSystemControlManagerProvider.get(),
        deviceManagerProvider.get(),
        androidStringManagerProvider.get());
  }

  public static DeviceLogsPresenter_Factory create(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new DeviceLogsPresenter_Factory(
        deviceSystemControlManagerProvider, deviceManagerProvider, androidStringManagerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three managers; the
   * arguments go to the presenter constructor unchanged and in the same order.
   */
  public static DeviceLogsPresenter newInstance(
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceManager deviceManager,
      AndroidStringManager androidStringManager) {
    return new DeviceLogsPresenter(
        deviceSystemControlManager, deviceManager, androidStringManager);
  }
}
