/*
 * Hands an UnregDevicesSettingsFragment a lazy handle to its presenter rather than a presenter, so
 * no presenter is constructed during injection. injectMembers wraps the provider and passes the
 * handle to the static injectDaggerPresenter, which only writes the field.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment;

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

  @Override
  public void injectMembers(UnregDevicesSettingsFragment instance) {
    // DoubleCheck.lazy caches the first result, so repeated get() calls on the fragment's handle
    // return one presenter. Each injection makes a new handle.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UnregDevicesSettingsFragment instance,
      Lazy<UnregDevicesSettingsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
