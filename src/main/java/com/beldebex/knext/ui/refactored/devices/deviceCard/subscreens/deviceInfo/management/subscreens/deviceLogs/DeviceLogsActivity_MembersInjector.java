/*
 * Hands a DeviceLogsActivity the provider of its presenter rather than a built presenter, so the
 * activity decides when to call get() and build one. The injector keeps that provider from
 * construction, and injectMembers copies it onto an activity that already exists.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLogsActivity_MembersInjector implements MembersInjector<DeviceLogsActivity> {
  private final Provider<DeviceLogsPresenter> presenterProvider;

  public DeviceLogsActivity_MembersInjector(Provider<DeviceLogsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceLogsActivity> create(
      Provider<DeviceLogsPresenter> presenterProvider) {
    return new DeviceLogsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceLogsActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(DeviceLogsActivity instance,
      Provider<DeviceLogsPresenter> presenterProvider) {
    // Plain field assignment, so the activity field must be visible from this package; nothing is
    // built here, and injecting again just replaces the stored provider.
    instance.presenterProvider = presenterProvider;
  }
}
