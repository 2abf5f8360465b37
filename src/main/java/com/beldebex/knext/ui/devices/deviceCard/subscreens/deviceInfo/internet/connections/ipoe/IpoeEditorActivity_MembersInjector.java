/*
 * Sets the presenter field of an IpoeEditorActivity for Dagger. injectMembers fetches the
 * presenter from the provider at injection time, eagerly rather than through a Lazy handle, and
 * stores it via the static injectPresenter, which callers can also use with a presenter they built
 * themselves.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpoeEditorActivity_MembersInjector implements MembersInjector<IpoeEditorActivity> {
  private final Provider<IpoeEditorPresenter> presenterProvider;

  public IpoeEditorActivity_MembersInjector(Provider<IpoeEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IpoeEditorActivity> create(
      Provider<IpoeEditorPresenter> presenterProvider) {
    return new IpoeEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IpoeEditorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IpoeEditorActivity instance, IpoeEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
