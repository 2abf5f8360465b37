/*
 * Fills the two injectable fields of a NetworkSettingsFragment: a lazy handle to its presenter and
 * the network UID string. injectMembers wraps the presenter provider in DoubleCheck.lazy, so no
 * presenter is built until the fragment first calls get on the handle, and later calls on that
 * handle return the same instance.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkSettingsFragment_MembersInjector implements MembersInjector<NetworkSettingsFragment> {
  private final Provider<NetworkSettingsPresenter> daggerPresenterProvider;

  private final Provider<String> networkUidProvider;

  public NetworkSettingsFragment_MembersInjector(Provider<NetworkSettingsPresenter> daggerPresenterProvider,
      Provider<String> networkUidProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.networkUidProvider = networkUidProvider;
  }

  public static MembersInjector<NetworkSettingsFragment> create(
      Provider<NetworkSettingsPresenter> daggerPresenterProvider,
      Provider<String> networkUidProvider) {
    return new NetworkSettingsFragment_MembersInjector(daggerPresenterProvider, networkUidProvider);
  }

  @Override
  public void injectMembers(NetworkSettingsFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    // Unlike the presenter, the UID is read from its provider right away, so an exception from
    // that provider surfaces during injection rather than on first use.
    injectNetworkUid(instance, networkUidProvider.get());
  }

  /**
   * These static setters let other code assign the fields directly; each one writes whatever it is
   * given, null included, and overwrites any earlier value.
   */
  public static void injectDaggerPresenter(NetworkSettingsFragment instance,
      Lazy<NetworkSettingsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectNetworkUid(NetworkSettingsFragment instance, String networkUid) {
    instance.networkUid = networkUid;
  }
}
