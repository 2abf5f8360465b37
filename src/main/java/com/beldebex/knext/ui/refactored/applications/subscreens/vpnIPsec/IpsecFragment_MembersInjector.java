/*
 * Gives IpsecFragment a Lazy handle to its presenter so the presenter is built on first use, not
 * at injection. injectMembers wraps the provider with DoubleCheck.lazy and stores it in the
 * fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IpsecFragment_MembersInjector implements MembersInjector<IpsecFragment> {
  private final Provider<IpsecPresenter> daggerPresenterProvider;

  public IpsecFragment_MembersInjector(Provider<IpsecPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IpsecFragment> create(
      Provider<IpsecPresenter> daggerPresenterProvider) {
    return new IpsecFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IpsecFragment instance) {
    // Every injection makes a new wrapper; its first get() calls the provider and later calls
    // return the same cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpsecFragment instance,
      Lazy<IpsecPresenter> daggerPresenter) {
    // The field is assigned directly, so it cannot be made private.
    instance.daggerPresenter = daggerPresenter;
  }
}
