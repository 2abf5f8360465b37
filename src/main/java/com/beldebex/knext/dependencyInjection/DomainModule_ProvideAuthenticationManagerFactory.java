/*
 * Builds an AuthenticationManager on demand by taking one object from each of six dependency
 * providers and passing them, in a fixed order, to the module's provideAuthenticationManager
 * method. The constructor and create only store the module and providers. No dependency is fetched
 * until get is called, and each get call asks every provider again. The static
 * provideAuthenticationManager can also be called directly with ready objects, and it rejects a
 * null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.RegionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
    private final DomainModule module;

    private final Provider<IStorage> storageProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    private final Provider<UtilityServiceProvider> utilityServiceProvider;

    private final Provider<SessionStorage> sessionStorageProvider;

    /**
     * Supplies the DeviceMetaDataProvider, which is passed as the fifth argument to the module
     * method.
     */
    private final Provider<DeviceMetaDataProvider> providerProvider;

    private final Provider<RegionsManager> regionsManagerProvider;

    public DomainModule_ProvideAuthenticationManagerFactory(DomainModule module, Provider<IStorage> storageProvider, Provider<TokenStorage> tokenStorageProvider, Provider<UtilityServiceProvider> utilityServiceProvider, Provider<SessionStorage> sessionStorageProvider, Provider<DeviceMetaDataProvider> providerProvider, Provider<RegionsManager> regionsManagerProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.utilityServiceProvider = utilityServiceProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.providerProvider = providerProvider;
        this.regionsManagerProvider = regionsManagerProvider;
    }

    @Override
    public AuthenticationManager get() {
        // Java evaluates the arguments left to right, so the providers' get calls run in this
        // order before the module method is reached. A provider that throws stops the build at
        // that point.
        return provideAuthenticationManager(module, storageProvider.get(), tokenStorageProvider.get(), utilityServiceProvider.get(), sessionStorageProvider.get(), providerProvider.get(), regionsManagerProvider.get());
    }

    /**
     * Works like the constructor. It does no null checks, so a null provider only fails when get
     * dereferences it.
     */
    public static DomainModule_ProvideAuthenticationManagerFactory create(DomainModule module, Provider<IStorage> storageProvider, Provider<TokenStorage> tokenStorageProvider, Provider<UtilityServiceProvider> utilityServiceProvider, Provider<SessionStorage> sessionStorageProvider, Provider<DeviceMetaDataProvider> providerProvider, Provider<RegionsManager> regionsManagerProvider) {
        return new DomainModule_ProvideAuthenticationManagerFactory(module, storageProvider, tokenStorageProvider, utilityServiceProvider, sessionStorageProvider, providerProvider, regionsManagerProvider);
    }

    public static AuthenticationManager provideAuthenticationManager(DomainModule instance, IStorage storage, TokenStorage tokenStorage, UtilityServiceProvider utilityServiceProvider, SessionStorage sessionStorage, DeviceMetaDataProvider provider, RegionsManager regionsManager) {
        // checkNotNullFromProvides throws if the module method returns null, so callers of get
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationManager(storage, tokenStorage, utilityServiceProvider, sessionStorage, provider, regionsManager));
    }
}
