/*
 * Factory that returns the module's local device discoverer on each get call, throwing
 * NullPointerException with a message if the module method returns null; create is a static
 * shortcut for the constructor.
 */
package com.beldebex.api.di;

import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoverer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLocalDeviceDiscovererFactory implements Factory<LocalDevicesDiscoverer> {
  private final ApiModule module;

  public ApiModule_ProvideLocalDeviceDiscovererFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LocalDevicesDiscoverer get() {
    return Preconditions.checkNotNull(
        module.provideLocalDeviceDiscoverer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDevicesDiscoverer> create(ApiModule module) {
    return new ApiModule_ProvideLocalDeviceDiscovererFactory(module);
  }
}
