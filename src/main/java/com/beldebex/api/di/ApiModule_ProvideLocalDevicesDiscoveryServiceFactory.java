/*
 * Builds a LocalDevicesDiscoveryService from a Coala and a Gson, both taken lazily from Providers
 * when get() runs, by calling ApiModule.provideLocalDevicesDiscoveryService. In the component the
 * Coala and Gson providers are the same DoubleCheck instances that GumService receives, so both
 * services share those objects.
 */
package com.beldebex.api.di;

import com.google.gson.Gson;
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoveryService;
import com.beldebex.coala.Coala;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLocalDevicesDiscoveryServiceFactory implements Factory<LocalDevicesDiscoveryService> {
  private final ApiModule module;

  private final Provider<Coala> coalaProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideLocalDevicesDiscoveryServiceFactory(ApiModule module,
      Provider<Coala> coalaProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.coalaProvider = coalaProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalDevicesDiscoveryService get() {
    // Coala is resolved before Gson, matching the order of the module method's parameters.
    return provideLocalDevicesDiscoveryService(module, coalaProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideLocalDevicesDiscoveryServiceFactory create(ApiModule module,
      Provider<Coala> coalaProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideLocalDevicesDiscoveryServiceFactory(module, coalaProvider, gsonProvider);
  }

  public static LocalDevicesDiscoveryService provideLocalDevicesDiscoveryService(ApiModule instance,
      Coala coala, Gson gson) {
    // A null service from the module causes a NullPointerException here, not later at use.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDevicesDiscoveryService(coala, gson));
  }
}
