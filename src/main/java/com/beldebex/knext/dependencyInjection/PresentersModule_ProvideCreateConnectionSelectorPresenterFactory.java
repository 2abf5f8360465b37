/*
 * Produces a CreateConnectionSelectorPresenter from an Android Context and a DeviceControlManager.
 * get() resolves both Providers and passes them to
 * PresentersModule.provideCreateConnectionSelectorPresenter through the static helper of the same
 * name. The helper rejects a null result. No presenter is kept, so each get() builds through the
 * module again.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector.CreateConnectionSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideCreateConnectionSelectorPresenterFactory implements Factory<CreateConnectionSelectorPresenter> {
  private final PresentersModule module;

  /**
   * Supplies the Android Context passed to the module. Which Context it yields is decided wherever
   * this Provider is bound.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public PresentersModule_ProvideCreateConnectionSelectorPresenterFactory(PresentersModule module,
      Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public CreateConnectionSelectorPresenter get() {
    // Resolves the Context before the DeviceControlManager, matching the module method's parameter
    // order.
    return provideCreateConnectionSelectorPresenter(module, ctxProvider.get(), deviceControlManagerProvider.get());
  }

  public static PresentersModule_ProvideCreateConnectionSelectorPresenterFactory create(
      PresentersModule module, Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PresentersModule_ProvideCreateConnectionSelectorPresenterFactory(module, ctxProvider, deviceControlManagerProvider);
  }

  /**
   * Can be called directly with ready values when no Providers are involved; it performs the same
   * null check as get().
   */
  public static CreateConnectionSelectorPresenter provideCreateConnectionSelectorPresenter(
      PresentersModule instance, Context ctx, DeviceControlManager deviceControlManager) {
    return Preconditions.checkNotNull(instance.provideCreateConnectionSelectorPresenter(ctx, deviceControlManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
