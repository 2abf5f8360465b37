/*
 * Builds DeviceSystemControlManager objects for Dagger. It uses three providers: the system
 * control parser, the command dispatchers pool and Gson. get() resolves them in that order and
 * passes the values through newInstance to the DeviceSystemControlManager constructor. The parser
 * type also appears as an input of DeviceControlManager_Factory.
 */
package com.beldebex.knext.managers.deviceControl;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSystemControlManager_Factory implements Factory<DeviceSystemControlManager> {
  private final Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  public DeviceSystemControlManager_Factory(
      Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceSystemControlManagerParserProvider = deviceSystemControlManagerParserProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceSystemControlManager get() {
    // Each call requests all three dependencies again and returns a newly constructed
    // DeviceSystemControlManager.
    return newInstance(deviceSystemControlManagerParserProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static DeviceSystemControlManager_Factory create(
      Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new DeviceSystemControlManager_Factory(deviceSystemControlManagerParserProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding them can build the manager
   * without providers. get() also goes through this method.
   */
  public static DeviceSystemControlManager newInstance(
      DeviceSystemControlManagerParser deviceSystemControlManagerParser,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new DeviceSystemControlManager(deviceSystemControlManagerParser, commandDispatchersPool, gson);
  }
}
