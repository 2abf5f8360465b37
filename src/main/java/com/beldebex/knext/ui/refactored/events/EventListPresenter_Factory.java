/*
 * Builds EventListPresenter objects from six providers: a network id String, a router, and
 * managers for events, networks, deep links and strings. get() resolves all six when it is called
 * and passes them in positional order to newInstance, the only place that calls the presenter's
 * constructor. The argument order must match that constructor.
 */
package com.beldebex.knext.ui.refactored.events;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListPresenter_Factory implements Factory<EventListPresenter> {
  /**
   * The network id is supplied through a Provider like the other dependencies, so its value is
   * read on each get(). A presenter that was built earlier keeps the id it received.
   */
  private final Provider<String> networkIdProvider;

  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<NetworksManager> networkManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public EventListPresenter_Factory(Provider<String> networkIdProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.networkIdProvider = networkIdProvider;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public EventListPresenter get() {
    // The six get() calls run left to right. If one provider throws, the providers after it are
    // not resolved and no presenter is built.
    return newInstance(networkIdProvider.get(), authorizedFlowRouterProvider.get(), eventsManagerProvider.get(), networkManagerProvider.get(), deepLinkManagerProvider.get(), stringManagerProvider.get());
  }

  public static EventListPresenter_Factory create(Provider<String> networkIdProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new EventListPresenter_Factory(networkIdProvider, authorizedFlowRouterProvider, eventsManagerProvider, networkManagerProvider, deepLinkManagerProvider, stringManagerProvider);
  }

  /**
   * Two of the six parameters share no type with the others, but the argument order must still
   * match the presenter's constructor exactly.
   */
  public static EventListPresenter newInstance(String networkId,
      AuthorizedFlowRouter authorizedFlowRouter, EventsManager eventsManager,
      NetworksManager networkManager, DeepLinkManager deepLinkManager,
      AndroidStringManager stringManager) {
    return new EventListPresenter(networkId, authorizedFlowRouter, eventsManager, networkManager, deepLinkManager, stringManager);
  }
}
