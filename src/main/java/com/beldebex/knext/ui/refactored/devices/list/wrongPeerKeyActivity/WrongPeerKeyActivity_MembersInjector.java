/*
 * Gives a WrongPeerKeyActivity its presenter. injectMembers takes a presenter from the stored
 * Provider, and the static injectPresenter then assigns it to the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity;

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
    // get() is called once for each injection. Whether each activity gets a new presenter or a
    // shared one depends on how the presenter is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WrongPeerKeyActivity instance,
      WrongPeerKeyPresenter presenter) {
    instance.presenter = presenter;
  }
}
