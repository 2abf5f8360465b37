/*
 * Supplies a NetworkFragment with its presenter, display string helper and connections provider by
 * taking each from a Provider and writing it straight into the fragment's fields. The three
 * providers are fixed at construction, through the constructor or create. They are reused for
 * every fragment passed to injectMembers, which asks each provider again on every call. The static
 * inject methods set one field at a time from a provider the caller supplies.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  private final Provider<DeviceCardPresenter> presenterProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<IConnectionsProvider> iConnectionsProvider;

  public NetworkFragment_MembersInjector(
      Provider<DeviceCardPresenter> presenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<IConnectionsProvider> iConnectionsProvider) {
    this.presenterProvider = presenterProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.iConnectionsProvider = iConnectionsProvider;
  }

  public static MembersInjector<NetworkFragment> create(
      Provider<DeviceCardPresenter> presenterProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<IConnectionsProvider> iConnectionsProvider) {
    return new NetworkFragment_MembersInjector(
        presenterProvider, displayStringHelperProvider, iConnectionsProvider);
  }

  @Override
  public void injectMembers(NetworkFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.displayStringHelper = displayStringHelperProvider.get();
    instance.iConnectionsProvider = iConnectionsProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectPresenter(
      NetworkFragment instance, Provider<DeviceCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDisplayStringHelper(
      NetworkFragment instance, Provider<DisplayStringHelper> displayStringHelperProvider) {
    instance.displayStringHelper = displayStringHelperProvider.get();
  }

  public static void injectIConnectionsProvider(
      NetworkFragment instance, Provider<IConnectionsProvider> iConnectionsProvider) {
    instance.iConnectionsProvider = iConnectionsProvider.get();
  }
}
