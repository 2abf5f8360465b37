/*
 * Builds an ApplicationStatPresenter from four providers: an application value, the statistic
 * manager, and two string managers, one of them for time strings. The factory only stores the
 * providers; each get reads one value from every provider and hands them to newInstance, which
 * runs the presenter constructor, so each get returns a new presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.TimeStringManager;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager;
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationStatPresenter_Factory implements Factory<ApplicationStatPresenter> {
  /**
   * Unlike the other factories here, this presenter receives an application model directly instead
   * of a DeviceModel and an ApplicationInfo; whatever this provider returns at get time is passed
   * straight to the presenter.
   */
  private final Provider<KeeneticRouterApplications> applicationProvider;

  private final Provider<ApplicationStatisticManager> statisticManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<TimeStringManager> timeStringManagerProvider;

  public ApplicationStatPresenter_Factory(
      Provider<KeeneticRouterApplications> applicationProvider,
      Provider<ApplicationStatisticManager> statisticManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TimeStringManager> timeStringManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.timeStringManagerProvider = timeStringManagerProvider;
  }

  /**
   * Provider calls run in argument order, so if the application provider throws, the exception
   * escapes before the other three are asked.
   */
  @Override
  public ApplicationStatPresenter get() {
    return newInstance(
        applicationProvider.get(),
        statisticManagerProvider.get(),
        stringManagerProvider.get(),
        timeStringManagerProvider.get());
  }

  public static ApplicationStatPresenter_Factory create(
      Provider<KeeneticRouterApplications> applicationProvider,
      Provider<ApplicationStatisticManager> statisticManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TimeStringManager> timeStringManagerProvider) {
    return new ApplicationStatPresenter_Factory(
        applicationProvider,
        statisticManagerProvider,
        stringManagerProvider,
        timeStringManagerProvider);
  }

  /**
   * Lets a caller build the presenter from ready values, bypassing providers; argument order
   * matches the ApplicationStatPresenter constructor.
   */
  public static ApplicationStatPresenter newInstance(
      KeeneticRouterApplications application,
      ApplicationStatisticManager statisticManager,
      AndroidStringManager stringManager,
      TimeStringManager timeStringManager) {
    return new ApplicationStatPresenter(
        application, statisticManager, stringManager, timeStringManager);
  }
}
