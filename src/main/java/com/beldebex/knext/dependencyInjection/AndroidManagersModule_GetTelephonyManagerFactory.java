/*
 * Supplies a TelephonyManager from AndroidManagersModule, reading a Context from contextProvider
 * on every get and passing it to the static getTelephonyManager. That static method is also
 * callable directly with a module and a Context, and it turns a null result from the module into a
 * NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidManagersModule_GetTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AndroidManagersModule module;

  private final Provider<Context> contextProvider;

  public AndroidManagersModule_GetTelephonyManagerFactory(AndroidManagersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // No instance is kept between calls; each get goes back to the provider and the module.
    return getTelephonyManager(module, contextProvider.get());
  }

  public static AndroidManagersModule_GetTelephonyManagerFactory create(AndroidManagersModule module,
      Provider<Context> contextProvider) {
    return new AndroidManagersModule_GetTelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager getTelephonyManager(AndroidManagersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getTelephonyManager(context));
  }
}
