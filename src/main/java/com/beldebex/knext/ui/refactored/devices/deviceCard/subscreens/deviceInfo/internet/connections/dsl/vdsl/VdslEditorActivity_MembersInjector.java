/*
 * Injects a VdslEditorPresenter into the presenter field of VdslEditorActivity, taking the
 * instance from the provider when injection runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VdslEditorActivity_MembersInjector
    implements MembersInjector<VdslEditorActivity> {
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
    // The presenter is fetched immediately rather than lazily, so construction errors appear
    // during injection. A repeated injectMembers call overwrites the field with the provider's
    // next result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VdslEditorActivity instance, VdslEditorPresenter presenter) {
    // Assigns the field directly, so presenter must be accessible from this package.
    instance.presenter = presenter;
  }
}
