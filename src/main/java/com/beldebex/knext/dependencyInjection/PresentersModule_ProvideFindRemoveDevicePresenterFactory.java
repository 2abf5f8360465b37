/*
 * Supplies FindRemoteDevicePresenter instances for Dagger by passing a DeviceManager to
 * PresentersModule.provideFindRemoveDevicePresenter and rejecting a null result. get resolves the
 * manager on each call. The static provide method does the same work for a caller that already
 * holds the manager.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFindRemoveDevicePresenterFactory implements Factory<FindRemoteDevicePresenter> {
  private final PresentersModule module;

  private final Provider<DeviceManager> managerProvider;

  public PresentersModule_ProvideFindRemoveDevicePresenterFactory(PresentersModule module,
      Provider<DeviceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FindRemoteDevicePresenter get() {
    // The manager is fetched again on every get, and the module method runs once per get.
    return provideFindRemoveDevicePresenter(module, managerProvider.get());
  }

  public static PresentersModule_ProvideFindRemoveDevicePresenterFactory create(
      PresentersModule module, Provider<DeviceManager> managerProvider) {
    // Only forwards to the constructor; the provider is not called until get.
    return new PresentersModule_ProvideFindRemoveDevicePresenterFactory(module, managerProvider);
  }

  public static FindRemoteDevicePresenter provideFindRemoveDevicePresenter(PresentersModule module,
      DeviceManager manager) {
    // A null from the module method becomes an exception here rather than a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideFindRemoveDevicePresenter(manager));
  }
}
