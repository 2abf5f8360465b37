/*
 * Sets the activity's presenter field from a provider during injectMembers; unlike a lazy handle,
 * the presenter is obtained at once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NatConnectionsActivity_MembersInjector implements MembersInjector<NatConnectionsActivity> {
  private final Provider<NatConnectionsPresenter> presenterProvider;

  public NatConnectionsActivity_MembersInjector(
      Provider<NatConnectionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NatConnectionsActivity> create(
      Provider<NatConnectionsPresenter> presenterProvider) {
    return new NatConnectionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NatConnectionsActivity instance) {
    // A fresh get() runs on each injection, so injecting the same activity twice replaces the
    // presenter with whatever the provider yields next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NatConnectionsActivity instance,
      NatConnectionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
