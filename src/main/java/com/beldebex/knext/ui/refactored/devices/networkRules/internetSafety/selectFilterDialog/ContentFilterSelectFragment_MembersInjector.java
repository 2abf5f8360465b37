/*
 * Injects two members into ContentFilterSelectFragment. The daggerPresenter field gets a memoizing
 * Lazy around the presenter provider, so the presenter is built on first use. A boolean is passed
 * through setShowSettingsButton. Both happen on every injectMembers call, presenter first.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ContentFilterSelectFragment_MembersInjector implements MembersInjector<ContentFilterSelectFragment> {
  private final Provider<ContentFilterSelectPresenter> daggerPresenterProvider;

  /**
   * The provider yields a boxed Boolean that is unboxed when passed to the boolean parameter. A
   * null from it throws a NullPointerException during injection.
   */
  private final Provider<Boolean> showSettingsButtonProvider;

  public ContentFilterSelectFragment_MembersInjector(
      Provider<ContentFilterSelectPresenter> daggerPresenterProvider,
      Provider<Boolean> showSettingsButtonProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.showSettingsButtonProvider = showSettingsButtonProvider;
  }

  public static MembersInjector<ContentFilterSelectFragment> create(
      Provider<ContentFilterSelectPresenter> daggerPresenterProvider,
      Provider<Boolean> showSettingsButtonProvider) {
    return new ContentFilterSelectFragment_MembersInjector(daggerPresenterProvider, showSettingsButtonProvider);
  }

  @Override
  public void injectMembers(ContentFilterSelectFragment instance) {
    // The presenter Lazy is assigned before the setter runs. Code inside setShowSettingsButton can
    // see daggerPresenter already set, though the presenter is not built until something calls
    // get() on it.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    // showSettingsButtonProvider.get() is called once per injection, so the value is fixed at
    // injection time unless the fragment changes it later.
    injectSetShowSettingsButton(instance, showSettingsButtonProvider.get());
  }

  public static void injectDaggerPresenter(ContentFilterSelectFragment instance,
      Lazy<ContentFilterSelectPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectSetShowSettingsButton(ContentFilterSelectFragment instance,
      boolean showSettingsButton) {
    // Goes through the setter rather than a field write, so any logic in setShowSettingsButton
    // runs during injection.
    instance.setShowSettingsButton(showSettingsButton);
  }
}
