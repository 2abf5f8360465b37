/*
 * Supplies an ApplicationStatBottomSheet with its presenter as a Lazy handle, so the presenter and
 * its dependencies are requested only when the sheet first calls get.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic;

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
    // The first get calls the provider and every later get returns that result; the wrapper is new
    // for each injected sheet, so it never carries one sheet's presenter to another.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ApplicationStatBottomSheet instance,
      Lazy<ApplicationStatPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
