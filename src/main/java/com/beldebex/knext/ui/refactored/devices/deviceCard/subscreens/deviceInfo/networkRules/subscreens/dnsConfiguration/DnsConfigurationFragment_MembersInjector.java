/*
 * Injects a DnsConfigurationFragment with a lazily resolved DnsConfigurationPresenter. The
 * presenter provider passed to create or the constructor is wrapped in a Dagger Lazy by
 * injectMembers and stored in the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DnsConfigurationFragment_MembersInjector implements MembersInjector<DnsConfigurationFragment> {
  private final Provider<DnsConfigurationPresenter> daggerPresenterProvider;

  public DnsConfigurationFragment_MembersInjector(
      Provider<DnsConfigurationPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<DnsConfigurationFragment> create(
      Provider<DnsConfigurationPresenter> daggerPresenterProvider) {
    return new DnsConfigurationFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(DnsConfigurationFragment instance) {
    // DoubleCheck.lazy postpones creating the presenter until the fragment first calls get(), then
    // returns that same presenter on later calls.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(DnsConfigurationFragment instance,
      Lazy<DnsConfigurationPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
