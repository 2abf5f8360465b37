/*
 * Dagger factory for AdvancedSegmentEditPresenter. Each get() resolves a DeviceControlManager and
 * then a DeviceManager from their providers, in that order, and passes both with the module to the
 * module's provide method. The factory caches nothing, so every get() calls the module again and
 * returns whatever presenter it builds.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.AdvancedSegmentEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAdvancedSegmentEditPresenterFactory implements Factory<AdvancedSegmentEditPresenter> {
  private final PresentersModule module;

  /**
   * Providers are stored instead of values, so each dependency is looked up at get() time. A
   * provider that hands out new instances therefore gives each presenter its own manager.
   */
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PresentersModule_ProvideAdvancedSegmentEditPresenterFactory(PresentersModule module, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {  
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public AdvancedSegmentEditPresenter get() {  
    // Argument order must match the module method: the control manager comes first, then the
    // device manager.
    return provideAdvancedSegmentEditPresenter(this.module, this.deviceControlManagerProvider.get(), this.deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideAdvancedSegmentEditPresenterFactory create(PresentersModule module, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {  
    return new PresentersModule_ProvideAdvancedSegmentEditPresenterFactory(module, deviceControlManagerProvider, deviceManagerProvider);
  }

  /**
   * This static method can be called without a factory instance. A null result from the module
   * fails here with NullPointerException instead of reaching the injection site.
   */
  public static AdvancedSegmentEditPresenter provideAdvancedSegmentEditPresenter(PresentersModule instance, DeviceControlManager deviceControlManager, DeviceManager deviceManager) {  
    return Preconditions.checkNotNull(
        instance.provideAdvancedSegmentEditPresenter(deviceControlManager, deviceManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
