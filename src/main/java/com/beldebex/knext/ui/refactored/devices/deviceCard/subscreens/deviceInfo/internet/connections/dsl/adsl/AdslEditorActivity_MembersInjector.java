/*
 * Injects an AdslEditorPresenter into the presenter field of AdslEditorActivity, obtaining it from
 * the provider at injection time.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdslEditorActivity_MembersInjector
    implements MembersInjector<AdslEditorActivity> {
  private final Provider<AdslEditorPresenter> presenterProvider;

  public AdslEditorActivity_MembersInjector(Provider<AdslEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdslEditorActivity> create(
      Provider<AdslEditorPresenter> presenterProvider) {
    return new AdslEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdslEditorActivity instance) {
    // Resolves the presenter eagerly, so any failure building it surfaces during injection.
    // Calling injectMembers again replaces the field with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AdslEditorActivity instance, AdslEditorPresenter presenter) {
    // A plain field write, which requires presenter to be visible from this package.
    instance.presenter = presenter;
  }
}
