/*
 * Fills a ScheduleEditActivity's presenter field, either through injectMembers, which takes a
 * presenter from the held provider, or by calling the static injectPresenter directly with a ready
 * presenter.
 */
package com.beldebex.knext.ui.refactored.global.schedule.edit;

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
    // The provider is asked again on every injection, so each activity gets whatever instance that
    // provider hands out.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduleEditActivity instance,
      ScheduleEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
