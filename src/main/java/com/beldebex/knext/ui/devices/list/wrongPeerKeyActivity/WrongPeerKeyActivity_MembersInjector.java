/*
 * Injects a WrongPeerKeyPresenter into WrongPeerKeyActivity. The provider passed to the
 * constructor or to create is asked for a value on each injectMembers call, and injectPresenter
 * assigns that value to the activity's field.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongPeerKeyActivity_MembersInjector implements MembersInjector<WrongPeerKeyActivity> {
  private final Provider<WrongPeerKeyPresenter> presenterProvider;

  public WrongPeerKeyActivity_MembersInjector(Provider<WrongPeerKeyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WrongPeerKeyActivity> create(
      Provider<WrongPeerKeyPresenter> presenterProvider) {
    return new WrongPeerKeyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WrongPeerKeyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WrongPeerKeyActivity instance, WrongPeerKeyPresenter presenter) {
    // Can also be called on its own with a ready presenter, which skips the provider.
    instance.presenter = presenter;
  }
}
