/*
 * Writes two values into a NetworksListFragment: a view-model factory and a flag read from a
 * Boolean provider. injectMembers pulls both from their providers in that order, while the static
 * setters let each one be assigned alone.
 */
package com.beldebex.knext.ui.refactored.networks;

import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworksListFragment_MembersInjector implements MembersInjector<NetworksListFragment> {
  private final Provider<NetworksListViewModelFactory> networksListViewModelFactoryProvider;

  /**
   * The provider supplies a boxed Boolean, which is unwrapped to a primitive before it reaches the
   * fragment.
   */
  private final Provider<Boolean> isNeedShowProfileAtStartProvider;

  public NetworksListFragment_MembersInjector(
      Provider<NetworksListViewModelFactory> networksListViewModelFactoryProvider,
      Provider<Boolean> isNeedShowProfileAtStartProvider) {
    this.networksListViewModelFactoryProvider = networksListViewModelFactoryProvider;
    this.isNeedShowProfileAtStartProvider = isNeedShowProfileAtStartProvider;
  }

  public static MembersInjector<NetworksListFragment> create(
      Provider<NetworksListViewModelFactory> networksListViewModelFactoryProvider,
      Provider<Boolean> isNeedShowProfileAtStartProvider) {
    return new NetworksListFragment_MembersInjector(networksListViewModelFactoryProvider, isNeedShowProfileAtStartProvider);
  }

  @Override
  public void injectMembers(NetworksListFragment instance) {
    injectNetworksListViewModelFactory(instance, networksListViewModelFactoryProvider.get());
    // booleanValue unboxes the provided Boolean, so a null from the provider throws a
    // NullPointerException here, after the factory field has already been set.
    injectIsNeedShowProfileAtStart(instance, isNeedShowProfileAtStartProvider.get().booleanValue());
  }

  public static void injectNetworksListViewModelFactory(NetworksListFragment instance,
      NetworksListViewModelFactory networksListViewModelFactory) {
    // Direct field write, so the fragment's field must be visible to this class in the same
    // package.
    instance.networksListViewModelFactory = networksListViewModelFactory;
  }

  public static void injectIsNeedShowProfileAtStart(NetworksListFragment instance,
      boolean isNeedShowProfileAtStart) {
    instance.isNeedShowProfileAtStart = isNeedShowProfileAtStart;
  }
}
