/*
 * Injects a PppoeEditorActivity by storing the presenter provider on it, leaving presenter
 * creation to the activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe;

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
    // The provider is passed through untouched, so injection builds nothing. Each later get in the
    // activity may produce a separate presenter unless its binding is scoped.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(PppoeEditorActivity instance,
      Provider<PppoeEditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
