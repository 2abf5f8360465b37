/*
 * Fills the injected members of a ContentFilterSelectFragment from two stored providers. The
 * presenter goes into the fragment's daggerPresenter field as a lazy handle, and a boolean is
 * passed to setShowSettingsButton. injectMembers sets the presenter first and the flag second, and
 * each static inject method can also be called on its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ContentFilterSelectFragment_MembersInjector implements MembersInjector<ContentFilterSelectFragment> {
  private final Provider<ContentFilterSelectPresenter> daggerPresenterProvider;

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
    // DoubleCheck.lazy defers building the presenter until the fragment first calls get on the
    // handle, and later calls on that handle return the same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    // The flag is read from its provider right away, during injection, and unboxed into a boolean,
    // so a null from that provider throws NullPointerException here.
    injectSetShowSettingsButton(instance, showSettingsButtonProvider.get());
  }

  public static void injectDaggerPresenter(ContentFilterSelectFragment instance,
      Lazy<ContentFilterSelectPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectSetShowSettingsButton(ContentFilterSelectFragment instance,
      boolean showSettingsButton) {
    instance.setShowSettingsButton(showSettingsButton);
  }
}
