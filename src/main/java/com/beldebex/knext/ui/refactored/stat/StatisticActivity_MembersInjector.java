/*
 * Injects a Lazy wrapper for StatisticPresenter into StatisticActivity, delaying presenter
 * construction until the activity's first get() call. The injector itself keeps only the provider
 * and holds no presenter instances.
 */
package com.beldebex.knext.ui.refactored.stat;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StatisticActivity_MembersInjector implements MembersInjector<StatisticActivity> {
  private final Provider<StatisticPresenter> daggerPresenterProvider;

  public StatisticActivity_MembersInjector(
      Provider<StatisticPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(StatisticActivity instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static MembersInjector<StatisticActivity> create(
      Provider<StatisticPresenter> daggerPresenterProvider) {
    return new StatisticActivity_MembersInjector(daggerPresenterProvider);
  }

  public static void injectDaggerPresenter(StatisticActivity instance,
      Lazy<StatisticPresenter> daggerPresenter) {
    // Writing the field from this class requires daggerPresenter to be accessible within the
    // package, so it cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
