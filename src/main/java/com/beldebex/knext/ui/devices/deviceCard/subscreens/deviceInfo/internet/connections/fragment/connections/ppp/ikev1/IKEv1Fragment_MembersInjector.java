/*
 * Sets an IKEv1Fragment's daggerPresenter field to a Lazy wrapper, so the IKEv1Presenter is
 * created on the fragment's first get() call rather than while injection runs.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IKEv1Fragment_MembersInjector implements MembersInjector<IKEv1Fragment> {
  private final Provider<IKEv1Presenter> daggerPresenterProvider;

  public IKEv1Fragment_MembersInjector(Provider<IKEv1Presenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IKEv1Fragment> create(
      Provider<IKEv1Presenter> daggerPresenterProvider) {
    return new IKEv1Fragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IKEv1Fragment instance) {
    // Each injection wraps the provider in a new DoubleCheck Lazy, which resolves the presenter
    // once and then returns the cached instance on every later get().
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      IKEv1Fragment instance, Lazy<IKEv1Presenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
