/*
 * Dagger factory that builds an EventListPresenter from four providers. get() asks each provider
 * for a value on every call and passes the values to the constructor through newInstance, so every
 * call yields a new presenter. newInstance keeps the constructor's argument order: network id,
 * events manager, networks manager, string manager.
 */
package com.beldebex.knext.ui.events.eventslist;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListPresenter_Factory implements Factory<EventListPresenter> {
  private final Provider<String> networkIdProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<NetworksManager> networkManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public EventListPresenter_Factory(Provider<String> networkIdProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.networkIdProvider = networkIdProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public EventListPresenter get() {
    // The factory caches nothing itself; any sharing of instances can only come from the providers
    // passed in.
    return newInstance(networkIdProvider.get(), eventsManagerProvider.get(), networkManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static EventListPresenter_Factory create(Provider<String> networkIdProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new EventListPresenter_Factory(networkIdProvider, eventsManagerProvider, networkManagerProvider, androidStringManagerProvider);
  }

  /**
   * Static, so a presenter can be built from ready values without going through providers.
   */
  public static EventListPresenter newInstance(String networkId, EventsManager eventsManager,
      NetworksManager networksManager, AndroidStringManager androidStringManager) {
    return new EventListPresenter(networkId, eventsManager, networksManager, androidStringManager);
  }
}
