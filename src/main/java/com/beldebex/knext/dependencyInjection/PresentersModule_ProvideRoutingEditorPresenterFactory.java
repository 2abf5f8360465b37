/*
 * Provides a RoutingEditorPresenter by resolving a device control manager, a display string helper
 * and an Android string manager and passing them to
 * PresentersModule.provideRoutingEditorPresenter. create builds the factory, and get resolves the
 * providers and delegates to the static provideRoutingEditorPresenter. That static method guards
 * against a null module result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideRoutingEditorPresenterFactory implements Factory<RoutingEditorPresenter> {
  /**
   * Receiver of the provide call; it is never replaced after construction.
   */
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Holds references only; none of the providers is called at construction.
   */
  public PresentersModule_ProvideRoutingEditorPresenterFactory(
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
  public RoutingEditorPresenter get() {
    // Each call resolves the three providers in argument order and asks the module again; nothing
    // is kept between calls.
    return provideRoutingEditorPresenter(module, deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get());
  }

  public static PresentersModule_ProvideRoutingEditorPresenterFactory create(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PresentersModule_ProvideRoutingEditorPresenterFactory(module, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider);
  }

  /**
   * Accepts dependencies that are already resolved; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static RoutingEditorPresenter provideRoutingEditorPresenter(
      PresentersModule instance,
      DeviceControlManager deviceControlManager,
      DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoutingEditorPresenter(deviceControlManager, displayStringHelper, stringManager));
  }
}
