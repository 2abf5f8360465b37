/*
 * Gives a WrongLoginOrPasswordActivity its presenter. The instance method injectMembers takes one
 * presenter from the stored Provider and passes it to the static injectPresenter, which makes the
 * assignment. injectPresenter can also be called on its own with a presenter that is already
 * built.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongLoginOrPasswordActivity_MembersInjector implements MembersInjector<WrongLoginOrPasswordActivity> {
  private final Provider<WrongLoginOrPasswordPresenter> presenterProvider;

  public WrongLoginOrPasswordActivity_MembersInjector(
      Provider<WrongLoginOrPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WrongLoginOrPasswordActivity> create(
      Provider<WrongLoginOrPasswordPresenter> presenterProvider) {
    return new WrongLoginOrPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WrongLoginOrPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WrongLoginOrPasswordActivity instance,
      WrongLoginOrPasswordPresenter presenter) {
    // This writes the field directly, so the activity's presenter field must not be private and
    // the activity must stay in this package.
    instance.presenter = presenter;
  }
}
