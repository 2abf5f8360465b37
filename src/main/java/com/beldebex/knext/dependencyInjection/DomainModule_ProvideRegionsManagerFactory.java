/*
 * Supplies a RegionsManager by passing an Android Context, an IStorage, an AppRemoteConfig and a
 * UrlManager to DomainModule.provideRegionsManager. The four dependencies are held as Providers
 * and resolved only when get() runs. The static helper then makes the module call and throws if it
 * returns null. Each get() repeats the whole sequence, with no result stored.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRegionsManagerFactory implements Factory<RegionsManager> {
    private final DomainModule module;

    /**
     * Context provider; which Context it returns is decided by whoever supplies the provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<IStorage> storageProvider;

    private final Provider<AppRemoteConfig> remoteConfigProvider;

    private final Provider<UrlManager> urlManagerProvider;

    public DomainModule_ProvideRegionsManagerFactory(
            DomainModule module,
            Provider<Context> contextProvider,
            Provider<IStorage> storageProvider,
            Provider<AppRemoteConfig> remoteConfigProvider,
            Provider<UrlManager> urlManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.urlManagerProvider = urlManagerProvider;
    }

    @Override
    public RegionsManager get() {
        // Resolves context, storage, remote config and URL manager in that order. An exception
        // from any provider propagates before the module is called.
        return
                provideRegionsManager(
                        module,
                        contextProvider.get(),
                        storageProvider.get(),
                        remoteConfigProvider.get(),
                        urlManagerProvider.get());
    }

    public static DomainModule_ProvideRegionsManagerFactory create(
            DomainModule module,
            Provider<Context> contextProvider,
            Provider<IStorage> storageProvider,
            Provider<AppRemoteConfig> remoteConfigProvider,
            Provider<UrlManager> urlManagerProvider) {
        return new DomainModule_ProvideRegionsManagerFactory(
                module, contextProvider, storageProvider, remoteConfigProvider, urlManagerProvider);
    }

    public static RegionsManager provideRegionsManager(
            DomainModule instance,
            Context context,
            IStorage storage,
            AppRemoteConfig remoteConfig,
            UrlManager urlManager) {
        // The module receives the arguments in the same order as this method's parameters.
        // checkNotNullFromProvides turns a null RegionsManager into a NullPointerException.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideRegionsManager(context, storage, remoteConfig, urlManager));
    }
}
