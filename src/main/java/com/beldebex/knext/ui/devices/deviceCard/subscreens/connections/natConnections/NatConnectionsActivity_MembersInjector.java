/*
 * Fills the activity's injected presenter field from a provider. injectMembers rejects a null
 * instance with a NullPointerException before assigning, while the static injectPresenter makes
 * the same assignment without that check. Each call asks the provider again, so whether the same
 * presenter comes back depends on how that provider is scoped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NatConnectionsActivity_MembersInjector implements MembersInjector<NatConnectionsActivity> {
  private final Provider<NatConnectionsPresenter> presenterProvider;

  public NatConnectionsActivity_MembersInjector(Provider<NatConnectionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NatConnectionsActivity> create(Provider<NatConnectionsPresenter> presenterProvider) {
    return new NatConnectionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NatConnectionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NatConnectionsActivity instance, Provider<NatConnectionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
