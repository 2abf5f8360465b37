/*
 * Produces an InternetPresenter from a DeviceControlManager, an IConnectionsProvider and a
 * MultimodesManager. It stores one Provider for each and resolves all three only when get() runs.
 * It then passes them, with the stored PresentersModule, to provideInternetPresenter. The module
 * method does the construction, and its result is null-checked before being returned.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideInternetPresenterFactory implements Factory<InternetPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields an IConnectionsProvider; it is
   * not itself the IConnectionsProvider.
   */
  private final Provider<IConnectionsProvider> iConnectionsProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  public PresentersModule_ProvideInternetPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.iConnectionsProvider = iConnectionsProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
  }

  @Override
  public InternetPresenter get() {
    // Resolution order is DeviceControlManager, then IConnectionsProvider, then MultimodesManager.
    // Here iConnectionsProvider.get() returns the IConnectionsProvider value handed to the module.
    return provideInternetPresenter(module, deviceControlManagerProvider.get(), iConnectionsProvider.get(), multimodesManagerProvider.get());
  }

  /**
   * Returns a new factory on each call and stores the Providers without resolving them.
   */
  public static PresentersModule_ProvideInternetPresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider) {
    return new PresentersModule_ProvideInternetPresenterFactory(module, deviceControlManagerProvider, iConnectionsProvider, multimodesManagerProvider);
  }

  /**
   * In this static method the iConnectionsProvider parameter is the resolved IConnectionsProvider,
   * not a Provider, unlike the field of the same name.
   */
  public static InternetPresenter provideInternetPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager, IConnectionsProvider iConnectionsProvider,
      MultimodesManager multimodesManager) {
    // A null from the module throws a NullPointerException with this message; a non-null presenter
    // is passed through unchanged.
    return Preconditions.checkNotNull(instance.provideInternetPresenter(deviceControlManager, iConnectionsProvider, multimodesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
