package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CoAPClient, which is the Coala the module was made for. It needs nothing but the module.
 */
public final class CoalaModule_ProvideClientFactory implements Factory<CoAPClient> {
    private final CoalaModule module;

    public CoalaModule_ProvideClientFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public CoAPClient get() {
        return provideClient(module);
    }

    public static CoalaModule_ProvideClientFactory create(CoalaModule module) {
        return new CoalaModule_ProvideClientFactory(module);
    }

    /**
     * A null from the module becomes NullPointerException.
     */
    public static CoAPClient provideClient(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideClient());
    }
}
