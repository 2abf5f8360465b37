/*
 * Supplies a FamilyProfilesManager by gathering six dependencies and passing them to
 * DomainModule.provideFamilyProfilesManager. These are current-network storage, token storage, the
 * utility service, Gson, general IStorage and an avatar helper. Construction only records the
 * providers; get() pulls one value from each and forwards them to the static
 * provideFamilyProfilesManager, which calls the module and rejects null. As in the sibling
 * factories of this package, no result is cached, so each get() is a fresh module call.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFamilyProfilesManagerFactory implements
        Factory<FamilyProfilesManager> {
    /**
     * Supplies provideFamilyProfilesManager; it is reached only through the static helper.
     */
    private final DomainModule module;

    private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    private final Provider<UtilityServiceProvider> utilityServiceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IStorage> storageProvider;

    private final Provider<FamilyProfileAvatarHelper> avatarHelperProvider;

    /**
     * Assigns fields in the same order as the parameters. Neither the module nor the providers are
     * checked for null here.
     */
    public DomainModule_ProvideFamilyProfilesManagerFactory(
            DomainModule module,
            Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<IStorage> storageProvider,
            Provider<FamilyProfileAvatarHelper> avatarHelperProvider) {
        this.module = module;
        this.currentNetworkStorageProvider = currentNetworkStorageProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.utilityServiceProvider = utilityServiceProvider;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
        this.avatarHelperProvider = avatarHelperProvider;
    }

    @Override
    public FamilyProfilesManager get() {
        // Resolves the providers left to right, current network storage first and avatar helper
        // last, matching the parameter order of the module method.
        return provideFamilyProfilesManager(
                module,
                currentNetworkStorageProvider.get(),
                tokenStorageProvider.get(),
                utilityServiceProvider.get(),
                gsonProvider.get(),
                storageProvider.get(),
                avatarHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor. When adding or removing a dependency, this signature,
     * the constructor, the fields and get() must change together.
     */
    public static DomainModule_ProvideFamilyProfilesManagerFactory create(
            DomainModule module,
            Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<IStorage> storageProvider,
            Provider<FamilyProfileAvatarHelper> avatarHelperProvider) {
        return new DomainModule_ProvideFamilyProfilesManagerFactory(
                module,
                currentNetworkStorageProvider,
                tokenStorageProvider,
                utilityServiceProvider,
                gsonProvider,
                storageProvider,
                avatarHelperProvider);
    }

    public static FamilyProfilesManager provideFamilyProfilesManager(
            DomainModule instance,
            ICurrentNetworkStorage currentNetwork,
            TokenStorage tokenStorage,
            UtilityServiceProvider utilityService,
            Gson gson,
            IStorage storage,
            FamilyProfileAvatarHelper avatarHelper) {
        // A DomainModule passed as null would cause a NullPointerException at this call. A null
        // return from the module is rejected by checkNotNullFromProvides with a
        // NullPointerException.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideFamilyProfilesManager(
                                currentNetwork,
                                tokenStorage,
                                utilityService,
                                gson,
                                storage,
                                avatarHelper));
    }
}
