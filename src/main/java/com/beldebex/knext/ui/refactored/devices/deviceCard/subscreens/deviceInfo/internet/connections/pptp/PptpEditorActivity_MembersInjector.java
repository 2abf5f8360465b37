/*
 * Connects PptpEditorActivity to its presenter through Dagger member injection. injectMembers
 * gives the activity's presenterProvider field the stored Provider unchanged, so no presenter
 * exists yet at injection time. The activity decides when to call get() and how many presenters it
 * asks for.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PptpEditorActivity_MembersInjector implements MembersInjector<PptpEditorActivity> {
  private final Provider<PptpEditorPresenter> presenterProvider;

  public PptpEditorActivity_MembersInjector(Provider<PptpEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PptpEditorActivity> create(
      Provider<PptpEditorPresenter> presenterProvider) {
    return new PptpEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PptpEditorActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(PptpEditorActivity instance,
      Provider<PptpEditorPresenter> presenterProvider) {
    // This is a direct field write, so the activity's field cannot be private.
    instance.presenterProvider = presenterProvider;
  }
}
