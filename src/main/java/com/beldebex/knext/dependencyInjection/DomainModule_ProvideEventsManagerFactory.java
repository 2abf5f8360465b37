/*
 * Builds an EventsManager from a Gson instance, an Android Context, a UtilityServiceProvider and a
 * TokenStorage through DomainModule.provideEventsManager. Each dependency is fetched from its
 * Provider inside get(), then handed to the static helper, which makes the module call and throws
 * if the module returns null.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideEventsManagerFactory implements Factory<EventsManager> {
    private final DomainModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UtilityServiceProvider> utilityServiceProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    public DomainModule_ProvideEventsManagerFactory(
            DomainModule module,
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<TokenStorage> tokenStorageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.utilityServiceProvider = utilityServiceProvider;
        this.tokenStorageProvider = tokenStorageProvider;
    }

    @Override
    public EventsManager get() {
        // The four providers are resolved in argument order: Gson, Context, utility service, then
        // token storage. No value is kept between calls.
        return
                provideEventsManager(
                        module, gsonProvider.get(), contextProvider.get(), utilityServiceProvider.get(), tokenStorageProvider.get());
    }

    /**
     * Static factory equivalent to the constructor, with the same positional parameter order.
     */
    public static DomainModule_ProvideEventsManagerFactory create(
            DomainModule module,
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<UtilityServiceProvider> utilityServiceProvider,
            Provider<TokenStorage> tokenStorageProvider) {
        return new DomainModule_ProvideEventsManagerFactory(
                module, gsonProvider, contextProvider, utilityServiceProvider, tokenStorageProvider);
    }

    public static EventsManager provideEventsManager(
            DomainModule instance, Gson gson, Context context, UtilityServiceProvider utilityServiceProvider, TokenStorage tokenStorage) {
        // Wraps the module call in checkNotNullFromProvides, so a null EventsManager becomes an
        // immediate NullPointerException.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideEventsManager(gson, context, utilityServiceProvider, tokenStorage));
    }
}
