/*
 * Gives each TelegramFragment a lazy handle to a TelegramPresenter. injectMembers wraps the stored
 * provider in DoubleCheck.lazy and assigns it, so the presenter is not constructed until the
 * fragment first calls get, and repeated get calls on that handle return the same object.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TelegramFragment_MembersInjector implements MembersInjector<TelegramFragment> {
  private final Provider<TelegramPresenter> daggerPresenterProvider;

  public TelegramFragment_MembersInjector(Provider<TelegramPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<TelegramFragment> create(
      Provider<TelegramPresenter> daggerPresenterProvider) {
    return new TelegramFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(TelegramFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  /**
   * A plain field write that can also be called directly, for example to supply a test double.
   */
  public static void injectDaggerPresenter(TelegramFragment instance,
      Lazy<TelegramPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
