/*
 * Fills the presenter and helper fields of a NotificationsActivity after the activity exists, by
 * assigning them directly instead of passing them through a constructor. The presenter is handed
 * over as a Lazy wrapper, so it is only built when the activity first asks for it. The helper is
 * fetched from its provider at injection time.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications;

import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsPresenter> daggerPresenterProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  public NotificationsActivity_MembersInjector(
      Provider<NotificationsPresenter> daggerPresenterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsPresenter> daggerPresenterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new NotificationsActivity_MembersInjector(daggerPresenterProvider, notificationsHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // DoubleCheck.lazy makes a new Lazy for each injection, so each activity instance gets its own
    // presenter. That presenter is created once, on the first get(), and reused after that.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
  }

  public static void injectDaggerPresenter(NotificationsActivity instance,
      Lazy<NotificationsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectNotificationsHelper(NotificationsActivity instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
