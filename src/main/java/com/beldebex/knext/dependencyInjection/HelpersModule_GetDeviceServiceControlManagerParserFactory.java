/*
 * Makes DeviceServiceControlManagerParser available to Dagger via
 * HelpersModule.getDeviceServiceControlManagerParser. Unlike the other parser factories here that
 * take Gson, this one needs no dependency but the module. get() simply forwards to the static
 * method, which makes the call and rejects null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetDeviceServiceControlManagerParserFactory
    implements Factory<DeviceServiceControlManagerParser> {
  private final HelpersModule module;

  public HelpersModule_GetDeviceServiceControlManagerParserFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public DeviceServiceControlManagerParser get() {
    // Calls through to the module each time. Whether the same parser comes back depends on the
    // module, not on this factory.
    return getDeviceServiceControlManagerParser(module);
  }

  public static HelpersModule_GetDeviceServiceControlManagerParserFactory create(
      HelpersModule module) {
    return new HelpersModule_GetDeviceServiceControlManagerParserFactory(module);
  }

  public static DeviceServiceControlManagerParser getDeviceServiceControlManagerParser(
      HelpersModule instance) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getDeviceServiceControlManagerParser());
  }
}
