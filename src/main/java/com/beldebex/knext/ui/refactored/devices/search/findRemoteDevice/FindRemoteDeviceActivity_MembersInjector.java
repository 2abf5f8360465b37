/*
 * Gives a FindRemoteDeviceActivity a Lazy handle to its presenter, not the presenter itself. The
 * presenter is built the first time the activity asks for it, not while injection runs.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FindRemoteDeviceActivity_MembersInjector implements MembersInjector<FindRemoteDeviceActivity> {
  private final Provider<FindRemoteDevicePresenter> daggerPresenterProvider;

  public FindRemoteDeviceActivity_MembersInjector(
      Provider<FindRemoteDevicePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<FindRemoteDeviceActivity> create(
      Provider<FindRemoteDevicePresenter> daggerPresenterProvider) {
    return new FindRemoteDeviceActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(FindRemoteDeviceActivity instance) {
    // DoubleCheck.lazy wraps the provider. The first get() on the handle calls the provider, and
    // later calls return that same cached instance. A new Lazy is made for each injected activity,
    // so two activities never share one cache.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(FindRemoteDeviceActivity instance,
      Lazy<FindRemoteDevicePresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
