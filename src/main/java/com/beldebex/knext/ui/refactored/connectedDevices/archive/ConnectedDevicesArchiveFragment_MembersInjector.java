/*
 * Sets the fragment's daggerPresenter field to a Lazy wrapper around the presenter provider. This
 * postpones building the presenter until the fragment first calls get on the wrapper.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ConnectedDevicesArchiveFragment_MembersInjector implements MembersInjector<ConnectedDevicesArchiveFragment> {
  private final Provider<ConnectedDevicesArchivePresenter> daggerPresenterProvider;

  public ConnectedDevicesArchiveFragment_MembersInjector(
      Provider<ConnectedDevicesArchivePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ConnectedDevicesArchiveFragment> create(
      Provider<ConnectedDevicesArchivePresenter> daggerPresenterProvider) {
    return new ConnectedDevicesArchiveFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectedDevicesArchiveFragment instance) {
    // DoubleCheck.lazy caches the first value it obtains, so repeated get calls on this Lazy
    // return one presenter. Each injectMembers call, however, makes a fresh Lazy.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ConnectedDevicesArchiveFragment instance,
      Lazy<ConnectedDevicesArchivePresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
