/*
 * Gives Dagger a DataServiceManagerParser by calling
 * HelpersModule.getDataServiceManagerParserHelper. No other inputs are needed, so the factory
 * holds only the module. get() delegates to the static method, where the call and the null check
 * happen.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.parsing.DataServiceManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetDataServiceManagerParserHelperFactory
    implements Factory<DataServiceManagerParser> {
  private final HelpersModule module;

  public HelpersModule_GetDataServiceManagerParserHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public DataServiceManagerParser get() {
    // Every call invokes the module method anew; no instance is kept in this factory.
    return getDataServiceManagerParserHelper(module);
  }

  public static HelpersModule_GetDataServiceManagerParserHelperFactory create(
      HelpersModule module) {
    return new HelpersModule_GetDataServiceManagerParserHelperFactory(module);
  }

  public static DataServiceManagerParser getDataServiceManagerParserHelper(
      HelpersModule instance) {
    // A null from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getDataServiceManagerParserHelper());
  }
}
