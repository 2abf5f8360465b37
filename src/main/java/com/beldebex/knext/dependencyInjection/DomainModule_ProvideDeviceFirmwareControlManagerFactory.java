/*
 * Builds the DeviceFirmwareControlManager by resolving a firmware parser, the command dispatcher
 * pool and an InRamStorage. These are handed to DomainModule.provideDeviceFirmwareControlManager
 * through the static helper, which rejects null. get performs these steps on every call and keeps
 * no result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser;
import com.beldebex.knext.infrastructure.storage.InRamStorage;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceFirmwareControlManagerFactory implements Factory<DeviceFirmwareControlManager> {
  private final DomainModule module;

  private final Provider<DeviceFirmwareControlManagerParser> parserProvider;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  /**
   * This provider is typed to the concrete InRamStorage class, unlike the IStorage providers in
   * the other factories here, so only a binding for InRamStorage itself can satisfy it.
   */
  private final Provider<InRamStorage> inRamStorageProvider;

  public DomainModule_ProvideDeviceFirmwareControlManagerFactory(DomainModule module,
      Provider<DeviceFirmwareControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider,
      Provider<InRamStorage> inRamStorageProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
    this.inRamStorageProvider = inRamStorageProvider;
  }

  @Override
  public DeviceFirmwareControlManager get() {
    // The parser, dispatcher pool and storage are resolved in that order before the module method
    // runs, and a provider that throws stops the build.
    return provideDeviceFirmwareControlManager(module, parserProvider.get(), iCommandDispatchersPoolProvider.get(), inRamStorageProvider.get());
  }

  public static DomainModule_ProvideDeviceFirmwareControlManagerFactory create(
      DomainModule module,
      Provider<DeviceFirmwareControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider,
      Provider<InRamStorage> inRamStorageProvider) {
    return new DomainModule_ProvideDeviceFirmwareControlManagerFactory(module, parserProvider, iCommandDispatchersPoolProvider, inRamStorageProvider);
  }

  public static DeviceFirmwareControlManager provideDeviceFirmwareControlManager(
      DomainModule instance, DeviceFirmwareControlManagerParser parser,
      ICommandDispatchersPool iCommandDispatchersPool, InRamStorage inRamStorage) {
    // A null from the module method raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.provideDeviceFirmwareControlManager(parser, iCommandDispatchersPool, inRamStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
