package com.beldebex.knext.ui.authentication.selectCountry;

import com.beldebex.knext.managers.account.RegionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryPresenter_Factory implements Factory<SelectCountryPresenter> {
  private final Provider<RegionsManager> regionsManagerProvider;

  public SelectCountryPresenter_Factory(Provider<RegionsManager> regionsManagerProvider) {
    this.regionsManagerProvider = regionsManagerProvider;
  }

  @Override
  public SelectCountryPresenter get() {
    return newInstance(regionsManagerProvider.get());
  }

  public static SelectCountryPresenter_Factory create(
      Provider<RegionsManager> regionsManagerProvider) {
    return new SelectCountryPresenter_Factory(regionsManagerProvider);
  }

  public static SelectCountryPresenter newInstance(RegionsManager regionsManager) {
    return new SelectCountryPresenter(regionsManager);
  }
}
