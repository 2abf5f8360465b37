/*
 * Supplies a NetworkRestartHandler straight from ProvidersModule.getNetworkRestartHandler. It
 * needs no other dependency, and get calls the module on every invocation.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.MultipleNetworkManager.NetworkRestartHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_GetNetworkRestartHandlerFactory implements Factory<NetworkRestartHandler> {
  private final ProvidersModule module;

  public ProvidersModule_GetNetworkRestartHandlerFactory(ProvidersModule module) {
    this.module = module;
  }

  /**
   * No provider is resolved here; the module method takes no arguments.
   */
  @Override
  public NetworkRestartHandler get() {
    return getNetworkRestartHandler(module);
  }

  public static ProvidersModule_GetNetworkRestartHandlerFactory create(ProvidersModule module) {
    return new ProvidersModule_GetNetworkRestartHandlerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns no handler.
   */
  public static NetworkRestartHandler getNetworkRestartHandler(ProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNetworkRestartHandler());
  }
}
