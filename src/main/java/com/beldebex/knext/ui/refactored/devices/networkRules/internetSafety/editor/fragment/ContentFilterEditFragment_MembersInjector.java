/*
 * Fills the fragment's daggerPresenter field with a Lazy wrapped around the presenter provider.
 * The presenter is therefore built on the first Lazy.get() call, not during injection.
 * DoubleCheck.lazy memoizes that first result, so later get() calls return the same presenter.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ContentFilterEditFragment_MembersInjector implements MembersInjector<ContentFilterEditFragment> {
  private final Provider<ContentFilterEditPresenter> daggerPresenterProvider;

  public ContentFilterEditFragment_MembersInjector(
      Provider<ContentFilterEditPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ContentFilterEditFragment> create(
      Provider<ContentFilterEditPresenter> daggerPresenterProvider) {
    return new ContentFilterEditFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ContentFilterEditFragment instance) {
    // A new Lazy is made on each injectMembers call. Injecting the same fragment twice replaces
    // the field and drops any presenter the old Lazy had built.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ContentFilterEditFragment instance,
      Lazy<ContentFilterEditPresenter> daggerPresenter) {
    // Direct field write, so daggerPresenter must stay visible to this package. Making it private
    // breaks this line.
    instance.daggerPresenter = daggerPresenter;
  }
}
