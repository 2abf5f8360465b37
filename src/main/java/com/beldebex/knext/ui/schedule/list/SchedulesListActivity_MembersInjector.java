/*
 * Fills SchedulesListActivity's presenter field. injectMembers resolves one presenter from the
 * provider and hands it to the static injectPresenter, which assigns it directly.
 */
package com.beldebex.knext.ui.schedule.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesListActivity_MembersInjector implements MembersInjector<SchedulesListActivity> {
  private final Provider<SchedulesListPresenter> presenterProvider;

  public SchedulesListActivity_MembersInjector(Provider<SchedulesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchedulesListActivity> create(
      Provider<SchedulesListPresenter> presenterProvider) {
    return new SchedulesListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SchedulesListActivity instance) {
    // The provider is resolved on every injection, so injecting the same activity twice overwrites
    // its presenter with the provider's current result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SchedulesListActivity instance,
      SchedulesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
