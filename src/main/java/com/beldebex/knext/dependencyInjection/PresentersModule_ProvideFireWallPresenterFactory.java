/*
 * Creates a FireWallPresenter by collecting a DeviceControlManager, a DisplayStringHelper and an
 * AndroidStringManager from their Providers and passing them to
 * PresentersModule.provideFireWallPresenter. Only references are stored, so each get call fetches
 * the three inputs again and asks the module for a fresh result, and the factory itself caches
 * nothing.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFireWallPresenterFactory implements Factory<FireWallPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Stores the module and Providers without calling them, so a null here only fails later, when
   * get dereferences it.
   */
  public PresentersModule_ProvideFireWallPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public FireWallPresenter get() {
    // Arguments are fetched left to right: device control first, then display strings, then the
    // string manager.
    return provideFireWallPresenter(module, deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get());
  }

  /**
   * Same as the constructor, with identical parameter order.
   */
  public static PresentersModule_ProvideFireWallPresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PresentersModule_ProvideFireWallPresenterFactory(module, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider);
  }

  /**
   * A null presenter from the module triggers a NullPointerException here, so callers never
   * receive null.
   */
  public static FireWallPresenter provideFireWallPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFireWallPresenter(deviceControlManager, displayStringHelper, stringManager));
  }
}
