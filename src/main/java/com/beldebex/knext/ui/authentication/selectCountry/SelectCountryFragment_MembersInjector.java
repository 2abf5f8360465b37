package com.beldebex.knext.ui.authentication.selectCountry;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SelectCountryFragment_MembersInjector implements MembersInjector<SelectCountryFragment> {
  private final Provider<SelectCountryPresenter> daggerPresenterProvider;

  public SelectCountryFragment_MembersInjector(
      Provider<SelectCountryPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SelectCountryFragment> create(
      Provider<SelectCountryPresenter> daggerPresenterProvider) {
    return new SelectCountryFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCountryFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SelectCountryFragment instance,
      Lazy<SelectCountryPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
