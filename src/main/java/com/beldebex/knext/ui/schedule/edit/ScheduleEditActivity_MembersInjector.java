/*
 * Fills ScheduleEditActivity's presenter field. injectMembers takes one presenter from the
 * provider and passes it to the static injectPresenter, which assigns the field directly.
 */
package com.beldebex.knext.ui.schedule.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleEditActivity_MembersInjector implements MembersInjector<ScheduleEditActivity> {
  private final Provider<ScheduleEditPresenter> presenterProvider;

  public ScheduleEditActivity_MembersInjector(Provider<ScheduleEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleEditActivity> create(
      Provider<ScheduleEditPresenter> presenterProvider) {
    return new ScheduleEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleEditActivity instance) {
    // The provider is queried on each injection call. Whether it hands back a new or a shared
    // presenter depends on how it is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduleEditActivity instance,
      ScheduleEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
