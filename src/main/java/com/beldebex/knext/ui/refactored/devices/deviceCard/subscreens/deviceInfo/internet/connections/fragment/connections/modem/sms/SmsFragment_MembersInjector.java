/*
 * Gives an SmsFragment its presenter through dagger's MembersInjector contract. Each injectMembers
 * call wraps the stored SmsPresenter provider in a new DoubleCheck lazy and assigns it to
 * daggerPresenter, so the presenter is built on first use, not at injection.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SmsFragment_MembersInjector implements MembersInjector<SmsFragment> {
  private final Provider<SmsPresenter> daggerPresenterProvider;

  public SmsFragment_MembersInjector(Provider<SmsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SmsFragment> create(
      Provider<SmsPresenter> daggerPresenterProvider) {
    return new SmsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SmsFragment instance) {
    // A new Lazy is made per call, so injecting the same fragment twice replaces the field and any
    // presenter the old Lazy held.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SmsFragment instance,
      Lazy<SmsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
