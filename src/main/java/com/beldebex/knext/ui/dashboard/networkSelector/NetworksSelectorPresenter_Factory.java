/*
 * Builds NetworksSelectorPresenter objects: get() takes a NetworksManager from its provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.beldebex.knext.ui.dashboard.networkSelector;

import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworksSelectorPresenter_Factory implements Factory<NetworksSelectorPresenter> {
  private final Provider<NetworksManager> networksManagerProvider;

  public NetworksSelectorPresenter_Factory(Provider<NetworksManager> networksManagerProvider) {
    this.networksManagerProvider = networksManagerProvider;
  }

  @Override
  public NetworksSelectorPresenter get() {
    // This factory holds no instance, so each get() asks the provider again and builds a new
    // presenter.
    return newInstance(networksManagerProvider.get());
  }

  public static NetworksSelectorPresenter_Factory create(
      Provider<NetworksManager> networksManagerProvider) {
    return new NetworksSelectorPresenter_Factory(networksManagerProvider);
  }

  public static NetworksSelectorPresenter newInstance(NetworksManager networksManager) {
    return new NetworksSelectorPresenter(networksManager);
  }
}
