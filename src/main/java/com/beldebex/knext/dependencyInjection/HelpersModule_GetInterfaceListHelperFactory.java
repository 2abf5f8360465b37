/*
 * Hands out an InterfaceListHelper through Dagger's Factory interface by calling
 * HelpersModule.getInterfaceListHelper, which needs no dependency besides the module.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.InterfaceListHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetInterfaceListHelperFactory
    implements Factory<InterfaceListHelper> {
  private final HelpersModule module;

  public HelpersModule_GetInterfaceListHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public InterfaceListHelper get() {
    // Delegates to the static method below, so the instance path and the static path apply the
    // same null check.
    return getInterfaceListHelper(module);
  }

  public static HelpersModule_GetInterfaceListHelperFactory create(HelpersModule module) {
    return new HelpersModule_GetInterfaceListHelperFactory(module);
  }

  public static InterfaceListHelper getInterfaceListHelper(HelpersModule instance) {
    // A null from the module method ends in NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getInterfaceListHelper());
  }
}
