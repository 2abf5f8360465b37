/*
 * Injects three collaborators into an InternetActivity by writing its fields directly.
 * injectMembers takes one value from each stored Provider and hands it to the matching static
 * setter, in the order presenter, display-string helper, string manager. The static setters can
 * also be called on their own by code that already holds the values.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetActivity_MembersInjector implements MembersInjector<InternetActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again; whether
   * that gives a fresh object depends on how they are bound.
   */
  private final Provider<InternetPresenter> presenterProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public InternetActivity_MembersInjector(Provider<InternetPresenter> presenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  public static MembersInjector<InternetActivity> create(
      Provider<InternetPresenter> presenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new InternetActivity_MembersInjector(presenterProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  @Override
  public void injectMembers(InternetActivity instance) {
    // Fields are assigned directly, so InternetActivity must keep them non-private and in this
    // package; no null check is made on the provided values.
    injectPresenter(instance, presenterProvider.get());
    injectDisplayStringHelper(instance, displayStringHelperProvider.get());
    injectAndroidStringManager(instance, androidStringManagerProvider.get());
  }

  public static void injectPresenter(InternetActivity instance, InternetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDisplayStringHelper(InternetActivity instance,
      DisplayStringHelper displayStringHelper) {
    instance.displayStringHelper = displayStringHelper;
  }

  public static void injectAndroidStringManager(InternetActivity instance,
      AndroidStringManager androidStringManager) {
    instance.androidStringManager = androidStringManager;
  }
}
