/*
 * Gives an IKEv1Fragment its presenter through dagger's MembersInjector contract. Each
 * injectMembers call wraps the stored IKEv1Presenter provider in a new DoubleCheck lazy and
 * assigns it to daggerPresenter. The presenter is built on the first get of that Lazy, and later
 * gets reuse it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IKEv1Fragment instance,
      Lazy<IKEv1Presenter> daggerPresenter) {
    // Direct field write, so daggerPresenter must be visible from this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
