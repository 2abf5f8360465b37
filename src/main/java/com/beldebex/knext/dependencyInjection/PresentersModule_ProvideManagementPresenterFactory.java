/*
 * Supplies ManagementPresenter instances by taking a DeviceManager and a DeviceControlManager from
 * its providers on each get call and passing them to PresentersModule.provideManagementPresenter.
 * Nothing is cached here: every get goes through the providers and the module method again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideManagementPresenterFactory implements Factory<ManagementPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public PresentersModule_ProvideManagementPresenterFactory(PresentersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public ManagementPresenter get() {
    // Argument order is DeviceManager then DeviceControlManager, the reverse of the logs presenter
    // factory; the static method below expects this same order.
    return provideManagementPresenter(module, deviceManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static PresentersModule_ProvideManagementPresenterFactory create(
      PresentersModule module, Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PresentersModule_ProvideManagementPresenterFactory(module, deviceManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so a
   * caller never receives a null presenter.
   */
  public static ManagementPresenter provideManagementPresenter(PresentersModule instance,
      DeviceManager deviceManager, DeviceControlManager deviceControlManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagementPresenter(deviceManager, deviceControlManager));
  }
}
