/*
 * Produces a ScheduleManagerParser by passing a Gson instance, fetched from its Provider on each
 * get(), to HelpersModule.getScheduleManagerParser, then checks that the parser is not null.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetScheduleManagerParserFactory
    implements Factory<ScheduleManagerParser> {
  private final HelpersModule module;

  /**
   * Whether get() sees the same Gson each time depends on this Provider, not on the factory.
   */
  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetScheduleManagerParserFactory(
      HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ScheduleManagerParser get() {
    return getScheduleManagerParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetScheduleManagerParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetScheduleManagerParserFactory(module, gsonProvider);
  }

  public static ScheduleManagerParser getScheduleManagerParser(HelpersModule instance, Gson gson) {
    // A null parser from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getScheduleManagerParser(gson));
  }
}
