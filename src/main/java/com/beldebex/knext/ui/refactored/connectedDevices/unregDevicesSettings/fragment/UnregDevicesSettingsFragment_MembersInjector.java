/*
 * Injects the daggerPresenter field of UnregDevicesSettingsFragment with a Lazy that defers
 * creating the presenter until the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UnregDevicesSettingsFragment_MembersInjector implements MembersInjector<UnregDevicesSettingsFragment> {
  private final Provider<UnregDevicesSettingsPresenter> daggerPresenterProvider;

  public UnregDevicesSettingsFragment_MembersInjector(
      Provider<UnregDevicesSettingsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UnregDevicesSettingsFragment> create(
      Provider<UnregDevicesSettingsPresenter> daggerPresenterProvider) {
    return new UnregDevicesSettingsFragment_MembersInjector(daggerPresenterProvider);
  }

  /**
   * Each injectMembers call wraps the provider in a new DoubleCheck. One fragment instance
   * therefore sees one cached presenter. Injecting again, or injecting another fragment, yields a
   * separate Lazy that calls the provider anew.
   */
  @Override
  public void injectMembers(UnregDevicesSettingsFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UnregDevicesSettingsFragment instance,
      Lazy<UnregDevicesSettingsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
