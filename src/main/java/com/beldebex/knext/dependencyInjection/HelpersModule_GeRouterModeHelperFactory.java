/*
 * Exposes HelpersModule.geRouterModeHelper to Dagger as the source of IsComponentAvailable. It
 * takes no dependencies beyond the module itself, and each get() calls that method again through
 * the static helper, which rejects null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.router.IsComponentAvailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GeRouterModeHelperFactory
    implements Factory<IsComponentAvailable> {
  private final HelpersModule module;

  public HelpersModule_GeRouterModeHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public IsComponentAvailable get() {
    return geRouterModeHelper(module);
  }

  public static HelpersModule_GeRouterModeHelperFactory create(HelpersModule module) {
    return new HelpersModule_GeRouterModeHelperFactory(module);
  }

  public static IsComponentAvailable geRouterModeHelper(HelpersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.geRouterModeHelper());
  }
}
