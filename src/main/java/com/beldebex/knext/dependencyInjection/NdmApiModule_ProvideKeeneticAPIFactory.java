/*
 * Assembles the KeeneticAPI from eight dependencies: a Context, an ICoalaStorage, a
 * ServicesUrlProvider, a MasterServerClient.IsInternetOnDeviceConnected, a DeviceMetaDataProvider,
 * an AppRemoteConfig, a TcpProxyConfigAdapter and a ConnectivityManager. The constructor and
 * create only store their Providers. get() resolves all eight in declared order and passes them by
 * position to NdmApiModule.provideKeeneticAPI, whose result must be non-null. The other
 * NdmApiModule factories here each take a Provider<KeeneticAPI> and build their result from the
 * object it yields.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.net.ConnectivityManager;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.coala.ICoalaStorage;
import com.beldebex.knext.adapters.TcpProxyConfigAdapter;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideKeeneticAPIFactory implements Factory<KeeneticAPI> {
  /**
   * The module's provideKeeneticAPI does the actual construction; this field keeps the module for
   * get().
   */
  private final NdmApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICoalaStorage> coalaStorageProvider;

  /**
   * Feeds the masterUrlService parameter of provideKeeneticAPI, even though its type is
   * ServicesUrlProvider.
   */
  private final Provider<ServicesUrlProvider> masterUrlServiceProvider;

  /**
   * Supplies the MasterServerClient.IsInternetOnDeviceConnected value, resolved like the others on
   * every get().
   */
  private final Provider<MasterServerClient.IsInternetOnDeviceConnected>
      isInternetOnDeviceConnectedProvider;

  private final Provider<DeviceMetaDataProvider> deviceMetaDataProvider;

  /**
   * Typed AppRemoteConfig though named for a remote config manager; it is passed as the
   * remoteConfigManager argument.
   */
  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  private final Provider<TcpProxyConfigAdapter> tcpProxyConfigAdapterProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Stores the module and eight Providers without calling any of them, so building the factory
   * triggers none of the dependencies.
   */
  public NdmApiModule_ProvideKeeneticAPIFactory(
      NdmApiModule module,
      Provider<Context> contextProvider,
      Provider<ICoalaStorage> coalaStorageProvider,
      Provider<ServicesUrlProvider> masterUrlServiceProvider,
      Provider<MasterServerClient.IsInternetOnDeviceConnected> isInternetOnDeviceConnectedProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<TcpProxyConfigAdapter> tcpProxyConfigAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coalaStorageProvider = coalaStorageProvider;
    this.masterUrlServiceProvider = masterUrlServiceProvider;
    this.isInternetOnDeviceConnectedProvider = isInternetOnDeviceConnectedProvider;
    this.deviceMetaDataProvider = deviceMetaDataProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.tcpProxyConfigAdapterProvider = tcpProxyConfigAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public KeeneticAPI get() {
    // Each Provider is queried on every call, left to right in parameter order, so eight lookups
    // precede one module call. An exception in any lookup aborts the call before the module is
    // reached.
    return provideKeeneticAPI(
        module,
        contextProvider.get(),
        coalaStorageProvider.get(),
        masterUrlServiceProvider.get(),
        isInternetOnDeviceConnectedProvider.get(),
        deviceMetaDataProvider.get(),
        remoteConfigManagerProvider.get(),
        tcpProxyConfigAdapterProvider.get(),
        connectivityManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine arguments in the same order.
   */
  public static NdmApiModule_ProvideKeeneticAPIFactory create(
      NdmApiModule module,
      Provider<Context> contextProvider,
      Provider<ICoalaStorage> coalaStorageProvider,
      Provider<ServicesUrlProvider> masterUrlServiceProvider,
      Provider<MasterServerClient.IsInternetOnDeviceConnected> isInternetOnDeviceConnectedProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<TcpProxyConfigAdapter> tcpProxyConfigAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NdmApiModule_ProvideKeeneticAPIFactory(
        module,
        contextProvider,
        coalaStorageProvider,
        masterUrlServiceProvider,
        isInternetOnDeviceConnectedProvider,
        deviceMetaDataProvider,
        remoteConfigManagerProvider,
        tcpProxyConfigAdapterProvider,
        connectivityManagerProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies build the API object without a factory
   * instance or any Providers.
   */
  public static KeeneticAPI provideKeeneticAPI(
      NdmApiModule instance,
      Context context,
      ICoalaStorage coalaStorage,
      ServicesUrlProvider masterUrlService,
      MasterServerClient.IsInternetOnDeviceConnected isInternetOnDeviceConnected,
      DeviceMetaDataProvider deviceMetaDataProvider,
      AppRemoteConfig remoteConfigManager,
      TcpProxyConfigAdapter tcpProxyConfigAdapter,
      ConnectivityManager connectivityManager) {
    // Every argument is forwarded to the module method in the same order. A null KeeneticAPI from
    // it throws NullPointerException instead of being handed to the factories that depend on it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideKeeneticAPI(
            context,
            coalaStorage,
            masterUrlService,
            isInternetOnDeviceConnected,
            deviceMetaDataProvider,
            remoteConfigManager,
            tcpProxyConfigAdapter,
            connectivityManager));
  }
}
