/*
 * Dagger members injector for PptpEditorActivity: it assigns a presenter taken from the provider
 * to the activity's package-private presenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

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
    // A null activity fails at once with a NullPointerException and a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PptpEditorActivity instance,
      Provider<PptpEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
