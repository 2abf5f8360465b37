/*
 * Injects an InternetWithoutLoginCheckerFragment with a lazily created presenter. injectMembers()
 * wraps the presenter provider in DoubleCheck.lazy and stores it in daggerPresenter. No presenter
 * is built until the fragment first calls get(), and later calls reuse that instance.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InternetWithoutLoginCheckerFragment_MembersInjector implements
    MembersInjector<InternetWithoutLoginCheckerFragment> {
  private final Provider<InternetWithoutLoginCheckerPresenter> daggerPresenterProvider;

  public InternetWithoutLoginCheckerFragment_MembersInjector(
      Provider<InternetWithoutLoginCheckerPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<InternetWithoutLoginCheckerFragment> create(
      Provider<InternetWithoutLoginCheckerPresenter> daggerPresenterProvider) {
    return new InternetWithoutLoginCheckerFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(InternetWithoutLoginCheckerFragment instance) {
    // A new Lazy is made per call, so injecting the same fragment twice replaces the field with a
    // fresh, still-unbuilt wrapper.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(InternetWithoutLoginCheckerFragment instance,
      Lazy<InternetWithoutLoginCheckerPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
