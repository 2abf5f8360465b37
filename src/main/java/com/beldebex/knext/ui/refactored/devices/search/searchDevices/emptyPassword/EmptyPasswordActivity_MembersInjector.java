/*
 * Gives an EmptyPasswordActivity its presenter. injectMembers takes one presenter from the stored
 * Provider, and the static injectPresenter assigns it to the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyPasswordActivity_MembersInjector implements MembersInjector<EmptyPasswordActivity> {
  private final Provider<EmptyPasswordPresenter> presenterProvider;

  public EmptyPasswordActivity_MembersInjector(
      Provider<EmptyPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmptyPasswordActivity> create(
      Provider<EmptyPasswordPresenter> presenterProvider) {
    return new EmptyPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmptyPasswordActivity instance) {
    // The presenter is resolved here at injection time, not lazily, so a failure in building it
    // shows up during injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmptyPasswordActivity instance,
      EmptyPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
