/*
 * Gives IKEv2Fragment a Lazy handle to its presenter so the presenter is created only when first
 * requested. injectMembers wraps the provider with DoubleCheck.lazy and assigns it to the
 * fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2;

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
    // A new Lazy is made per injection; its first get() calls the provider and every later call
    // returns the same cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IKEv2Fragment instance,
      Lazy<IKEv2Presenter> daggerPresenter) {
    // This assignment needs daggerPresenter to stay visible to this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
