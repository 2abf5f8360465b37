/*
 * Assembles a FamilyProfileDevicesPresenter from three collaborators, a FamilyProfilesManager, a
 * ConnectedDevicesManager and an IStorage, each taken from its own Provider. The constructor and
 * create only record the module and the Providers. Resolution happens in get, which fetches all
 * three on every call and forwards them to PresentersModule.provideFamilyProfileDevicesPresenter,
 * so no instance is kept here.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFamilyProfileDevicesPresenterFactory implements Factory<FamilyProfileDevicesPresenter> {
  private final PresentersModule module;

  private final Provider<FamilyProfilesManager> managerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<IStorage> iStorageProvider;

  /**
   * All four references must be non-null by the time get runs, because get dereferences each one
   * without a check.
   */
  public PresentersModule_ProvideFamilyProfileDevicesPresenterFactory(PresentersModule module,
      Provider<FamilyProfilesManager> managerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<IStorage> iStorageProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.iStorageProvider = iStorageProvider;
  }

  @Override
  public FamilyProfileDevicesPresenter get() {
    // Providers are queried in the order manager, connected devices, storage, and an exception
    // from one stops the later ones.
    return provideFamilyProfileDevicesPresenter(module, managerProvider.get(), connectedDevicesManagerProvider.get(), iStorageProvider.get());
  }

  public static PresentersModule_ProvideFamilyProfileDevicesPresenterFactory create(
      PresentersModule module, Provider<FamilyProfilesManager> managerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<IStorage> iStorageProvider) {
    return new PresentersModule_ProvideFamilyProfileDevicesPresenterFactory(module, managerProvider, connectedDevicesManagerProvider, iStorageProvider);
  }

  /**
   * The module's return is checked for null, and a NullPointerException is thrown instead of
   * passing null on.
   */
  public static FamilyProfileDevicesPresenter provideFamilyProfileDevicesPresenter(PresentersModule instance,
      FamilyProfilesManager manager, ConnectedDevicesManager connectedDevicesManager,
      IStorage iStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyProfileDevicesPresenter(manager, connectedDevicesManager, iStorage));
  }
}
