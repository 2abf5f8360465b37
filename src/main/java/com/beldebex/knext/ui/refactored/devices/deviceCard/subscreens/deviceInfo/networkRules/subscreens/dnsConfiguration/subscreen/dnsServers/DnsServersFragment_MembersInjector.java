/*
 * Hands a DnsServersFragment its presenter as a lazy handle, so the presenter is built only when
 * the fragment first asks for it. injectMembers wraps the stored provider, and
 * injectDaggerPresenter writes that wrapper straight into the fragment's field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DnsServersFragment_MembersInjector implements MembersInjector<DnsServersFragment> {
  private final Provider<DnsServersPresenter> daggerPresenterProvider;

  public DnsServersFragment_MembersInjector(
      Provider<DnsServersPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<DnsServersFragment> create(
      Provider<DnsServersPresenter> daggerPresenterProvider) {
    return new DnsServersFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(DnsServersFragment instance) {
    // DoubleCheck.lazy calls the provider at most once, on the first get(), and returns that same
    // presenter afterwards. Each injectMembers call makes a new wrapper.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(DnsServersFragment instance,
      Lazy<DnsServersPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
