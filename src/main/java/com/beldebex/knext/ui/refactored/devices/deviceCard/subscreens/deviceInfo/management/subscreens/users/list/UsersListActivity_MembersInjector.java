/*
 * Injects a lazily resolved UsersListPresenter into a UsersListActivity. injectMembers wraps the
 * stored provider in a Dagger Lazy and writes it to the activity's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsersListActivity_MembersInjector implements MembersInjector<UsersListActivity> {
  private final Provider<UsersListPresenter> daggerPresenterProvider;

  public UsersListActivity_MembersInjector(Provider<UsersListPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UsersListActivity> create(
      Provider<UsersListPresenter> daggerPresenterProvider) {
    return new UsersListActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(UsersListActivity instance) {
    // A fresh Lazy is built for each injection, so the presenter is created on the first get() and
    // then reused for that activity instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UsersListActivity instance,
      Lazy<UsersListPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
