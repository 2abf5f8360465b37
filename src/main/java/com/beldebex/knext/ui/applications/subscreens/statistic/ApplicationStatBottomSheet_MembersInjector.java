/*
 * Gives an ApplicationStatBottomSheet its presenter through Dagger members injection:
 * injectMembers wraps the stored presenter provider in a lazy holder, and injectDaggerPresenter
 * writes that holder into the bottom sheet's daggerPresenter field.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApplicationStatBottomSheet_MembersInjector implements MembersInjector<ApplicationStatBottomSheet> {
  private final Provider<ApplicationStatPresenter> daggerPresenterProvider;

  public ApplicationStatBottomSheet_MembersInjector(
      Provider<ApplicationStatPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ApplicationStatBottomSheet> create(
      Provider<ApplicationStatPresenter> daggerPresenterProvider) {
    return new ApplicationStatBottomSheet_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ApplicationStatBottomSheet instance) {
    // Because the presenter sits behind DoubleCheck.lazy, it is built on the first get() from the
    // bottom sheet, not here, and that same instance is returned on every later get().
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ApplicationStatBottomSheet instance,
      Lazy<ApplicationStatPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
