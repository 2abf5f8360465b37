/*
 * Fills the presenter field of a DeviceCardActivity: injectMembers wraps the presenter Provider in
 * a Dagger DoubleCheck Lazy and hands it to injectDaggerPresenter, so no DeviceCardPresenter is
 * built until the activity first calls get() on that Lazy.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DeviceCardActivity_MembersInjector implements MembersInjector<DeviceCardActivity> {
  private final Provider<DeviceCardPresenter> daggerPresenterProvider;

  public DeviceCardActivity_MembersInjector(Provider<DeviceCardPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<DeviceCardActivity> create(
      Provider<DeviceCardPresenter> daggerPresenterProvider) {
    return new DeviceCardActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceCardActivity instance) {
    // A new Lazy is made on every injection, so the presenter it caches belongs to this one
    // activity object.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      DeviceCardActivity instance, Lazy<DeviceCardPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
