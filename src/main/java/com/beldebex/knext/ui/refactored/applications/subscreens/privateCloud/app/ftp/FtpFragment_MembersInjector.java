/*
 * Gives the FTP fragment its presenter by storing a lazy holder, wrapped around the presenter
 * provider, in the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp;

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
    // The presenter is not created here; the holder builds it once, on its first get().
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(FtpFragment instance,
      Lazy<FtpPresenter> daggerPresenter) {
    // This is a direct field write, so daggerPresenter must be reachable from this package. Any
    // holder already in the field is replaced.
    instance.daggerPresenter = daggerPresenter;
  }
}
