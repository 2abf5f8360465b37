/*
 * Injects the OpenVpnActivity's presenter field straight from its provider when injectMembers
 * runs.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn;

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
    // The presenter is fetched eagerly here; injectPresenter is public static, so the field can
    // also be set without a provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(OpenVpnActivity instance, OpenVpnPresenter presenter) {
    instance.presenter = presenter;
  }
}
