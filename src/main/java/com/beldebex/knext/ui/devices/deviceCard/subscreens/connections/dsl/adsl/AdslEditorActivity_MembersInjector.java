/*
 * Sets the activity's presenter field from a Provider, calling get() once per injection.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdslEditorActivity_MembersInjector implements MembersInjector<AdslEditorActivity> {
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
    // The instance method rejects a null target with a NullPointerException; the static
    // injectPresenter below assigns without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AdslEditorActivity instance, Provider<AdslEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
