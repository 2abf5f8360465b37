/*
 * Hands HelpersModule.getDlnaManagerParser to Dagger as the source of DlnaManagerParser. The
 * factory holds only the module, and each get() calls the static helper, which invokes the module
 * and rejects a null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.parsing.DlnaManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetDlnaManagerParserFactory
    implements Factory<DlnaManagerParser> {
  private final HelpersModule module;

  public HelpersModule_GetDlnaManagerParserFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public DlnaManagerParser get() {
    return getDlnaManagerParser(module);
  }

  public static HelpersModule_GetDlnaManagerParserFactory create(HelpersModule module) {
    return new HelpersModule_GetDlnaManagerParserFactory(module);
  }

  public static DlnaManagerParser getDlnaManagerParser(HelpersModule instance) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getDlnaManagerParser());
  }
}
