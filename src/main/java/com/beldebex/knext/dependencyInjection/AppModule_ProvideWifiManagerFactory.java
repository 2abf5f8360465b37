/*
 * Hands out the WifiManager that AppModule returns, calling the module again on every get. A null
 * from the module is rejected by the Preconditions check with a NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  public AppModule_ProvideWifiManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WifiManager get() {
    return provideWifiManager(module);
  }

  public static AppModule_ProvideWifiManagerFactory create(AppModule module) {
    return new AppModule_ProvideWifiManagerFactory(module);
  }

  /**
   * Needs no other input: the module alone produces the manager.
   */
  public static WifiManager provideWifiManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager());
  }
}
