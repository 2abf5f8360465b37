/*
 * Produces an ApplicationsPresenter from a MultipleDeviceControlManager and a DeviceManager. The
 * constructor and create() only store the module and the two Providers. get() resolves the
 * Providers and passes the values through the static provideApplicationsPresenter, which calls the
 * module and null-checks its result. It takes the same inputs as the add-application factory but
 * calls a different module method.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.ui.applications.list.ApplicationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideApplicationsPresenterFactory implements Factory<ApplicationsPresenter> {
  /**
   * The module that actually builds the presenter; this class adds only Provider resolution and
   * the null check.
   */
  private final PresentersModule module;

  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideApplicationsPresenterFactory(PresentersModule module,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public ApplicationsPresenter get() {
    // Each call resolves both Providers anew and asks the module for a presenter, since this
    // factory keeps no instance between calls.
    return provideApplicationsPresenter(module, multipleDeviceControlManagerProvider.get(), deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideApplicationsPresenterFactory create(PresentersModule module,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideApplicationsPresenterFactory(module, multipleDeviceControlManagerProvider, deviceManagerProvider);
  }

  public static ApplicationsPresenter provideApplicationsPresenter(PresentersModule instance,
      MultipleDeviceControlManager multipleDeviceControlManager, DeviceManager deviceManager) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never see a null presenter.
    return Preconditions.checkNotNull(instance.provideApplicationsPresenter(multipleDeviceControlManager, deviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
