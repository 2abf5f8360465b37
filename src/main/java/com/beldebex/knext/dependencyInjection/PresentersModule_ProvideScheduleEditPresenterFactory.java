/*
 * Provides a ScheduleEditPresenter by resolving a ScheduleManager and an
 * ICurrentActiveDeviceModelStorage and passing both to
 * PresentersModule.provideScheduleEditPresenter. get resolves both providers on each call and
 * delegates to the static provideScheduleEditPresenter, which throws through Dagger's
 * checkNotNullFromProvides if the module returns null; create only wraps the constructor.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideScheduleEditPresenterFactory implements Factory<ScheduleEditPresenter> {
  private final PresentersModule module;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * Supplies the storage interface, not a concrete class, so whatever binding the graph holds for
   * ICurrentActiveDeviceModelStorage is what the presenter receives.
   */
  private final Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider;

  public PresentersModule_ProvideScheduleEditPresenterFactory(
      PresentersModule module,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider) {
    this.module = module;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.currentActiveDeviceModelStorageProvider = currentActiveDeviceModelStorageProvider;
  }

  @Override
  public ScheduleEditPresenter get() {
    // The schedule manager is resolved before the device model storage; no presenter is cached, so
    // each call asks the module again.
    return provideScheduleEditPresenter(module, scheduleManagerProvider.get(), currentActiveDeviceModelStorageProvider.get());
  }

  public static PresentersModule_ProvideScheduleEditPresenterFactory create(
      PresentersModule module,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider) {
    return new PresentersModule_ProvideScheduleEditPresenterFactory(module, scheduleManagerProvider, currentActiveDeviceModelStorageProvider);
  }

  /**
   * Usable with resolved dependencies, for example outside the graph; a null from the module
   * becomes a NullPointerException here.
   */
  public static ScheduleEditPresenter provideScheduleEditPresenter(
      PresentersModule instance,
      ScheduleManager scheduleManager,
      ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleEditPresenter(scheduleManager, currentActiveDeviceModelStorage));
  }
}
