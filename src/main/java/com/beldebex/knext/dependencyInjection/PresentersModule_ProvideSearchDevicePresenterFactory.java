/*
 * Builds a SearchDevicePresenter for the Dagger graph from six dependencies: a DeviceManager, the
 * Android WifiManager, an AuthenticationManager, an OldRoutersManager, a MultipleNetworkManager
 * and a NetworksManager. get resolves each provider and passes the values to the static
 * provideSearchDevicePresenter, which forwards them to the PresentersModule method of the same
 * name and rejects a null result. create only wraps the constructor. Nothing is cached, so every
 * get call resolves all six providers again.
 */
package com.beldebex.knext.dependencyInjection;

import android.net.wifi.WifiManager;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSearchDevicePresenterFactory implements Factory<SearchDevicePresenter> {
  private final PresentersModule module;

  /**
   * Supplies the DeviceManager, although the field is named only managerProvider; it is distinct
   * from the other manager providers below.
   */
  private final Provider<DeviceManager> managerProvider;

  /**
   * Supplies the platform WifiManager; whatever binding the graph has for it is resolved lazily in
   * get, not at construction.
   */
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  private final Provider<MultipleNetworkManager> multipleNetworkManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * Stores the six providers without calling them, so the factory can be built before any
   * dependency is available.
   */
  public PresentersModule_ProvideSearchDevicePresenterFactory(
      PresentersModule module,
      Provider<DeviceManager> managerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<NetworksManager> networksManagerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.multipleNetworkManagerProvider = multipleNetworkManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
  }

  @Override
  public SearchDevicePresenter get() {
    // Providers are queried left to right in the listed order; if any lookup throws, the remaining
    // ones are skipped and no presenter is built.
    return provideSearchDevicePresenter(module, managerProvider.get(), wifiManagerProvider.get(), authenticationManagerProvider.get(), oldRoutersManagerProvider.get(), multipleNetworkManagerProvider.get(), networksManagerProvider.get());
  }

  public static PresentersModule_ProvideSearchDevicePresenterFactory create(
      PresentersModule module,
      Provider<DeviceManager> managerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<NetworksManager> networksManagerProvider) {
    return new PresentersModule_ProvideSearchDevicePresenterFactory(module, managerProvider, wifiManagerProvider, authenticationManagerProvider, oldRoutersManagerProvider, multipleNetworkManagerProvider, networksManagerProvider);
  }

  /**
   * The parameter order here must match the module's provideSearchDevicePresenter method; a null
   * return makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static SearchDevicePresenter provideSearchDevicePresenter(
      PresentersModule instance,
      DeviceManager manager,
      WifiManager wifiManager,
      AuthenticationManager authenticationManager,
      OldRoutersManager oldRoutersManager,
      MultipleNetworkManager multipleNetworkManager,
      NetworksManager networksManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDevicePresenter(manager, wifiManager, authenticationManager, oldRoutersManager, multipleNetworkManager, networksManager));
  }
}
