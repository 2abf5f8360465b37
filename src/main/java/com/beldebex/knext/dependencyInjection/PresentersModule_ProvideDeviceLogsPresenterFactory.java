/*
 * Supplies DeviceLogsPresenter instances: each get call takes one DeviceControlManager and one
 * DeviceManager from its providers and passes them to PresentersModule.provideDeviceLogsPresenter.
 * The providers are read only when get runs, not at construction, so their own scoping decides
 * whether the managers are shared.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideDeviceLogsPresenterFactory implements Factory<DeviceLogsPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> managerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideDeviceLogsPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> managerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public DeviceLogsPresenter get() {
    // The providers are read in argument order, DeviceControlManager first, before the module
    // method runs.
    return provideDeviceLogsPresenter(module, managerProvider.get(), deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideDeviceLogsPresenterFactory create(
      PresentersModule module, Provider<DeviceControlManager> managerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideDeviceLogsPresenterFactory(module, managerProvider, deviceManagerProvider);
  }

  /**
   * Static form for a caller that already holds the managers; checkNotNullFromProvides throws
   * NullPointerException if the module method returns null, and otherwise returns the presenter
   * unchanged.
   */
  public static DeviceLogsPresenter provideDeviceLogsPresenter(PresentersModule instance,
      DeviceControlManager manager, DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLogsPresenter(manager, deviceManager));
  }
}
