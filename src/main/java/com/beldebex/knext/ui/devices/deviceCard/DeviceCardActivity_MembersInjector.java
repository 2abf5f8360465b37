/*
 * Supplies DeviceCardActivity with its presenter: injectMembers takes one DeviceCardPresenter from
 * the provider given at construction and writes it straight into the activity's presenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceCardActivity_MembersInjector implements MembersInjector<DeviceCardActivity> {
  private final Provider<DeviceCardPresenter> presenterProvider;

  public DeviceCardActivity_MembersInjector(Provider<DeviceCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceCardActivity> create(
      Provider<DeviceCardPresenter> presenterProvider) {
    return new DeviceCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceCardActivity instance) {
    // The provider is asked again on each call, so whether two activities share a presenter
    // depends on how the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeviceCardActivity instance, DeviceCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
