/*
 * Builds a VdslEditorPresenter by resolving the interface-control, device-control and device
 * managers and passing them to PresentersModule.provideVdslPresenter. An instance obtained from
 * create or the constructor serves repeated get calls, each of which resolves every provider
 * afresh. The static provideVdslPresenter serves callers holding resolved managers. Both routes
 * share one null check on the module's result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl.VdslEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideVdslPresenterFactory
    implements Factory<VdslEditorPresenter> {
  /**
   * Module instance that actually constructs the presenter; all get calls delegate to it.
   */
  private final PresentersModule module;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideVdslPresenterFactory(
      PresentersModule module,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public VdslEditorPresenter get() {
    // Provider values are fetched in the same order as the module method's parameters, and the
    // module method is invoked anew on each call with no caching in this class.
    return provideVdslPresenter(
        module,
        deviceInterfacesControlManagerProvider.get(),
        deviceControlManagerProvider.get(),
        deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideVdslPresenterFactory create(
      PresentersModule module,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // Merely records the module and providers; resolution is deferred to get.
    return new PresentersModule_ProvideVdslPresenterFactory(
        module,
        deviceInterfacesControlManagerProvider,
        deviceControlManagerProvider,
        deviceManagerProvider);
  }

  public static VdslEditorPresenter provideVdslPresenter(
      PresentersModule instance,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceControlManager deviceControlManager,
      DeviceManager deviceManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null presenter never escapes.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVdslPresenter(
            deviceInterfacesControlManager, deviceControlManager, deviceManager));
  }
}
