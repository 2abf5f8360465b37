/*
 * Dagger member injector that sets DashboardActivity's presenter field from a provider.
 */
package com.beldebex.knext.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> presenterProvider;

  public DashboardActivity_MembersInjector(Provider<DashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardPresenter> presenterProvider) {
    return new DashboardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Each call takes a new value from the provider and assigns the field directly. That is why
    // the field in the activity cannot be private.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardActivity instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
