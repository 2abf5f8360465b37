/*
 * Gives a NetworkSelectorFragment its presenter as a Lazy wrapper built over the provider, so no
 * presenter exists at injection time; the first get() on the wrapper creates it and later get()
 * calls return that same instance.
 */
package com.beldebex.knext.ui.dashboard.networkSelector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkSelectorFragment_MembersInjector implements MembersInjector<NetworkSelectorFragment> {
  private final Provider<NetworksSelectorPresenter> daggerPresenterProvider;

  public NetworkSelectorFragment_MembersInjector(
      Provider<NetworksSelectorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<NetworkSelectorFragment> create(
      Provider<NetworksSelectorPresenter> daggerPresenterProvider) {
    return new NetworkSelectorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(NetworkSelectorFragment instance) {
    // DoubleCheck.lazy keeps the first provider result, and each injectMembers call makes a fresh
    // wrapper, so each injected fragment gets its own presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(NetworkSelectorFragment instance,
      Lazy<NetworksSelectorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
