/*
 * Supplies WifiSystemPresenter instances by passing a device manager, an MwsManager, a networks
 * manager and a device control manager to PresentersModule.provideWifiSystemPresenter. The factory
 * stores the module and the four providers and resolves them on every get(). It then routes the
 * call through a static proxy, which also accepts resolved arguments and rejects a null presenter.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWifiSystemPresenterFactory implements Factory<WifiSystemPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Holds the MwsManager provider under the wifiSystemManager name, while the proxy parameter for
   * the same value is called mwsManager.
   */
  private final Provider<MwsManager> wifiSystemManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public PresentersModule_ProvideWifiSystemPresenterFactory(PresentersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<MwsManager> wifiSystemManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    // Stores references only; no provider is called until get().
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.wifiSystemManagerProvider = wifiSystemManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public WifiSystemPresenter get() {
    // Resolution happens in argument order on each call, with the device manager first and the
    // device control manager last; a throwing provider stops the rest.
    return provideWifiSystemPresenter(
        module,
        deviceManagerProvider.get(),
        wifiSystemManagerProvider.get(),
        networksManagerProvider.get(),
        deviceControlManagerProvider.get());
  }

  public static PresentersModule_ProvideWifiSystemPresenterFactory create(PresentersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<MwsManager> wifiSystemManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PresentersModule_ProvideWifiSystemPresenterFactory(
        module,
        deviceManagerProvider,
        wifiSystemManagerProvider,
        networksManagerProvider,
        deviceControlManagerProvider);
  }

  /** Proxies {@link PresentersModule#provideWifiSystemPresenter}. */
  public static WifiSystemPresenter provideWifiSystemPresenter(PresentersModule instance,
      DeviceManager deviceManager, MwsManager mwsManager, NetworksManager networksManager,
      DeviceControlManager deviceControlManager) {
    // Throws a NullPointerException if the module returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWifiSystemPresenter(
            deviceManager,
            mwsManager,
            networksManager,
            deviceControlManager));
  }
}
