/*
 * Supplies OpenVpnActivity's injected presenter field from a Provider. The activity triggers this
 * through dependencyGraph().inject(this) in onCreate. Each injection asks the provider for a
 * presenter, so whether it is shared depends on the provider's scope.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVpnActivity_MembersInjector implements MembersInjector<OpenVpnActivity> {
  private final Provider<OpenVpnPresenter> presenterProvider;

  public OpenVpnActivity_MembersInjector(Provider<OpenVpnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenVpnActivity> create(Provider<OpenVpnPresenter> presenterProvider) {
    return new OpenVpnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenVpnActivity instance) {
    // A null activity fails right away, with a message naming the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does no null check.
   */
  public static void injectPresenter(OpenVpnActivity instance, Provider<OpenVpnPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
