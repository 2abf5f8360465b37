/*
 * Produces DeviceControlManagerParser for Dagger by passing a Gson instance, resolved from the
 * stored provider, to HelpersModule.getDeviceControlManagerParser. get() resolves Gson and
 * delegates to the static method, which performs the module call and refuses null.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetDeviceControlManagerParserFactory
    implements Factory<DeviceControlManagerParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetDeviceControlManagerParserFactory(
      HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceControlManagerParser get() {
    // Gson is fetched from its provider on each call, so the parser receives whatever instance the
    // provider hands out at that moment.
    return getDeviceControlManagerParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetDeviceControlManagerParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetDeviceControlManagerParserFactory(module, gsonProvider);
  }

  public static DeviceControlManagerParser getDeviceControlManagerParser(
      HelpersModule instance, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceControlManagerParser(gson));
  }
}
