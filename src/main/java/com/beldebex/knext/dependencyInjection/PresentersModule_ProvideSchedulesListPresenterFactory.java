/*
 * Supplies a SchedulesListPresenter by resolving a ScheduleManager, an
 * ICurrentActiveDeviceModelStorage and an AndroidStringManager and passing them to
 * PresentersModule.provideSchedulesListPresenter. get resolves all three providers and delegates
 * to the static provideSchedulesListPresenter, which rejects a null result from the module. create
 * is the static entry point for building the factory.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSchedulesListPresenterFactory implements Factory<SchedulesListPresenter> {
  /**
   * Module that builds the list presenter; it is the receiver in every static call.
   */
  private final PresentersModule module;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Saves the module and providers only; no provider is queried until get is called.
   */
  public PresentersModule_ProvideSchedulesListPresenterFactory(
      PresentersModule module,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.module = module;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.currentActiveDeviceModelStorageProvider = currentActiveDeviceModelStorageProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public SchedulesListPresenter get() {
    // Resolution order is schedule manager, device model storage, string manager, matching the
    // module method's parameter order; every call repeats the lookups and the module call.
    return provideSchedulesListPresenter(module, scheduleManagerProvider.get(), currentActiveDeviceModelStorageProvider.get(), stringManagerProvider.get());
  }

  public static PresentersModule_ProvideSchedulesListPresenterFactory create(
      PresentersModule module,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<ICurrentActiveDeviceModelStorage> currentActiveDeviceModelStorageProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PresentersModule_ProvideSchedulesListPresenterFactory(module, scheduleManagerProvider, currentActiveDeviceModelStorageProvider, stringManagerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
   * caller either receives a presenter or an exception.
   */
  public static SchedulesListPresenter provideSchedulesListPresenter(
      PresentersModule instance,
      ScheduleManager scheduleManager,
      ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage,
      AndroidStringManager stringManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulesListPresenter(scheduleManager, currentActiveDeviceModelStorage, stringManager));
  }
}
