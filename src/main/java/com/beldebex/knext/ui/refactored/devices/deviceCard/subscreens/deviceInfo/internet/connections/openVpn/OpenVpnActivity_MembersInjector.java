/*
 * Injects an OpenVpnActivity by handing it the presenter provider itself rather than a presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVpnActivity_MembersInjector implements MembersInjector<OpenVpnActivity> {
  private final Provider<OpenVpnPresenter> presenterProvider;

  public OpenVpnActivity_MembersInjector(Provider<OpenVpnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenVpnActivity> create(
      Provider<OpenVpnPresenter> presenterProvider) {
    return new OpenVpnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenVpnActivity instance) {
    // No presenter is built during injection; the activity decides when to call get. Each call may
    // return a new presenter unless the binding behind the provider caches one.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OpenVpnActivity instance,
      Provider<OpenVpnPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
