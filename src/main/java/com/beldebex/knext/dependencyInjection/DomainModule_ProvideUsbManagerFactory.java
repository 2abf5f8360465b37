/*
 * Creates UsbManager objects for Dagger by calling DomainModule.provideUsbManager with a
 * DeviceRepository, an ICommandDispatchersPool and a UsbParser. The factory stores one provider
 * for each. get() pulls a value from every provider and passes them to the static
 * provideUsbManager, which makes the module call and enforces a non-null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.UsbParser;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUsbManagerFactory implements Factory<UsbManager> {
  private final DomainModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<UsbParser> usbParserProvider;

  public DomainModule_ProvideUsbManagerFactory(
      DomainModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<UsbParser> usbParserProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.usbParserProvider = usbParserProvider;
  }

  @Override
  public UsbManager get() {
    // Dependencies are fetched in order on every call: repository, dispatcher pool, then parser.
    // An exception from an earlier provider stops the later ones from being queried.
    return provideUsbManager(
        module,
        deviceRepositoryProvider.get(),
        commandDispatchersPoolProvider.get(),
        usbParserProvider.get());
  }

  public static DomainModule_ProvideUsbManagerFactory create(
      DomainModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<UsbParser> usbParserProvider) {
    return new DomainModule_ProvideUsbManagerFactory(
        module, deviceRepositoryProvider, commandDispatchersPoolProvider, usbParserProvider);
  }

  public static UsbManager provideUsbManager(
      DomainModule instance,
      DeviceRepository deviceRepository,
      ICommandDispatchersPool commandDispatchersPool,
      UsbParser usbParser) {
    // If the module returns null, a NullPointerException is thrown rather than propagating null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUsbManager(deviceRepository, commandDispatchersPool, usbParser));
  }
}
