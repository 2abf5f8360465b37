/*
 * Fills the presenter field of DeviceLogsActivity from a Dagger Provider; injectMembers assigns a
 * value from the provider each time it runs.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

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
    // A null target is rejected up front, so the error names the cause instead of failing on the
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
