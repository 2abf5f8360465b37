/*
 * Supplies DeviceSystemControlManagerParser to Dagger by passing a Gson from the stored provider
 * into HelpersModule.getDeviceSystemControlManagerParser. get() resolves Gson and delegates to the
 * static method, which contains the module call and the non-null check. That method is usable on
 * its own with an explicit module and Gson.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetDeviceSystemControlManagerParserFactory
    implements Factory<DeviceSystemControlManagerParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetDeviceSystemControlManagerParserFactory(
      HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceSystemControlManagerParser get() {
    // Gson is obtained from its provider on each call. Any exception there stops before the module
    // is invoked.
    return getDeviceSystemControlManagerParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetDeviceSystemControlManagerParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetDeviceSystemControlManagerParserFactory(module, gsonProvider);
  }

  public static DeviceSystemControlManagerParser getDeviceSystemControlManagerParser(
      HelpersModule instance, Gson gson) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.getDeviceSystemControlManagerParser(gson));
  }
}
