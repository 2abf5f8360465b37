/*
 * Supplies a UsersListPresenter to dependency injection by taking a DeviceControlManager and a
 * DeviceSystemControlManager from their providers on each get() and handing them to the module's
 * provideUsersListPresenter. The static create and provideUsersListPresenter methods let callers
 * build the factory or call the module method without going through get().
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideUsersListPresenterFactory implements Factory<UsersListPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public PresentersModule_ProvideUsersListPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  @Override
  public UsersListPresenter get() {
    // Both providers are asked for a value on every call, device control first and system control
    // second, so whether a fresh presenter comes back is up to the providers and the module
    // method.
    return provideUsersListPresenter(module, deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get());
  }

  public static PresentersModule_ProvideUsersListPresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new PresentersModule_ProvideUsersListPresenterFactory(module, deviceControlManagerProvider, deviceSystemControlManagerProvider);
  }

  public static UsersListPresenter provideUsersListPresenter(PresentersModule module,
      DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches the code that asked for one.
    return Preconditions.checkNotNullFromProvides(module.provideUsersListPresenter(deviceControlManager, deviceSystemControlManager));
  }
}
