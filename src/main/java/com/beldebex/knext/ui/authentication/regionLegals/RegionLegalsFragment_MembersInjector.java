/*
 * Injects a RegionLegalsFragment with a Lazy presenter: injectMembers() wraps the
 * RegionLegalsPresenter provider in DoubleCheck.lazy and assigns it to daggerPresenter. The
 * presenter, together with the five manager values its factory fetches, is built only on the
 * fragment's first get() and is then reused through that same Lazy.
 */
package com.beldebex.knext.ui.authentication.regionLegals;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RegionLegalsFragment_MembersInjector implements MembersInjector<RegionLegalsFragment> {
  private final Provider<RegionLegalsPresenter> daggerPresenterProvider;

  public RegionLegalsFragment_MembersInjector(
      Provider<RegionLegalsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<RegionLegalsFragment> create(
      Provider<RegionLegalsPresenter> daggerPresenterProvider) {
    return new RegionLegalsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(RegionLegalsFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RegionLegalsFragment instance,
      Lazy<RegionLegalsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
