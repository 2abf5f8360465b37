/*
 * Hands DashboardFragment its DashboardViewModelFactory after the fragment exists: an instance
 * built by create keeps a provider, and injectMembers takes one factory from it and passes it to
 * the static setter, which can also be called directly with a factory already in hand.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen;

import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider) {
    this.dashboardViewModelFactoryProvider = dashboardViewModelFactoryProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider) {
    return new DashboardFragment_MembersInjector(dashboardViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Provider.get runs on every injection, so injecting two fragments asks the provider twice.
    injectDashboardViewModelFactory(instance, dashboardViewModelFactoryProvider.get());
  }

  public static void injectDashboardViewModelFactory(DashboardFragment instance,
      DashboardViewModelFactory dashboardViewModelFactory) {
    instance.dashboardViewModelFactory = dashboardViewModelFactory;
  }
}
