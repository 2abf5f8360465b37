/*
 * Wraps HelpersModule.getStringHelper as a Dagger Factory of StringHelper with no dependency
 * besides the module, and rejects a null helper.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetStringHelperFactory implements Factory<StringHelper> {
  private final HelpersModule module;

  public HelpersModule_GetStringHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public StringHelper get() {
    // Calls the module method anew each time; nothing is stored here.
    return getStringHelper(module);
  }

  public static HelpersModule_GetStringHelperFactory create(HelpersModule module) {
    return new HelpersModule_GetStringHelperFactory(module);
  }

  public static StringHelper getStringHelper(HelpersModule instance) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.getStringHelper());
  }
}
