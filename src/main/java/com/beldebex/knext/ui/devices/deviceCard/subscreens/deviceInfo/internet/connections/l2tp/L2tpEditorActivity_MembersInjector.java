/*
 * Fills the presenter field of an L2tpEditorActivity with a value taken from a Provider.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class L2tpEditorActivity_MembersInjector implements MembersInjector<L2tpEditorActivity> {
  private final Provider<L2tpEditorPresenter> presenterProvider;

  public L2tpEditorActivity_MembersInjector(Provider<L2tpEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<L2tpEditorActivity> create(Provider<L2tpEditorPresenter> presenterProvider) {
    return new L2tpEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(L2tpEditorActivity instance) {
    // Each injectMembers call asks the provider for a value; whether it is a new presenter depends
    // on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(L2tpEditorActivity instance, L2tpEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
