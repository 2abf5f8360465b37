/*
 * Supplies an OldRoutersManager by calling DomainModule.provideOldRoutersManager with a Gson
 * instance. The Gson instance is fetched from its Provider on each get(), and a null module result
 * is rejected.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.managers.OldRoutersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOldRoutersManagerFactory
        implements Factory<OldRoutersManager> {
    private final DomainModule module;

    private final Provider<Gson> gsonProvider;

    public DomainModule_ProvideOldRoutersManagerFactory(
            DomainModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public OldRoutersManager get() {
        // Resolves Gson at call time, not at construction, so the factory can exist before Gson is
        // available.
        return
                provideOldRoutersManager(module, gsonProvider.get());
    }

    public static DomainModule_ProvideOldRoutersManagerFactory create(
            DomainModule module, Provider<Gson> gsonProvider) {
        return new DomainModule_ProvideOldRoutersManagerFactory(module, gsonProvider);
    }

    public static OldRoutersManager provideOldRoutersManager(DomainModule instance, Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideOldRoutersManager(gson));
    }
}
