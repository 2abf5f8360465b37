/*
 * Builds DeviceControlManager objects for Dagger from seven providers. It resolves all of them on
 * each get() and passes the results through newInstance to the DeviceControlManager constructor.
 * Its inputs include the firmware control and interfaces control managers from this package, as
 * well as three parser helpers. The system control parser it takes is the same type that
 * DeviceSystemControlManager_Factory passes to DeviceSystemControlManager, but no
 * DeviceSystemControlManager itself is passed in. The factory keeps only final provider references
 * and holds no other state.
 */
package com.beldebex.knext.managers.deviceControl;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceControlManager_Factory implements Factory<DeviceControlManager> {
  /**
   * Each field holds a provider rather than a value, so nothing is built when the factory is
   * created. The fields are declared in the same order as the DeviceControlManager constructor
   * parameters.
   */
  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceInterfaceControlManagerParser> deviceInterfaceControlManagerParserProvider;

  private final Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the seven providers and performs no null checks. A null provider fails when get()
   * first calls it, not at this point.
   */
  public DeviceControlManager_Factory(
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceInterfaceControlManagerParser> deviceInterfaceControlManagerParserProvider,
      Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceInterfaceControlManagerParserProvider = deviceInterfaceControlManagerParserProvider;
    this.deviceSystemControlManagerParserProvider = deviceSystemControlManagerParserProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceControlManager get() {
    // Arguments are evaluated left to right, so the firmware control manager provider is asked
    // first and the Gson provider last. Every call ends with a new DeviceControlManager, because
    // newInstance always uses new. Whether the injected dependencies are shared instances is
    // decided by the providers themselves.
    return newInstance(deviceFirmwareControlManagerProvider.get(), deviceControlManagerParserProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceInterfaceControlManagerParserProvider.get(), deviceSystemControlManagerParserProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  /**
   * Forwards to the constructor and adds no behavior of its own.
   */
  public static DeviceControlManager_Factory create(
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceInterfaceControlManagerParser> deviceInterfaceControlManagerParserProvider,
      Provider<DeviceSystemControlManagerParser> deviceSystemControlManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new DeviceControlManager_Factory(deviceFirmwareControlManagerProvider, deviceControlManagerParserProvider, deviceInterfacesControlManagerProvider, deviceInterfaceControlManagerParserProvider, deviceSystemControlManagerParserProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Creates a DeviceControlManager directly from resolved dependencies, bypassing the providers.
   * Because the parameter types all differ, swapping two arguments would fail to compile rather
   * than pass silently.
   */
  public static DeviceControlManager newInstance(
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DeviceControlManagerParser deviceControlManagerParser,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceInterfaceControlManagerParser deviceInterfaceControlManagerParser,
      DeviceSystemControlManagerParser deviceSystemControlManagerParser,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new DeviceControlManager(deviceFirmwareControlManager, deviceControlManagerParser, deviceInterfacesControlManager, deviceInterfaceControlManagerParser, deviceSystemControlManagerParser, commandDispatchersPool, gson);
  }
}
