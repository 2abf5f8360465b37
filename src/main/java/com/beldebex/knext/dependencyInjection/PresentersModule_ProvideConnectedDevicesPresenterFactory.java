/*
 * Dagger factory for ConnectedDevicesPresenter. get() resolves a NetworksManager, an IStorage and
 * a PresentationTypesFactory from their providers, in that order, and passes them with the module
 * to the module's provide method, which must not return null. Nothing is cached between calls.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.connectedDevices.list.ConnectedDevicesPresenter;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationTypesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideConnectedDevicesPresenterFactory implements Factory<ConnectedDevicesPresenter> {
  private final PresentersModule module;

  /**
   * Despite its generic name, this provider yields the NetworksManager. It is the first argument
   * to the module method.
   */
  private final Provider<NetworksManager> managerProvider;

  private final Provider<IStorage> storageProvider;

  /**
   * The presentation types factory is itself injected, so the presenter receives whatever instance
   * the graph binds for it.
   */
  private final Provider<PresentationTypesFactory> presentationTypesFactoryProvider;

  public PresentersModule_ProvideConnectedDevicesPresenterFactory(PresentersModule module, Provider<NetworksManager> managerProvider, Provider<IStorage> storageProvider, Provider<PresentationTypesFactory> presentationTypesFactoryProvider) {  
    this.module = module;
    this.managerProvider = managerProvider;
    this.storageProvider = storageProvider;
    this.presentationTypesFactoryProvider = presentationTypesFactoryProvider;
  }

  @Override
  public ConnectedDevicesPresenter get() {  
    // Each call resolves all three providers once and builds a new presenter through the module.
    return provideConnectedDevicesPresenter(this.module, this.managerProvider.get(), this.storageProvider.get(), this.presentationTypesFactoryProvider.get());
  }

  public static PresentersModule_ProvideConnectedDevicesPresenterFactory create(PresentersModule module, Provider<NetworksManager> managerProvider, Provider<IStorage> storageProvider, Provider<PresentationTypesFactory> presentationTypesFactoryProvider) {  
    return new PresentersModule_ProvideConnectedDevicesPresenterFactory(module, managerProvider, storageProvider, presentationTypesFactoryProvider);
  }

  /**
   * Requires a non-null result. A null presenter from the module throws NullPointerException here
   * with the message below.
   */
  public static ConnectedDevicesPresenter provideConnectedDevicesPresenter(PresentersModule instance, NetworksManager manager, IStorage storage, PresentationTypesFactory presentationTypesFactory) {  
    return Preconditions.checkNotNull(
        instance.provideConnectedDevicesPresenter(manager, storage, presentationTypesFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
