/*
 * Sets a StartScreenActivity's presenter field to a Lazy that wraps the presenter provider, so the
 * presenter is only built when the activity first asks for it. injectMembers must run on the
 * activity before that field is read.
 */
package com.beldebex.knext.ui.refactored.startScreen;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StartScreenActivity_MembersInjector implements MembersInjector<StartScreenActivity> {
  private final Provider<StartScreenPresenter> daggerPresenterProvider;

  public StartScreenActivity_MembersInjector(
      Provider<StartScreenPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(StartScreenActivity instance) {
    // Each injectMembers call creates a new Lazy, so two activities injected by this same injector
    // do not share a presenter through that wrapper.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static MembersInjector<StartScreenActivity> create(
      Provider<StartScreenPresenter> daggerPresenterProvider) {
    return new StartScreenActivity_MembersInjector(daggerPresenterProvider);
  }

  public static void injectDaggerPresenter(StartScreenActivity instance,
      Lazy<StartScreenPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
