package com.beldebex.knext.ui.applications.subscreens.statistic;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager;
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ApplicationStatPresenter objects for Dagger from three providers: the application the
 * statistics are for, the statistic manager, and the Android string manager. get resolves each
 * provider once and passes the results to newInstance, which calls the presenter constructor. The
 * static create builds a factory from providers; newInstance builds a presenter from values the
 * caller already holds.
 */
public final class ApplicationStatPresenter_Factory implements Factory<ApplicationStatPresenter> {
  /**
   * Supplies the application object that each new presenter is built for; which application that
   * is depends on how this provider was bound.
   */
  private final Provider<KeeneticRouterApplications> applicationProvider;

  private final Provider<ApplicationStatisticManager> statisticManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public ApplicationStatPresenter_Factory(Provider<KeeneticRouterApplications> applicationProvider,
      Provider<ApplicationStatisticManager> statisticManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public ApplicationStatPresenter get() {
    // Every call makes a new presenter and asks each provider again, so the application, manager
    // and string manager are only shared if their providers return shared instances.
    return newInstance(applicationProvider.get(), statisticManagerProvider.get(), stringManagerProvider.get());
  }

  public static ApplicationStatPresenter_Factory create(
      Provider<KeeneticRouterApplications> applicationProvider,
      Provider<ApplicationStatisticManager> statisticManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new ApplicationStatPresenter_Factory(applicationProvider, statisticManagerProvider, stringManagerProvider);
  }

  public static ApplicationStatPresenter newInstance(KeeneticRouterApplications application,
      ApplicationStatisticManager statisticManager, AndroidStringManager stringManager) {
    return new ApplicationStatPresenter(application, statisticManager, stringManager);
  }
}
