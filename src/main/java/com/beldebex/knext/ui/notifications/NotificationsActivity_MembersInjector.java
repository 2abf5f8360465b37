/*
 * Supplies an activity with its presenter and notifications helper from two providers.
 * injectMembers sets the presenter before the helper, each from a new get() call. The static
 * setters write the fields directly, so either can be called individually.
 */
package com.beldebex.knext.ui.notifications;

import com.beldebex.knext.ui.notifications.helper.NotificationsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsPresenter> presenterProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  public NotificationsActivity_MembersInjector(Provider<NotificationsPresenter> presenterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsPresenter> presenterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new NotificationsActivity_MembersInjector(presenterProvider, notificationsHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Calling injectMembers again on the same activity replaces both fields with whatever the
    // providers return next.
    injectPresenter(instance, presenterProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
  }

  public static void injectPresenter(NotificationsActivity instance,
      NotificationsPresenter presenter) {
    // This is a plain field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }

  public static void injectNotificationsHelper(NotificationsActivity instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
