/*
 * Sets an IpsecFragment's presenter field to a lazy handle rather than a built presenter, so no
 * presenter exists until the fragment first asks for one. injectMembers builds the handle and
 * passes it to the static setter, which only writes the field.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec;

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
    // DoubleCheck.lazy caches the provider's first result, so later get() calls on this handle
    // return the same presenter. Each injection makes a new handle, so every fragment instance
    // gets its own presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpsecFragment instance,
      Lazy<IpsecPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
