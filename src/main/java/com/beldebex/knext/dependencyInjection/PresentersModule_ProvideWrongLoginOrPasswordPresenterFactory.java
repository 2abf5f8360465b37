/*
 * Creates a WrongLoginOrPasswordPresenter from a DeviceManager, a DevicesManager and a
 * DeviceRepository. Each is taken from its provider at the moment get is called and forwarded to
 * PresentersModule.provideWrongLoginOrPasswordPresenter. No instance is kept between calls, so
 * repeated get calls go back to the module each time.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWrongLoginOrPasswordPresenterFactory implements Factory<WrongLoginOrPasswordPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Assigns the module and three providers; calling none of them here keeps construction free of
   * side effects.
   */
  public PresentersModule_ProvideWrongLoginOrPasswordPresenterFactory(PresentersModule module, Provider<DeviceManager> deviceManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Note the similar names: DeviceManager is resolved before DevicesManager, then the repository.
   * The two types are distinct and must not be swapped.
   */
  @Override
  public WrongLoginOrPasswordPresenter get() {
    return provideWrongLoginOrPasswordPresenter(module, deviceManagerProvider.get(), devicesManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static PresentersModule_ProvideWrongLoginOrPasswordPresenterFactory create(PresentersModule module, Provider<DeviceManager> deviceManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvideWrongLoginOrPasswordPresenterFactory(module, deviceManagerProvider, devicesManagerProvider, deviceRepositoryProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException, so get never yields null.
   */
  public static WrongLoginOrPasswordPresenter provideWrongLoginOrPasswordPresenter(PresentersModule instance, DeviceManager deviceManager, DevicesManager devicesManager, DeviceRepository deviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWrongLoginOrPasswordPresenter(deviceManager, devicesManager, deviceRepository));
  }
}
