/*
 * Fills the activity's injected presenter field from a Dagger provider, either through
 * injectMembers or through the static injectPresenter.
 */
package com.beldebex.knext.ui.devices.users.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersListActivity_MembersInjector implements MembersInjector<UsersListActivity> {
  private final Provider<UsersListPresenter> presenterProvider;

  public UsersListActivity_MembersInjector(Provider<UsersListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersListActivity> create(Provider<UsersListPresenter> presenterProvider) {
    return new UsersListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersListActivity instance) {
    // A null activity fails at once with NullPointerException; the static injectPresenter below
    // does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that returns a shared presenter depends on
    // how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UsersListActivity instance, Provider<UsersListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
