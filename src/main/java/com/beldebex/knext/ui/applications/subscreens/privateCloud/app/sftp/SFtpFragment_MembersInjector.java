/*
 * Gives an SFtpFragment its presenter: injectMembers wraps the presenter provider in a memoizing
 * Lazy and stores it in the fragment's daggerPresenter field, so the presenter is built only when
 * the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SFtpFragment_MembersInjector implements MembersInjector<SFtpFragment> {
  private final Provider<SFtpPresenter> daggerPresenterProvider;

  public SFtpFragment_MembersInjector(Provider<SFtpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SFtpFragment> create(
      Provider<SFtpPresenter> daggerPresenterProvider) {
    return new SFtpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SFtpFragment instance) {
    // Each call makes a new Lazy, so each fragment instance has its own cached presenter, taken
    // from the provider at most once.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SFtpFragment instance,
      Lazy<SFtpPresenter> daggerPresenter) {
    // Plain field write from a static helper, so daggerPresenter must stay visible to this
    // same-package class.
    instance.daggerPresenter = daggerPresenter;
  }
}
