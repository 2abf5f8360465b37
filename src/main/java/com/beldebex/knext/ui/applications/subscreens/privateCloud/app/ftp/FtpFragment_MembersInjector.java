/*
 * Gives an FtpFragment its presenter: injectMembers wraps the presenter provider in a memoizing
 * Lazy and stores it in the fragment's daggerPresenter field, so the presenter is built only when
 * the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FtpFragment_MembersInjector implements MembersInjector<FtpFragment> {
  private final Provider<FtpPresenter> daggerPresenterProvider;

  public FtpFragment_MembersInjector(Provider<FtpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<FtpFragment> create(
      Provider<FtpPresenter> daggerPresenterProvider) {
    return new FtpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(FtpFragment instance) {
    // Each call makes a new Lazy, so each fragment instance has its own cached presenter, taken
    // from the provider at most once.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(FtpFragment instance,
      Lazy<FtpPresenter> daggerPresenter) {
    // Plain field write from a static helper, so daggerPresenter must stay visible to this
    // same-package class.
    instance.daggerPresenter = daggerPresenter;
  }
}
