/*
 * Builds a NotificationsHelper from two collaborators, an AndroidStringManager and a StringHelper.
 * get() resolves both through their Providers and HelpersModule.getNotificationsHelper combines
 * them. A null helper is rejected with NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.StringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetNotificationsHelperFactory
    implements Factory<NotificationsHelper> {
  private final HelpersModule module;

  /**
   * Neither provider is called in the constructor; both are read on each get().
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<StringHelper> stringHelperProvider;

  public HelpersModule_GetNotificationsHelperFactory(
      HelpersModule module,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringManagerProvider = stringManagerProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public NotificationsHelper get() {
    // Java evaluates arguments left to right, so the string manager is obtained before the string
    // helper.
    return getNotificationsHelper(
        module, stringManagerProvider.get(), stringHelperProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static so callers can build the factory without
   * naming the constructor.
   */
  public static HelpersModule_GetNotificationsHelperFactory create(
      HelpersModule module,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new HelpersModule_GetNotificationsHelperFactory(
        module, stringManagerProvider, stringHelperProvider);
  }

  public static NotificationsHelper getNotificationsHelper(
      HelpersModule instance, AndroidStringManager stringManager, StringHelper stringHelper) {
    // A null return from the module method surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getNotificationsHelper(stringManager, stringHelper));
  }
}
