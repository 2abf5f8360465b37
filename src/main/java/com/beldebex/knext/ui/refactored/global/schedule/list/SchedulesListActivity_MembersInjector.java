/*
 * Sets a SchedulesListActivity's presenter field: injectMembers pulls a presenter from the stored
 * provider and passes it to the static injectPresenter, which writes the field.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesListActivity_MembersInjector implements MembersInjector<SchedulesListActivity> {
  private final Provider<SchedulesListPresenter> presenterProvider;

  public SchedulesListActivity_MembersInjector(
      Provider<SchedulesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchedulesListActivity> create(
      Provider<SchedulesListPresenter> presenterProvider) {
    return new SchedulesListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SchedulesListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SchedulesListActivity instance,
      SchedulesListPresenter presenter) {
    // This is a plain write from another class, so the activity's presenter field can't be
    // private; a null presenter is stored without any check.
    instance.presenter = presenter;
  }
}
