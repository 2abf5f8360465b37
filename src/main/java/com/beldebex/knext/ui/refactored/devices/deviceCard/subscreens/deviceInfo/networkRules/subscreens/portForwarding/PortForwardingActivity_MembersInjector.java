/*
 * Fills the presenter field of a PortForwardingActivity: the constructor or create keeps a
 * presenter Provider, and injectMembers asks that provider for one presenter and passes it to
 * injectPresenter, which assigns the field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortForwardingActivity_MembersInjector implements MembersInjector<PortForwardingActivity> {
  private final Provider<PortForwardingPresenter> presenterProvider;

  public PortForwardingActivity_MembersInjector(Provider<PortForwardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PortForwardingActivity> create(
      Provider<PortForwardingPresenter> presenterProvider) {
    return new PortForwardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PortForwardingActivity instance) {
    // get() runs once per injectMembers call, so injecting the same activity twice replaces the
    // field with a second result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PortForwardingActivity instance,
      PortForwardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
