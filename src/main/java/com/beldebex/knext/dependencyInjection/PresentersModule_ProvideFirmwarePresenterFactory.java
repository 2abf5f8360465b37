/*
 * Supplies a FirmwarePresenter built from seven collaborators: a DeviceControlManager, a
 * DeviceFirmwareControlManager, a SandboxNameHelper, a ScheduleManager, an AndroidStringManager, a
 * DeviceRepository and a DeviceManager. Each is held as a Provider, and get pulls one value from
 * every Provider and forwards the seven, along with the module, to
 * PresentersModule.provideFirmwarePresenter. Nothing is cached in the factory, so repeated get
 * calls re-fetch all inputs and repeat the module call.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFirmwarePresenterFactory implements Factory<FirmwarePresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<SandboxNameHelper> sandboxNameHelperProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only stores references and calls no Provider during construction, so building the factory
   * cannot fail on a missing dependency.
   */
  public PresentersModule_ProvideFirmwarePresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<SandboxNameHelper> sandboxNameHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.sandboxNameHelperProvider = sandboxNameHelperProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public FirmwarePresenter get() {
    // Providers are asked in parameter order, left to right. If, for example, the
    // SandboxNameHelper Provider throws, the ScheduleManager, AndroidStringManager,
    // DeviceRepository and DeviceManager Providers are never called and no presenter is built.
    return provideFirmwarePresenter(module, deviceControlManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), sandboxNameHelperProvider.get(), scheduleManagerProvider.get(), stringManagerProvider.get(), deviceRepositoryProvider.get(), deviceManagerProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same seven Providers in the same order.
   */
  public static PresentersModule_ProvideFirmwarePresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<SandboxNameHelper> sandboxNameHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideFirmwarePresenterFactory(module, deviceControlManagerProvider, deviceFirmwareControlManagerProvider, sandboxNameHelperProvider, scheduleManagerProvider, stringManagerProvider, deviceRepositoryProvider, deviceManagerProvider);
  }

  /**
   * The SandboxNameHelper arrives here as helper and is passed on in third position, matching the
   * module method's order. The method is static, so a caller holding resolved values can build the
   * presenter without a factory.
   */
  public static FirmwarePresenter provideFirmwarePresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager, SandboxNameHelper helper,
      ScheduleManager scheduleManager, AndroidStringManager stringManager,
      DeviceRepository deviceRepository, DeviceManager deviceManager) {
    // A null result from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwarePresenter(deviceControlManager, deviceFirmwareControlManager, helper, scheduleManager, stringManager, deviceRepository, deviceManager));
  }
}
