/*
 * Builds a NetworksManager from seven dependencies through DomainModule.provideNetworksManager.
 * These are IStorage, TokenStorage, GumService, Gson, the utility service, a DeviceRepository and
 * a UserManager. Fields hold one Provider per dependency; get() resolves each one and hands the
 * values to the static provideNetworksManager, which calls the module and throws on null.
 * NetworksManager is also an input type of the DevicesManager and INetworksStorage factories in
 * this package. Any instance sharing between those graphs therefore depends on how their providers
 * are wired, not on this class.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNetworksManagerFactory
        implements Factory<NetworksManager> {
    /**
     * Owner of provideNetworksManager; this class only forwards arguments to it.
     */
    private final DomainModule module;

    private final Provider<IStorage> storageProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    private final Provider<GumService> gumServiceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<UtilityServiceProvider> utilityServiceProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * Only stores references. Since no provider is called here, building this factory cannot
     * trigger construction of the UserManager or DeviceRepository.
     */
    public DomainModule_ProvideNetworksManagerFactory(
            DomainModule module,
            Provider<IStorage> storageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<GumService> gumServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.gumServiceProvider = gumServiceProvider;
        this.gsonProvider = gsonProvider;
        this.utilityServiceProvider = utilityServiceProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public NetworksManager get() {
        // Resolves the seven providers in argument order, storage first and userManagerProvider
        // last. Each get() gathers fresh values and makes a new module call.
        return
                provideNetworksManager(
                        module,
                        storageProvider.get(),
                        tokenStorageProvider.get(),
                        gumServiceProvider.get(),
                        gsonProvider.get(),
                        utilityServiceProvider.get(),
                        deviceRepositoryProvider.get(),
                        userManagerProvider.get());
    }

    /**
     * Static constructor equivalent. With this many positional parameters, the order must match
     * the constructor and the module method exactly.
     */
    public static DomainModule_ProvideNetworksManagerFactory create(
            DomainModule module,
            Provider<IStorage> storageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<GumService> gumServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<UserManager> userManagerProvider) {
        return new DomainModule_ProvideNetworksManagerFactory(
                module,
                storageProvider,
                tokenStorageProvider,
                gumServiceProvider,
                gsonProvider,
                utilityServiceProvider,
                deviceRepositoryProvider,
                userManagerProvider);
    }

    public static NetworksManager provideNetworksManager(
            DomainModule instance,
            IStorage storage,
            TokenStorage tokenStorage,
            GumService gumService,
            Gson gson,
            UtilityServiceProvider utilityServiceProvider,
            DeviceRepository deviceRepository,
            UserManager userManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null. Every
        // NetworksManager passed on, for example into the DevicesManager or INetworksStorage
        // factory, is therefore non-null.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideNetworksManager(
                                storage,
                                tokenStorage,
                                gumService,
                                gson,
                                utilityServiceProvider,
                                deviceRepository,
                                userManager));
    }
}
