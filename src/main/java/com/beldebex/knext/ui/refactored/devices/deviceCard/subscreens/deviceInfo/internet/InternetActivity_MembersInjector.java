/*
 * Fills three fields on an InternetActivity. The presenter is handed over as a Dagger DoubleCheck
 * Lazy, so it is built on the first Lazy.get() and reused after that. The DisplayStringHelper and
 * AndroidStringManager are fetched from their providers and stored at once. Each static inject
 * method writes one field and can be used on its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InternetActivity_MembersInjector implements MembersInjector<InternetActivity> {
  private final Provider<InternetPresenter> daggerPresenterProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public InternetActivity_MembersInjector(
      Provider<InternetPresenter> daggerPresenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  public static MembersInjector<InternetActivity> create(
      Provider<InternetPresenter> daggerPresenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new InternetActivity_MembersInjector(
        daggerPresenterProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  @Override
  public void injectMembers(InternetActivity instance) {
    // Wrapping the presenter provider calls nothing on it, so the presenter is not created here;
    // the other two providers are invoked now, in this order.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    injectDisplayStringHelper(instance, displayStringHelperProvider.get());
    injectAndroidStringManager(instance, androidStringManagerProvider.get());
  }

  /**
   * Stores the Lazy itself, not a presenter; every later get() on that Lazy returns the same
   * instance.
   */
  public static void injectDaggerPresenter(
      InternetActivity instance, Lazy<InternetPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectDisplayStringHelper(
      InternetActivity instance, DisplayStringHelper displayStringHelper) {
    instance.displayStringHelper = displayStringHelper;
  }

  public static void injectAndroidStringManager(
      InternetActivity instance, AndroidStringManager androidStringManager) {
    instance.androidStringManager = androidStringManager;
  }
}
