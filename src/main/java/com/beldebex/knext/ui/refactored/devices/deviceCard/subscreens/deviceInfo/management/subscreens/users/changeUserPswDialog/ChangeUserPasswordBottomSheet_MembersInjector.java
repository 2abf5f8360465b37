/*
 * Injects a lazily resolved ChangeUserPasswordPresenter into a ChangeUserPasswordBottomSheet. The
 * constructor, or create, stores the presenter provider, and injectMembers wraps it in a Dagger
 * Lazy before assigning it to the sheet's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChangeUserPasswordBottomSheet_MembersInjector implements MembersInjector<ChangeUserPasswordBottomSheet> {
  private final Provider<ChangeUserPasswordPresenter> daggerPresenterProvider;

  public ChangeUserPasswordBottomSheet_MembersInjector(
      Provider<ChangeUserPasswordPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ChangeUserPasswordBottomSheet> create(
      Provider<ChangeUserPasswordPresenter> daggerPresenterProvider) {
    return new ChangeUserPasswordBottomSheet_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserPasswordBottomSheet instance) {
    // DoubleCheck.lazy defers the provider call until the first get() and then caches the result,
    // so each injection gives the sheet one presenter that is created on demand.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ChangeUserPasswordBottomSheet instance,
      Lazy<ChangeUserPasswordPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
