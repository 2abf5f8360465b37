/*
 * Builds a PortForwardingPresenter for the Dagger graph from a device control manager, an Android
 * string manager and a display string helper, each taken from its provider and handed to
 * PresentersModule.providePortForwardingPresenter. get resolves the providers and delegates to the
 * static providePortForwardingPresenter, which rejects a null result; create only wraps the
 * constructor.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePortForwardingPresenterFactory implements Factory<PortForwardingPresenter> {
  /**
   * Module whose providePortForwardingPresenter method builds the presenter; it is the receiver in
   * every static call.
   */
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  /**
   * Keeps the providers unresolved; resolution is deferred to each get call.
   */
  public PresentersModule_ProvidePortForwardingPresenterFactory(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public PortForwardingPresenter get() {
    // The Android string manager is passed before the display string helper here, the reverse of
    // the editor factory, so the order must match the module method's parameters; all three
    // providers are queried afresh on every call.
    return providePortForwardingPresenter(module, deviceControlManagerProvider.get(), androidStringManagerProvider.get(), displayStringHelperProvider.get());
  }

  public static PresentersModule_ProvidePortForwardingPresenterFactory create(
      PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new PresentersModule_ProvidePortForwardingPresenterFactory(module, deviceControlManagerProvider, androidStringManagerProvider, displayStringHelperProvider);
  }

  /**
   * Returns the module's presenter after checkNotNullFromProvides, which throws a
   * NullPointerException rather than passing a null along.
   */
  public static PortForwardingPresenter providePortForwardingPresenter(
      PresentersModule instance,
      DeviceControlManager deviceControlManager,
      AndroidStringManager androidStringManager,
      DisplayStringHelper displayStringHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePortForwardingPresenter(deviceControlManager, androidStringManager, displayStringHelper));
  }
}
