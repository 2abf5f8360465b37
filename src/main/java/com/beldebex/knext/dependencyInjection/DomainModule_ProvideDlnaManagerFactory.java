/*
 * Produces a DlnaManager by passing a command dispatcher pool, two parsers and a
 * DeviceSystemControlManager to DomainModule.provideDlnaManager. The factory holds a Provider for
 * each of the four inputs and calls them only when get() runs, not at construction. get() then
 * forwards to the static provideDlnaManager, which performs the module call and fails fast on a
 * null return. Each get() call builds the argument list anew, and any reuse of instances is left
 * to the providers and the module.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DlnaManagerParser;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDlnaManagerFactory implements Factory<DlnaManager> {
    /**
     * Target of the delegated call; its provideDlnaManager decides how the four inputs are
     * combined.
     */
    private final DomainModule module;

    private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

    private final Provider<DlnaManagerParser> dlnaManagerParserProvider;

    private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    /**
     * Keeps references only; no provider is invoked here, so a dependency that cannot be built
     * shows up later, on the first get().
     */
    public DomainModule_ProvideDlnaManagerFactory(
            DomainModule module,
            Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
            Provider<DlnaManagerParser> dlnaManagerParserProvider,
            Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
            Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
        this.module = module;
        this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
        this.dlnaManagerParserProvider = dlnaManagerParserProvider;
        this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    }

    @Override
    public DlnaManager get() {
        // Resolves the dispatcher pool, the DLNA parser, the device control parser and the system
        // control manager, in that order, before the module is called.
        return provideDlnaManager(
                module,
                commandDispatchersPoolProvider.get(),
                dlnaManagerParserProvider.get(),
                deviceControlManagerParserProvider.get(),
                deviceSystemControlManagerProvider.get());
    }

    /**
     * Same effect as the constructor, kept as a static entry point. The argument order must match
     * the constructor's parameter list exactly.
     */
    public static DomainModule_ProvideDlnaManagerFactory create(
            DomainModule module,
            Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
            Provider<DlnaManagerParser> dlnaManagerParserProvider,
            Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
            Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
        return new DomainModule_ProvideDlnaManagerFactory(
                module,
                commandDispatchersPoolProvider,
                dlnaManagerParserProvider,
                deviceControlManagerParserProvider,
                deviceSystemControlManagerProvider);
    }

    public static DlnaManager provideDlnaManager(
            DomainModule instance,
            ICommandDispatchersPool commandDispatchersPool,
            DlnaManagerParser dlnaManagerParser,
            DeviceControlManagerParser deviceControlManagerParser,
            DeviceSystemControlManager deviceSystemControlManager) {
        // The module result goes through checkNotNullFromProvides, which throws a
        // NullPointerException on null. A module method that returns null therefore fails here,
        // not later at the point of use.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideDlnaManager(
                                commandDispatchersPool,
                                dlnaManagerParser,
                                deviceControlManagerParser,
                                deviceSystemControlManager));
    }
}
