/*
 * Builds NotificationsPresenter objects from a notifications manager and a string manager, drawing
 * each dependency from its provider every time get() is called.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.NotificationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public NotificationsPresenter_Factory(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Each call asks both providers again and constructs a fresh presenter. This factory keeps no
    // instance, so any reuse must come from whatever wraps it, such as a DoubleCheck Lazy.
    return newInstance(notificationsManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static NotificationsPresenter_Factory create(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new NotificationsPresenter_Factory(notificationsManagerProvider, androidStringManagerProvider);
  }

  /**
   * Lets callers that already hold the two dependencies build a presenter directly, without
   * providers; the argument order follows the presenter constructor.
   */
  public static NotificationsPresenter newInstance(NotificationsManager notificationsManager,
      AndroidStringManager androidStringManager) {
    return new NotificationsPresenter(notificationsManager, androidStringManager);
  }
}
