/*
 * Produces an AssignDevicePresenter by fetching a FamilyProfilesManager and an IStorage from their
 * Providers and passing both to PresentersModule.provideAssignDevicePresenter. The factory keeps
 * no result, so each get call yields whatever the module returns for freshly fetched arguments.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAssignDevicePresenterFactory implements Factory<AssignDevicePresenter> {
  private final PresentersModule module;

  private final Provider<FamilyProfilesManager> managerProvider;

  private final Provider<IStorage> iStorageProvider;

  public PresentersModule_ProvideAssignDevicePresenterFactory(PresentersModule module,
      Provider<FamilyProfilesManager> managerProvider, Provider<IStorage> iStorageProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.iStorageProvider = iStorageProvider;
  }

  @Override
  public AssignDevicePresenter get() {
    // Arguments are evaluated left to right, so the manager is fetched before storage; if fetching
    // the manager throws, storage is never requested.
    return provideAssignDevicePresenter(module, managerProvider.get(), iStorageProvider.get());
  }

  public static PresentersModule_ProvideAssignDevicePresenterFactory create(
      PresentersModule module, Provider<FamilyProfilesManager> managerProvider,
      Provider<IStorage> iStorageProvider) {
    return new PresentersModule_ProvideAssignDevicePresenterFactory(module, managerProvider, iStorageProvider);
  }

  /**
   * Rejects a null presenter from the module with a NullPointerException.
   */
  public static AssignDevicePresenter provideAssignDevicePresenter(PresentersModule instance,
      FamilyProfilesManager manager, IStorage iStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignDevicePresenter(manager, iStorage));
  }
}
