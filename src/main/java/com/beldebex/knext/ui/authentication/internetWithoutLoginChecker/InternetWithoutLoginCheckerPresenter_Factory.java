/*
 * Builds InternetWithoutLoginCheckerPresenter objects for Dagger from a single ServicesUrlProvider
 * provider. Each get() fetches a value from that provider and passes it to newInstance(), which
 * always constructs a new presenter. With the Lazy in the fragment's injector, each injected
 * fragment gets at most one presenter.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker;

import com.beldebex.knext.managers.ServicesUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetWithoutLoginCheckerPresenter_Factory implements
    Factory<InternetWithoutLoginCheckerPresenter> {
  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  public InternetWithoutLoginCheckerPresenter_Factory(
      Provider<ServicesUrlProvider> servicesUrlProvider) {
    this.servicesUrlProvider = servicesUrlProvider;
  }

  @Override
  public InternetWithoutLoginCheckerPresenter get() {
    return newInstance(servicesUrlProvider.get());
  }

  public static InternetWithoutLoginCheckerPresenter_Factory create(
      Provider<ServicesUrlProvider> servicesUrlProvider) {
    return new InternetWithoutLoginCheckerPresenter_Factory(servicesUrlProvider);
  }

  public static InternetWithoutLoginCheckerPresenter newInstance(
      ServicesUrlProvider servicesUrlProvider) {
    return new InternetWithoutLoginCheckerPresenter(servicesUrlProvider);
  }
}
