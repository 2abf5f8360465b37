/*
 * Builds a FireWallEditorPresenter from five collaborators: a DeviceControlManager, a
 * DisplayStringHelper, an AndroidStringManager, a ProtocolNameHelper and a ScheduleManager. Each
 * comes from its own Provider held by the factory, and get pulls one value from every Provider and
 * passes them to PresentersModule.provideFireWallEditorPresenter. The factory keeps no state
 * beyond the module and the Providers, so every get call re-fetches all five inputs and asks the
 * module for a new result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFireWallEditorPresenterFactory implements Factory<FireWallEditorPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ProtocolNameHelper> protocolNameHelperProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * The Providers are only stored here, not called, so building the factory resolves no
   * dependency; the first lookup happens inside get.
   */
  public PresentersModule_ProvideFireWallEditorPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ProtocolNameHelper> protocolNameHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.protocolNameHelperProvider = protocolNameHelperProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public FireWallEditorPresenter get() {
    // Java evaluates the arguments left to right, so the five Providers are asked in parameter
    // order, and an exception from one leaves the later ones unasked.
    return provideFireWallEditorPresenter(module, deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get(), protocolNameHelperProvider.get(), scheduleManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point with the same argument order.
   */
  public static PresentersModule_ProvideFireWallEditorPresenterFactory create(
      PresentersModule module, Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ProtocolNameHelper> protocolNameHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new PresentersModule_ProvideFireWallEditorPresenterFactory(module, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider, protocolNameHelperProvider, scheduleManagerProvider);
  }

  /**
   * Static form for callers that already hold the five values; a null from the module surfaces as
   * a NullPointerException.
   */
  public static FireWallEditorPresenter provideFireWallEditorPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager, ProtocolNameHelper protocolNameHelper,
      ScheduleManager scheduleManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFireWallEditorPresenter(deviceControlManager, displayStringHelper, stringManager, protocolNameHelper, scheduleManager));
  }
}
