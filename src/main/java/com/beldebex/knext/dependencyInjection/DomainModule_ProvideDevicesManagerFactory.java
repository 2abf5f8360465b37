/*
 * Supplies a DevicesManager by handing six dependencies to DomainModule.provideDevicesManager. The
 * constructor or the static create method stores the module and one Provider per dependency. get()
 * resolves every provider at call time and passes the results to the static provideDevicesManager,
 * which calls the module and rejects a null result. Nothing is cached here, so each get() asks the
 * module again; whether callers share one manager depends on the module and the providers. One
 * input has the NetworksManager type, which DomainModule_ProvideNetworksManagerFactory in this
 * package also produces.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDevicesManagerFactory
        implements Factory<DevicesManager> {
    /**
     * Module whose provideDevicesManager method builds the result; neither get() nor the static
     * helper constructs a DevicesManager itself.
     */
    private final DomainModule module;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

    private final Provider<UtilityServiceProvider> utilityServiceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<NetworksManager> networksManagerProvider;

    /**
     * Stores the module and the providers without null checks, so a null provider only fails, with
     * a NullPointerException, when get() dereferences it.
     */
    public DomainModule_ProvideDevicesManagerFactory(
            DomainModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<NetworksManager> networksManagerProvider) {
        this.module = module;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.currentNetworkStorageProvider = currentNetworkStorageProvider;
        this.utilityServiceProvider = utilityServiceProvider;
        this.gsonProvider = gsonProvider;
        this.networksManagerProvider = networksManagerProvider;
    }

    @Override
    public DevicesManager get() {
        // Java evaluates arguments left to right, so deviceRepositoryProvider is resolved first
        // and networksManagerProvider last. A provider that throws stops the call before the
        // module is reached.
        return
                provideDevicesManager(
                        module,
                        deviceRepositoryProvider.get(),
                        tokenStorageProvider.get(),
                        currentNetworkStorageProvider.get(),
                        utilityServiceProvider.get(),
                        gsonProvider.get(),
                        networksManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor. The parameters are positional and must stay in the
     * same order as the constructor's, or dependencies would be stored in the wrong fields.
     */
    public static DomainModule_ProvideDevicesManagerFactory create(
            DomainModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<NetworksManager> networksManagerProvider) {
        return new DomainModule_ProvideDevicesManagerFactory(
                module,
                deviceRepositoryProvider,
                tokenStorageProvider,
                currentNetworkStorageProvider,
                utilityServiceProvider,
                gsonProvider,
                networksManagerProvider);
    }

    public static DevicesManager provideDevicesManager(
            DomainModule instance,
            DeviceRepository deviceRepository,
            TokenStorage tokenStorage,
            ICurrentNetworkStorage currentNetwork,
            UtilityServiceProvider utilityService,
            Gson gson,
            NetworksManager networksManager) {
        // Lets callers that already hold the dependencies skip the factory instance.
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // DevicesManager obtained here is never null.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideDevicesManager(
                                deviceRepository,
                                tokenStorage,
                                currentNetwork,
                                utilityService,
                                gson,
                                networksManager));
    }
}
