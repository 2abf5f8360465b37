/*
 * Gives the OpenConnect fragment its presenter through Dagger member injection. injectMembers
 * wraps the stored presenter provider in a lazy, caching holder and writes that holder into the
 * fragment's daggerPresenter field, so the presenter is built only when the fragment first asks
 * for it.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect;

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
    // DoubleCheck.lazy calls the provider at most once and hands back that same presenter on every
    // later get(), so repeated reads from the fragment share one instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(OpenConnectFragment instance,
      Lazy<OpenConnectPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
