/*
 * Gives an IKEv2Fragment a lazy handle to its presenter instead of a presenter, so construction
 * waits until the fragment first calls get(). injectMembers wraps the provider, and the static
 * setter only assigns the field.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IKEv2Fragment_MembersInjector implements MembersInjector<IKEv2Fragment> {
  private final Provider<IKEv2Presenter> daggerPresenterProvider;

  public IKEv2Fragment_MembersInjector(Provider<IKEv2Presenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IKEv2Fragment> create(
      Provider<IKEv2Presenter> daggerPresenterProvider) {
    return new IKEv2Fragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IKEv2Fragment instance) {
    // The DoubleCheck wrapper builds the presenter on the first get() and returns that same object
    // afterwards. A fresh wrapper per injection keeps fragment instances from sharing a presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IKEv2Fragment instance,
      Lazy<IKEv2Presenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
