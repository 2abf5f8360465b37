/*
 * Supplies a RoutingPresenter by taking a device control manager, a display string helper and an
 * Android string manager from their providers and handing them to
 * PresentersModule.provideRoutingPresenter. get performs the resolution and delegates to the
 * static provideRoutingPresenter, which refuses a null result. create is a thin wrapper around the
 * constructor.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideRoutingPresenterFactory implements Factory<RoutingPresenter> {
  /**
   * Module instance that builds the presenter on each request.
   */
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Stores the providers without resolving them; the first lookup happens in get.
   */
  public PresentersModule_ProvideRoutingPresenterFactory(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public RoutingPresenter get() {
    // Providers are queried left to right on every call, and the factory keeps no earlier
    // presenter, so repeated calls reach the module method each time.
    return provideRoutingPresenter(module, deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get());
  }

  public static PresentersModule_ProvideRoutingPresenterFactory create(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PresentersModule_ProvideRoutingPresenterFactory(module, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider);
  }

  /**
   * Returns the module's presenter, with checkNotNullFromProvides throwing a NullPointerException
   * on a null result.
   */
  public static RoutingPresenter provideRoutingPresenter(
      PresentersModule instance,
      DeviceControlManager deviceControlManager,
      DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoutingPresenter(deviceControlManager, displayStringHelper, stringManager));
  }
}
