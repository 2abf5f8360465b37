/*
 * Sets the presenter field of a ModemEditorActivity for Dagger. injectMembers fetches the
 * presenter from the provider eagerly at injection time and stores it via the static
 * injectPresenter, which callers can also use directly with a presenter they built themselves.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModemEditorActivity_MembersInjector implements MembersInjector<ModemEditorActivity> {
  private final Provider<ModemEditorPresenter> presenterProvider;

  public ModemEditorActivity_MembersInjector(Provider<ModemEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModemEditorActivity> create(
      Provider<ModemEditorPresenter> presenterProvider) {
    return new ModemEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModemEditorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ModemEditorActivity instance,
      ModemEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
