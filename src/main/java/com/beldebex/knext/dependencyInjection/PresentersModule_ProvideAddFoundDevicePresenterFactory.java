/*
 * Supplies AddFoundDevicePresenter instances by resolving a DevicesManager and a DeviceRepository
 * from their providers on every get() call and passing them, in that order, to the module's
 * provideAddFoundDevicePresenter method. The factory keeps only the module and the two providers,
 * so repeated calls may return different presenters depending on the module and providers. A null
 * from the module is rejected by Preconditions.checkNotNull with a NullPointerException rather
 * than returned.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.devices.addFoundDevice.AddFoundDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAddFoundDevicePresenterFactory implements Factory<AddFoundDevicePresenter> {
  private final PresentersModule module;

  private final Provider<DevicesManager> managerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public PresentersModule_ProvideAddFoundDevicePresenterFactory(PresentersModule module,
      Provider<DevicesManager> managerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public AddFoundDevicePresenter get() {
    return Preconditions.checkNotNull(
            module.provideAddFoundDevicePresenter(managerProvider.get(), deviceRepositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory from the module and both providers; no provider is queried until get()
   * runs.
   */
  public static Factory<AddFoundDevicePresenter> create(PresentersModule module,
      Provider<DevicesManager> managerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvideAddFoundDevicePresenterFactory(module, managerProvider, deviceRepositoryProvider);
  }
}
