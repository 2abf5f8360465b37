/*
 * Injects IpsecL2tpFragment with a DoubleCheck Lazy over the presenter provider. The presenter is
 * built on the first get() of that Lazy and reused by every later get() on it.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class IpsecL2tpFragment_MembersInjector implements MembersInjector<IpsecL2tpFragment> {
  private final Provider<IpsecL2tpPresenter> daggerPresenterProvider;

  public IpsecL2tpFragment_MembersInjector(Provider<IpsecL2tpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IpsecL2tpFragment> create(
      Provider<IpsecL2tpPresenter> daggerPresenterProvider) {
    return new IpsecL2tpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IpsecL2tpFragment instance) {
    // Each injection wraps the provider anew, so a second injectMembers on the same fragment drops
    // any presenter the earlier Lazy had cached.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpsecL2tpFragment instance,
      Lazy<IpsecL2tpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
