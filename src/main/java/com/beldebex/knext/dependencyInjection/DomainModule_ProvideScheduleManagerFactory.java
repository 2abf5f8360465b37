/*
 * Supplies ScheduleManager objects to a Dagger object graph by delegating to
 * DomainModule.provideScheduleManager. The factory keeps the module and two providers. Its get()
 * resolves a ScheduleManagerParser and an ICommandDispatchersPool and passes them, with the
 * module, to the static provideScheduleManager. That method calls the module and rejects a null
 * result, and it can also be called directly without building a factory.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser;
import com.beldebex.knext.managers.ScheduleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideScheduleManagerFactory implements Factory<ScheduleManager> {
  private final DomainModule module;

  private final Provider<ScheduleManagerParser> scheduleManagerParserProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  public DomainModule_ProvideScheduleManagerFactory(
      DomainModule module,
      Provider<ScheduleManagerParser> scheduleManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.module = module;
    this.scheduleManagerParserProvider = scheduleManagerParserProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override
  public ScheduleManager get() {
    // Both providers are queried on every call, parser first and then dispatcher pool, because
    // Java evaluates arguments left to right. Nothing here caches the returned manager, so each
    // call reaches the module again.
    return provideScheduleManager(
        module, scheduleManagerParserProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static DomainModule_ProvideScheduleManagerFactory create(
      DomainModule module,
      Provider<ScheduleManagerParser> scheduleManagerParserProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new DomainModule_ProvideScheduleManagerFactory(
        module, scheduleManagerParserProvider, commandDispatchersPoolProvider);
  }

  public static ScheduleManager provideScheduleManager(
      DomainModule instance,
      ScheduleManagerParser scheduleManagerParser,
      ICommandDispatchersPool commandDispatchersPool) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideScheduleManager(scheduleManagerParser, commandDispatchersPool));
  }
}
