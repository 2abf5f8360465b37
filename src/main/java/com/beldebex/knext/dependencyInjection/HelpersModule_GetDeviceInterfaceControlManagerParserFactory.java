/*
 * Supplies DeviceInterfaceControlManagerParser to Dagger by handing a provider-resolved Gson to
 * HelpersModule.getDeviceInterfaceControlManagerParser. get() resolves Gson at call time and
 * delegates to the static method. That method holds the module call and the null check, and it can
 * be used directly when a Gson and module are already at hand.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetDeviceInterfaceControlManagerParserFactory
    implements Factory<DeviceInterfaceControlManagerParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_GetDeviceInterfaceControlManagerParserFactory(
      HelpersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceInterfaceControlManagerParser get() {
    // Gson is resolved again on every call, and the module method runs each time.
    return getDeviceInterfaceControlManagerParser(module, gsonProvider.get());
  }

  public static HelpersModule_GetDeviceInterfaceControlManagerParserFactory create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_GetDeviceInterfaceControlManagerParserFactory(module, gsonProvider);
  }

  public static DeviceInterfaceControlManagerParser getDeviceInterfaceControlManagerParser(
      HelpersModule instance, Gson gson) {
    // If the module returns null, NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(
        instance.getDeviceInterfaceControlManagerParser(gson));
  }
}
