/*
 * Hands an OpenConnectFragment a lazily built presenter. injectMembers wraps the presenter
 * provider in DoubleCheck.lazy and stores the result through injectDaggerPresenter. The presenter
 * is built on the first get() of that handle, and the handle reuses the same object on later
 * calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OpenConnectFragment_MembersInjector implements MembersInjector<OpenConnectFragment> {
  private final Provider<OpenConnectPresenter> daggerPresenterProvider;

  public OpenConnectFragment_MembersInjector(Provider<OpenConnectPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<OpenConnectFragment> create(
      Provider<OpenConnectPresenter> daggerPresenterProvider) {
    return new OpenConnectFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(OpenConnectFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(OpenConnectFragment instance,
      Lazy<OpenConnectPresenter> daggerPresenter) {
    // Writes the handle directly into the fragment's field, replacing any earlier value. This
    // requires the field to be visible within this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
