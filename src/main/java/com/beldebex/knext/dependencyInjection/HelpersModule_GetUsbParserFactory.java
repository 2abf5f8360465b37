/*
 * Provides a UsbParser that HelpersModule.getUsbParser builds from a Gson supplied by its Provider
 * at each get() call, and refuses a null parser.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.UsbParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetUsbParserFactory implements Factory<UsbParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetUsbParserFactory(HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UsbParser get() {
    // The Gson is resolved just before the module call and never in the constructor.
    return getUsbParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetUsbParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetUsbParserFactory(module, gsonProvider);
  }

  public static UsbParser getUsbParser(HelpersModule instance, Gson gson) {
    // A null parser causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getUsbParser(gson));
  }
}
