/*
 * Gives a CifsFragment its presenter through Dagger members injection: injectMembers wraps the
 * stored presenter provider in a lazy holder and passes it to injectDaggerPresenter, which writes
 * it into the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.applications.subscreens.smb;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CifsFragment_MembersInjector implements MembersInjector<CifsFragment> {
  private final Provider<CifsPresenter> daggerPresenterProvider;

  public CifsFragment_MembersInjector(Provider<CifsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<CifsFragment> create(
      Provider<CifsPresenter> daggerPresenterProvider) {
    return new CifsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(CifsFragment instance) {
    // DoubleCheck.lazy does not build the presenter yet; the first get() on the fragment's field
    // builds it, and later calls return that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(CifsFragment instance,
      Lazy<CifsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
