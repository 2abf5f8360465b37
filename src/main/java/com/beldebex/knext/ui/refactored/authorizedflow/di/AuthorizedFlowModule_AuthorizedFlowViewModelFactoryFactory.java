/*
 * Supplies an AuthorizedFlowViewModelFactory by delegating to the authorizedFlowViewModelFactory
 * method of a held AuthorizedFlowModule. get resolves four providers at call time: the device
 * manager, the networks manager, the router and the schedulers. It passes their values in that
 * order to the static helper, which calls the module and rejects a null result. Nothing is cached
 * here, so every get calls the module method again.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory implements Factory<AuthorizedFlowViewModelFactory> {
  /**
   * The module instance whose method does the actual construction. The same object is used by
   * every get call.
   */
  private final AuthorizedFlowModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<AuthorizedFlowRouter> routerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory(AuthorizedFlowModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AuthorizedFlowRouter> routerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AuthorizedFlowViewModelFactory get() {
    // All four providers are read before the module runs. A provider that throws stops the call
    // before any factory is built.
    return authorizedFlowViewModelFactory(module, deviceManagerProvider.get(), networksManagerProvider.get(), routerProvider.get(), schedulersProvider.get());
  }

  /**
   * Does the same job as the constructor. It lets callers obtain an instance without naming the
   * constructor.
   */
  public static AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory create(
      AuthorizedFlowModule module, Provider<DeviceManager> deviceManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AuthorizedFlowRouter> routerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory(module, deviceManagerProvider, networksManagerProvider, routerProvider, schedulersProvider);
  }

  /**
   * Static, so callers already holding plain values can skip the providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * factory never reaches callers.
   */
  public static AuthorizedFlowViewModelFactory authorizedFlowViewModelFactory(
      AuthorizedFlowModule instance, DeviceManager deviceManager,
      NetworksManager networksManager, AuthorizedFlowRouter router, RxSchedulers schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.authorizedFlowViewModelFactory(deviceManager, networksManager, router, schedulers));
  }
}
