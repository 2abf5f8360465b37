/*
 * Sets VdslEditorActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter sets the field
 * without that check.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VdslEditorActivity_MembersInjector implements MembersInjector<VdslEditorActivity> {
  private final Provider<VdslEditorPresenter> presenterProvider;

  public VdslEditorActivity_MembersInjector(Provider<VdslEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VdslEditorActivity> create(
      Provider<VdslEditorPresenter> presenterProvider) {
    return new VdslEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VdslEditorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so the provider decides whether a new presenter or a shared
    // one is returned.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VdslEditorActivity instance, Provider<VdslEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
