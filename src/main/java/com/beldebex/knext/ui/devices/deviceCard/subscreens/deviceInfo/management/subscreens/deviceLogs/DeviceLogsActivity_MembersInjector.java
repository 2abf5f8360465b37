/*
 * Gives a DeviceLogsActivity its presenter. injectMembers fetches one DeviceLogsPresenter from the
 * provider and hands it to injectPresenter, which writes it into the activity's presenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs;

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
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The method is static so that a caller already holding a presenter can assign it without a
   * provider; no null check is made.
   */
  public static void injectPresenter(DeviceLogsActivity instance, DeviceLogsPresenter presenter) {
    instance.presenter = presenter;
  }
}
