/*
 * Injects the SFTP fragment's presenter as a lazy holder that wraps the presenter provider. The
 * presenter is therefore built on first use rather than during injection.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp;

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
    // DoubleCheck.lazy makes at most one provider call per holder, so the fragment keeps a single
    // presenter for as long as it keeps this holder.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SFtpFragment instance,
      Lazy<SFtpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
