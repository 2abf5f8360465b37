/*
 * Supplies ModemEditorActivity's presenter field from a Provider through dagger's MembersInjector
 * interface. create wraps a provider in an injector. injectMembers rejects a null activity with
 * NullPointerException and then assigns a value taken from the provider. The static
 * injectPresenter assigns the same field without the null check.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ModemEditorActivity instance,
      Provider<ModemEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
