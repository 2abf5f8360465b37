/*
 * Gives a FireWallEditorActivity the presenter provider itself rather than a presenter, so the
 * activity decides when and how often one is built. injectMembers passes the stored provider to
 * injectPresenterProvider, which writes it to the activity's field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireWallEditorActivity_MembersInjector implements MembersInjector<FireWallEditorActivity> {
  private final Provider<FireWallEditorPresenter> presenterProvider;

  public FireWallEditorActivity_MembersInjector(
      Provider<FireWallEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FireWallEditorActivity> create(
      Provider<FireWallEditorPresenter> presenterProvider) {
    return new FireWallEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FireWallEditorActivity instance) {
    // No presenter is made here. Each later get() the activity calls may return a new instance,
    // depending on how the provider is bound.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(FireWallEditorActivity instance,
      Provider<FireWallEditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
