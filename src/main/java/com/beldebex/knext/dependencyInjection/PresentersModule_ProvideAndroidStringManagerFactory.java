/*
 * Builds an AndroidStringManager by handing the Context from the held Provider to
 * PresentersModule.provideAndroidStringManager. Nothing is looked up at construction, and every
 * get call asks the Provider for a Context again and calls the module anew.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAndroidStringManagerFactory implements Factory<AndroidStringManager> {
  private final PresentersModule module;

  private final Provider<Context> contextProvider;

  public PresentersModule_ProvideAndroidStringManagerFactory(PresentersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidStringManager get() {
    return provideAndroidStringManager(module, contextProvider.get());
  }

  public static PresentersModule_ProvideAndroidStringManagerFactory create(PresentersModule module,
      Provider<Context> contextProvider) {
    return new PresentersModule_ProvideAndroidStringManagerFactory(module, contextProvider);
  }

  /**
   * A null manager from the module is turned into a NullPointerException instead of being
   * returned.
   */
  public static AndroidStringManager provideAndroidStringManager(PresentersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidStringManager(context));
  }
}
