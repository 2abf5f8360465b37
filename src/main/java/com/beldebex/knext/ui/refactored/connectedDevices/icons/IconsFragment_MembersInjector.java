/*
 * Injects a lazily created IconsPresenter into IconsFragment by assigning a Lazy wrapper to its
 * daggerPresenter field, so the presenter is built only when the fragment first asks for it.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IconsFragment_MembersInjector implements MembersInjector<IconsFragment> {
  private final Provider<IconsPresenter> daggerPresenterProvider;

  public IconsFragment_MembersInjector(Provider<IconsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IconsFragment> create(
      Provider<IconsPresenter> daggerPresenterProvider) {
    return new IconsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IconsFragment instance) {
    // The DoubleCheck.lazy wrapper caches the first value it obtains, so repeated get calls return
    // one presenter. Each injectMembers call makes a new wrapper, though.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      IconsFragment instance, Lazy<IconsPresenter> daggerPresenter) {
    // The direct assignment means daggerPresenter must not be private in IconsFragment.
    instance.daggerPresenter = daggerPresenter;
  }
}
