/*
 * Supplies DeviceFirmwareControlManagerParser to Dagger by calling
 * HelpersModule.getDeviceFirmwareControlManagerParser with a Gson taken from the stored provider.
 * get() resolves Gson and forwards it, with the module, to the static method. That method makes
 * the call and enforces a non-null result, and callers holding a Gson and module can use it
 * directly.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetDeviceFirmwareControlManagerParserFactory
    implements Factory<DeviceFirmwareControlManagerParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetDeviceFirmwareControlManagerParserFactory(
      HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceFirmwareControlManagerParser get() {
    // The Gson provider is queried on every invocation. No parser is cached here.
    return getDeviceFirmwareControlManagerParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetDeviceFirmwareControlManagerParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetDeviceFirmwareControlManagerParserFactory(module, gsonProvider);
  }

  public static DeviceFirmwareControlManagerParser getDeviceFirmwareControlManagerParser(
      HelpersModule instance, Gson gson) {
    // A null result becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.getDeviceFirmwareControlManagerParser(gson));
  }
}
