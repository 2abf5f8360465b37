/*
 * Supplies ServerErrorHelper through HelpersModule.getErrorHelper. With no dependencies beyond the
 * module, get() just calls the static helper, which forwards to the module and refuses null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.ServerErrorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetErrorHelperFactory implements Factory<ServerErrorHelper> {
  private final HelpersModule module;

  public HelpersModule_GetErrorHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public ServerErrorHelper get() {
    return getErrorHelper(module);
  }

  public static HelpersModule_GetErrorHelperFactory create(HelpersModule module) {
    return new HelpersModule_GetErrorHelperFactory(module);
  }

  public static ServerErrorHelper getErrorHelper(HelpersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getErrorHelper());
  }
}
