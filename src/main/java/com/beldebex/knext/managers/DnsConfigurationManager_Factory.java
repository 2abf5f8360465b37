/*
 * Builds a DnsConfigurationManager from seven dependencies: the DeviceModel, a command dispatcher
 * pool, a service control manager with its parser, Gson, and the interface and device control
 * managers. get() resolves each provider once, in that fixed order, and forwards the values to
 * newInstance, which calls the constructor with the same argument order. The factory keeps no
 * built manager, so each get() yields a new one.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsConfigurationManager_Factory implements Factory<DnsConfigurationManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * DeviceServiceControlManager is used without an import, so it resolves to a type in this
   * package, unlike the other control managers, which are imported from the deviceControl package.
   */
  private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;

  /**
   * Supplies the parser paired with the service control manager; its type comes from the
   * helpers.parsing package.
   */
  private final Provider<DeviceServiceControlManagerParser> parserProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Stores the seven providers without resolving or checking them; a null provider fails only once
   * get() dereferences it.
   */
  public DnsConfigurationManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceServiceControlManagerParser> parserProvider, Provider<Gson> gsonProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
    this.parserProvider = parserProvider;
    this.gsonProvider = gsonProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public DnsConfigurationManager get() {
    // Provider calls happen in parameter order, so any work the providers do when first asked runs
    // in this same sequence on every call.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceServiceControlManagerProvider.get(), parserProvider.get(), gsonProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static DnsConfigurationManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceServiceControlManagerParser> parserProvider, Provider<Gson> gsonProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new DnsConfigurationManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceServiceControlManagerProvider, parserProvider, gsonProvider, deviceInterfacesControlManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Direct construction path: callers holding all seven resolved values can build the manager here
   * without wrapping them in providers.
   */
  public static DnsConfigurationManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceServiceControlManager deviceServiceControlManager,
      DeviceServiceControlManagerParser parser, Gson gson,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceControlManager deviceControlManager) {
    return new DnsConfigurationManager(deviceModel, commandDispatchersPool, deviceServiceControlManager, parser, gson, deviceInterfacesControlManager, deviceControlManager);
  }
}
