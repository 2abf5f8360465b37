/*
 * Supplies DeviceControlManager instances by holding one DomainModule and six providers, and on
 * each get() pulling a value from every provider and passing them to the module's
 * provideDeviceControlManager. Construction through create or the constructor only stores
 * references, so no dependency is resolved until get() runs. The static
 * provideDeviceControlManager proxy makes the same module call with arguments that are already
 * resolved and rejects a null result, so get() and direct callers share one null check.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceControlManagerFactory implements Factory<DeviceControlManager> {
  /**
   * The module whose provideDeviceControlManager builds the result; only the reference is held, so
   * any state inside the module is shared by every get() call.
   */
  private final DomainModule module;

  /**
   * Providers are stored unresolved and queried only inside get(), so building this factory does
   * not build any of the six dependencies.
   */
  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DeviceControlManagerParser> parserProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceInterfaceControlManagerParser> interfaceParserProvider;

  private final Provider<DeviceSystemControlManagerParser> systemParserProvider;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  /**
   * Stores the arguments without null checks; a null provider only surfaces as a
   * NullPointerException when get() calls it.
   */
  public DomainModule_ProvideDeviceControlManagerFactory(DomainModule module,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceControlManagerParser> parserProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceInterfaceControlManagerParser> interfaceParserProvider,
      Provider<DeviceSystemControlManagerParser> systemParserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    this.module = module;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.parserProvider = parserProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.interfaceParserProvider = interfaceParserProvider;
    this.systemParserProvider = systemParserProvider;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
  }

  @Override
  public DeviceControlManager get() {
    // Java evaluates these arguments left to right, so the firmware manager is resolved first and
    // the dispatchers pool last; if a provider throws, the later ones are never asked and no
    // manager is built.
    return provideDeviceControlManager(
        module,
        deviceFirmwareControlManagerProvider.get(),
        parserProvider.get(),
        deviceInterfacesControlManagerProvider.get(),
        interfaceParserProvider.get(),
        systemParserProvider.get(),
        iCommandDispatchersPoolProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no caching, so each get() on the returned
   * factory calls the module method again.
   */
  public static DomainModule_ProvideDeviceControlManagerFactory create(DomainModule module,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceControlManagerParser> parserProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceInterfaceControlManagerParser> interfaceParserProvider,
      Provider<DeviceSystemControlManagerParser> systemParserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    return new DomainModule_ProvideDeviceControlManagerFactory(
        module,
        deviceFirmwareControlManagerProvider,
        parserProvider,
        deviceInterfacesControlManagerProvider,
        interfaceParserProvider,
        systemParserProvider,
        iCommandDispatchersPoolProvider);
  }

  /** Proxies {@link DomainModule#provideDeviceControlManager}. */
  public static DeviceControlManager provideDeviceControlManager(DomainModule instance,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DeviceControlManagerParser parser,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceInterfaceControlManagerParser interfaceParser,
      DeviceSystemControlManagerParser systemParser,
      ICommandDispatchersPool iCommandDispatchersPool) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null for this binding.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceControlManager(
            deviceFirmwareControlManager,
            parser,
            deviceInterfacesControlManager,
            interfaceParser,
            systemParser,
            iCommandDispatchersPool));
  }
}
