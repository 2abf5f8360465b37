/*
 * Creates KeenDnsPresenter from three providers: a string manager, a KeenDnsManager and a
 * DeviceModel. The constructor and create only store the providers. get resolves all three and
 * passes them through newInstance to the presenter constructor, so each get call produces a new
 * presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeenDnsPresenter_Factory implements Factory<KeenDnsPresenter> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<KeenDnsManager> keenDnsManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public KeenDnsPresenter_Factory(Provider<AndroidStringManager> stringManagerProvider,
      Provider<KeenDnsManager> keenDnsManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.keenDnsManagerProvider = keenDnsManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public KeenDnsPresenter get() {
    // Reads the providers in newInstance's parameter order: strings, then the KeenDnsManager, then
    // the device. An exception from any of them propagates, and no presenter is returned.
    return newInstance(stringManagerProvider.get(), keenDnsManagerProvider.get(), deviceModelProvider.get());
  }

  public static KeenDnsPresenter_Factory create(Provider<AndroidStringManager> stringManagerProvider,
      Provider<KeenDnsManager> keenDnsManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new KeenDnsPresenter_Factory(stringManagerProvider, keenDnsManagerProvider, deviceModelProvider);
  }

  /**
   * Static path for callers that already hold all three values; it skips the providers entirely.
   */
  public static KeenDnsPresenter newInstance(AndroidStringManager stringManager,
      KeenDnsManager keenDnsManager, DeviceModel deviceModel) {
    return new KeenDnsPresenter(stringManager, keenDnsManager, deviceModel);
  }
}
