/*
 * Produces TelegramPresenter objects from four providers: router, string manager, notifications
 * manager and user manager. get calls each provider once per invocation, in constructor order, and
 * delegates to newInstance, which calls the presenter constructor with those values. create builds
 * the factory from the providers; the factory holds only those four references and no presenter,
 * so every get returns a new presenter.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.NotificationsManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelegramPresenter_Factory implements Factory<TelegramPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public TelegramPresenter_Factory(Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TelegramPresenter get() {
    // Each provider is invoked anew per call; one that throws aborts construction before the
    // presenter constructor runs, and the providers after it in the argument list are not reached.
    return newInstance(authorizedFlowRouterProvider.get(), androidStringManagerProvider.get(), notificationsManagerProvider.get(), userManagerProvider.get());
  }

  public static TelegramPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new TelegramPresenter_Factory(authorizedFlowRouterProvider, androidStringManagerProvider, notificationsManagerProvider, userManagerProvider);
  }

  /**
   * A static path that skips the providers; arguments go to the constructor unchanged and in the
   * same positions.
   */
  public static TelegramPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      AndroidStringManager androidStringManager, NotificationsManager notificationsManager,
      UserManager userManager) {
    return new TelegramPresenter(authorizedFlowRouter, androidStringManager, notificationsManager, userManager);
  }
}
