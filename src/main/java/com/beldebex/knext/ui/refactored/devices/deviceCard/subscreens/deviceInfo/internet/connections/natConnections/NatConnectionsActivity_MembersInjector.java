/*
 * Injects a NatConnectionsActivity by assigning it a presenter obtained from the provider at
 * injection time.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections;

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
    // Unlike a Lazy or Provider injection, the presenter is built here, eagerly, so any failure in
    // building it surfaces during injectMembers. Calling injectMembers twice asks the provider
    // again and replaces the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NatConnectionsActivity instance,
      NatConnectionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
