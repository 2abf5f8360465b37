/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectPresenter makes the same assignment without that
 * check. Each call asks the provider again, so whether the presenter is shared depends on the
 * provider.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PppoeEditorActivity_MembersInjector implements MembersInjector<PppoeEditorActivity> {
  private final Provider<PppoeEditorPresenter> presenterProvider;

  public PppoeEditorActivity_MembersInjector(Provider<PppoeEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PppoeEditorActivity> create(
      Provider<PppoeEditorPresenter> presenterProvider) {
    return new PppoeEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PppoeEditorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PppoeEditorActivity instance, Provider<PppoeEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
