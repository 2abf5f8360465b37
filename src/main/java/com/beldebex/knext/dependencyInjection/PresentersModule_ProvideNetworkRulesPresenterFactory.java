/*
 * Supplies NetworkRulesPresenter instances. get takes a DeviceControlManager, an
 * IsComponentAvailable and a MultimodesManager from three providers and passes them, in that
 * order, to PresentersModule.provideNetworkRulesPresenter. The module is held directly while the
 * three dependencies are held as providers, so they are obtained from their providers on every get
 * rather than once at construction. create and the public constructor are two equivalent ways to
 * build the factory.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideNetworkRulesPresenterFactory implements Factory<NetworkRulesPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Named componentHelper in the parameters but typed IsComponentAvailable; the module method
   * receives it as its second argument.
   */
  private final Provider<IsComponentAvailable> componentHelperProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  public PresentersModule_ProvideNetworkRulesPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<MultimodesManager> multimodesManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.componentHelperProvider = componentHelperProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
  }

  @Override
  public NetworkRulesPresenter get() {
    return provideNetworkRulesPresenter(module, deviceControlManagerProvider.get(), componentHelperProvider.get(), multimodesManagerProvider.get());
  }

  public static PresentersModule_ProvideNetworkRulesPresenterFactory create(
      PresentersModule module, Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider,
      Provider<MultimodesManager> multimodesManagerProvider) {
    return new PresentersModule_ProvideNetworkRulesPresenterFactory(module, deviceControlManagerProvider, componentHelperProvider, multimodesManagerProvider);
  }

  /**
   * Static path for a caller that already holds the three dependencies; the result passes through
   * checkNotNullFromProvides, which throws NullPointerException when the module returns null.
   */
  public static NetworkRulesPresenter provideNetworkRulesPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager, IsComponentAvailable componentHelper,
      MultimodesManager multimodesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRulesPresenter(deviceControlManager, componentHelper, multimodesManager));
  }
}
