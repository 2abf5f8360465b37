/*
 * Supplies a ConnectivityManager by asking AndroidManagersModule for one, using a Context taken
 * from contextProvider on each get call. The static getConnectivityManager does the work and is
 * shared by get and by callers that already hold a module and a Context; a null result from the
 * module becomes a NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidManagersModule_GetConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidManagersModule module;

  private final Provider<Context> contextProvider;

  public AndroidManagersModule_GetConnectivityManagerFactory(AndroidManagersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Nothing is cached here: every get reads a Context from the provider and calls the module
    // again, so any reuse has to come from the module or the provider.
    return getConnectivityManager(module, contextProvider.get());
  }

  public static AndroidManagersModule_GetConnectivityManagerFactory create(
      AndroidManagersModule module, Provider<Context> contextProvider) {
    return new AndroidManagersModule_GetConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager getConnectivityManager(AndroidManagersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getConnectivityManager(context));
  }
}
