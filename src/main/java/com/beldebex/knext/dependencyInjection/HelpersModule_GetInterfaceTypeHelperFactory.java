/*
 * Builds a DisplayStringHelper from a Context. get() pulls the Context from its Provider,
 * HelpersModule.getInterfaceTypeHelper turns it into the helper, and a null helper is refused.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.helpers.DisplayStringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetInterfaceTypeHelperFactory
    implements Factory<DisplayStringHelper> {
  private final HelpersModule module;

  /**
   * Resolved on each get() call rather than at construction, so the Context is looked up only when
   * a helper is requested.
   */
  private final Provider<Context> ctxProvider;

  public HelpersModule_GetInterfaceTypeHelperFactory(
      HelpersModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DisplayStringHelper get() {
    return getInterfaceTypeHelper(module, ctxProvider.get());
  }

  public static HelpersModule_GetInterfaceTypeHelperFactory create(
      HelpersModule module, Provider<Context> ctxProvider) {
    return new HelpersModule_GetInterfaceTypeHelperFactory(module, ctxProvider);
  }

  public static DisplayStringHelper getInterfaceTypeHelper(HelpersModule instance, Context ctx) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getInterfaceTypeHelper(ctx));
  }
}
