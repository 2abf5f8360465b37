/*
 * Gives a ContentFilterEditFragment its presenter as a lazy handle. injectMembers wraps the stored
 * provider with DoubleCheck.lazy, and injectDaggerPresenter writes that wrapper into the
 * fragment's daggerPresenter field. The presenter is therefore constructed the first time the
 * fragment calls get().
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment;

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
    // Later get() calls on the same wrapper return the cached presenter instead of asking the
    // provider again.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ContentFilterEditFragment instance,
      Lazy<ContentFilterEditPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
