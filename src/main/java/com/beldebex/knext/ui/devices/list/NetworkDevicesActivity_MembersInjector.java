/*
 * Sets the activity's presenter field from a provider: injectMembers gets one instance from the
 * provider per call and injectPresenter assigns it directly, so the field cannot be private.
 */
package com.beldebex.knext.ui.devices.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkDevicesActivity_MembersInjector implements MembersInjector<NetworkDevicesActivity> {
  private final Provider<NetworkDevicesPresenter> presenterProvider;

  public NetworkDevicesActivity_MembersInjector(Provider<NetworkDevicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NetworkDevicesActivity> create(
      Provider<NetworkDevicesPresenter> presenterProvider) {
    return new NetworkDevicesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NetworkDevicesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NetworkDevicesActivity instance,
      NetworkDevicesPresenter presenter) {
    instance.presenter = presenter;
  }
}
