/*
 * Fills EmptyPasswordActivity's presenter field from a Provider, either through injectMembers on
 * an instance or through the static injectPresenter.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyPasswordActivity_MembersInjector implements MembersInjector<EmptyPasswordActivity> {
  private final Provider<EmptyPasswordPresenter> presenterProvider;

  public EmptyPasswordActivity_MembersInjector(Provider<EmptyPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmptyPasswordActivity> create(
      Provider<EmptyPasswordPresenter> presenterProvider) {
    return new EmptyPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmptyPasswordActivity instance) {
    // A null instance is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Get is called once per injection. Whether that gives a new presenter or a shared one depends
    // on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EmptyPasswordActivity instance,
      Provider<EmptyPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
