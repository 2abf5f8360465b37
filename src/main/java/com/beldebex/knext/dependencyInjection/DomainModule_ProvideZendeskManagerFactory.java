/*
 * Supplies the manager object to Dagger's dependency graph by delegating to
 * DomainModule.provideZendeskManager. Four providers (user manager, context, networks manager,
 * device repository) are held from construction; each get() resolves them and passes the results,
 * with the module, to a static helper that calls the module method and rejects a null result.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.managers.ZendeskManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideZendeskManagerFactory implements Factory<ZendeskManager> {
    private final DomainModule module;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<Context> ctxProvider;

    private final Provider<NetworksManager> networksManagerProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    /**
     * Stores the module and providers as given, without resolving or null-checking them, so a
     * missing dependency surfaces only when get() runs.
     */
    public DomainModule_ProvideZendeskManagerFactory(DomainModule module,
                                                     Provider<UserManager> userManagerProvider,
                                                     Provider<Context> ctxProvider,
                                                     Provider<NetworksManager> networksManagerProvider,
                                                     Provider<DeviceRepository> deviceRepositoryProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ctxProvider = ctxProvider;
        this.networksManagerProvider = networksManagerProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public ZendeskManager get() {
        // Calls every provider on each invocation, in parameter order, and keeps nothing, so each
        // get() asks the module for a new result.
        return provideZendeskManager(module, userManagerProvider.get(), ctxProvider.get(), networksManagerProvider.get(), deviceRepositoryProvider.get());
    }

    /**
     * Static construction path for the graph; it just forwards to the constructor.
     */
    public static DomainModule_ProvideZendeskManagerFactory create(DomainModule module,
                                                                   Provider<UserManager> userManagerProvider,
                                                                   Provider<Context> ctxProvider,
                                                                   Provider<NetworksManager> networksManagerProvider,
                                                                   Provider<DeviceRepository> deviceRepositoryProvider) {
        return new DomainModule_ProvideZendeskManagerFactory(module, userManagerProvider, ctxProvider, networksManagerProvider, deviceRepositoryProvider);
    }

    public static ZendeskManager provideZendeskManager(DomainModule instance,
                                                       UserManager userManager,
                                                       Context ctx,
                                                       NetworksManager networksManager,
                                                       DeviceRepository deviceRepository) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // method returns null, so callers never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideZendeskManager(userManager, ctx, networksManager, deviceRepository));
    }
}
