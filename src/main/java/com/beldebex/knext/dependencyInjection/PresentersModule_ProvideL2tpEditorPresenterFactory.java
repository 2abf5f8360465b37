/*
 * Produces an L2tpEditorPresenter from a DeviceControlManager and a DeviceManager. get() resolves
 * the two Providers and routes the values through the static provideL2tpEditorPresenter to the
 * module. The static method turns a null result into an exception. The factory holds only the
 * module and Providers, so each get() yields whatever the module returns on that call.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideL2tpEditorPresenterFactory implements Factory<L2tpEditorPresenter> {
  private final PresentersModule module;

  /**
   * Resolved on every get() call, never when the factory is built.
   */
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideL2tpEditorPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public L2tpEditorPresenter get() {
    // Resolves the DeviceControlManager first and the DeviceManager second. A failure in the first
    // Provider skips the second and the module call.
    return provideL2tpEditorPresenter(module, deviceControlManagerProvider.get(), deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideL2tpEditorPresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideL2tpEditorPresenterFactory(module, deviceControlManagerProvider, deviceManagerProvider);
  }

  public static L2tpEditorPresenter provideL2tpEditorPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
    // Delegates to the module and then applies Dagger's null check with the stated message.
    return Preconditions.checkNotNull(instance.provideL2tpEditorPresenter(deviceControlManager, deviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
