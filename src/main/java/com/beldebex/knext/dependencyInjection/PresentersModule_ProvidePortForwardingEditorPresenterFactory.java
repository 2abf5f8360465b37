/*
 * Supplies a PortForwardingEditorPresenter to the Dagger graph by resolving five dependencies from
 * their providers and passing them to PresentersModule's providePortForwardingEditorPresenter
 * method. The instance method get resolves the providers and delegates to the static
 * providePortForwardingEditorPresenter, which can also be called directly with values that are
 * already resolved. create is the static entry point for building the factory. No result is
 * cached, so every get call resolves all providers and invokes the module method again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePortForwardingEditorPresenterFactory implements Factory<PortForwardingEditorPresenter> {
  /**
   * Receiver for the module's provide method; each get call passes it to the static helper, which
   * does the actual construction.
   */
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ProtocolNameHelper> protocolNameHelperProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * Only stores the module and the five providers without calling any of them, so no dependency is
   * resolved before get runs.
   */
  public PresentersModule_ProvidePortForwardingEditorPresenterFactory(
      PresentersModule module,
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
  public PortForwardingEditorPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order device
    // control, display strings, Android strings, protocol names, schedules; if one throws, the
    // later ones are never queried and no presenter is built.
    return providePortForwardingEditorPresenter(module, deviceControlManagerProvider.get(), displayStringHelperProvider.get(), stringManagerProvider.get(), protocolNameHelperProvider.get(), scheduleManagerProvider.get());
  }

  public static PresentersModule_ProvidePortForwardingEditorPresenterFactory create(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ProtocolNameHelper> protocolNameHelperProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new PresentersModule_ProvidePortForwardingEditorPresenterFactory(module, deviceControlManagerProvider, displayStringHelperProvider, stringManagerProvider, protocolNameHelperProvider, scheduleManagerProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null, so a caller of this method never receives a null presenter.
   */
  public static PortForwardingEditorPresenter providePortForwardingEditorPresenter(
      PresentersModule instance,
      DeviceControlManager deviceControlManager,
      DisplayStringHelper displayStringHelper,
      AndroidStringManager stringManager,
      ProtocolNameHelper protocolNameHelper,
      ScheduleManager scheduleManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePortForwardingEditorPresenter(deviceControlManager, displayStringHelper, stringManager, protocolNameHelper, scheduleManager));
  }
}
