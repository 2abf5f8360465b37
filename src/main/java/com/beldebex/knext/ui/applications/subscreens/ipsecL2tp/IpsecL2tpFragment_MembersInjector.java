/*
 * Sets an IpsecL2tpFragment's presenter field to a Lazy built over the presenter provider. The
 * presenter is created the first time the fragment calls get, and that Lazy returns the same
 * instance after that.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IpsecL2tpFragment_MembersInjector implements MembersInjector<IpsecL2tpFragment> {
  private final Provider<IpsecL2tpPresenter> daggerPresenterProvider;

  public IpsecL2tpFragment_MembersInjector(Provider<IpsecL2tpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IpsecL2tpFragment> create(Provider<IpsecL2tpPresenter> daggerPresenterProvider) {
    return new IpsecL2tpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IpsecL2tpFragment instance) {
    // A new caching wrapper is made on each injection, so a re-injected fragment starts with a
    // fresh, still unresolved Lazy.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpsecL2tpFragment instance,
      Lazy<IpsecL2tpPresenter> daggerPresenter) {
    // Being public and static, this also lets a caller assign any Lazy directly without going
    // through injectMembers.
    instance.daggerPresenter = daggerPresenter;
  }
}
