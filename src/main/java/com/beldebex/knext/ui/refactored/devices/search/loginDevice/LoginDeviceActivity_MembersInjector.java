/*
 * Gives a LoginDeviceActivity its presenter. injectMembers takes a presenter from the stored
 * Provider, and the static injectPresenter then assigns it to the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDeviceActivity_MembersInjector implements MembersInjector<LoginDeviceActivity> {
  private final Provider<LoginDevicePresenter> presenterProvider;

  public LoginDeviceActivity_MembersInjector(Provider<LoginDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginDeviceActivity> create(
      Provider<LoginDevicePresenter> presenterProvider) {
    return new LoginDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginDeviceActivity instance) {
    // A presenter is taken from the provider on each injection, before the assignment. If the
    // provider throws, the activity's field is left as it was.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginDeviceActivity instance,
      LoginDevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
