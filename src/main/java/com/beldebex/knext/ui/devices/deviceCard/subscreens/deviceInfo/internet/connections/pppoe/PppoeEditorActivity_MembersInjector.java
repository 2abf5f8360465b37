package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PppoeEditorActivity_MembersInjector implements MembersInjector<PppoeEditorActivity> {
  private final Provider<PppoeEditorPresenter> presenterProvider;

  public PppoeEditorActivity_MembersInjector(
      Provider<PppoeEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PppoeEditorActivity> create(
      Provider<PppoeEditorPresenter> presenterProvider) {
    return new PppoeEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PppoeEditorActivity instance) {
    // The presenter comes from the provider at injection time, not on first use.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PppoeEditorActivity instance,
      PppoeEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
