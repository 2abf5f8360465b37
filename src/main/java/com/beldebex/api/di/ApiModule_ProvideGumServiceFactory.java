/*
 * Assembles a GumService from six dependencies, Gson, Coala, GumMaster, EventLogger,
 * NetworkStateMonitor and LocalDevicesDiscoveryService, each held as a Provider and resolved only
 * when get() runs. The static provideGumService passes them to ApiModule.provideGumService in a
 * fixed order and refuses a null result. In the component this factory depends on several others,
 * so asking it for a GumService can trigger construction of GumMaster, the discovery service and
 * what they need.
 */
package com.beldebex.api.di;

import com.google.gson.Gson;
import com.beldebex.api.balancer.GumMaster;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.EventLogger;
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoveryService;
import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor;
import com.beldebex.coala.Coala;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGumServiceFactory implements Factory<GumService> {
  private final ApiModule module;

  /**
   * Every dependency is stored as a Provider so nothing is built when this factory is created; the
   * instances are fetched on each get() call.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Coala> coalaProvider;

  private final Provider<GumMaster> gumMasterProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NetworkStateMonitor> networkStateMonitorProvider;

  private final Provider<LocalDevicesDiscoveryService> localDevicesDiscoveryServiceProvider;

  public ApiModule_ProvideGumServiceFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<Coala> coalaProvider, Provider<GumMaster> gumMasterProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<LocalDevicesDiscoveryService> localDevicesDiscoveryServiceProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.coalaProvider = coalaProvider;
    this.gumMasterProvider = gumMasterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
    this.localDevicesDiscoveryServiceProvider = localDevicesDiscoveryServiceProvider;
  }

  @Override
  public GumService get() {
    // Dependencies are resolved left to right in parameter order; if any provider throws while
    // building its value, no GumService is created.
    return provideGumService(module, gsonProvider.get(), coalaProvider.get(), gumMasterProvider.get(), eventLoggerProvider.get(), networkStateMonitorProvider.get(), localDevicesDiscoveryServiceProvider.get());
  }

  public static ApiModule_ProvideGumServiceFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<Coala> coalaProvider,
      Provider<GumMaster> gumMasterProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider,
      Provider<LocalDevicesDiscoveryService> localDevicesDiscoveryServiceProvider) {
    // The create arguments must be given in the same order as the constructor's parameters, since
    // several share the Provider type and a swap would only fail at compile time where the generic
    // types differ.
    return new ApiModule_ProvideGumServiceFactory(module, gsonProvider, coalaProvider, gumMasterProvider, eventLoggerProvider, networkStateMonitorProvider, localDevicesDiscoveryServiceProvider);
  }

  public static GumService provideGumService(ApiModule instance, Gson gson, Coala coala,
      GumMaster gumMaster, EventLogger eventLogger, NetworkStateMonitor networkStateMonitor,
      LocalDevicesDiscoveryService localDevicesDiscoveryService) {
    // checkNotNullFromProvides throws a NullPointerException if provideGumService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGumService(gson, coala, gumMaster, eventLogger, networkStateMonitor, localDevicesDiscoveryService));
  }
}
