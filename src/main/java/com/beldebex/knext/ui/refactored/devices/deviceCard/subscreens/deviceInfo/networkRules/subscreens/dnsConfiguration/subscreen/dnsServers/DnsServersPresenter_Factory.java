/*
 * Builds DnsServersPresenter objects from four providers. get() asks each provider for a value and
 * passes the values to the static newInstance, which calls the presenter constructor. create and
 * the public constructor only keep the providers, so nothing is resolved until get() is called.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DnsConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsServersPresenter_Factory implements Factory<DnsServersPresenter> {
  /**
   * Supplies the profile id string that becomes the presenter's first constructor argument.
   */
  private final Provider<String> profileIdProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public DnsServersPresenter_Factory(Provider<String> profileIdProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DnsConfigurationManager> dnsConfigurationManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.profileIdProvider = profileIdProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.dnsConfigurationManagerProvider = dnsConfigurationManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public DnsServersPresenter get() {
    // Each call reads all four providers again and returns a new presenter. Whether the
    // dependencies are shared depends on how each provider is bound. Arguments are evaluated left
    // to right, so the profile id provider is asked first.
    return newInstance(profileIdProvider.get(), stringManagerProvider.get(), dnsConfigurationManagerProvider.get(), displayStringHelperProvider.get());
  }

  public static DnsServersPresenter_Factory create(Provider<String> profileIdProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DnsConfigurationManager> dnsConfigurationManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new DnsServersPresenter_Factory(profileIdProvider, stringManagerProvider, dnsConfigurationManagerProvider, displayStringHelperProvider);
  }

  /**
   * Lets callers that already hold the four values build a presenter without providers. The
   * argument order must match the presenter constructor.
   */
  public static DnsServersPresenter newInstance(String profileId,
      AndroidStringManager stringManager, DnsConfigurationManager dnsConfigurationManager,
      DisplayStringHelper displayStringHelper) {
    return new DnsServersPresenter(profileId, stringManager, dnsConfigurationManager, displayStringHelper);
  }
}
