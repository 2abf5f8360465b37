/*
 * Wraps AndroidApiModule.provideNetworkStateMonitor as a Factory<NetworkStateMonitor>; get()
 * forwards to the static helper, which calls the module and rejects a null result.
 */
package com.beldebex.api.di;

import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApiModule_ProvideNetworkStateMonitorFactory implements Factory<NetworkStateMonitor> {
  private final AndroidApiModule module;

  public AndroidApiModule_ProvideNetworkStateMonitorFactory(AndroidApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkStateMonitor get() {
    // This factory does not cache, so each call asks the module again; a single shared instance
    // only comes from the DoubleCheck wrapper the component puts around it.
    return provideNetworkStateMonitor(module);
  }

  public static AndroidApiModule_ProvideNetworkStateMonitorFactory create(AndroidApiModule module) {
    return new AndroidApiModule_ProvideNetworkStateMonitorFactory(module);
  }

  public static NetworkStateMonitor provideNetworkStateMonitor(AndroidApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateMonitor());
  }
}
