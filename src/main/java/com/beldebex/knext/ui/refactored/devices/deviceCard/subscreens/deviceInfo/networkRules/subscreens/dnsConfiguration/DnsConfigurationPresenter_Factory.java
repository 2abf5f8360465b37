/*
 * Produces DnsConfigurationPresenter instances from three providers: a DeviceModel, an
 * AndroidStringManager and a DnsConfigurationManager. get() resolves them and passes them to
 * newInstance, which calls the presenter constructor in that argument order. The constructor and
 * create only store the providers.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DnsConfigurationManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsConfigurationPresenter_Factory implements Factory<DnsConfigurationPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

  public DnsConfigurationPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DnsConfigurationManager> dnsConfigurationManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.dnsConfigurationManagerProvider = dnsConfigurationManagerProvider;
  }

  @Override
  public DnsConfigurationPresenter get() {
    // All three providers are resolved on every call, so each get() builds a new presenter.
    // Whether the model and managers are shared depends on how their providers are scoped.
    return newInstance(deviceModelProvider.get(), stringManagerProvider.get(), dnsConfigurationManagerProvider.get());
  }

  public static DnsConfigurationPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DnsConfigurationManager> dnsConfigurationManagerProvider) {
    return new DnsConfigurationPresenter_Factory(deviceModelProvider, stringManagerProvider, dnsConfigurationManagerProvider);
  }

  /**
   * Static entry for callers that already hold all three dependencies. The argument order must
   * match the presenter constructor.
   */
  public static DnsConfigurationPresenter newInstance(DeviceModel deviceModel,
      AndroidStringManager stringManager, DnsConfigurationManager dnsConfigurationManager) {
    return new DnsConfigurationPresenter(deviceModel, stringManager, dnsConfigurationManager);
  }
}
