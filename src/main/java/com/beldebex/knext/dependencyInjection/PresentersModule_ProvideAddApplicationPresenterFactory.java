/*
 * Produces an AddApplicationsPresenter from a MultipleDeviceControlManager and a DeviceManager.
 * get() resolves both Providers and hands them, with the stored PresentersModule, to
 * provideAddApplicationPresenter. That method delegates to the module and rejects a null result.
 * Nothing is cached, so each get() asks the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.ui.applications.add.AddApplicationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAddApplicationPresenterFactory implements Factory<AddApplicationsPresenter> {
  private final PresentersModule module;

  /**
   * The Providers are held unresolved; they are asked for values only when get() runs.
   */
  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideAddApplicationPresenterFactory(PresentersModule module,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public AddApplicationsPresenter get() {
    // Resolves multipleDeviceControlManagerProvider first, then deviceManagerProvider. The order
    // is fixed by the argument list, so if the first throws, the second is never asked.
    return provideAddApplicationPresenter(module, multipleDeviceControlManagerProvider.get(), deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideAddApplicationPresenterFactory create(
      PresentersModule module,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideAddApplicationPresenterFactory(module, multipleDeviceControlManagerProvider, deviceManagerProvider);
  }

  public static AddApplicationsPresenter provideAddApplicationPresenter(PresentersModule instance,
      MultipleDeviceControlManager multipleDeviceControlManager, DeviceManager deviceManager) {
    // Throws a NullPointerException with the given message if the module returns null; otherwise
    // it returns the module's presenter as is.
    return Preconditions.checkNotNull(instance.provideAddApplicationPresenter(multipleDeviceControlManager, deviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
