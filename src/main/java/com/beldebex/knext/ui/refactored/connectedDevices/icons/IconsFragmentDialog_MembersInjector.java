/*
 * Injects the daggerPresenter field of IconsFragmentDialog with a Lazy wrapper, so the presenter
 * is built on the first Lazy.get() call rather than when injection runs.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IconsFragmentDialog_MembersInjector implements MembersInjector<IconsFragmentDialog> {
  private final Provider<IconsPresenter> daggerPresenterProvider;

  public IconsFragmentDialog_MembersInjector(
      Provider<IconsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IconsFragmentDialog> create(
      Provider<IconsPresenter> daggerPresenterProvider) {
    return new IconsFragmentDialog_MembersInjector(daggerPresenterProvider);
  }

  /**
   * DoubleCheck.lazy calls the provider at most once and caches the result, so repeated get()
   * calls on the field return the same presenter for this fragment.
   */
  @Override
  public void injectMembers(IconsFragmentDialog instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IconsFragmentDialog instance,
      Lazy<IconsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
