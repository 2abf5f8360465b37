/*
 * Produces an InternetSafetyPresenter from four collaborators: a DeviceServiceControlManager, a
 * DeviceControlManager, a DisplayStringHelper and an AndroidStringManager. The factory holds a
 * Provider for each, plus the PresentersModule, and get resolves the four in order and hands them
 * to PresentersModule.provideInternetSafetyPresenter. Because no result is stored, each get call
 * re-resolves every input and asks the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideInternetSafetyPresenterFactory implements Factory<InternetSafetyPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Construction just records the Providers, and no dependency is resolved until get.
   */
  public PresentersModule_ProvideInternetSafetyPresenterFactory(PresentersModule module,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.module = module;
    this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public InternetSafetyPresenter get() {
    // Evaluated left to right, so the service control manager is fetched first and the string
    // manager last; a throw midway skips the rest.
    return provideInternetSafetyPresenter(module, deviceServiceControlManagerProvider.get(), deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static PresentersModule_ProvideInternetSafetyPresenterFactory create(
      PresentersModule module,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PresentersModule_ProvideInternetSafetyPresenterFactory(module, deviceServiceControlManagerProvider, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider);
  }

  /**
   * Usable without a factory when the four values are already at hand; a null return from the
   * module raises a NullPointerException.
   */
  public static InternetSafetyPresenter provideInternetSafetyPresenter(PresentersModule instance,
      DeviceServiceControlManager deviceServiceControlManager,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternetSafetyPresenter(deviceServiceControlManager, deviceControlManager, displayStringHelper, stringManager));
  }
}
