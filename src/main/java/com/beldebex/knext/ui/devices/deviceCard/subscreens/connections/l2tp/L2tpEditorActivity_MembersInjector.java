/*
 * Dagger member injector that sets the editor activity's presenter field from a provider.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class L2tpEditorActivity_MembersInjector implements MembersInjector<L2tpEditorActivity> {
  private final Provider<L2tpEditorPresenter> presenterProvider;

  public L2tpEditorActivity_MembersInjector(Provider<L2tpEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<L2tpEditorActivity> create(
      Provider<L2tpEditorPresenter> presenterProvider) {
    return new L2tpEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(L2tpEditorActivity instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider lookup happens on each injection; whether it returns a new presenter
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant used for a single field; unlike injectMembers, it has no null check.
   */
  public static void injectPresenter(L2tpEditorActivity instance,
      Provider<L2tpEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
