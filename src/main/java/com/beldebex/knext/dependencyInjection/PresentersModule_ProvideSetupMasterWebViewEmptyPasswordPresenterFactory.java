/*
 * Supplies an EmptyPasswordPresenter to the Dagger graph by resolving eight dependencies and
 * passing them to PresentersModule.provideSetupMasterWebViewEmptyPasswordPresenter. The factory
 * and method are named after that module method rather than after the presenter type, so search by
 * the method name when tracing the binding. get resolves every provider and delegates to the
 * static method of the same name, which rejects a null result. create is a thin wrapper around the
 * constructor. No presenter is cached, so each get call repeats all eight lookups and the module
 * call.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSetupMasterWebViewEmptyPasswordPresenterFactory implements Factory<EmptyPasswordPresenter> {
  /**
   * Module instance whose method builds the presenter; it is passed as the receiver on every call.
   */
  private final PresentersModule module;

  /**
   * Among the eight providers, DeviceManager and DevicesManager are separate types from different
   * packages, held in deviceManagerProvider and devicesManagerProvider; keep the two apart when
   * editing.
   */
  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Supplies the SessionStorage from the api session package, the only dependency here that is not
   * from the knext packages.
   */
  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<MultipleNetworkManager> multipleNetworkManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Only stores the module and the providers; no provider is called until get runs.
   */
  public PresentersModule_ProvideSetupMasterWebViewEmptyPasswordPresenterFactory(
      PresentersModule module,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.multipleNetworkManagerProvider = multipleNetworkManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public EmptyPasswordPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried from old routers through
    // device repository; a failing lookup stops the rest and no presenter is built.
    return provideSetupMasterWebViewEmptyPasswordPresenter(module, oldRoutersManagerProvider.get(), authenticationManagerProvider.get(), deviceControlManagerProvider.get(), deviceManagerProvider.get(), sessionStorageProvider.get(), multipleNetworkManagerProvider.get(), devicesManagerProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor and returns a new factory;
   * it holds no shared instance.
   */
  public static PresentersModule_ProvideSetupMasterWebViewEmptyPasswordPresenterFactory create(
      PresentersModule module,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvideSetupMasterWebViewEmptyPasswordPresenterFactory(module, oldRoutersManagerProvider, authenticationManagerProvider, deviceControlManagerProvider, deviceManagerProvider, sessionStorageProvider, multipleNetworkManagerProvider, devicesManagerProvider, deviceRepositoryProvider);
  }

  /**
   * Usable with dependencies that are already resolved; the argument order must match the module
   * method, and checkNotNullFromProvides throws a NullPointerException if that method returns
   * null.
   */
  public static EmptyPasswordPresenter provideSetupMasterWebViewEmptyPasswordPresenter(
      PresentersModule instance,
      OldRoutersManager oldRoutersManager,
      AuthenticationManager authenticationManager,
      DeviceControlManager deviceControlManager,
      DeviceManager deviceManager,
      SessionStorage sessionStorage,
      MultipleNetworkManager multipleNetworkManager,
      DevicesManager devicesManager,
      DeviceRepository deviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetupMasterWebViewEmptyPasswordPresenter(oldRoutersManager, authenticationManager, deviceControlManager, deviceManager, sessionStorage, multipleNetworkManager, devicesManager, deviceRepository));
  }
}
