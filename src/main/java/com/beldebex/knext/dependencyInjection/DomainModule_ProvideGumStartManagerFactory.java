/*
 * Supplies a GumStartManager by calling DomainModule.provideGumStartManager without arguments, so
 * the factory needs only the module and no Providers. Each get() repeats the module call.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.GumStartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideGumStartManagerFactory implements Factory<GumStartManager> {
    private final DomainModule module;

    public DomainModule_ProvideGumStartManagerFactory(DomainModule module) {
        this.module = module;
    }

    @Override
    public GumStartManager get() {
        return
                provideGumStartManager(module);
    }

    public static DomainModule_ProvideGumStartManagerFactory create(DomainModule module) {
        return new DomainModule_ProvideGumStartManagerFactory(module);
    }

    public static GumStartManager provideGumStartManager(DomainModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never yields null.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideGumStartManager());
    }
}
