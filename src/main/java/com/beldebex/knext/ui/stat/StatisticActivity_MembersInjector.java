/*
 * Gives StatisticActivity a lazily built StatisticPresenter. Instead of calling the provider at
 * injection time, it wraps the provider in a Lazy and stores that Lazy in daggerPresenter.
 */
package com.beldebex.knext.ui.stat;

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

  public static MembersInjector<StatisticActivity> create(
      Provider<StatisticPresenter> daggerPresenterProvider) {
    return new StatisticActivity_MembersInjector(daggerPresenterProvider);
  }

 	@Override
	public void injectMembers(StatisticActivity instance) {
    // DoubleCheck.lazy delays the provider call until the first get() on the Lazy, then returns
    // that same presenter on every later get(). Building the presenter and its managers therefore
    // waits until the activity first asks for it.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
	}

  public static void injectDaggerPresenter(StatisticActivity instance,
      Lazy<StatisticPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
