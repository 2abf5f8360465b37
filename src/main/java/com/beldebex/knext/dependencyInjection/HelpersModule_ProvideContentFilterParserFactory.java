/*
 * Exposes HelpersModule.provideContentFilterParser as a Dagger Factory of ContentFilterParser. It
 * needs nothing but the module and rejects a null parser.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.parsing.ContentFilterParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_ProvideContentFilterParserFactory
    implements Factory<ContentFilterParser> {
  /**
   * The module whose provideContentFilterParser method is called on every get().
   */
  private final HelpersModule module;

  public HelpersModule_ProvideContentFilterParserFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public ContentFilterParser get() {
    return provideContentFilterParser(module);
  }

  public static HelpersModule_ProvideContentFilterParserFactory create(HelpersModule module) {
    return new HelpersModule_ProvideContentFilterParserFactory(module);
  }

  public static ContentFilterParser provideContentFilterParser(HelpersModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentFilterParser());
  }
}
