/*
 * Injects a KeenDnsFragment by placing a lazy handle over the stored presenter provider in its
 * daggerPresenter field. injectMembers delegates to the static injectDaggerPresenter, which other
 * code can also call directly.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class KeenDnsFragment_MembersInjector implements MembersInjector<KeenDnsFragment> {
  private final Provider<KeenDnsPresenter> daggerPresenterProvider;

  public KeenDnsFragment_MembersInjector(Provider<KeenDnsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<KeenDnsFragment> create(
      Provider<KeenDnsPresenter> daggerPresenterProvider) {
    return new KeenDnsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(KeenDnsFragment instance) {
    // The presenter is built only on the fragment's first get call, and later calls on that handle
    // return that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(KeenDnsFragment instance,
      Lazy<KeenDnsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
